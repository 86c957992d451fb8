/*
 * Plain data for one app shortcut: its identifier, title and subtitle, and an icon file name that
 * may be null for no icon. The constructor fills the public fields, which stay mutable.
 */
package com.priterex.essentialkit.appshortcuts;

public class AppShortcutItem
{
    public String identifier;
    public String title;
    public String subtitle;
    public String iconFileName;

    public AppShortcutItem(String identifier, String title, String subtitle, String iconFileName)
    {
        this.identifier     = identifier;
        this.title          = title;
        this.subtitle       = subtitle;
        this.iconFileName   = iconFileName;
    }
}

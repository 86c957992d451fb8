/*
 * Callback that is given the identifier of a tapped app shortcut.
 */
package com.priterex.essentialkit.appshortcuts;

public interface IAppShortcutClickListener
{
    void onClick(String identifier);
}

/*
 * Hands the static launchedShortcut identifier to AppShortcuts.clickListener, and does nothing
 * while no listener is set.
 */
package com.priterex.essentialkit.appshortcuts;

public class LaunchedShortcutRunnable implements Runnable
{
    @Override
    public void run()
    {
        if (AppShortcuts.clickListener != null)
            AppShortcuts.clickListener.onClick(AppShortcuts.launchedShortcut);
    }
}

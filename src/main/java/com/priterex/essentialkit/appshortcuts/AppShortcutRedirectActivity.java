/*
 * Activity opened by a shortcut's intent. It records the intent's identifier extra with
 * AppShortcuts, starts the package's own launch intent, then finishes so it leaves no screen
 * behind.
 */
package com.priterex.essentialkit.appshortcuts;

import android.app.Activity;
import android.os.Bundle;

public class AppShortcutRedirectActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppShortcuts.setLaunchedShortcut(getIntent().getStringExtra(AppShortcuts.IDENTIFIER_KEY));
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}

/*
 * Robolectric tests of AppShortcuts against the platform ShortcutManager. They cover publishing
 * and withdrawing dynamic shortcuts, loading an icon from a raw resource, and failing on a missing
 * icon. They also cover the tap path through the redirect activity, with the listener set either
 * before the tap or only after it. The instance initializer clears the static listener and
 * recorded shortcut, then publishes a 'play' shortcut without an icon, so each test starts from
 * that state.
 */
package com.priterex.essentialkit.appshortcuts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.*;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppShortcutsTest
{
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AppShortcuts appShortcuts = new AppShortcuts(activity);
    /**
     * Each delivery appends its identifier, so "play" means one call and "" means none.
     */
    private String clicks = "";

    {
        AppShortcuts.clickListener      = null;
        AppShortcuts.launchedShortcut   = null;
        appShortcuts.Add(new AppShortcutItem("play", "Play", "", null));
    }

    /**
     * Returns the dynamic shortcut with that id, or null; that null is how withdrawal is checked.
     */
    private ShortcutInfo published(String identifier)
    {
        for (ShortcutInfo shortcut : activity.getSystemService(ShortcutManager.class).getDynamicShortcuts())
            if (shortcut.getId().equals(identifier))
                return shortcut;
        return null;
    }

    /** The test's activity plays the host's launch activity. */
    private Activity tap(String identifier)
    {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without a MAIN/LAUNCHER activity the redirect would find no launch intent, so this
        // registers the test's activity in that role.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(activity.getComponentName());
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(activity.getComponentName(), filter);
        // published(identifier) must exist here, or getIntent is called on null.
        return Robolectric.buildActivity(AppShortcutRedirectActivity.class, published(identifier).getIntent()).create().get();
    }

    @Test
    public void addPublishesShortcutsAndRemoveWithdrawsOne()
    {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The test expects Add to read "My-Icon.PNG" as raw/my_icon, so the 2x2 PNG is served at
        // that URI.
        Uri icon = Uri.parse("android.resource://" + activity.getPackageName() + "/raw/my_icon");
        shadowOf(activity.getContentResolver()).registerInputStream(icon, new ByteArrayInputStream(png.toByteArray()));

        appShortcuts.Add(new AppShortcutItem("share", "Share", "Share a photo", "My-Icon.PNG"));

        ShortcutInfo share = published("share");
        assertEquals("Share", share.getShortLabel());
        assertEquals("Share a photo", share.getLongLabel());
        assertEquals(AppShortcutRedirectActivity.class.getName(), share.getIntent().getComponent().getClassName());
        assertEquals("share", share.getIntent().getStringExtra(AppShortcuts.IDENTIFIER_KEY));
        assertNotNull(share.getIcon());
        assertNull(published("play").getIcon());

        appShortcuts.Remove("share");
        assertNull(published("share"));
        assertNotNull(published("play"));

        // A named icon that is not there fails Add.
        RuntimeException error = assertThrows(RuntimeException.class, () -> appShortcuts.Add(new AppShortcutItem("share", "Share", "", "absent.png")));
        // The cause is the FileNotFoundException for absent.png, and no 'share' shortcut is left
        // published.
        assertTrue(error.getCause() instanceof FileNotFoundException);
        assertNull(published("share"));
    }

    @Test
    public void tapTellsListenerAndBringsUpLaunchActivity()
    {
        appShortcuts.Initialize(identifier -> clicks += identifier);
        // With the listener set first, the tap reaches it at once, with no looper idling.
        Activity redirect = tap("play");

        assertEquals("play", clicks);
        assertEquals(activity.getComponentName(), shadowOf(redirect).getNextStartedActivity().getComponent());
        assertTrue(redirect.isFinishing());
    }

    @Test
    public void tapBeforeInitializeIsReplayedAfter100Milliseconds()
    {
        tap("play");
        appShortcuts.Initialize(identifier -> clicks += identifier);
        // With no listener at the tap, delivery is deferred: nothing has arrived at 99 ms, and the
        // identifier arrives exactly at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals("", clicks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("play", clicks);
    }
}

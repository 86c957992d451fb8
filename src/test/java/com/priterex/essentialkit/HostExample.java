/*
 * Runs the shortcut, update and ad paths once under Robolectric and prints each outcome instead of
 * asserting; the class serves as its own update callback. Results that arrive on the main looper
 * appear only after the looper is idled, which is why each group ends with idle or idleFor.
 */
package com.priterex.essentialkit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.priterex.essentialkit.appshortcuts.*;
import com.priterex.essentialkit.appupdater.*;
import com.priterex.essentialkit.utilities.common.ErrorInfo;
import com.unity3d.scar.adapter.standin.StandInAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Plays the game engine's part: calls each job once and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class HostExample implements IOnRequestUpdateInfoComplete, IOnPromptUpdateComplete
{
    @Override public void onSuccess(UpdateStatus status) { System.out.println("requestUpdateInfo: " + status); }
    @Override public void onDownloadProgressUpdate(float progress) { System.out.println("promptUpdate: progress " + progress); }
    @Override public void onFailure(ErrorInfo error) { System.out.println("failure: " + error.code + ", " + error.description); }

    @Test
    public void run()
    {
        // setup() takes the activity through create, start and resume, so it serves as a running
        // host.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        // A tapped shortcut brings up the host's launch activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering this activity under the MAIN/LAUNCHER filter lets the redirect's
        // getLaunchIntentForPackage resolve to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(activity.getComponentName());
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(activity.getComponentName(), filter);

        AppShortcuts appShortcuts = new AppShortcuts(activity);
        appShortcuts.Add(new AppShortcutItem("new_game", "New game", "Start a new game", null));
        // get(0) relies on new_game being the only dynamic shortcut so far.
        ShortcutInfo shortcut = shortcuts.getDynamicShortcuts().get(0);
        System.out.println("Add: " + shortcut.getId() + ", " + shortcut.getShortLabel());
        // create() runs the redirect's onCreate with the shortcut's own intent, as a launcher tap
        // would, so the next started activity is the host.
        Activity redirect = Robolectric.buildActivity(AppShortcutRedirectActivity.class, shortcut.getIntent()).create().get();
        System.out.println("Tap: brought up " + shadowOf(redirect).getNextStartedActivity().getComponent());
        // No listener existed at the tap, so this one is expected to print the earlier identifier
        // once the looper moves 100 ms on.
        appShortcuts.Initialize(identifier -> System.out.println("Initialize: earlier tap of " + identifier));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        appShortcuts.Remove("new_game");
        System.out.println("Remove: " + shortcuts.getDynamicShortcuts().size() + " left");

        AppUpdater appUpdater = new AppUpdater(activity);
        appUpdater.requestUpdateInfo(this);
        appUpdater.promptUpdate(new PromptUpdateOptions("Update", "New version", false, true), this);
        shadowOf(Looper.getMainLooper()).idle();

        // The lambda prints each reported error's code, its getDomain() result and its message.
        StandInAdapter adapter = new StandInAdapter(error -> System.out.println("g: " + error.code + " in " + error.getDomain() + ", " + error.message));
        adapter.f(activity, new d1.c_2("rewarded", "unit-1"), null);
        adapter.g(activity, "unit-1", "rewarded");
        adapter.g(activity, "unit-2", "banner");
        // shownOn is read only after idling, because k_2Test finds it filled only then.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("g: shown on " + adapter.shownOn);
        adapter.b(activity, true, signals -> System.out.println("b: " + signals));
    }
}

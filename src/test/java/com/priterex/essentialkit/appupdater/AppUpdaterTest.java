/*
 * Robolectric tests of AppUpdater driven by AppUpdateManager's static controls. reset() starts
 * each test with no offer and no listeners, and set() picks the offered version code, the dialog's
 * result, fetch and flow failures, and the allowed update types. The class implements both
 * callbacks and appends each call to received. idle() runs the main looper, then returns and
 * clears that text, so each assertion sees only what the calls since the previous one produced.
 */
package com.priterex.essentialkit.appupdater;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE;
import static com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest implements IOnPromptUpdateComplete, IOnRequestUpdateInfoComplete
{
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AppUpdater updater = new AppUpdater(activity);
    private String received = "";

    {
        AppUpdateManager.reset();
    }

    /**
     * Floats print as 0.0, 0.5 and 1.0, the tokens the flexible cases expect.
     */
    @Override public void onDownloadProgressUpdate(float progress) { received += progress + " "; }
    @Override public void onSuccess(UpdateStatus status) { received += status; }
    @Override public void onFailure(ErrorInfo error) { received += error.code + ": " + error.description + " "; }

    private String idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
        // trim drops the trailing space each callback adds.
        String result = received.trim();
        received = "";
        return result;
    }

    private String prompt(boolean isForceUpdate, boolean allowInstallationIfDownloaded)
    {
        updater.promptUpdate(new PromptUpdateOptions("Update", "New version", isForceUpdate, allowInstallationIfDownloaded), this);
        return idle();
    }

    private String requestUpdateInfo()
    {
        updater.requestUpdateInfo(this);
        return idle();
    }

    @Test
    public void noUpdateOrFailedFetchIsReported()
    {
        // Version 0 is not newer than the installed code, so the check and the prompt both report
        // no update.
        assertEquals("UpdateNotAvailable", requestUpdateInfo());
        assertEquals("UpdateNotAvailable: No update available", prompt(false, false));
        // Version 2 is newer, and the status is expected to be UpdateAvailable even though no
        // update type is allowed.
        AppUpdateManager.set(2, RESULT_OK, null, null);
        assertEquals("UpdateAvailable", requestUpdateInfo());

        // The fetch exception's message becomes the description under UpdateInfoNotAvailable, for
        // both calls.
        AppUpdateManager.set(2, RESULT_OK, new IllegalStateException("Offline"), null);
        assertEquals("UpdateInfoNotAvailable: Offline", requestUpdateInfo());
        assertEquals("UpdateInfoNotAvailable: Offline", prompt(false, false));
    }

    @Test
    public void flexibleFlowReportsDownloadAndInstallsWhenAllowed()
    {
        AppUpdateManager.set(2, RESULT_OK, null, null, FLEXIBLE);
        // The 0.5 comes from the manager's 50 of 100 bytes; with installing not allowed, the offer
        // stays and the download waits.
        assertEquals("0.0 0.5 1.0", prompt(false, false));
        assertEquals("UpdateDownloaded", requestUpdateInfo());
        // Already downloaded: now allowed, the install is completed.
        assertEquals("1.0", prompt(false, true));
        // completeUpdate set the offer back to 0 and reported INSTALLED, so no update is left.
        assertEquals("UpdateNotAvailable", requestUpdateInfo());

        AppUpdateManager.set(3, RESULT_OK, null, null, FLEXIBLE);
        assertEquals("0.0 0.5 1.0", prompt(false, true));
        assertEquals("UpdateNotAvailable", requestUpdateInfo());
        // The INSTALLED event also unregistered the listener and cleared the updater's field.
        assertNull(updater.installStateUpdatedListener);
    }

    @Test
    public void immediateFlowReportsResultOrFailure()
    {
        AppUpdateManager.set(2, RESULT_OK, null, null, IMMEDIATE);
        // An accepted immediate flow only marks the update in progress, so no download progress
        // follows 0.0.
        assertEquals("0.0", prompt(true, false));
        assertEquals("UpdateInProgress", requestUpdateInfo());
        // An update in progress is resumed through the same flow.
        AppUpdateManager.set(2, RESULT_CANCELED, null, null, IMMEDIATE);
        // The dialog's RESULT_CANCELED is reported as UpdateCancelled.
        assertEquals("UpdateCancelled: User cancelled update.", prompt(true, false));
        AppUpdateManager.set(2, RESULT_OK, null, new IllegalStateException("Refused"), IMMEDIATE);
        // A flow exception becomes Unknown, with its message appended to a fixed text.
        assertEquals("Unknown: Installation failed due to unknown error : Refused", prompt(true, false));
    }

    @Test
    public void disallowedUpdateTypeFallsBackToAlert()
    {
        AppUpdateManager.set(2, RESULT_OK, null, null);
        prompt(false, false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("0.0", idle());
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        prompt(false, false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button and cancelling the dialog both report the same cancellation.
        assertEquals("UpdateCancelled: Update cancelled.", idle());
        prompt(false, false);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertEquals("UpdateCancelled: Update cancelled.", idle());

        prompt(true, false);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // A forced prompt has no negative button, cannot be cancelled, and stays showing after the
        // positive click.
        assertFalse(forced.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        assertFalse(shadowOf(forced).isCancelable());
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("0.0", idle());
        assertTrue(forced.isShowing());
    }

    @Test
    public void installListenerReportsFailuresAndUnregisters()
    {
        for (int status : new int[] {InstallStatus.FAILED, InstallStatus.CANCELED})
        {
            updater.registerInstallListener(AppUpdateManagerFactory.create(activity), true, this);
            // 0 of 0 bytes takes the zero-total path and reports 0.0; these events are delivered
            // directly, not through the looper.
            updater.installStateUpdatedListener.onStateUpdate(new InstallState(InstallStatus.DOWNLOADING, 0, 0));
            updater.installStateUpdatedListener.onStateUpdate(new InstallState(status, 0, 0));
            assertNull(updater.installStateUpdatedListener);
        }
        assertEquals("0.0 Unknown: Installation failed. 0.0 UpdateCancelled: Installation cancelled.", idle());
    }
}

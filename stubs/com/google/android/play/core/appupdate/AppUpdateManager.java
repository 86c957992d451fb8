/*
 * Stand-in for the Play in-app update client's manager and the app store behind it, a host these
 * machines lack. Its static store offers no update until a test's own call sets one.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    private static final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private static int availableVersionCode, installStatus, dialogResult = Activity.RESULT_OK;
    private static int[] allowedUpdateTypes = {};
    private static Exception fetchFailure, flowFailure;
    private static boolean inProgress;

    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    /** For tests: no update available, and no listener. */
    public static void reset() {
        listeners.clear();
        set(0, Activity.RESULT_OK, null, null);
        inProgress = false;
        installStatus = InstallStatus.UNKNOWN;
    }

    /** For tests: the version offered, the dialog's result code, fetch and flow failures, allowed types. */
    public static void set(int versionCode, int resultCode, Exception fetch, Exception flow, int... updateTypes) {
        availableVersionCode = versionCode;
        dialogResult = resultCode;
        fetchFailure = fetch;
        flowFailure = flow;
        allowedUpdateTypes = updateTypes;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        try {
            if (fetchFailure != null)
                throw fetchFailure;
            String packageName = context.getPackageName();
            long installed = context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
            int availability = inProgress ? UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    : availableVersionCode > installed ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
            return Tasks.forResult(new AppUpdateInfo(packageName, availability, installStatus, allowedUpdateTypes));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** An accepted immediate update stays in progress; an accepted flexible one is downloaded. */
    public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
        if (flowFailure != null)
            return Tasks.forException(flowFailure);
        // The Play client takes this code from the user's answer on its own screen; this stub
        // returns the code set() gave.
        Task<Integer> task = Tasks.forResult(dialogResult);
        if (dialogResult == Activity.RESULT_OK) {
            if (options.appUpdateType() == AppUpdateType.IMMEDIATE) {
                inProgress = true;
            } else {
                // The download follows the dialog, so it is reported after the flow's result.
                task.addOnCompleteListener(accepted -> {
                    report(InstallStatus.DOWNLOADING, 50);
                    report(InstallStatus.DOWNLOADED, 100);
                });
            }
        }
        return task;
    }

    /** Installs the downloaded update, which leaves none newer on the store. */
    public void completeUpdate() {
        // The Play client's completeUpdate returns a Task and restarts the app; this stub returns
        // nothing and only reports INSTALLED.
        availableVersionCode = 0;
        report(InstallStatus.INSTALLED, 100);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners on the main looper, out of 100 bytes. */
    private static void report(int status, long bytesDownloaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            installStatus = status;
            for (InstallStateUpdatedListener listener : new ArrayList<>(listeners))
                listener.onStateUpdate(new InstallState(status, bytesDownloaded, 100));
        });
    }
}

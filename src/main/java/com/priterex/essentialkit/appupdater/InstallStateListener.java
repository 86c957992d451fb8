/*
 * Relays install-state events from the Play in-app update manager to an IOnPromptUpdateComplete.
 * Downloading becomes a progress fraction from 0 to 1, and a finished download reports 1 and, when
 * allowed, triggers completeUpdate. An INSTALLED, FAILED or CANCELED state unregisters the
 * listener and clears the updater's reference to it. Of those ending states only FAILED and
 * CANCELED reach onFailure; INSTALLED ends without a callback.
 */
package com.priterex.essentialkit.appupdater;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

public final class InstallStateListener implements InstallStateUpdatedListener
{
    public final AppUpdater updater;
    public final AppUpdateManager appUpdateManager;
    public final boolean allowInstallationIfDownloaded;
    public final IOnPromptUpdateComplete callback;

    public InstallStateListener(AppUpdater updater, AppUpdateManager appUpdateManager, boolean allowInstallationIfDownloaded, IOnPromptUpdateComplete callback)
    {
        this.updater                        = updater;
        this.appUpdateManager               = appUpdateManager;
        this.allowInstallationIfDownloaded  = allowInstallationIfDownloaded;
        this.callback                       = callback;
    }

    @Override
    public final void onStateUpdate(InstallState state)
    {
        int status = state.installStatus();

        if (status == InstallStatus.DOWNLOADING)
        {
            long total = state.totalBytesToDownload();
            // A zero total reports 0 instead of dividing by zero; 50 of 100 bytes gives 0.5.
            callback.onDownloadProgressUpdate(total > 0 ? (float) state.bytesDownloaded() / total : 0f);
        }
        else if (status == InstallStatus.DOWNLOADED)
        {
            // Without permission the downloaded update waits; in AppUpdaterTest a later prompt
            // that allows installing then completes it.
            if (allowInstallationIfDownloaded)
                appUpdateManager.completeUpdate();

            callback.onDownloadProgressUpdate(1f);
        }
        else if (status == InstallStatus.INSTALLED || status == InstallStatus.FAILED || status == InstallStatus.CANCELED)
        {
            // The install has ended.
            appUpdateManager.unregisterListener(this);
            // Cleared only while the field still holds this listener, so a listener registered
            // since then is left in place.
            if (updater.installStateUpdatedListener == this)
                updater.installStateUpdatedListener = null;

            if (status == InstallStatus.FAILED)
                callback.onFailure(new ErrorInfo(AppUpdaterErrorCode.Unknown, "Installation failed."));
            else if (status == InstallStatus.CANCELED)
                callback.onFailure(new ErrorInfo(AppUpdaterErrorCode.UpdateCancelled, "Installation cancelled."));
        }
    }
}

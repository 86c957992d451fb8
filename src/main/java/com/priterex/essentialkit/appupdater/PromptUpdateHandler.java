/*
 * Turns the result of an update-info request into one of four outcomes. With no info, the error is
 * passed on. An availability other than available or in progress becomes a failure. A downloaded
 * update is installed when allowed and reported as progress 1. Otherwise the Play update flow
 * starts, or the store alert is shown when the update type is not allowed. The public fields let
 * UpdateFlowListener reach the same callback.
 */
package com.priterex.essentialkit.appupdater;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.priterex.essentialkit.utilities.Logger;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

public final class PromptUpdateHandler implements IOnComplete<AppUpdateInfo>
{
    public final AppUpdater updater;
    public final IOnPromptUpdateComplete callback;
    public final PromptUpdateOptions options;

    public PromptUpdateHandler(AppUpdater updater, PromptUpdateOptions options, IOnPromptUpdateComplete callback)
    {
        this.updater    = updater;
        this.options    = options;
        this.callback   = callback;
    }

    @Override
    public final void onComplete(AppUpdateInfo info, ErrorInfo errorInfo)
    {
        if(info != null)
        {
            int updateAvailability = info.updateAvailability();
            // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS is accepted too, so a started update can be
            // resumed instead of reported as unavailable.
            if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE || updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
            {
                final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(updater.context);
                // isForceUpdate chooses IMMEDIATE, and otherwise FLEXIBLE; the same options decide
                // whether the type is allowed and start the flow.
                final AppUpdateOptions updateOptions = AppUpdateOptions.newBuilder(options.isForceUpdate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE)
                        .build();

                // Implement In-app updates
                if (info.installStatus() == InstallStatus.DOWNLOADED)
                {
                    // completeUpdate installs the downloaded update; progress 1 is still reported
                    // when installation is not allowed.
                    if (options.isForceUpdate || options.allowInstallationIfDownloaded)
                        appUpdateManager.completeUpdate();

                    callback.onDownloadProgressUpdate(1f);
                } else if (!info.isUpdateTypeAllowed(updateOptions)) {
                    Logger.debug("Update type not allowed, alert fallback is being used instead of in-app update.");
                    updater.triggerWithAlert(info.packageName(), options, callback);
                } else {
                    Task<Integer> updateFlowTask = appUpdateManager.startUpdateFlow(info, updater.context, updateOptions);

                    // Installation on download is allowed when either flag is set, so a forced
                    // update always installs.
                    updater.registerInstallListener(appUpdateManager, options.allowInstallationIfDownloaded || options.isForceUpdate, callback);
                    updateFlowTask.addOnCompleteListener(new UpdateFlowListener(this));
                }
            }
            else
            {
                // Only not-available or unknown availabilities reach here; UPDATE_NOT_AVAILABLE
                // maps to UpdateNotAvailable, and any other value maps to Unknown.
                AppUpdaterErrorCode errorCode = updater.getErrorCodeForPromptUpdate(updateAvailability);
                callback.onFailure(new ErrorInfo(errorCode, "No update available"));
            }
        } else {
            // requestUpdateInfoInternal supplies a non-null errorInfo whenever info is null.
            callback.onFailure(errorInfo);
        }
    }
}

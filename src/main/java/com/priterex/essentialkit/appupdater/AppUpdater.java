package com.priterex.essentialkit.appupdater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.priterex.essentialkit.utilities.ApplicationUtil;
import com.priterex.essentialkit.utilities.common.ErrorInfo;
import com.priterex.essentialkit.utilities.common.interfaces.IFeature;

/**
 * Provides methods to check and update your app from within an app.
 * <p>
 * Uses the Play in-app update API. When the requested update type is not allowed,
 * an alert that opens the store page is shown instead.
 */
public class AppUpdater implements IFeature
{
    //region Fields
    Activity context;
    /**
     * Only the latest listener is kept; each registerInstallListener call replaces the reference.
     */
    InstallStateUpdatedListener installStateUpdatedListener = null;
    //endregion

    //region IFeature methods
    /**
     * Human readable name of the feature.
     *
     * @return Human readable name of the feature.
     */
    @Override public String getFeatureName() { return "In App Update"; }
    //endregion

    //region Internal methods
    public AppUpdater(Activity activity)
    {
        context  = activity;
    }

    private Task<AppUpdateInfo> getAppUpdateInfoTask()
    {
        // A new manager is created on every call; nothing is cached between checks.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        // Return the result
        return appUpdateManager.getAppUpdateInfo();
    }

    final void registerInstallListener(final AppUpdateManager appUpdateManager, final boolean allowInstallationIfDownloaded, final IOnPromptUpdateComplete callback)
    {
        installStateUpdatedListener     = new InstallStateListener(this, appUpdateManager, allowInstallationIfDownloaded, callback);
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    final void triggerWithAlert(final String packageName, final PromptUpdateOptions options, final IOnPromptUpdateComplete callback)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Dialog));
        builder.setTitle(options.title);
        builder.setMessage(options.message);
        // A forced update cannot be dismissed by back or by touching outside the dialog.
        builder.setCancelable(!options.isForceUpdate);

        DialogInterface.OnClickListener update = (dialog, which) -> {
            // For a forced update the dialog stays open, so returning from the store still shows
            // it.
            if (!options.isForceUpdate)
                dialog.dismiss();

            ApplicationUtil.openStorePage(context, packageName);
            // Progress 0 only reports that the store was opened; nothing here tracks the real
            // download.
            callback.onDownloadProgressUpdate(0f);
        };
        builder.setPositiveButton("Update", update);

        // Forced updates get no cancel button, so the only way out is the store.
        if (!options.isForceUpdate)
        {
            DialogInterface.OnClickListener cancel = (dialog, which) -> {
                ErrorInfo errorInfo = new ErrorInfo(AppUpdaterErrorCode.UpdateCancelled, "Update cancelled.");
                callback.onFailure(errorInfo);
            };
            builder.setNegativeButton("Cancel", cancel);
            builder.setOnCancelListener(dialog -> cancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
        }

        AlertDialog alert = builder.create();
        alert.show();
        // A builder's button dismisses the dialog, so a forced update's is rebound.
        if (options.isForceUpdate)
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> update.onClick(alert, AlertDialog.BUTTON_POSITIVE));
    }

    final AppUpdaterErrorCode getErrorCodeForPromptUpdate(int updateAvailability)
    {
        AppUpdaterErrorCode code = AppUpdaterErrorCode.Unknown;

        switch (updateAvailability)
        {
            case UpdateAvailability.UPDATE_NOT_AVAILABLE:
                code = AppUpdaterErrorCode.UpdateNotAvailable;
                break;
            // There is no break, so this case falls into default; the result is still
            // UpdateInProgress.
            case UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:
                code = AppUpdaterErrorCode.UpdateInProgress;
            default:
                break;
        }

        return code;
    }

    final UpdateStatus getStatus(int updateAvailability, int installStatus)
    {
        UpdateStatus status = UpdateStatus.Unknown;

        // A downloaded install takes priority over whatever availability the store reports.
        if (installStatus == InstallStatus.DOWNLOADED) {
            status = UpdateStatus.UpdateDownloaded;
        }
        else
        {
            switch (updateAvailability)
            {
                case UpdateAvailability.UPDATE_AVAILABLE:
                    status = UpdateStatus.UpdateAvailable;
                    break;
                case UpdateAvailability.UPDATE_NOT_AVAILABLE:
                    status = UpdateStatus.UpdateNotAvailable;
                    break;
                case UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:
                    status = UpdateStatus.UpdateInProgress;
                    break;
                default:
                    break;
            }
        }

        return status;
    }

    private void requestUpdateInfoInternal(final IOnComplete<AppUpdateInfo> callback)
    {
        getAppUpdateInfoTask().addOnCompleteListener(task -> {
            // On failure, the exception message replaces the default description when an exception
            // is present.
            if (task.isSuccessful())
            {
                AppUpdateInfo updateInfo = task.getResult();
                callback.onComplete(updateInfo, null);
            }
            else
            {
                String description  = "Failed fetching update info.";
                Throwable exception = task.getException();

                if (exception != null)
                    description = exception.getMessage();

                ErrorInfo errorInfo = new ErrorInfo(AppUpdaterErrorCode.UpdateInfoNotAvailable, description);
                callback.onComplete(null, errorInfo);
            }
        });
    }
    //endregion

    //region Public methods

    /**
     * Checks for a new version of your app. If an update is available, starts the in-app update flow;
     * {@link PromptUpdateOptions#isForceUpdate} selects the immediate flow, otherwise the flexible flow is used.
     * If the update type is not allowed, an alert that opens the store page is shown instead.
     *
     * @param options Custom update options, see {@link PromptUpdateOptions} for more info.
     * @param callback Callback to be invoked with update status, see {@link IOnPromptUpdateComplete} for more info.
     */
    public void promptUpdate(final PromptUpdateOptions options, final IOnPromptUpdateComplete callback)
    {
        // Get the app build info.
        requestUpdateInfoInternal(new PromptUpdateHandler(this, options, callback));
    }

    /**
     * Requests update information and returns the result in the callback.
     * <p>See {@link AppUpdaterErrorCode} for the possible error codes.</p>
     *
     * @param callback to be invoked with update status. see {@link IOnRequestUpdateInfoComplete} for more info.
     */
    public void requestUpdateInfo(final IOnRequestUpdateInfoComplete callback)
    {
        // Same fetch as promptUpdate; only the handler that reads the result differs.
        requestUpdateInfoInternal(new RequestUpdateInfoHandler(this, callback));
    }
    //endregion
}

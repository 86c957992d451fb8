/*
 * Turns the generic completion of an update-info fetch into IOnRequestUpdateInfoComplete calls. A
 * present AppUpdateInfo goes through AppUpdater.getStatus with its availability and install
 * status, and the resulting UpdateStatus goes to onSuccess. Otherwise the ErrorInfo is passed on
 * as the failure.
 */
package com.priterex.essentialkit.appupdater;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

public final class RequestUpdateInfoHandler implements IOnComplete<AppUpdateInfo>
{
    public final AppUpdater updater;
    public final IOnRequestUpdateInfoComplete callback;

    public RequestUpdateInfoHandler(AppUpdater updater, IOnRequestUpdateInfoComplete callback)
    {
        this.updater    = updater;
        this.callback   = callback;
    }

    @Override
    public final void onComplete(AppUpdateInfo info, ErrorInfo errorInfo)
    {
        // The presence of info, not of errorInfo, decides the branch.
        if (info != null)
            callback.onSuccess(updater.getStatus(info.updateAvailability(), info.installStatus()));
        else
            callback.onFailure(errorInfo);
    }
}

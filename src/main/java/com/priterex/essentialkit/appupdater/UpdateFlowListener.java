package com.priterex.essentialkit.appupdater;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.priterex.essentialkit.utilities.Logger;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

public final class UpdateFlowListener implements OnCompleteListener<Integer>
{
    public final PromptUpdateHandler promptHandler;

    public UpdateFlowListener(PromptUpdateHandler promptHandler)
    {
        this.promptHandler = promptHandler;
    }


    @Override
    /**
     * This callback gets invoked when the flow is complete.
     *
     * @param task The computed result or error from the Task.
     */
    public final void onComplete(Task<Integer> task)
    {
        // A failed task has no result to read, so its exception is logged instead.
        Logger.debug("Update flow completed with result : " + (task.isSuccessful() ? task.getResult() : task.getException()));

        if (task.isSuccessful())
        {
            // The flow task yields an activity result code; anything but RESULT_OK is treated as a
            // user cancel.
            int resultCode                     = task.getResult();
            IOnPromptUpdateComplete callback    = promptHandler.callback;

            if (resultCode == Activity.RESULT_OK) callback.onDownloadProgressUpdate(0f);
            else
            {
                ErrorInfo errorInfo = new ErrorInfo(AppUpdaterErrorCode.UpdateCancelled, "User cancelled update.");
                callback.onFailure(errorInfo);
            }
        }
        else
        {
            // Assumes a task that did not succeed always carries an exception.
            ErrorInfo errorInfo = new ErrorInfo(AppUpdaterErrorCode.Unknown, "Installation failed due to unknown error : " + task.getException().getMessage());
            promptHandler.callback.onFailure(errorInfo);
        }
    }

}

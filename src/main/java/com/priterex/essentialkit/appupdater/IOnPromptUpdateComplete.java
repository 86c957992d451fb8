package com.priterex.essentialkit.appupdater;

import com.priterex.essentialkit.utilities.common.ErrorInfo;

public interface IOnPromptUpdateComplete
{
    /** @param progress Download progress from 0 to 1. */
    void onDownloadProgressUpdate(float progress);

    /**
     * There is no success call; progress 1 marks a finished download.
     */
    void onFailure(ErrorInfo error);
}

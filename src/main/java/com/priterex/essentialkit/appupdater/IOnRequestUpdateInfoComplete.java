/*
 * Receives either the UpdateStatus found by an update check or its error.
 */
package com.priterex.essentialkit.appupdater;

import com.priterex.essentialkit.utilities.common.ErrorInfo;

public interface IOnRequestUpdateInfoComplete
{
    void onSuccess(UpdateStatus status);

    void onFailure(ErrorInfo error);
}

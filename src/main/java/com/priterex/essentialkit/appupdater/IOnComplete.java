/*
 * Single completion callback: a result, or an ErrorInfo telling why there is none.
 */
package com.priterex.essentialkit.appupdater;

import com.priterex.essentialkit.utilities.common.ErrorInfo;

public interface IOnComplete<T>
{
    void onComplete(T result, ErrorInfo error);
}

/*
 * Codes placed in ErrorInfo when an update check, prompt or install fails.
 */
package com.priterex.essentialkit.appupdater;

public enum AppUpdaterErrorCode
{
    Unknown,
    UpdateNotAvailable,
    UpdateInProgress,
    UpdateCancelled,
    UpdateInfoNotAvailable
}

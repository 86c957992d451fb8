/*
 * States an update check can report to its caller.
 */
package com.priterex.essentialkit.appupdater;

public enum UpdateStatus
{
    Unknown,
    UpdateAvailable,
    UpdateNotAvailable,
    UpdateInProgress,
    UpdateDownloaded
}

/*
 * Settings for one update prompt: the dialog's title and message, whether the update is forced,
 * and whether a finished download may be installed at once.
 */
package com.priterex.essentialkit.appupdater;

public class PromptUpdateOptions
{
    public String title;
    public String message;
    public boolean isForceUpdate;
    public boolean allowInstallationIfDownloaded;

    public PromptUpdateOptions(String title, String message, boolean isForceUpdate, boolean allowInstallationIfDownloaded)
    {
        this.title                          = title;
        this.message                        = message;
        this.isForceUpdate                  = isForceUpdate;
        this.allowInstallationIfDownloaded  = allowInstallationIfDownloaded;
    }
}

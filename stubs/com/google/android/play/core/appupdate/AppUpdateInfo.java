/* Stand-in for the Play in-app update client's update info, as the store stand-in answers it. */
package com.google.android.play.core.appupdate;

import java.util.stream.IntStream;

public class AppUpdateInfo {
    private final String packageName;
    private final int updateAvailability, installStatus;
    private final int[] allowedUpdateTypes;

    AppUpdateInfo(String packageName, int updateAvailability, int installStatus, int[] allowedUpdateTypes) {
        this.packageName = packageName;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.allowedUpdateTypes = allowedUpdateTypes;
    }

    public String packageName() { return packageName; }

    public int updateAvailability() { return updateAvailability; }

    public int installStatus() { return installStatus; }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return IntStream.of(allowedUpdateTypes).anyMatch(type -> type == options.appUpdateType());
    }
}

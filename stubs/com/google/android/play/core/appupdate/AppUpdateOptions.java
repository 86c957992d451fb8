/* Stand-in for the Play in-app update client's update options. */
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public int appUpdateType() {
        return appUpdateType;
    }

    /** The options hold only the type, so they are their own builder. */
    public static AppUpdateOptions newBuilder(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }

    public AppUpdateOptions build() {
        return this;
    }
}

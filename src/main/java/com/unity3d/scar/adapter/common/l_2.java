package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public class l_2 {
    /** Runs the runnable on the main thread. */
    public static void a(Runnable runnable) {
        // Queued even on the main thread, so it runs after the caller returns.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

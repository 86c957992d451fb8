/*
 * Declares seven methods that take a Context or Activity: initialization with a test-mode flag,
 * loading one or a list of requests, showing a banner in a RelativeLayout at a given width and
 * height, interstitial and rewarded calls with their listeners, and a call by placement ids.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

public interface f_2 {
    void b(Context context, boolean isTestMode, e1.b_2 callback);

    void c(Context context, String placementId, d1.d_2 adLoadRequest, e1.b_2 callback);

    void a(Context context, List adLoadRequests, e1.b_2 callback);

    void d(Context context, RelativeLayout relativeLayout, d1.c_2 adRequestInfo, int width, int height, g_2 bannerAdListener);

    void e(Context context, d1.c_2 adRequestInfo, h_2 interstitialAdListener);

    void f(Context context, d1.c_2 adRequestInfo, i_2 rewardedAdListener);

    void g(Activity activity, String placementId, String unityAdPlacementId);
}

/*
 * Stand-in for the ad network's adapter, an ad service not rebuilt here. Its loaders keep an ad
 * that records where it is shown; its collector makes signals from what it is asked.
 */
package com.unity3d.scar.adapter.standin;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.*;

import java.util.ArrayList;
import java.util.List;

import d1.c_2;
import e1.b_2;

public class StandInAdapter extends k_2 {
    public final List<Activity> shownOn = new ArrayList<>();

    public StandInAdapter(d_2 adErrorHandler) {
        super(adErrorHandler);
        this.a = new e1.c_2() {
            public void a(Context context, List adLoadRequests, b_2 callback) {
                callback.onSignalsCollected("requests=" + adLoadRequests.size());
            }

            public void b(Context context, boolean isTestMode, b_2 callback) {
                callback.onSignalsCollected("testMode=" + isTestMode);
            }

            public void c(Context context, String placementId, d1.d_2 adLoadRequest, b_2 callback) {
                callback.onSignalsCollected("placement=" + placementId);
            }
        };
    }

    public void d(Context context, RelativeLayout relativeLayout, c_2 adRequestInfo, int width, int height, g_2 bannerAdListener) {
        this.b.put(adRequestInfo.c(), shownOn::add);
    }

    public void e(Context context, c_2 adRequestInfo, h_2 interstitialAdListener) {
        this.b.put(adRequestInfo.c(), shownOn::add);
    }

    public void f(Context context, c_2 adRequestInfo, i_2 rewardedAdListener) {
        this.b.put(adRequestInfo.c(), shownOn::add);
    }
}

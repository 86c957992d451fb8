/*
 * Abstract base for f_2 whose a, b and c forward to the e1.c_2 in field a, which this class never
 * assigns, so it must be set before they are called. g looks up a stored ad by Unity placement id,
 * reports a miss through the error handler, and otherwise records the ad and runs its show call
 * through l_2.a.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class k_2 implements f_2 {
    /**
     * Keyed by the Unity placement id that g receives; as a ConcurrentHashMap it allows concurrent
     * access and rejects null keys.
     */
    protected Map<String, d1.a_2> b = new ConcurrentHashMap<>();
    protected d_2 d;
    protected e1.c_2 a;
    protected d1.a_2 c;

    public k_2(d_2 adErrorHandler) {
        this.d = adErrorHandler;
    }

    @Override
    public void a(Context context, List adLoadRequests, e1.b_2 callback) {
        this.a.a(context, adLoadRequests, callback);
    }

    @Override
    public void b(Context context, boolean isTestMode, e1.b_2 callback) {
        this.a.b(context, isTestMode, callback);
    }

    @Override
    public void c(Context context, String placementId, d1.d_2 adLoadRequest, e1.b_2 callback) {
        this.a.c(context, placementId, adLoadRequest, callback);
    }

    @Override
    public void g(final Activity activity, String placementId, String unityAdPlacementId) {
        final d1.a_2 ad = this.b.get(unityAdPlacementId);
        if (ad == null) {
            // b_2.f takes (placementId, adUnitId, message), so the Unity placement id goes first
            // and this method's placementId second.
            this.d.handleError(b_2.f(unityAdPlacementId, placementId, "Could not find ad for placement '" + unityAdPlacementId + "'."));
            return;
        }
        // The runnable shows this call's ad, as a later g call may replace the field before it runs.
        this.c = ad;
        l_2.a(new Runnable() {
            @Override
            public void run() {
                ad.a(activity);
            }
        });
    }
}

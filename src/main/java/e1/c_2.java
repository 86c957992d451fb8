package e1;

import android.content.Context;

import java.util.List;

/** Collects the signals that an ad request needs. */
public interface c_2 {
    void a(Context context, List adLoadRequests, b_2 callback);

    void b(Context context, boolean isTestMode, b_2 callback);

    void c(Context context, String placementId, d1.d_2 adLoadRequest, b_2 callback);
}

package d1;

import android.app.Activity;

/** A loaded ad. */
public interface a_2 {
    /** Shows the ad on the activity. */
    void a(Activity activity);
}

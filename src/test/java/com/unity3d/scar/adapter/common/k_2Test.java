/*
 * Robolectric tests of StandInAdapter and of the b_2 methods, which return errors carrying a code,
 * a message and arguments. Errors the adapter reports land in the errors list, since errors::add
 * is its handler.
 */
package com.unity3d.scar.adapter.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.scar.adapter.standin.StandInAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class k_2Test {
    private final List<m_2> errors = new ArrayList<>();
    /**
     * Built without setup(), so the activity is only constructed, not started.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final StandInAdapter adapter = new StandInAdapter(errors::add);
    private final d1.c_2 request = new d1.c_2("placement", "ad-unit");

    @Test
    public void gShowsLoadedAdOnMainThread() {
        adapter.e(activity, request, null);
        adapter.g(activity, "ad-unit", "placement");
        // shownOn is expected to stay empty until the main looper idles, and to hold the activity
        // once afterwards.
        assertEquals(List.of(), adapter.shownOn);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(activity), adapter.shownOn);
    }

    @Test
    public void gWithoutLoadedAdReportsNoAdError() {
        adapter.g(activity, "ad-unit", "placement");

        assertEquals(c_2.NO_AD_ERROR, errors.get(0).code);
        assertEquals("GMA", errors.get(0).getDomain());
        // List.of spreads the Object[] into elements, so each argument is compared in order:
        // placement id, ad unit id, then the message.
        assertEquals(List.of("placement", "ad-unit", "Could not find ad for placement 'placement'."), List.of(errors.get(0).messageArguments));
    }

    @Test
    public void signalsReachCallerCallback() {
        List<String> signals = new ArrayList<>();
        adapter.c(activity, "placement", new d1.d_2(), signals::add);
        // The signals text is expected to be 'placement=' followed by the placement id.
        assertEquals(List.of("placement=placement"), signals);
    }

    @Test
    public void errorFactoriesCarryCodeMessageAndArguments() {
        String message = "Cannot show ad that is not loaded for placement placement";
        assertEquals(message, b_2.a(request).message);
        assertEquals(List.of("placement", "ad-unit", message), List.of(b_2.a(request).messageArguments));
        assertEquals(List.of("signals"), List.of(b_2.e("signals").messageArguments));
        // Each call is paired with one code, in enum order; NO_AD_ERROR is not among them.
        assertEquals(List.of(c_2.AD_NOT_LOADED_ERROR, c_2.SCAR_UNSUPPORTED, c_2.INTERNAL_LOAD_ERROR, c_2.INTERNAL_SHOW_ERROR, c_2.INTERNAL_SIGNALS_ERROR),
                List.of(b_2.a(request).code, b_2.b("").code, b_2.c(request, "").code, b_2.d(request, "").code, b_2.e("").code));
    }
}

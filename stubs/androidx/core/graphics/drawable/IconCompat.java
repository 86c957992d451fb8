/*
 * Stand-in for androidx.core's IconCompat, under the member name the project calls: it wraps
 * Android's own Icon.
 */
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    public final Icon a;

    private IconCompat(Icon icon) {
        this.a = icon;
    }

    public static IconCompat c(Bitmap bitmap) {
        return new IconCompat(Icon.createWithBitmap(bitmap));
    }
}

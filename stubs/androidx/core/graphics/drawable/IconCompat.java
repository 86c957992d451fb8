/* Stand-in for androidx.core's IconCompat: it wraps Android's Icon. */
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

/* Stand-in for androidx.core's shortcut info and builder: it builds Android's ShortcutInfo. */
package w;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public class a_2 {
    public final ShortcutInfo a;

    a_2(ShortcutInfo info) {
        this.a = info;
    }

    public static class b_2 {
        private final ShortcutInfo.Builder a;

        public b_2(Context context, String id) {
            this.a = new ShortcutInfo.Builder(context, id);
        }

        public b_2 f(CharSequence shortLabel) {
            a.setShortLabel(shortLabel);
            return this;
        }

        /** An empty long label is left out, as Android refuses it. */
        public b_2 e(CharSequence longLabel) {
            if (!TextUtils.isEmpty(longLabel))
                a.setLongLabel(longLabel);
            return this;
        }

        public b_2 c(Intent intent) {
            a.setIntent(intent);
            return this;
        }

        public b_2 b(IconCompat icon) {
            a.setIcon(icon.a);
            return this;
        }

        public a_2 a() {
            return new a_2(a.build());
        }
    }
}

/* Stand-in for androidx.core's shortcut manager helper: it hands on to Android's ShortcutManager. */
package w;

import android.content.Context;
import android.content.pm.ShortcutManager;

import java.util.Collections;
import java.util.List;

public class d_2 {
    public static boolean f(Context context, a_2 shortcut) {
        return context.getSystemService(ShortcutManager.class).addDynamicShortcuts(Collections.singletonList(shortcut.a));
    }

    public static void g(Context context, List<String> ids) {
        context.getSystemService(ShortcutManager.class).removeDynamicShortcuts(ids);
    }
}

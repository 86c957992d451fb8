/*
 * Publishes dynamic launcher shortcuts and relays their launches to a listener. Add builds an
 * intent aimed at AppShortcutRedirectActivity that carries the shortcut identifier, optionally
 * decodes a raw resource into an icon, and pushes the shortcut. Remove deletes a shortcut by
 * identifier. setLaunchedShortcut and Initialize share the static launchedShortcut and
 * clickListener, so a launch reported before Initialize is stored and replayed once a listener is
 * set.
 */
package com.priterex.essentialkit.appshortcuts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.priterex.essentialkit.utilities.ApplicationUtil;
import com.priterex.essentialkit.utilities.StringUtil;
import com.priterex.essentialkit.utilities.common.annotations.RunOnUiThread;
import com.priterex.essentialkit.utilities.common.interfaces.IFeature;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AppShortcuts implements IFeature
{
    public static final String IDENTIFIER_KEY               = "identifier";
    public static IAppShortcutClickListener clickListener   = null;

    private Context context;
    /**
     * Static so a launch recorded before any instance exists can be read later; only
     * setLaunchedShortcut writes it, so it keeps the most recent identifier.
     */
    static String launchedShortcut = null;

      //region System callbacks
    public static void setLaunchedShortcut(String identifier)
    {
        launchedShortcut = identifier;

        // Before Initialize has run there is no listener, so the identifier is only stored here
        // and is replayed by Initialize.
        if (clickListener != null)
            clickListener.onClick(launchedShortcut);
    }
    //endregion

    //region Feature Overriden methods
    @Override
    public String getFeatureName()
    {
        return "App Shortcuts";
    }

    //endregion

    //region Public methods
    public AppShortcuts(Activity context)
    {
        this.context = context;
    }

    public void Initialize(IAppShortcutClickListener callback)
    {
        clickListener = callback;

        // Replays a launch recorded before the callback existed, scheduled through
        // ApplicationUtil.fireAfterDelay with a delay of 100.
        if (launchedShortcut != null)
            ApplicationUtil.fireAfterDelay(new LaunchedShortcutRunnable(), 100);
    }

    @RunOnUiThread
    public void Add(final AppShortcutItem item)
    {
        Intent shortcutIntent = new Intent(context, AppShortcutRedirectActivity.class);
        shortcutIntent.setAction(ACTION_APP_SHORTCUT_OPEN);
        // The identifier rides in the extras under IDENTIFIER_KEY, so the launched activity can
        // tell which shortcut was tapped.
        shortcutIntent.putExtra(IDENTIFIER_KEY, item.identifier);

        Uri icon = null;

        if (!StringUtil.isNullOrEmpty(item.iconFileName))
        {
            // Raw resource names allow only lowercase letters, digits and underscores, so the base
            // name is lowercased and hyphens and spaces become underscores; for example, a base
            // name of "app-icon v2" yields a URI ending in /raw/app_icon_v2.
            String iconLocation = "android.resource://" + context.getPackageName() + "/raw/" + StringUtil.getFileNameWithoutExtension(item.iconFileName.toLowerCase()).replace("-", "_").replace(" ", "_");
            icon = Uri.parse(iconLocation);
        }

        ShortcutInfoCompat.Builder shortcutBuilder = new ShortcutInfoCompat.Builder(context, item.identifier)
                .setShortLabel(item.title)
                .setLongLabel(item.subtitle)
                .setIntent(shortcutIntent);

        if (icon != null)
        {
            // try-with-resources closes the stream; a missing resource raises
            // FileNotFoundException, an IOException, which is rethrown unchecked, so Add fails
            // instead of publishing the shortcut without an icon.
            try (InputStream input = context.getContentResolver().openInputStream(icon))
            {
                Bitmap source       = BitmapFactory.decodeStream(input);

                shortcutBuilder.setIcon(IconCompat.createWithBitmap(source));
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }

        ShortcutInfoCompat shortcutInfo = shortcutBuilder.build();

        // A shortcut whose identifier is already published is updated rather than duplicated.
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcutInfo);
    }

    @RunOnUiThread
    public void Remove(String identifier)
    {
        // removeDynamicShortcuts takes a list, so the single identifier is wrapped in one.
        List<String> identifiers = new ArrayList<String>();
        identifiers.add(identifier);

        ShortcutManagerCompat.removeDynamicShortcuts(context, identifiers);
    }
    //endregion

    private final String ACTION_APP_SHORTCUT_OPEN = "com.priterex.appshortcuts.OPEN";
}

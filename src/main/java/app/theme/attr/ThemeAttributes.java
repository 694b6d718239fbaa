/*
 * Resolves a theme attribute through Context.getTheme().resolveAttribute and either returns null
 * or throws when the theme leaves it unset. The two throwing variants differ only in where the
 * attribute name for the message comes from: the caller passes it, or it is read from the
 * resources.
 */
package app.theme.attr;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/** Resolves theme attributes for ThemeColors. */
public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    /** The theme's resolved value for attr, or null when the theme does not set it. */
    public static TypedValue getThemeValue(Context context, int attr) {
        TypedValue tv = new TypedValue();
        // resolveRefs true follows references to the final value, and a new TypedValue is made per
        // call, so results are never shared between callers.
        return context.getTheme().resolveAttribute(attr, tv, true) ? tv : null;
    }

    /** Like getThemeValue, but throws naming the attribute when it is missing. */
    public static TypedValue getThemeValueByName(Context context, int attr, String name) {
        TypedValue tv = getThemeValue(context, attr);
        if (tv == null) {
            throw new IllegalArgumentException("The theme does not set the attribute " + name);
        }
        return tv;
    }

    /** Like getThemeValue on the view's context, but throws naming the attribute when it is missing. */
    public static TypedValue requireThemeValue(View view, int attr) {
        Context context = view.getContext();
        TypedValue tv = getThemeValue(context, attr);
        if (tv != null) {
            return tv;
        }
        String name;
        try {
            name = context.getResources().getResourceName(attr);
        } catch (Resources.NotFoundException e) {
            name = "0x" + Integer.toHexString(attr);
        }
        throw new IllegalArgumentException("The theme does not set the attribute " + name);
    }
}

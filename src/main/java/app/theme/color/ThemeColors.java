/*
 * Static helpers that read theme attributes through ThemeAttributes and turn them into color ints
 * or ColorStateLists, plus alpha, luminance and blending arithmetic on ARGB ints. Every resolver
 * follows one rule: a TypedValue that names a resource is loaded through ContextCompat, and
 * otherwise its raw data is taken as the color. The "Or" variants return a given default where the
 * plain ones return null or defer to ThemeAttributes.
 */
package app.theme.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.theme.attr.ThemeAttributes;

public abstract class ThemeColors {

    public static int applyAlpha(int color, int alpha) {
        // Scales the color's existing alpha instead of replacing it; integer division rounds down,
        // so alpha 200 scaled by 128 gives 25600 / 255 = 100.
        int newAlpha = Color.alpha(color) * alpha / 255;
        return ColorUtils.setAlphaComponent(color, newAlpha);
    }

    public static int resolveColorOr(Context context, int attr, int defaultValue) {
        Integer color = resolveColorOrNull(context, attr);
        return color != null ? color : defaultValue;
    }

    public static int resolveNamedColor(Context context, int attr, String name) {
        TypedValue tv = ThemeAttributes.getThemeValueByName(context, attr, name);
        return resolveColorValue(context, tv);
    }

    public static int resolveViewColor(View view, int attr) {
        TypedValue tv = ThemeAttributes.requireThemeValue(view, attr);
        return resolveColorValue(view.getContext(), tv);
    }

    /**
     * Unlike resolveViewColor, this goes through the context path and falls back to defaultColor
     * when the attribute is missing.
     */
    public static int resolveViewColorOr(View view, int attr, int defaultColor) {
        return resolveColorOr(view.getContext(), attr, defaultColor);
    }

    public static Integer resolveColorOrNull(Context context, int attr) {
        TypedValue tv = ThemeAttributes.getThemeValue(context, attr);
        return tv != null ? resolveColorValue(context, tv) : null;
    }

    public static ColorStateList resolveColorStateListOr(Context context, int attr, ColorStateList defaultValue) {
        TypedValue tv = ThemeAttributes.getThemeValue(context, attr);
        ColorStateList stateList = tv != null ? resolveColorStateListValue(context, tv) : null;
        return stateList != null ? stateList : defaultValue;
    }

    /**
     * Null when the attribute is missing or when neither resourceId nor data is set. A data value
     * of 0 counts as unset here, whereas resolveColorStateListOr wraps it as a list.
     */
    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TypedValue tv = ThemeAttributes.getThemeValue(context, attr);
        if (tv == null) return null;
        if (tv.resourceId != 0) {
            return ContextCompat.getColorStateList(context, tv.resourceId);
        }
        if (tv.data != 0) {
            return ColorStateList.valueOf(tv.data);
        }
        return null;
    }

    public static boolean isLightColor(int color) {
        // 0 (fully transparent black) is never treated as light; any other color counts as light
        // when its luminance exceeds 0.5.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static int compositeColors(int background, int foreground) {
        // ColorUtils takes the foreground first, so the arguments are swapped to keep
        // background-first order for callers.
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int blendColors(int start, int end, float ratio) {
        // Example: with ratio 0.25 and an opaque end, end gets alpha round(255 * 0.25) = 64 before
        // being laid over start; ratio 0 yields start unchanged.
        int endWithRatio = ColorUtils.setAlphaComponent(end, Math.round(Color.alpha(end) * ratio));
        return compositeColors(start, endWithRatio);
    }

    public static int blendViewColors(View view, int startAttr, int endAttr, float ratio) {
        return blendColors(resolveViewColor(view, startAttr), resolveViewColor(view, endAttr), ratio);
    }

    private static int resolveColorValue(Context context, TypedValue tv) {
        // A resource reference is loaded for the context's theme; otherwise data is taken as an
        // inline ARGB color.
        if (tv.resourceId != 0) {
            return ContextCompat.getColor(context, tv.resourceId);
        }
        return tv.data;
    }

    private static ColorStateList resolveColorStateListValue(Context context, TypedValue tv) {
        if (tv.resourceId != 0) {
            return ContextCompat.getColorStateList(context, tv.resourceId);
        }
        return ColorStateList.valueOf(tv.data);
    }
}

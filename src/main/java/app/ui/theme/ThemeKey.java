/*
 * Holds the integer keys of the theme colour slots, plus static shortcuts that either return a key
 * or ask the CmsColor singleton for a resolved colour. Many getters are interchangeable aliases,
 * so callers written against different names share one value.
 */
package app.ui.theme;

import android.graphics.Color;

/**
 * Keys of the shop theme's colours, and shortcuts to the colours themselves. A key is an int that
 * CmsColor looks up; the colour getters return a resolved ARGB colour.
 */
public final class ThemeKey {

    public static final int KEY_MAIN = 1;
    public static final int KEY_SUB = 2;
    public static final int KEY_TITLE = 3;
    public static final int KEY_TAB_INDICATOR = 4;
    public static final int KEY_BACKGROUND = 5;
    public static final int KEY_TEXT = 6;

    /**
     * The private constructor allows no instances; only static members are used.
     */
    private ThemeKey() {
    }

    // ---- keys ----

    /** The sub theme colour is the default for icons, links and tints. */
    public static int getDefault() {
        return KEY_SUB;
    }

    /**
     * The eleven aliases from getDefault to getTintColor all return KEY_SUB; changing one affects
     * only its own callers.
     */
    public static int getKey() {
        return KEY_SUB;
    }

    public static int current() {
        return KEY_SUB;
    }

    public static int getCurrent() {
        return KEY_SUB;
    }

    public static int getCurrentTheme() {
        return KEY_SUB;
    }

    public static int getThemeKey() {
        return KEY_SUB;
    }

    public static int getSubKey() {
        return KEY_SUB;
    }

    public static int getSubThemeKey() {
        return KEY_SUB;
    }

    public static int getSubThemeColorKey() {
        return KEY_SUB;
    }

    public static int subThemeColor() {
        return KEY_SUB;
    }

    /**
     * Despite its name, this returns the key, not a colour; pass it through CmsColor before
     * painting with it.
     */
    public static int getTintColor() {
        return KEY_SUB;
    }

    /**
     * The three aliases getMainKey, getMainThemeKey and getThemeColorKey all return KEY_MAIN.
     */
    public static int getMainKey() {
        return KEY_MAIN;
    }

    public static int getMainThemeKey() {
        return KEY_MAIN;
    }

    public static int getThemeColorKey() {
        return KEY_MAIN;
    }

    public static int getTitleKey() {
        return KEY_TITLE;
    }

    public static int getTitleColorKey() {
        return KEY_TITLE;
    }

    public static int getTabIndicatorKey() {
        return KEY_TAB_INDICATOR;
    }

    // ---- resolved colours ----

    public static int getDefaultColor() {
        // The four colour getters from getDefaultColor to getDefaultThemeColor all resolve the
        // main theme colour, while the key from getDefault names the sub colour.
        return CmsColor.getInstance().getMainThemeColor();
    }

    public static int getPrimaryColor() {
        return CmsColor.getInstance().getMainThemeColor();
    }

    public static int getThemeMainColor() {
        return CmsColor.getInstance().getMainThemeColor();
    }

    public static int getDefaultThemeColor() {
        return CmsColor.getInstance().getMainThemeColor();
    }

    public static int getBackgroundColor() {
        return CmsColor.getInstance().getBackgroundColor();
    }

    public static int defaultTextColor() {
        return CmsColor.getInstance().getColor(KEY_TEXT);
    }

    /**
     * getColor and getThemeColor both resolve the sub theme colour.
     */
    public static int getColor() {
        return CmsColor.getInstance().getSubThemeColor();
    }

    /** The sub theme colour itself: its callers paint with it (a key given for a colour leaves a view see-through). */
    public static int getThemeColor() {
        return CmsColor.getInstance().getSubThemeColor();
    }

    // ---- colour codes ----

    /** True for a colour code Color.parseColor takes ("#RRGGBB" or "#AARRGGBB"). */
    public static boolean isColorCode(String code) {
        // String.matches needs the whole string to match, so "#fff", "FF0000" and "#FF0000 " fail
        // while "#ff0000" and "#80ff0000" pass; null gives false.
        return code != null && code.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
    }

    public static boolean isValidColor(String code) {
        if (!isColorCode(code)) {
            return false;
        }
        // The regex already limits the input to forms parseColor accepts; the catch turns any
        // remaining parse failure into false instead of an exception.
        try {
            Color.parseColor(code);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

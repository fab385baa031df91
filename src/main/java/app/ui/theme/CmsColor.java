/*
 * Resolves every themed colour in layers: the CMS colour of a name in hexColors, then in
 * colorCache, then, for main and sub only, the app settings' theme, then a colour resource. One
 * lazily made instance loads the colours stored by earlier launches into the static maps. Every
 * lookup reads the maps at call time, so colours put in later apply from the next call. Most
 * public methods are aliases that end in getColor(int, int), resolveColor(int), named or
 * applyPrimaryStyle, and the styling methods set text and tint colours on views from those
 * results.
 */
package app.ui.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import java.util.HashMap;
import java.util.Map;

import app.AppContextHolder;
import com.torlanix.shop.s039996.R;
import app.config.AppConfig;

/**
 * The shop's theme colours. The CMS sends colours by name (CmsContext puts them into hexColors and
 * the "com.torlanix.cms" preferences); a colour the CMS does not set falls back to the app
 * settings' theme, then to the default colour resource. Keys are ThemeKey ints; methods that take
 * a plain colour return the themed colour that replaces it, or the colour itself.
 */
public class CmsColor {

    /** Colours from the CMS, by CmsColorKey name, as "#RRGGBB". */
    public static final Map<String, String> hexColors = new HashMap<>();
    /** Colours resolved at start (e.g. "mainThemeColor" by the welcome page). */
    public static final Map<String, String> colorCache = new HashMap<>();
    /** Other CMS values that are not colours. */
    public static final Map<String, String> otherValues = new HashMap<>();

    /**
     * Set by getInstance on first use and kept for the process; the colour maps are static and
     * shared apart from it.
     */
    public static CmsColor instance;

    /**
     * Both fields refer to the same preferences object.
     */
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;

    private CmsColor(Context context) {
        sharedPreferences = context.getSharedPreferences("com.torlanix.cms", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
        // Colours stored by an earlier launch count until the CMS sends new ones.
        for (CmsColorKey key : CmsColorKey.values()) {
            String value = sharedPreferences.getString(key.name(), null);
            // Stored strings that isColorCode rejects are not loaded.
            if (value != null && ThemeKey.isColorCode(value)) {
                hexColors.put(key.name(), value);
            }
        }
    }

    /**
     * Synchronized, so concurrent first calls create only one instance;
     * AppContextHolder.appContext must be set before the first call.
     */
    public static synchronized CmsColor getInstance() {
        if (instance == null) {
            instance = new CmsColor(AppContextHolder.appContext);
        }
        return instance;
    }

    /**
     * get and provider are aliases of getInstance.
     */
    public static CmsColor get() {
        return getInstance();
    }

    public static CmsColor provider() {
        return getInstance();
    }

    // ---- lookup ----

    private static String nameOf(int key) {
        // Maps a theme key to its CMS colour name; every other int, KEY_SUB included, maps to
        // subThemeColor.
        switch (key) {
            case ThemeKey.KEY_MAIN:
                return CmsColorKey.mainThemeColor.name();
            case ThemeKey.KEY_TITLE:
                return CmsColorKey.titleColor.name();
            case ThemeKey.KEY_TAB_INDICATOR:
                return CmsColorKey.tabIndicatorColor.name();
            case ThemeKey.KEY_BACKGROUND:
                return CmsColorKey.backgroundColor.name();
            case ThemeKey.KEY_TEXT:
                return CmsColorKey.textColor.name();
            default:
                return CmsColorKey.subThemeColor.name();
        }
    }

    private static boolean isKey(int value) {
        // Keys are the ints from KEY_MAIN to KEY_TEXT inclusive; a colour int in that range is
        // taken as a key wherever isKey decides.
        return value >= ThemeKey.KEY_MAIN && value <= ThemeKey.KEY_TEXT;
    }

    private static Integer parse(String code) {
        // Strings that isValidColor rejects count as unset and never reach Color.parseColor.
        if (code == null || !ThemeKey.isValidColor(code)) {
            return null;
        }
        return Color.parseColor(code);
    }

    private static int resource(int colorRes) {
        // Reads the resource through the application context, with no theme.
        return AppContextHolder.appContext.getResources().getColor(colorRes);
    }

    /** The CMS colour of this name, then the one cached at start, else null. */
    private static Integer named(String name) {
        Integer color = parse(hexColors.get(name));
        if (color == null) {
            color = parse(colorCache.get(name));
        }
        return color;
    }

    /**
     * Default resources for a key looked up without one: the tab indicator shares the main colour,
     * and unknown keys get the sub colour.
     */
    private int defaultResOf(int key) {
        switch (key) {
            case ThemeKey.KEY_MAIN:
            case ThemeKey.KEY_TAB_INDICATOR:
                return R.color.default_main_theme_color;
            case ThemeKey.KEY_BACKGROUND:
                return R.color.bg_body;
            case ThemeKey.KEY_TEXT:
                return R.color.cms_color_black;
            default:
                return R.color.default_sub_theme_color;
        }
    }

    /** Whether the CMS has given colours (this launch or an earlier one). */
    public boolean isCmsColorEnabled() {
        // Counts entries, not valid colours: any entry in hexColors makes this true.
        return !hexColors.isEmpty();
    }

    /** The CMS colour of this name as "#RRGGBB", or null. */
    public String getColorString(String name) {
        return hexColors.get(name);
    }

    /** The colour of a theme key; the settings file gives main and sub when the CMS does not. */
    public int getColor(int key, int defaultColorRes) {
        // E.g. KEY_MAIN with no CMS or cached mainThemeColor uses the settings' main colour; if
        // that is missing or invalid too, defaultColorRes is read.
        Integer color = named(nameOf(key));
        if (color == null && key == ThemeKey.KEY_MAIN) {
            color = parse(AppConfig.INSTANCE.getThemeConfig().getMainColor());
        }
        if (color == null && (key == ThemeKey.KEY_SUB)) {
            color = parse(AppConfig.INSTANCE.getThemeConfig().getSubColor());
        }
        return color != null ? color : resource(defaultColorRes);
    }

    public int getColor(int keyOrColor) {
        // A key falls back to its own resource from defaultResOf; any other int is treated as a
        // colour and replaced by resolveColor.
        return isKey(keyOrColor) ? getColor(keyOrColor, defaultResOf(keyOrColor)) : resolveColor(keyOrColor);
    }

    /** A theme key's colour (its default resource when the CMS gives none), or a colour's themed replacement. */
    public int getColorOrDefault(int keyOrColor, int defaultColorRes) {
        // The same split as getColor(int), but a key falls back to the resource given.
        return isKey(keyOrColor) ? getColor(keyOrColor, defaultColorRes) : resolveColor(keyOrColor);
    }

    public int getColor(CmsColorKey key, int defaultColorRes) {
        // Skips the settings file: a name with no CMS or cached colour goes straight to the
        // resource.
        Integer color = named(key.name());
        return color != null ? color : resource(defaultColorRes);
    }

    /**
     * Falls back to the colour int given, not to a resource.
     */
    public int getColor(String name, int fallbackColor, int defaultColorRes) {
        Integer color = named(name);
        return color != null ? color : fallbackColor;
    }

    /**
     * The theme and sub-theme getters below are aliases of getColor; getSubThemeColor(int, int)
     * keeps whatever key it is given.
     */
    public int getThemeColor(int key, int defaultColorRes) {
        return getColor(key, defaultColorRes);
    }

    public int getThemeColor(int keyOrColor) {
        return getColor(keyOrColor);
    }

    public int getSubThemeColor(int key, int defaultColorRes) {
        return getColor(key, defaultColorRes);
    }

    /**
     * KEY_SUB with the default sub resource: the CMS colour, then the settings' sub colour, then
     * the resource.
     */
    public int getSubThemeColor() {
        return getColor(ThemeKey.KEY_SUB, R.color.default_sub_theme_color);
    }

    public int getMainThemeColor() {
        return getColor(ThemeKey.KEY_MAIN, R.color.default_main_theme_color);
    }

    public int getMainColor(Context context, int defaultColorRes) {
        return getColor(ThemeKey.KEY_MAIN, defaultColorRes);
    }

    public int getSubColor(Context context, int defaultColorRes) {
        return getColor(ThemeKey.KEY_SUB, defaultColorRes);
    }

    public int getDefaultColor() {
        return getMainThemeColor();
    }

    public int getDefaultColor(int color) {
        return resolveColor(color);
    }

    /**
     * The themed replacement of a default colour: the default main and sub theme colours become
     * the shop's; a colour the theme does not replace comes back as it is.
     */
    public int resolveColor(int color) {
        // Keys are resolved as keys first, so a key int is never compared with the resource
        // colours.
        if (isKey(color)) {
            return getColor(color);
        }
        // The default resources are read on every call, and only an exact match, alpha included,
        // is replaced: e.g. a slightly darker copy of the default main colour comes back
        // unchanged.
        if (color == resource(R.color.default_main_theme_color)) {
            return getMainThemeColor();
        }
        if (color == resource(R.color.default_sub_theme_color)) {
            return getSubThemeColor();
        }
        return color;
    }

    /** Regular (accent) colours: the CMS "regularColor" when set. */
    public int getRegularRedColor(int color) {
        // When regularColor is set it replaces any colour passed in; otherwise the argument comes
        // back untouched.
        Integer regular = named(CmsColorKey.regularColor.name());
        return regular != null ? regular : color;
    }

    public int getAccentColor(int color) {
        // The argument is themed first, so without regularColor a default main or sub colour still
        // becomes the shop's.
        return getRegularRedColor(resolveColor(color));
    }

    public int resolveAccentColor(int color) {
        return getAccentColor(color);
    }

    public int getPriceColor(int color) {
        // Unlike getAccentColor, the argument is not themed when regularColor is missing.
        return getRegularRedColor(color);
    }

    public int getTextColor(int color) {
        // The CMS textColor overrides the argument; the settings file is not consulted.
        Integer text = named(CmsColorKey.textColor.name());
        return text != null ? text : resolveColor(color);
    }

    public int getTextColor() {
        // Without a CMS text colour this gives the cms_color_black resource.
        return getColor(ThemeKey.KEY_TEXT);
    }

    public int resolveTextColor(int color) {
        return getTextColor(color);
    }

    public int toTextColor(int color) {
        return getTextColor(color);
    }

    /**
     * The tag, tab, state and level-icon getters only swap the default theme colours for the
     * shop's.
     */
    public int getTagTextColor(int color) {
        return resolveColor(color);
    }

    public int getTagTextColor() {
        return getSubThemeColor();
    }

    public int getTagBackgroundColor(int color) {
        return resolveColor(color);
    }

    public int getBackgroundColor(int color) {
        // Works like getTextColor(int): the CMS backgroundColor overrides, and otherwise the
        // argument is themed.
        Integer background = named(CmsColorKey.backgroundColor.name());
        return background != null ? background : resolveColor(color);
    }

    public int getBackgroundColor() {
        // Without a CMS background colour this gives the bg_body resource.
        return getColor(ThemeKey.KEY_BACKGROUND);
    }

    public int resolveBackgroundColor(int color) {
        return getBackgroundColor(color);
    }

    public int getTabBackgroundColor(int color) {
        return resolveColor(color);
    }

    public int getStateColor(int color) {
        return resolveColor(color);
    }

    public int getLevelIconColor(int color) {
        return resolveColor(color);
    }

    /** The status bar colour: the CMS main colour darkened, else the darkened default. */
    public int darkenColor(int color, int darkenedDefaultRes) {
        // Only a CMS or cached mainThemeColor is darkened; a main colour that comes only from the
        // settings file leads to darkenedDefaultRes.
        Integer main = named(CmsColorKey.mainThemeColor.name());
        if (main == null) {
            return resource(darkenedDefaultRes);
        }
        float[] hsv = new float[3];
        Color.colorToHSV(main, hsv);
        // Brightness drops by a fifth and alpha is kept: e.g. #FF0000 (value 1.0) becomes #CC0000
        // (value 0.8).
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(main), hsv);
    }

    public int adjust(int color) {
        return resolveColor(color);
    }

    /** Despite the name, the tab and indicator callers take a plain colour int. */
    public int toColorStateList(int keyOrColor) {
        return getColor(keyOrColor);
    }

    /**
     * toStateList and colorStateList give one colour for every state.
     */
    public ColorStateList toStateList(int color) {
        return ColorStateList.valueOf(resolveColor(color));
    }

    public ColorStateList colorStateList(int color) {
        return ColorStateList.valueOf(resolveColor(color));
    }

    public Drawable getBackgroundDrawable(Context context) {
        // Makes a new drawable on each call, filled with the background key's colour.
        return new ColorDrawable(getBackgroundColor());
    }

    // ---- styling views ----

    /** Primary buttons: main theme colour behind white text. */
    public void applyPrimaryStyle(View view) {
        if (view == null) {
            return;
        }
        // Tints the existing background instead of replacing it, so the background keeps its
        // shape.
        view.setBackgroundTintList(ColorStateList.valueOf(getMainThemeColor()));
        // Buttons extend TextView, so they get white text; other views get only the tint.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        }
    }

    /** Secondary (outlined) buttons: sub theme colour for the text. */
    public void applyAltTheme(View view) {
        // Views that are not text views, null included, are left alone.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(getSubThemeColor());
        }
    }

    /**
     * The button and theme methods below are aliases; all give the primary style except
     * tintSecondaryButton and applyToView, which give the alternate one.
     */
    public void applyButtonStyle(View view) {
        applyPrimaryStyle(view);
    }

    public void tintPrimaryButton(View view) {
        applyPrimaryStyle(view);
    }

    public void tintSecondaryButton(View view) {
        applyAltTheme(view);
    }

    public void setButtonStyle(View view) {
        applyPrimaryStyle(view);
    }

    public void setButtonColor(View view) {
        applyPrimaryStyle(view);
    }

    public void applyButtonTheme(View view) {
        applyPrimaryStyle(view);
    }

    public void applyButtonColor(View view) {
        applyPrimaryStyle(view);
    }

    public void applyTheme(View view) {
        applyPrimaryStyle(view);
    }

    public void applyNormalTheme(View view) {
        applyPrimaryStyle(view);
    }

    public void applyToView(View view) {
        applyAltTheme(view);
    }

    /** Tags: sub theme colour for text and frame. */
    public void applyTagStyle(TextView view) {
        if (view == null) {
            return;
        }
        // Text and background tint share one colour, read once.
        int color = getSubThemeColor();
        view.setTextColor(color);
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Words and icons on a bar of this colour: the sub theme colour where it reads on it, else white or black. */
    public int getColorOn(int background) {
        // Alpha is forced to full because ColorUtils.calculateContrast rejects a translucent
        // background: e.g. 0x00FFFFFF is judged as white.
        int opaque = background | 0xFF000000;
        int sub = getSubThemeColor();
        // E.g. a sub colour with a ratio of 2.5 against this bar is passed over for white or
        // black.
        if (ColorUtils.calculateContrast(sub, opaque) >= 3) {
            return sub;
        }
        // Dark bars, with luminance below 0.5, get white and light ones get black: e.g. opaque
        // white, luminance 1.0, gives black.
        return ColorUtils.calculateLuminance(opaque) < 0.5 ? Color.WHITE : Color.BLACK;
    }

    /** The colour of primary text: the theme's text colour. */
    public int getPrimaryText() {
        return getTextColor();
    }

    /** The colour that icons and chips are tinted with: the sub theme colour. */
    public int getTintColor() {
        return getSubThemeColor();
    }

    /** Like resolveColor(int), with the colour resource a theme key falls back to. */
    public int resolveColor(int keyOrColor, int defaultColorRes) {
        return isKey(keyOrColor) ? getColor(keyOrColor, defaultColorRes) : resolveColor(keyOrColor);
    }

    /** The colour of the default theme key. */
    public int getThemeColor() {
        // getColor(int) reads ThemeKey.getDefault as a key or as a colour, depending on isKey.
        return getColor(ThemeKey.getDefault());
    }

    /** The main colour of a theme key (the app's one theme: KEY_MAIN), its default resource when the CMS gives none. */
    public int getMainThemeColor(int key, int defaultColorRes) {
        return getColor(ThemeKey.KEY_MAIN, defaultColorRes);
    }

    /** The toolbar's dark starting colour: as darkenColor(int, int). */
    public int getDarkColor(int color, int darkenedDefaultRes) {
        return darkenColor(color, darkenedDefaultRes);
    }

    /** The suggested (struck-through) price keeps its own colour unless the theme replaces it. */
    public int getSuggestPriceColor(int color) {
        return resolveColor(color);
    }

    /** The text colour of a selected tab. */
    public int getSelectedTextColor(int color) {
        return resolveColor(color);
    }

    /** Add-to-cart buttons look like primary buttons. */
    public void styleAddShoppingCartButton(View button) {
        applyPrimaryStyle(button);
    }

    /** A highlighted tag (a store's pickup tag): main theme colour for the text. */
    public void applyHighlightStyle(TextView view) {
        // Expects a non-null view.
        view.setTextColor(getMainThemeColor());
    }

    /** A plain tag: the theme's text colour. */
    public void applyNormalStyle(TextView view) {
        // Expects a non-null view.
        view.setTextColor(getTextColor());
    }
}

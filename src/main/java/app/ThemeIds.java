/*
 * Four int constants named after theme and sidebar assets, numbered consecutively from one base
 * value.
 */
package app;

public final class ThemeIds {
    public static final int bg_sidebar_card = 0x7f100000;
    public static final int info = 0x7f100001;
    public static final int theme_json = 0x7f100002;
    public static final int theme_json_old = 0x7f100003;
}

/*
 * Holds int constants named after drawable and colour assets, numbered consecutively from one base
 * value with no gaps.
 */
package app;

public final class DrawableIds {
    public static final int bg_coupononly_title = 0x7f0e0000;
    public static final int bg_member_defaultcard = 0x7f0e0001;
    public static final int coupon_label_bg_color = 0x7f0e0002;
    public static final int couponbg_primary = 0x7f0e0003;
    public static final int ic_launcher = 0x7f0e0004;
    public static final int icon_ecoupon_arror = 0x7f0e0005;
    public static final int icon_ecoupon_checked_grey = 0x7f0e0006;
    public static final int icon_getcoupon = 0x7f0e0007;
    public static final int list_focused_torlanix = 0x7f0e0008;
    public static final int list_pressed_torlanix = 0x7f0e0009;
    public static final int menu_dropdown_panel_torlanix = 0x7f0e000a;
    public static final int min_couponbg_primary = 0x7f0e000b;
    public static final int min_couponbg_selected = 0x7f0e000c;
    /**
     * This is the last value in the sequence. A new name would take the next unused number, so
     * that no two names share a value.
     */
    public static final int min_couponbg_unselected = 0x7f0e000d;
}

/*
 * Holds the integer menu resource IDs as constants. Six are assigned where they are declared and
 * six are blank finals assigned once in the static block below, so all twelve are fixed once the
 * class has loaded.
 */
package app;

public final class MenuIds {

    public static final int member_level_menu;
    public static final int new_o2o_map_menu;
    public static final int notify_menu;
    public static final int px_sale_page_list_menu;
    public static final int referee_menu;
    public static final int setting_menu;
    public static final int basic_menu = 2131558400;
    public static final int close_menu = 2131558401;
    public static final int product_share_menu = 2131558408;
    public static final int reload_menu = 2131558411;
    public static final int share_menu = 2131558413;
    public static final int webview_menu = 2131558414;

    static {
        // Each blank final above must be assigned exactly once in this block, or the class does
        // not compile.
        member_level_menu = 2131558405;
        new_o2o_map_menu = 2131558406;
        notify_menu = 2131558407;
        px_sale_page_list_menu = 2131558409;
        referee_menu = 2131558410;
        setting_menu = 2131558412;
    }
}

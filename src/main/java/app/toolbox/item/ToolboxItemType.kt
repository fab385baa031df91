package app.toolbox.item

/**
 * Each type carries a string value, with UNKNOWN as a catch-all entry.
 */
enum class ToolboxItemType(
    val value: String
) {
    INSTAGRAM("ig"),
    LINE("line"),
    FACEBOOK("fb_page"),
    FB_MESSENGER("fb_messenger"),
    COUPON("coupon"),
    STORE_INFO("store_info"),
    CUSTOM("custom"),
    UNKNOWN("Unknown");

    companion object
}

/*
 * Toolbox entry kinds, each with a string value; the companion declares no members here.
 */
package app.toolbox.item

enum class ToolboxItemType(
    val value: String
) {
    Instagram("ig"),
    Line("line"),
    Facebook("fb_page"),
    Messenger("fb_messenger"),
    Coupon("coupon"),
    StoreInfo("store_info"),
    CUSTOM("custom"),
    UNKNOWN("Unknown");

    companion object
}

/*
 * Lets callers read the real item count of a looping CMS pager.
 */
package app.ui.product

/**
 * A looping CMS pager adapter: its page count is virtual, getPromotionCount is the number of real
 * items behind it.
 */
interface CmsItemComponent {
    fun getPromotionCount(): Int
}

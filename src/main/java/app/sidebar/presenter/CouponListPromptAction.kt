/*
 * Sets the given row's badge to the presenter's new-item notice text, overwriting any badge it
 * had.
 */
package app.sidebar.presenter

import app.main.sidebar.item.DebouncedClickListener

/** Marks the coupon list row as new while a valid coupon is not seen. */
class CouponListPromptAction(private val presenter: SidebarPresenter) : (DebouncedClickListener) -> Unit {
    override fun invoke(item: DebouncedClickListener) {
        item.badge = presenter.getString(app.core.R.string.brivanor_item_notice_new)
    }
}

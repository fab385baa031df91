/*
 * Sets the given row's badge to the new-item notice string from the presenter, replacing any
 * earlier badge.
 */
package app.sidebar.presenter

import app.main.sidebar.item.DebouncedClickListener

/** Marks the coupon list row as new while the shop's first-download e-coupon is not taken. */
class ECouponPromptAction(private val presenter: SidebarPresenter) : (DebouncedClickListener) -> Unit {
    override fun invoke(item: DebouncedClickListener) {
        item.badge = presenter.getString(app.core.R.string.brivanor_item_notice_new)
    }
}

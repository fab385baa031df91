/*
 * Sets the given row's badge to null, removing whatever mark it showed.
 */
package app.sidebar.presenter

import app.main.sidebar.item.DebouncedClickListener

/** Takes the mark off the coupon list row once the coupon is taken. */
class SidebarCouponListAction(private val presenter: SidebarPresenter) : (DebouncedClickListener) -> Unit {
    override fun invoke(item: DebouncedClickListener) {
        item.badge = null
    }
}

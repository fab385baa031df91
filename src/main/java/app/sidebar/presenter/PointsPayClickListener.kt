/*
 * Both lookups scan the list in order and return the first match, or null when none matches; the
 * title match is exact and case-sensitive.
 */
package app.sidebar.presenter

import app.main.sidebar.item.DebouncedClickListener

/** Looks up rows of the side menu's list: the coupon list row, or a row by its title. */
class PointsPayClickListener(val list: ArrayList<DebouncedClickListener>) {

    /** The row that opens the coupon list, where the shop's e-coupons are taken. */
    fun findECouponItem(): DebouncedClickListener? = list.firstOrNull { it.navigateName == "CouponListDestinationStore" }

    fun findItemByTitle(title: String): DebouncedClickListener? = list.firstOrNull { it.sideBarTitle == title }
}

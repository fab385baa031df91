/*
 * Describes one pager page: the fragment class to instantiate, its tab title and its arguments
 * bundle. The subclasses add no members, so only the type tells the pages apart.
 */
package app.coupon.pager

import android.os.Bundle

sealed class PagerItem(
    val fragmentName: String,
    val title: String,
    val bundle: Bundle
) {

    /**
     * 電子票卡目錄
     */
    class ListItem(fragmentName: String, title: String, bundle: Bundle) :
        PagerItem(fragmentName, title, bundle)

    /**
     * 我的電子票卡
     */
    class MyCouponItem(fragmentName: String, title: String, bundle: Bundle) :
        PagerItem(fragmentName, title, bundle)

    class HistoryItem(fragmentName: String, title: String, bundle: Bundle) :
        PagerItem(fragmentName, title, bundle)

    class EcouponItem(fragmentName: String, title: String, bundle: Bundle) :
        PagerItem(fragmentName, title, bundle)
}

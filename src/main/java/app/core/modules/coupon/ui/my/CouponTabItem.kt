/*
 * A sealed hierarchy whose four subclasses add no members, so they differ only by type.
 * CouponPagerAdapter reads only the shared fields to build each page.
 */
package app.core.modules.coupon.ui.my

import android.os.Bundle

/**
 * One page of the my-coupon pager: the fragment class to show, its tab title and its arguments.
 * The subtype tells which coupon list the page is.
 */
sealed class CouponTabItem(
    val fragmentName: String,
    val title: String,
    val bundle: Bundle
) {
    /**
     * Each subclass passes its three arguments unchanged to the base class.
     */
    class EcouponItem(fragmentName: String, title: String, bundle: Bundle) :
        CouponTabItem(fragmentName, title, bundle)

    class ShippingCouponItem(fragmentName: String, title: String, bundle: Bundle) :
        CouponTabItem(fragmentName, title, bundle)

    class GiftCouponItem(fragmentName: String, title: String, bundle: Bundle) :
        CouponTabItem(fragmentName, title, bundle)

    class StoreCouponItem(fragmentName: String, title: String, bundle: Bundle) :
        CouponTabItem(fragmentName, title, bundle)
}

/*
 * Collects the coupon module's twelve URL determiners into one read-only list so routing code can
 * register them together.
 */
package app.coupon.route

import com.torlanix.module.coupon.router.CouponHistoryUrlDeterminer
import com.torlanix.module.coupon.router.CouponListRefUrlDeterminer
import com.torlanix.module.coupon.router.CouponListUrlDeterminer
import com.torlanix.module.coupon.router.CouponPointExchangeListDeterminer
import com.torlanix.module.coupon.router.CouponProductRefUrlDeterminer
import com.torlanix.module.coupon.router.CouponProductUrlDeterminer
import com.torlanix.module.coupon.router.ECouponListRefUrlDeterminer
import com.torlanix.module.coupon.router.ECouponListUrlDeterminer
import com.torlanix.module.coupon.router.MyCouponRefUrlDeterminer
import com.torlanix.module.coupon.router.MyCouponUrlDeterminer
import com.torlanix.module.coupon.router.ShopCouponDetailRefUrlDeterminer
import com.torlanix.module.coupon.router.ShopCouponDetailUrlDeterminer
import app.router.route.RouteResolver

object UrlDeterminers {
    /**
     * The star projection lets resolvers with differing type arguments share one list; the last
     * five entries are the Ref variants of five of the first seven, in the same order, with no Ref
     * entry for history or point exchange.
     */
    val urlDeterminers: List<RouteResolver<*>> = listOf(
        ECouponListUrlDeterminer,
        CouponListUrlDeterminer,
        MyCouponUrlDeterminer,
        CouponHistoryUrlDeterminer,
        CouponProductUrlDeterminer,
        ShopCouponDetailUrlDeterminer,
        CouponPointExchangeListDeterminer,
        ECouponListRefUrlDeterminer,
        CouponListRefUrlDeterminer,
        MyCouponRefUrlDeterminer,
        CouponProductRefUrlDeterminer,
        ShopCouponDetailRefUrlDeterminer
    )
}

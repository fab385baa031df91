/*
 * Collects the coupon module's eleven notification determiners into one read-only list typed as
 * resolvers of NotifyMessage, so routing code can register them as a group.
 */
package app.coupon.route

import com.torlanix.data.model.NotifyMessage
import com.torlanix.module.coupon.router.CouponDetailDeterminer
import com.torlanix.module.coupon.router.CouponProductDeterminer
import com.torlanix.module.coupon.router.ECouponListDeterminer
import com.torlanix.module.coupon.router.FreeShippingCouponListDeterminer
import com.torlanix.module.coupon.router.GiftECouponListDeterminer
import com.torlanix.module.coupon.router.MyCouponListDeterminer
import com.torlanix.module.coupon.router.MyECouponDeterminer
import com.torlanix.module.coupon.router.MyFreeShippingECouponDeterminer
import com.torlanix.module.coupon.router.MyGiftECouponDeterminer
import com.torlanix.module.coupon.router.ShopCouponDetailDeterminer
import com.torlanix.module.coupon.router.StoreCouponListDeterminer
import app.router.route.RouteResolver

/**
 * Notification Determiners of coupon.
 */
object NotifyDeterminers {
    /**
     * Grouped as the coupon list screens (e-coupon, free shipping, gift, store), then the user's
     * own coupon screens, then product and detail pages; every entry is a distinct object, so none
     * appears twice.
     */
    val notifyDeterminers: List<RouteResolver<NotifyMessage>> = listOf(
        ECouponListDeterminer,
        FreeShippingCouponListDeterminer,
        GiftECouponListDeterminer,
        StoreCouponListDeterminer,
        MyECouponDeterminer,
        MyFreeShippingECouponDeterminer,
        MyGiftECouponDeterminer,
        MyCouponListDeterminer,
        CouponProductDeterminer,
        CouponDetailDeterminer,
        ShopCouponDetailDeterminer
    )
}

/*
 * Routes notifications of the gift e-coupon target type to the coupon detail screen, using
 * CustomField1 as the coupon id and "arg_from_gift_coupon_link" as the source.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.navi.notify.NotifyTargetType
import app.coupon.nav.args.AppRoutes
import app.router.route.RouteResolver
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta

/**
 * [RouteResolver] 根據給定的 [NotifyTargetType.GiftECoupon] 類型，產生對應的 [RouteMeta].
 *
 * @see NotifyTargetType
 */
object CouponDetailDeterminer : RouteResolver<NotifyMessage>() {

    override fun resolve(target: NotifyMessage, context: Context): RouteMeta? {
        // The trimmed field must parse as a Long: " 42 " gives 42, while empty, non-numeric or
        // out-of-range text gives null and no route.
        val id = target.CustomField1.trim().toLongOrNull()
        if (id != null) {
            return AppRoutes.routeCouponDetail(
                couponId = id,
                slaveId = 0L,
                from = "arg_from_gift_coupon_link"
            )
        }
        return null
    }

    /**
     * Accepts any NotifyMessage; the type filter lives in isAllowed.
     */
    override fun matches(target: Any?): Boolean {
        return target is NotifyMessage
    }

    override fun isAllowed(target: NotifyMessage): Boolean {
        return NotifyTargetType.from(target.TargetType) == NotifyTargetType.GiftECoupon
    }
}

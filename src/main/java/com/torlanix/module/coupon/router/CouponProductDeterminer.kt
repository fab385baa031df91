/*
 * Routes notifications of the ECoupon or FreeShippingECoupon target types to the coupon product
 * screen. It takes the coupon id from CustomField1 and marks the source as "arg_from_other".
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.navi.notify.NotifyTargetType
import app.coupon.nav.args.AppRoutes
import app.router.route.RouteResolver
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta

/**
 * [RouteResolver] 根據給定的 [NotifyTargetType.ECoupon] [NotifyTargetType.FreeShippingECoupon] 類型
 * 產生對應的 [RouteMeta].
 *
 * @see NotifyTargetType
 */
object CouponProductDeterminer : RouteResolver<NotifyMessage>() {

    override fun resolve(target: NotifyMessage, context: Context): RouteMeta? {
        // Trimmed before parsing; text that is empty, non-numeric or beyond the Long range gives
        // null, so no route is made.
        val id = target.CustomField1.trim().toLongOrNull()

        if (id != null) {
            return AppRoutes.routeCouponProduct(
                couponId = id,
                slaveId = 0L,
                from = "arg_from_other"
            )
        }
        return null
    }

    override fun matches(target: Any?): Boolean {
        return target is NotifyMessage
    }

    override fun isAllowed(target: NotifyMessage): Boolean {
        // Both target types share one destination, and any other type is refused.
        val targetType = NotifyTargetType.from(target.TargetType)
        return targetType == NotifyTargetType.ECoupon || targetType == NotifyTargetType.FreeShippingECoupon
    }
}

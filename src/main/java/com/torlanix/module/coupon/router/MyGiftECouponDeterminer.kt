/*
 * Sends notifications typed MyGiftECoupon or MyECouponGiftTab to the myecoupon page on its gift
 * e-coupon tab. Only TargetType is read, and resolve ignores the message.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.core.common.notify.NotifyTargetType
import app.coupon.nav.args.AppRoutes
import app.router.route.RouteResolver
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta

object MyGiftECouponDeterminer : RouteResolver<NotifyMessage>() {

    override fun matches(o: Any?): Boolean = o is NotifyMessage

    override fun isAllowed(target: NotifyMessage): Boolean {
        // The type is converted once and compared twice, so either value gives the same gift tab
        // route.
        val targetType = NotifyTargetType.from(target.TargetType)
        return targetType == NotifyTargetType.MyGiftECoupon ||
            targetType == NotifyTargetType.MyECouponGiftTab
    }

    override fun resolve(target: NotifyMessage, context: Context): RouteMeta {
        return AppRoutes.routeCouponMainActivity("myecoupon", "giftecoupon")
    }
}

/*
 * Sends notifications of two target types to the same place: the myecoupon page on its coupon tab.
 * No message field beyond TargetType is used.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.core.common.notify.NotifyTargetType
import app.coupon.nav.args.AppRoutes
import app.router.route.RouteResolver
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta

object MyCouponListDeterminer : RouteResolver<NotifyMessage>() {

    override fun matches(o: Any?): Boolean = o is NotifyMessage

    override fun isAllowed(target: NotifyMessage): Boolean {
        // The type is converted once and accepted if it is either value. A further type can be
        // added here without changing resolve.
        val targetType = NotifyTargetType.from(target.TargetType)
        return targetType == NotifyTargetType.MyCouponList ||
            targetType == NotifyTargetType.MyECouponStoreTab
    }

    override fun resolve(target: NotifyMessage, context: Context): RouteMeta {
        return AppRoutes.routeCouponMainActivity("myecoupon", "coupon")
    }
}

/*
 * Opens the coupon main screen's list page on the free-shipping e-coupon tab for notifications
 * whose TargetType converts to FreeShippingECouponList. matches limits this resolver to
 * NotifyMessage inputs before isAllowed reads the type.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.core.common.notify.NotifyTargetType
import app.coupon.nav.args.AppRoutes
import app.router.route.RouteResolver
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta

object FreeShippingCouponListDeterminer : RouteResolver<NotifyMessage>() {

    override fun matches(o: Any?): Boolean = o is NotifyMessage

    override fun isAllowed(target: NotifyMessage): Boolean {
        return NotifyTargetType.from(target.TargetType) == NotifyTargetType.FreeShippingECouponList
    }

    override fun resolve(target: NotifyMessage, context: Context): RouteMeta {
        return AppRoutes.routeCouponMainActivity("list", "freeshippingecoupon")
    }
}

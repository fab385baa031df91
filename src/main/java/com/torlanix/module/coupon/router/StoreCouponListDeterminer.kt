/*
 * Opens the coupon main screen's list page on the coupon tab for notifications whose TargetType
 * converts to CouponList. Notifications typed Coupon are matched by ShopCouponDetailDeterminer
 * instead.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.core.common.notify.NotifyTargetType
import app.coupon.nav.args.AppRoutes
import app.router.route.RouteResolver
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta

object StoreCouponListDeterminer : RouteResolver<NotifyMessage>() {

    override fun matches(o: Any?): Boolean = o is NotifyMessage

    override fun isAllowed(target: NotifyMessage): Boolean {
        return NotifyTargetType.from(target.TargetType) == NotifyTargetType.CouponList
    }

    override fun resolve(target: NotifyMessage, context: Context): RouteMeta {
        return AppRoutes.routeCouponMainActivity("list", "coupon")
    }
}

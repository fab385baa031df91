/*
 * Opens a shop coupon's detail screen for notifications of type Coupon, taking the coupon id from
 * CustomField1. matches and isAllowed gate the message before resolve parses that field.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.core.common.notify.NotifyTargetType
import app.coupon.nav.args.AppRoutes
import app.router.route.RouteResolver
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta

object ShopCouponDetailDeterminer : RouteResolver<NotifyMessage>() {

    override fun matches(o: Any?): Boolean = o is NotifyMessage

    override fun isAllowed(target: NotifyMessage): Boolean {
        return NotifyTargetType.from(target.TargetType) == NotifyTargetType.Coupon
    }

    override fun resolve(target: NotifyMessage, context: Context): RouteMeta? {
        // Surrounding spaces are trimmed first, so " 42 " gives id 42. A value such as "abc" makes
        // resolve return null, so no route is produced.
        val shopCouponId = target.CustomField1.trim().toLongOrNull() ?: return null
        return AppRoutes.routeShopCouponDetail(shopCouponId)
    }
}

/*
 * Routes notifications of the ECouponList target type to the coupon main screen, opened on its
 * list tab with the ecoupon sub-tab selected.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.navi.notify.NotifyTargetType
import app.coupon.nav.args.AppRoutes
import app.router.route.RouteResolver
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta

/**
 * [RouteResolver] 根據給定的 [NotifyTargetType.ECouponList] 類型，產生對應的 [RouteMeta].
 *
 * @see NotifyTargetType
 */
object ECouponListDeterminer : RouteResolver<NotifyMessage>() {

    /**
     * The message content is not read, so every allowed message leads to the same screen and tabs.
     */
    override fun resolve(target: NotifyMessage, context: Context): RouteMeta? {
        return AppRoutes.routeCouponMainActivity(
            mainTab = "list",
            subTab = "ecoupon"
        )
    }

    override fun matches(target: Any?): Boolean {
        return target is NotifyMessage
    }

    override fun isAllowed(target: NotifyMessage): Boolean {
        return NotifyTargetType.from(target.TargetType) == NotifyTargetType.ECouponList
    }
}

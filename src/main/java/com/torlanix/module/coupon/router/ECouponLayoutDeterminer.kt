/*
 * Routes layout template items whose target type parses to the ECoupon module type to the coupon
 * product screen, while the Coupon type goes to the shop coupon detail instead.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.navi.layout.type.InfoModuleType
import app.coupon.nav.args.AppRoutes
import app.router.route.RouteResolver
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.nineyirouter.RouteMeta
import lib.common.util.parseEnum

/**
 * [RouteResolver] 根據給定之 [InfoModuleType.ECoupon] 類型，產生對應的 [RouteMeta].
 *
 * @see InfoModuleType
 */
object ECouponLayoutDeterminer : RouteResolver<LayoutTemplateData>() {

    override fun resolve(target: LayoutTemplateData, context: Context): RouteMeta? {
        // The trimmed targetId must parse as a Long, or no route is made. A valid id is sent with
        // slave id 0 and the source "arg_from_other".
        val id = target.targetInfo.targetId.trim().toLongOrNull()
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
        return target is LayoutTemplateData
    }

    override fun isAllowed(target: LayoutTemplateData): Boolean {
        return parseEnum(target.targetInfo.targetType, InfoModuleType.values()) == InfoModuleType.ECoupon
    }
}

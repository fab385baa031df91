/*
 * Routes layout template items whose target type parses to the Coupon module type to the shop
 * coupon detail screen, taking the coupon id from targetInfo.targetId.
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
 * [RouteResolver] 根據給定之 [InfoModuleType.Coupon] 類型，產生對應的 [RouteMeta].
 *
 * @see InfoModuleType
 */
object CouponLayoutDeterminer : RouteResolver<LayoutTemplateData>() {

    override fun resolve(target: LayoutTemplateData, context: Context): RouteMeta? {
        // A targetId that is not a Long after trimming, such as "" or "abc", yields null. A valid
        // one opens the detail with isAlreadyUsed set to false.
        val id = target.targetInfo.targetId.trim().toLongOrNull()
        if (id != null) {
            return AppRoutes.routeShopCouponDetail(
                couponId = id,
                isAlreadyUsed = false
            )
        }
        return null
    }

    override fun matches(target: Any?): Boolean {
        return target is LayoutTemplateData
    }

    override fun isAllowed(target: LayoutTemplateData): Boolean {
        return parseEnum(target.targetInfo.targetType, InfoModuleType.values()) == InfoModuleType.Coupon
    }
}

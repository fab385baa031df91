/*
 * Routes a layout template to the coupon main screen's list page on the ecoupon tab when its
 * targetInfo.targetType, looked up by name in InfoModuleType2 through
 * ErrorReporter.findEnumByName, is ECouponList. matches first limits this resolver to
 * LayoutTemplateData, and resolve returns a fixed route.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.core.common.layout.type.InfoModuleType2
import app.coupon.nav.args.AppRoutes
import app.router.route.RouteResolver
import app.lib.core.util.ErrorReporter
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.nineyirouter.RouteMeta

object ECouponListLayoutDeterminer : RouteResolver<LayoutTemplateData>() {

    override fun matches(o: Any?): Boolean {
        return o is LayoutTemplateData
    }

    override fun isAllowed(target: LayoutTemplateData): Boolean {
        return ErrorReporter.findEnumByName(target.targetInfo.targetType, InfoModuleType2.values()) == InfoModuleType2.ECouponList
    }

    override fun resolve(target: LayoutTemplateData, context: Context): RouteMeta {
        return AppRoutes.routeCouponMainActivity("list", "ecoupon")
    }
}

/*
 * Collects the coupon module's three layout determiners into one read-only list typed as resolvers
 * of LayoutTemplateData, so routing code can register them together.
 */
package app.coupon.route

import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.module.coupon.router.CouponLayoutDeterminer
import com.torlanix.module.coupon.router.ECouponLayoutDeterminer
import com.torlanix.module.coupon.router.ECouponListLayoutDeterminer
import app.router.route.RouteResolver

/**
 * Layout Determiners of coupon.
 */
object LayoutDeterminers {
  val layoutDeterminers: List<RouteResolver<LayoutTemplateData>> = listOf(
    ECouponListLayoutDeterminer,
    ECouponLayoutDeterminer,
    CouponLayoutDeterminer
  )
}

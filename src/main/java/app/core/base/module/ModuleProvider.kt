/*
 * Every getter has a nullable return type, so callers check before use, for example
 * getCartModule()?.init(application); a null result means that module could not be loaded.
 */
package app.core.base.module

import app.core.base.module.cart.CartModule
import app.core.base.module.coupon.CouponModule
import app.core.base.module.member.MemberModule
import app.core.base.module.order.OrderModule
import app.core.base.module.product.ProductModule
import app.core.base.module.shop.ShopModule

/**
 * Gives the app's feature modules, each loaded on first use; null when it cannot be loaded.
 */
interface ModuleProvider {
    fun getCartModule(): CartModule?
    fun getMemberModule(): MemberModule?
    fun getProductModule(): ProductModule?
    fun getCouponModule(): CouponModule?
    fun getShopModule(): ShopModule?
    fun getOrderModule(): OrderModule?
}

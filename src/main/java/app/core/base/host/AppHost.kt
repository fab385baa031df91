/*
 * A contract for the host of three modules. Each getter returns an interface that faces that
 * module, and the nested components narrow the cart and coupon modules to one accessor each.
 */
package app.core.base.host

import app.core.base.contract.login.LoginApplication
import app.core.base.data.cart.IShoppingCartDataManager
import app.core.navi.coupon.config.CouponConfig

/**
 * The application as ApiClientManager knows it: the host of the login, shopping cart and coupon
 * modules, each set up the first time it is asked for.
 */
interface AppHost {
    /**
     * The return type is non-null, so a host must always supply a LoginApplication.
     */
    fun getLoginComponent(): LoginApplication

    fun getShoppingCartComponent(): ShoppingCartComponent

    fun getCouponComponent(): CouponComponent

    /** The cart module as the app's other parts use it: the member's cart data. */
    interface ShoppingCartComponent {
        fun getShoppingCartDataManager(): IShoppingCartDataManager
    }

    /** The coupon module as the app's other parts use it: the first-download coupon rules. */
    interface CouponComponent {
        fun getCouponConfig(): CouponConfig
    }
}

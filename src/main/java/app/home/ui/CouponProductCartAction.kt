/*
 * Supplies only this cart action's name string; every other behaviour comes from CartAction.
 */
package app.home.ui

class CouponProductCartAction : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.COUPON_PRODUCT_ADD_TO_CART"
}

package com.torlanix.data.model.ecoupon;

/**
 * A shipping coupon of the shopping cart (free shipping or a shipping discount): carried like any other
 * e-coupon detail of the cart.
 */
public class ShippingCouponDetail extends ECouponCouponDetail {
}

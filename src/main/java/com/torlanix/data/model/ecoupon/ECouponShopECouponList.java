/*
 * The outer holder: a list of per-shop coupon lists under the field name ShopECouponList.
 */
package com.torlanix.data.model.ecoupon;

import java.util.List;

/**
 * E-coupons grouped by shop, as kept in the preferences.
 */
public class ECouponShopECouponList {
    public List<ECouponShopECoupon> ShopECouponList;
}

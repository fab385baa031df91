/*
 * Holds one shop's coupon list under the field name ECouponList, which stored data must use.
 */
package com.torlanix.data.model.ecoupon;

import java.util.List;

/**
 * The e-coupons of one shop.
 */
public class ECouponShopECoupon {
    public List<ECouponDetail> ECouponList;
}

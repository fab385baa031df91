/*
 * Read-only view of a coupon's discount amount, percent and type, its limits, channel flags and
 * exchange location.
 */
package com.torlanix.data.model.ecoupon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

public interface IECoupon {
    BigDecimal getDiscountPrice(); // 折扣現金

    double getDiscountPercent(); // 折扣百分比

    String getDiscountTypeDef(); // 折扣類型

    /**
     * Callers may rely on this never being null.
     */
    @NonNull
    BigDecimal getECouponMaxDiscountLimit(); // 此電子禮卷可使用最大折抵金額

    boolean isOffline();

    boolean isOnline();

    boolean isExchangeLocation();

    /**
     * Null when the coupon has no exchange location.
     */
    @Nullable
    Integer getExchangeLocationId();

    boolean isHasNormalCoupon();   //是否有一般票券
}

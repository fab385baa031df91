package app.coupon.o2ocoupon

import app.common.modules.coupon.ui.detail.CouponDetailPresenterContract

/**
 * The shop coupon detail presenter, whose take waits for the member's login.
 */
interface LoginPresenterImpl : CouponDetailPresenterContract

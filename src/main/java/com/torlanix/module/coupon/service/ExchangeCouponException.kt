/*
 * Declares an exception type whose non-null message is passed to the constructor and overrides
 * Throwable's message.
 */
package com.torlanix.module.coupon.service

class ExchangeCouponException(override val message: String) : Exception()

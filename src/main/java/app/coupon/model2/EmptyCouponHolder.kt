/*
 * Declares an empty class with no fields, constructor arguments or behavior.
 */
package app.coupon.model2

class EmptyCouponHolder

/*
 * Declares the arguments a coupon detail screen reads and can clear.
 */
package app.coupon.o2ocoupon

interface CouponDetailArgs {
    fun getCouponIdArg(): Long
    fun isFromLink(): Boolean
    fun getSource(): String?
    fun clearArguments()
}

/*
 * Holds the three required arguments for a coupon product screen and rebuilds them from a Bundle.
 * fromBundle reads couponId, slaveId and from in that order. It throws IllegalArgumentException at
 * the first key that is absent or holds null, so a returned instance never lacks a field.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.readValue

data class CouponProductActivityArgs(
    val couponId: Long,
    val slaveId: Long,
    val from: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponProductActivityArgs {
            // Lets the bundle unparcel its values with this class's loader
            bundle.setClassLoader(CouponProductActivityArgs::class.java.classLoader)

            val tmp_couponId: Long
            if (bundle.containsKey("couponId")) {
                // The value is cast to a nullable Long, so a key that is present but holds null
                // reaches the elvis throw, which has a different message from the missing-key
                // throw below.
                tmp_couponId = bundle.readValue(Long::class.java, "couponId") as kotlin.Long?
                    ?: throw kotlin.IllegalArgumentException("required argument couponId should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument couponId is missing ")
            }
            
            
            val tmp_slaveId: Long
            if (bundle.containsKey("slaveId")) {
                tmp_slaveId = bundle.readValue(Long::class.java, "slaveId") as kotlin.Long?
                    ?: throw kotlin.IllegalArgumentException("required argument slaveId should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument slaveId is missing ")
            }
            
            
            val tmp_from: String
            if (bundle.containsKey("from")) {
                tmp_from = bundle.readValue(String::class.java, "from") as kotlin.String?
                    ?: throw kotlin.IllegalArgumentException("required argument from should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument from is missing ")
            }
            
            // Reached only when all three reads succeed; e.g. couponId=5, slaveId=7 and
            // from="list" give CouponProductActivityArgs(5, 7, "list").
            return CouponProductActivityArgs(tmp_couponId, tmp_slaveId, tmp_from)
            
        }
        
    }
    
    
}

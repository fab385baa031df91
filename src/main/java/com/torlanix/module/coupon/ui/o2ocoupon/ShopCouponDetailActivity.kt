/*
 * Hosts a ShopCouponDetailFragment and passes it the coupon id and the take-direct flag. These
 * values are read lazily from the launching intent's extras and copied into the fragment's
 * argument bundle. Reading them throws IllegalStateException if the intent or its extras are null.
 */
package com.torlanix.module.coupon.ui.o2ocoupon

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.router.argument.LazyViewModel
import app.coupon.nav.args.ShopCouponDetailActivityArgs
import com.torlanix.activity.NyBaseContentFragmentActivity

class ShopCouponDetailActivity : NyBaseContentFragmentActivity() {

    /**
     * Resolved on first access in getContentFragment, so the intent must already hold the extras
     * by then.
     */
    private val couponViewModel: ShopCouponDetailActivityArgs by LazyViewModel(
        ShopCouponDetailActivityArgs::class,
        IntentExtrasProvider(this)
    )

    override fun getContentFragment(): Fragment {
        val couponId = couponViewModel.couponId
        val isTakeDirect = couponViewModel.isTakeDirect
        return ShopCouponDetailFragment().apply {
            arguments = Bundle().apply {
                putLong("com.torlanix.coupon.couponId", couponId)
                putBoolean("com.torlanix.coupon.istakedirect", isTakeDirect)
            }
        }
    }

    /**
     * Feeds the intent extras to LazyViewModel and fails fast with a message naming the activity.
     */
    private class IntentExtrasProvider(private val activity: Activity) : () -> Bundle {
        override fun invoke(): Bundle {
            val intent = activity.intent
                ?: throw IllegalStateException("Activity $activity has null intent")
            return intent.extras
                ?: throw IllegalStateException("Activity $activity has null extras")
        }
    }
}

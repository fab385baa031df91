/*
 * Hosts a CouponProductFragment. Route arguments are parsed from the intent extras on first access
 * and copied into the fragment's argument bundle. onCreate uses the from argument to decide
 * whether to register a shopping cart handler and which system bar style to apply.
 */
package com.torlanix.module.coupon.ui.product

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.SystemBarStyle
import app.core.module.coupon.ui.common.ShoppingCartCouponHandler
import app.core.navigation.args.IntentArgsLazy
import app.coupon.nav.args.CouponProductActivityArgs as CouponProductArgs
import com.torlanix.activity.NyBaseContentFragmentActivity

class CouponProductActivity : NyBaseContentFragmentActivity() {

    // Route arguments are read from the intent extras on first access.
    private val argsLazy = IntentArgsLazy(CouponProductArgs::class) {
        // A missing intent or missing extras fails fast with IllegalStateException instead of
        // producing default arguments.
        val activityIntent = intent ?: throw IllegalStateException("Activity $this has null intent")
        activityIntent.extras ?: throw IllegalStateException("Activity $this has null extras")
    }

    val args: CouponProductArgs
        get() = argsLazy.value

    override fun getContentFragment(): Fragment {
        val couponId = args.couponId
        val slaveId = args.slaveId
        val from = args.from
        return CouponProductFragment().apply {
            arguments = Bundle().apply {
                putLong("slave_id", slaveId)
                putLong("coupon_id", couponId)
                putString("from", from)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val from = args.from
        // Only this exact from value adds the handler. The same comparison is repeated below as
        // the flag passed to applyStyle.
        if ("arg_from_shopping_cart_ecoupon" == from) {
            lifecycle.addObserver(ShoppingCartCouponHandler(this))
        }

        SystemBarStyle.applyStyle(this, "arg_from_shopping_cart_ecoupon" == from)
    }
}

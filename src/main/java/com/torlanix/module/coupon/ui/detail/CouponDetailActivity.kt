/*
 * Opens a coupon detail screen. The coupon id, slave id and origin are read from typed intent
 * arguments and copied into the DetailFragment's argument bundle. When the origin is one of three
 * shopping-cart values, a DetailShoppingCartAction is added as a lifecycle observer. In every case
 * CouponDetailHelper is attached with that same flag.
 */
package com.torlanix.module.coupon.ui.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.CouponDetailHelper
import app.core.module.coupon.ui.detail.DetailShoppingCartAction
import app.core.navigator.argument.ArgumentsLazy
import app.coupon.nav.args.CouponDetailActivityArgs
import com.torlanix.activity.NyBaseContentFragmentActivity

class CouponDetailActivity : NyBaseContentFragmentActivity() {

    /**
     * Copies the args into a plain Bundle under the keys "coupon_id", "slave_id" and "from", which
     * the fragment reads.
     */
    override fun getContentFragment(): Fragment {
        val couponId = args.couponId
        val slaveId = args.slaveId
        val from = args.from
        return DetailFragment().apply {
            arguments = Bundle().apply {
                putLong("coupon_id", couponId)
                putLong("slave_id", slaveId)
                putString("from", from)
            }
        }
    }

    /**
     * Exact, case-sensitive match against three origin values. A null or any other origin gives
     * false.
     */
    private fun isFromShoppingCart(from: String?): Boolean {
        return "arg_from_shopping_cart_ecoupon" == from ||
            "arg_from_shopping_cart_gift_coupon_point_exchange" == from ||
            "arg_from_shopping_cart_gift_coupon" == from
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val from = args.from

        if (isFromShoppingCart(from)) {
            lifecycle.addObserver(DetailShoppingCartAction(this))
        }
        // Receives the same shopping-cart flag that decided whether the observer was added.
        CouponDetailHelper.instance.attach(this, isFromShoppingCart(from))
    }

    /**
     * Built from the intent extras when accessed, and used by both getContentFragment and
     * onCreate. A null intent or missing extras throws IllegalStateException.
     */
    val args: CouponDetailActivityArgs by ArgumentsLazy(CouponDetailActivityArgs::class) {
        if (intent == null) {
            throw IllegalStateException("Activity $this has null intent")
        }
        intent.extras ?: throw IllegalStateException("Activity $this has null extras")
    }
}

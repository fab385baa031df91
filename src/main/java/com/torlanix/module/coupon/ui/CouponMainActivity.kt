/*
 * Hosts the coupon main fragment and passes the tab chosen by the launching intent to a shared
 * CouponMainViewModel. On creation and on each new intent, it reads the intent extras into typed
 * CouponMainActivityArgs and calls selectTab with the main and sub tab. This lets an existing
 * instance that receives a new intent switch tabs without being recreated.
 */
package com.torlanix.module.coupon.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.coupon.main.CouponMainViewModel
import app.core.navigator.argument.ArgumentsLazy
import app.coupon.nav.args.CouponMainActivityArgs
import com.torlanix.activity.NyBaseContentFragmentActivity
import com.torlanix.module.coupon.ui.main.CouponMainFragment

class CouponMainActivity : NyBaseContentFragmentActivity() {
    private lateinit var viewModel: CouponMainViewModel

    override fun getContentFragment(): Fragment = CouponMainFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(CouponMainViewModel::class.java)
        // The delegate builds args from the intent extras when args is accessed. A null intent or
        // missing extras throws IllegalStateException.
        val args: CouponMainActivityArgs by ArgumentsLazy(CouponMainActivityArgs::class) {
            if (this.intent == null) {
                throw IllegalStateException("Activity $this has null intent")
            }
            this.intent.extras ?: throw IllegalStateException("Activity $this has null extras")
        }
        // Runs before super.onCreate, so the view model already holds the selected tab before the
        // base class does its creation work.
        viewModel.selectTab(args.mainTab, args.subTab)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The activity-scoped provider returns the same view model instance that onCreate stored.
        viewModel = ViewModelProvider(this).get(CouponMainViewModel::class.java)
        // Reads the activity's current intent, which is now the new one.
        val args: CouponMainActivityArgs by ArgumentsLazy(CouponMainActivityArgs::class) {
            if (this.intent == null) {
                throw IllegalStateException("Activity $this has null intent")
            }
            this.intent.extras ?: throw IllegalStateException("Activity $this has null extras")
        }
        viewModel.selectTab(args.mainTab, args.subTab)
    }
}

/*
 * Hosts the promotion detail screen. It reads a shopping-cart flag and a promotion id from the
 * launching intent, sets up the toolbar, and passes both values to a PromoteDetailFragment placed
 * in the content frame. As a PromotionLevelListener, it lets that content set the app bar's
 * elevation and the toolbar's background color. Back presses go first to the fragment when it is a
 * ShoppingCartCheckoutView.
 */
package com.torlanix.module.promotion.ui.v3

import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.torlanix.shop.s039996.R
import app.core.IntentSessionHandler
import app.core.base.rx.CompositeDisposableHelper
import app.util2.ShoppingCartCheckoutView
import app.navigation.route.FragmentRouter
import app.ui.theme.ElevationLevel
import promotion.detail.presenter.PromoteBackClickListener
import app.core.module.promotion.ui.toolbar.PromotionLevelListener
import app.tracking.AnalyticsTracker
import app.kit.android.binding.bindActivityView
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.ui.NYAppBarLayout

class PromoteActivity : NyBaseDrawerActivity(), PromotionLevelListener {
    private val toolbarRoot by bindActivityView<NYAppBarLayout>(R.id.promote_toolbar_root)
    val promoteToolbar: Toolbar by bindActivityView(R.id.toolbar)
    private var isShoppingCart: Boolean = false
    private var promotionId: Int = 0
    private val subscriptions = CompositeDisposableHelper()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promote_activity)
        // A missing extras bundle is replaced by an empty one, so both reads below fall back to
        // false and 0 instead of failing.
        val bundle: Bundle = intent.extras ?: Bundle()
        val key: String = "com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart"
        isShoppingCart = bundle.getBoolean(key, false)
        val key2: String = "com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.promotionId"
        promotionId = bundle.getInt(key2, 0)
        setSupportActionBar(promoteToolbar)
        promoteToolbar.setTitle("")
        // Only cart mode installs the custom back-click listener; otherwise nothing here sets a
        // navigation listener.
        if (isShoppingCart) {
            setNavigationClickListener(PromoteBackClickListener(this))
        }

        // The values are repacked under different keys from the intent keys above; this bundle
        // becomes the fragment's arguments.
        val args = Bundle()
        args.putBoolean("com.torlanix.promotedetail.isshoppingcart", isShoppingCart)
        args.putInt("com.torlanix.promotedetail.promotionid", promotionId)
        // The detail fragment is added only when none is attached yet
        if (supportFragmentManager.findFragmentById(R.id.content_frame) == null) {
            val fragment = Fragment.instantiate(this, PromoteDetailFragment::class.java.name, args)
            FragmentRouter().apply {
                this.fragment = fragment
                containerId = R.id.content_frame
            }.navigate(this)
        }

        AnalyticsTracker.getInstance().logPromotion(promotionId)
        IntentSessionHandler.handle(this, isShoppingCart)
    }

    public override fun onStop() {
        super.onStop()
        // clear() disposes the held subscriptions but leaves the composite usable, so
        // subscriptions added after a later restart still work.
        subscriptions.compositeDisposable.clear()
    }

    public override fun setElevation(elevation: ElevationLevel) {
        // The elevation is applied to the whole app bar root rather than only to the toolbar.
        ElevationLevel.Companion.elevate(toolbarRoot, elevation)
    }

    public override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
        // The fragment returns true when it consumed the press. Only false, or a fragment of
        // another type, falls through to the default back handling.
        if (fragment is ShoppingCartCheckoutView) {
            val isHandled = fragment.onBackPressed()
            if (isHandled) {
                return
            }
        }
        super.onBackPressed()
    }

    public override val elevationLevel: ElevationLevel get() {
        return ElevationLevel.DontChange
    }

    public override fun setToolbarColor(@ColorInt color: Int) {
        promoteToolbar.setBackgroundColor(color)
    }
}

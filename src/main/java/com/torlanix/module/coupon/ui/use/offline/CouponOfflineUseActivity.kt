/*
 * Hosts the offline coupon-use screen. It reads the coupon id, slave id, origin and coupon type
 * from the launching intent. It then builds a view and presenter by hand from dependency-injection
 * factories and the coupon component, and places the view in the layout container. The activity is
 * itself the BrightnessController handed to the view's module, so the view raises brightness on
 * resume and restores it on pause. What the back action does depends on which origin value started
 * the screen.
 */
package com.torlanix.module.coupon.ui.use.offline

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import app.core.base.rx.CompositeDisposableHelper
import route.navigation.StartMainRouteAction
import app.ui.theme.CmsColor
import app.core.base.util.BrightnessHelper
import app.core.modules.coupon.ComponentHolder
import com.torlanix.shop.s039996.R
import app.core.modules.coupon.di.CouponComponent
import app.core.modules.coupon.ui.use.offline.BrightnessController
import app.core.modules.coupon.ui.use.offline.CouponOfflineUseModule
import app.core.modules.coupon.ui.use.offline.CouponOfflineUsePresenter
import app.core.modules.coupon.ui.use.offline.CouponOfflineUseView
import app.core.modules.coupon.ui.use.offline.CouponOfflineUseViewContract
import app.core.modules.coupon.verify.CouponVerifyRepository
import app.core.modules.coupon.verify.CouponVerifyService
import app.prompt.CoroutineUtils
import app.core.prompt.InAppMessage
import app.router.argument.LazyViewModel
import app.coupon.nav.args.AppRoutes
import app.coupon.nav.args.CouponOfflineUseActivityArgs
import com.torlanix.activity.NyBaseDrawerActivity
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import javax.inject.Provider

class CouponOfflineUseActivity : NyBaseDrawerActivity(), BrightnessController {
    /**
     * Arguments are parsed lazily from the intent extras through IntentExtrasProvider. The first
     * access therefore throws IllegalStateException if the activity has no intent or no extras.
     */
    val viewModel: CouponOfflineUseActivityArgs by LazyViewModel(
        CouponOfflineUseActivityArgs::class,
        IntentExtrasProvider(this)
    )
    val disposables = CompositeDisposableHelper()
    lateinit var mView: CouponOfflineUseView
    lateinit var mPresenter: CouponOfflineUsePresenter
    lateinit var mBrightnessHelper: BrightnessHelper

    /**
     * Chooses the exit by origin. From the use flow it dispatches the route built by
     * routeMyCouponTab for this coupon type, configured to start the main activity named by the
     * routing string resource. From history it simply finishes.
     */
    override fun onBackPressed() {
        when {
            this.viewModel.from == "com.torlanix.module.coupon.ui.use.offline.use" -> {
                AppRoutes.routeMyCouponTab(viewModel.couponType).apply {
                    configure(StartMainRouteAction(getString(R.string.routingMainActivity)))
                }.dispatch(this, null)
            }

            this.viewModel.from == "com.torlanix.module.coupon.ui.use.offline.history" -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coupon_offline_layout)

        findViewById<Button>(R.id.coupon_offline_use_back_button).apply {
            CmsColor.getInstance().setButtonStyle(this)
            // The redemption toast appears only when the screen was opened from the use flow. In
            // both cases the press then goes through onBackPressed.
            setOnClickListener {
                if (viewModel.from == "com.torlanix.module.coupon.ui.use.offline.use") {
                    InAppMessage.showShortToast(
                        it.context,
                        getString(R.string.redeem_completed)
                    )
                }
                onBackPressed()
            }
        }

        val couponComponent = ComponentHolder.getInstance().component as CouponComponent
        val slaveId = viewModel.slaveId
        // Missing coupon or slave ids fail here, before any object is built. from and couponType
        // are instead forced non-null with !! just below.
        CoroutineUtils.checkNotNull(slaveId, "slaveId")
        val couponId = viewModel.couponId
        CoroutineUtils.checkNotNull(couponId, "couponId")
        val disposables = CompositeDisposableHelper()
        val from = viewModel.from!!
        val couponType = viewModel.couponType!!
        val activity: Activity = this

        // Builds the offline-use view and its presenter
        CoroutineUtils.checkBuilderRequirement(activity, Activity::class.java)
        CoroutineUtils.checkBuilderRequirement(couponId, Long::class.javaObjectType)
        CoroutineUtils.checkBuilderRequirement(slaveId, Long::class.javaObjectType)
        CoroutineUtils.checkBuilderRequirement(this, BrightnessController::class.java)
        CoroutineUtils.checkBuilderRequirement(disposables, CompositeDisposableHelper::class.java)
        CoroutineUtils.checkBuilderRequirement(from, String::class.java)
        CoroutineUtils.checkBuilderRequirement(couponType, String::class.java)
        val activityFactory = InstanceFactory.create(activity)
        val controllerFactory = InstanceFactory.create<BrightnessController>(this)
        val fromFactory = InstanceFactory.create(from)
        // DoubleCheck memoizes the module's result, so both get() calls below return the same
        // instance. The presenter's view contract and mView are therefore one object.
        val viewProvider: Provider<*> = DoubleCheck.provider(
            CouponOfflineUseModule(activityFactory, controllerFactory, fromFactory)
        )
        mPresenter = CouponOfflineUsePresenter(
            viewProvider.get() as CouponOfflineUseViewContract,
            disposables,
            couponId,
            slaveId,
            couponType,
            CouponVerifyService(
                couponComponent.apiServiceProvider.get(),
                couponComponent.dataStoreProvider.get(),
                CouponVerifyRepository(couponComponent.buildTypeProvider.get()),
                couponComponent.maxRetriesProvider.get(),
                couponComponent.settingsProvider.get()
            )
        )
        mView = viewProvider.get() as CouponOfflineUseView

        // The presenter is attached before the view joins the container, and MATCH_PARENT on both
        // axes makes the view fill it.
        findViewById<LinearLayout>(R.id.coupon_offline_use_layout_container).run {
            mView.setPresenter(mPresenter)
            addView(mView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }

        // Set last in onCreate but before onResume, which reaches maxBrightness through the view.
        // The lateinit would throw if it were touched earlier.
        mBrightnessHelper = BrightnessHelper(this)
    }

    override fun onPause() {
        super.onPause()
        // Undoes the raise made in onResume whenever the screen leaves the foreground.
        mView.brightnessController.resetBrightness()
    }

    override fun onResume() {
        super.onResume()
        // Re-selects the tab matching the view's page key on every resume. Any other key leaves
        // the toggle as it was.
        when {
            mView.pageKey.equals("com.torlanix.module.coupon.ui.use.offline.use") -> {
                mView.contentToggle.selectUseTab(true)
            }

            mView.pageKey.equals("com.torlanix.module.coupon.ui.use.offline.history") -> {
                mView.contentToggle.selectHistoryTab(true)
            }
        }
        mView.brightnessController.maxBrightness()
    }

    override fun onStop() {
        super.onStop()
        disposables.compositeDisposable.clear()
    }

    /**
     * -1f and 1f are the only values this class hands to the helper. Both callbacks are reached
     * through the BrightnessController passed into the view's module.
     */
    override fun resetBrightness() {
        mBrightnessHelper.setBrightness(-1f)
    }

    override fun maxBrightness() {
        mBrightnessHelper.setBrightness(1f)
    }
}

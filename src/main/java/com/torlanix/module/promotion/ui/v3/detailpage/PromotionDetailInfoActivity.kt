/*
 * Hosts the promotion detail screen. It reads detail data and a promotion id from the launch
 * intent and asks the view model to load the detail. Each time the view model publishes a detail,
 * the activity swaps in a fragment chosen by promotion type. A separate loading stream toggles the
 * progress bar. Both observers are registered before loadDetailInfo is called.
 */
package com.torlanix.module.promotion.ui.v3.detailpage

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.core.modules.promotion.R
import app.promotion.detail.BackClickListener
import app.promotion.detail.PromotionDetailInfoViewModel
import app.promotion.dialog.PromotionType
import app.support.view.binding.findViewLazy
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData

class PromotionDetailInfoActivity : NyBaseDrawerActivity() {
    private val toolbarLazy = findViewLazy<Toolbar>(R.id.toolbar)

    /**
     * The view model is built from this activity's own store and default factory. It is created on
     * the first read of viewModel and outlives configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        PromotionDetailInfoViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private val viewModel: PromotionDetailInfoViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promotion_engine_detail_info_activity_layout)

        setSupportActionBar(toolbarLazy.value)
        setActionBarTitle2(getString(R.string.strings_promote_promote_activity_infp))
        setNavigationClickListener(BackClickListener(this))

        // An intent without extras falls back to an empty Bundle. The reads below then give null,
        // or the getInt default of 0, instead of throwing.
        val extras = intent.extras ?: Bundle()
        val detailData: PromotionEngineDetailData? = extras
            .getBundle("com.torlanix.base.utils.navigator.argument.provider.PromotionDetailInfoArgumentProvider.RealArgument")
            ?.getParcelable("com.torlanix.promoteinfo.activity.data")
        val promotionId = extras.getInt("com.torlanix.base.utils.navigator.argument.provider.PromotionDetailInfoArgumentProvider.PromotionId")

        viewModel.detailInfo.observe(this) {
            // Discount and RewardPoint get their own fragment, with the data stored under
            // DiscountInfoFragment.KEY_DETAIL. That key holds the same string as
            // RewardPointFragment.KEY_DETAIL. Any other type gets a plain Fragment with no view.
            val fragment = when (it.type) {
                PromotionType.Discount -> {
                    DiscountInfoFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(DiscountInfoFragment.KEY_DETAIL, it.data)
                        }
                    }
                }
                PromotionType.RewardPoint -> {
                    RewardPointFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(DiscountInfoFragment.KEY_DETAIL, it.data)
                        }
                    }
                }
                else -> {
                    Fragment()
                }
            }

            // replace keeps a single fragment in content_frame after each emission.
            // commitAllowingStateLoss lets the commit run after state is saved, but the
            // transaction may then be lost on restore.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commitAllowingStateLoss()
        }

        viewModel.loading.observe(this) {
            findViewById<ProgressBar>(R.id.promotion_detail_progressbar).run {
                if (it) {
                    isVisible = true
                } else {
                    isVisible = false
                }
            }
        }

        // Uses the passed detail data directly, otherwise loads it by promotion id
        viewModel.loadDetailInfo(detailData, promotionId)
    }
}

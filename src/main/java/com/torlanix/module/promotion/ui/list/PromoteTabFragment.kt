/*
 * Shows the promotion list as a tabbed pager with two fixed tabs, and adds loyalty and region tabs
 * only when the tab list fetched from the API contains those types. The lazy liveData starts its
 * request when onActivityCreated observes it, and the observer passes the result to setupTabs,
 * which fills the pager. onPageSelected sends analytics for the tab being shown, but only after
 * onViewStateRestored has set viewStateRestored. onResume reports the current tab again once the
 * adapter has pages.
 */
package com.torlanix.module.promotion.ui.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import com.torlanix.shop.s039996.R
import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.ui.theme.CmsColor
import app.tracking.AnalyticsTracker
import app.support.error.report.ErrorReporter
import com.torlanix.data.model.promotion.PromotionTab
import com.torlanix.data.model.promotion.PromotionTabType

/**
 * 促銷主檔頁面
 */
class PromoteTabFragment : PromoteTabPagerFragment() {

    /**
     * A failed request is reported and turned into an empty list, so the page still shows the two
     * fixed tabs. A null data or tabList also gives an empty list.
     */
    private val tabs = liveData {
        try {
            val promotionTbaList = ApiClientCoroutines.getPromotionTabList(AppConfig.versionCode)
            emit(promotionTbaList.data?.tabList ?: emptyList())
        } catch (t: Throwable) {
            ErrorReporter.report(t)
            emit(emptyList())
        } finally {
            // The finally block hides the spinner on success and on failure alike.
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Adds pages in a fixed order: newest, coming to end, then loyalty and region if present. Only
     * the first API tab of each type is used, and that tab's text becomes the page title.
     */
    private fun setupTabs(view: PromoteTabFragment, tabs: List<PromotionTab>?) {
        view.addPage(
            view.getString(R.string.promotion_discount_header_newest),
            PromotionDiscountNewestListFragment::class.java.name,
        )
        view.addPage(
            view.getString(R.string.promotion_discount_header_coming_to_end),
            PromotionDiscountComingToEndListFragment::class.java.name,
        )

        tabs?.firstOrNull { it.type == PromotionTabType.CrmMemberTierTotalPrice }?.let {
            view.addPage(
                it.text,
                PromotionDiscountCrmLoyaltyFragment::class.java.name,
            )
        }

        tabs?.firstOrNull { it.type == PromotionTabType.Region }?.let {
            view.addPage(
                it.text,
                PromotionRegionDiscountListFragment::class.java.name,
            )
        }

        // The adapter is refreshed before the tab layout is bound, so the tabs match the new
        // pages. The current page is then reported, or page 0 when the pager is null.
        view.pagerAdapter.notifyDataSetChanged()
        view.tabLayout.setupWithViewPager(view.viewPager)
        view.onPageSelected(view.viewPager?.currentItem ?: 0)
    }

    /**
     * Holds back analytics in onPageSelected until view state restoration has run. The shown code
     * never sets it back to false.
     */
    private var viewStateRestored = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stays visible until the tab list arrives.
        progressBar.visibility = View.VISIBLE

        // The indicator and the selected tab text take the CMS theme color, which CmsColor derives
        // from regular red. Unselected tab text takes the CMS default color, derived from
        // black_20.
        tabLayout.setSelectedTabIndicatorColor(
            CmsColor.getInstance().getThemeColor(
                resources.getColor(
                    R.color.cms_color_regularRed,
                    context?.theme,
                ),
            ),
        )
        tabLayout.setTabTextColors(
            CmsColor.getInstance().getDefaultColor(
                resources.getColor(
                    R.color.cms_color_black_20,
                    context?.theme,
                ),
            ),
            CmsColor.getInstance().getThemeColor(
                resources.getColor(
                    R.color.cms_color_regularRed,
                    context?.theme,
                ),
            ),
        )
        tabs.observe(viewLifecycleOwner) {
            progressBar.visibility = View.GONE
            setupTabs(this@PromoteTabFragment, it)
        }
    }

    override fun onPageSelected(position: Int) {
        if (!viewStateRestored) return

        // Creates an instance of the page class at this position only so the analytics event can
        // be chosen by its type. The instance is never attached, and position must be a valid
        // index into fragmentClasses.
        val fragment = Fragment.instantiate(
            pagerAdapter.context,
            pagerAdapter.fragmentClasses[position],
        )
        when (fragment) {
            is PromotionDiscountNewestListFragment -> {
                AnalyticsTracker.instance.sendEventParts(
                    getString(R.string.ga_category_promotion_discount_list),
                    getString(R.string.ga_action_promotion_discount_list_change_tab),
                    getString(R.string.ga_label_promotion_discount_list_newest_tab),
                )
                AnalyticsTracker.instance.logView(
                    getString(R.string.fa_promotion_list),
                    getString(R.string.promotion_discount_actionbar_title),
                    getString(R.string.fa_promotion_list_tab_new),
                    false
                )
            }

            is PromotionDiscountComingToEndListFragment -> {
                AnalyticsTracker.instance.sendEventParts(
                    getString(R.string.ga_category_promotion_discount_list),
                    getString(R.string.ga_action_promotion_discount_list_change_tab),
                    getString(R.string.ga_label_promotion_discount_list_coming_to_end_tab),
                )
                AnalyticsTracker.instance.logView(
                    getString(R.string.fa_promotion_list),
                    getString(R.string.promotion_discount_actionbar_title),
                    getString(R.string.fa_promotion_list_tab_come_to_end),
                    false
                )
            }

            is PromotionDiscountCrmLoyaltyFragment -> {
                AnalyticsTracker.instance.sendEventParts(
                    getString(R.string.ga_category_promotion_discount_list),
                    getString(R.string.ga_action_promotion_discount_list_change_tab),
                    getString(R.string.ga_label_promotion_discount_list_member_loyalty_tab),
                )
                AnalyticsTracker.instance.logView(
                    getString(R.string.fa_promotion_list),
                    getString(R.string.promotion_discount_actionbar_title),
                    getString(R.string.fa_promotion_list_tab_crm),
                    false
                )
            }

            is PromotionRegionDiscountListFragment -> {
                // The region tab only logs a view and sends no event.
                AnalyticsTracker.instance.logView(
                    getString(R.string.fa_promotion_list),
                    getString(R.string.promotion_discount_actionbar_title),
                    getString(R.string.fa_promotion_list_tab_region),
                    false
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips reporting while the pager has no adapter or no pages, for example before the tab
        // list has loaded.
        if ((viewPager?.adapter?.count ?: 0) > 0) {
            onPageSelected(viewPager?.currentItem ?: 0)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // From here on, onPageSelected sends analytics.
        viewStateRestored = true
    }
}

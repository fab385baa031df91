/*
 * Builds the coupon area screen as a TabLayout with one tab per CouponTab value, tied to a
 * CouponMainViewModel taken from the activity. The view model's selectedTab route picks which tab
 * shows as selected. User tab choices go to CouponTabSelectedListener, which gets this fragment.
 * openCouponRoute dispatches a tab's page through AppRouter unless a resumed fragment with that
 * page's tag already exists.
 */
package com.torlanix.module.coupon.ui.main

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import app.coupon.CouponRoute
import app.coupon.CouponTab
import app.coupon.main.CouponLoginInterceptor
import app.coupon.main.CouponMainViewModel
import app.coupon.main.CouponRouteInitializer
import app.coupon.main.CouponTabSelectedListener
import com.torlanix.shop.s039996.R
import app.core.router.AppRouter
import app.ui.theme.CmsColor

class CouponMainFragment : RetrofitActionBarFragment() {
    lateinit var viewModel: CouponMainViewModel
    lateinit var tabLayout: TabLayout
    val couponRoute = CouponRoute(CouponTab.CouponList, "ecoupon")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.coupon_main_fragment, container, false)
        // The provider is keyed on the activity, so other fragments of the same activity share
        // this instance and its selectedTab.
        viewModel = ViewModelProvider(requireActivity()).get(CouponMainViewModel::class.java)
        val tabs = CouponTab.values().toList()

        setActionBarTitle(R.string.coupon_area)
        tabLayout = root.findViewById<TabLayout>(R.id.coupon_main_tab).apply {
            // The transparent indicator hides the underline, so only the text color marks the
            // selected tab.
            setSelectedTabIndicatorColor(Color.TRANSPARENT)
            setTabTextColors(
                CmsColor.getInstance().getColor(0xFFB2B2B2.toInt()),
                CmsColor.getInstance().toColorStateList(resources.getColor(R.color.cms_color_regularRed,
                    context?.theme))
            )
        }

        viewModel.selectedTab.observe(viewLifecycleOwner, Observer {
            // A null route is ignored, and the tab is picked by the route tab's stopByScheme
            // string.
            it?.also { route ->
                selectTabForPage(route.tab.stopByScheme)
            }
        })

        // Positions follow CouponTab.values() order, and selectTabForPage's fixed indices 0, 1 and
        // 2 depend on that order.
        for (tab in tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(tab.titleId)))
        }

        // The listener is attached after the tabs are added, so the automatic selection of the
        // first added tab does not reach it.
        tabLayout.addOnTabSelectedListener(CouponTabSelectedListener(this, tabs))

        // Each tab view holds its title TextView; give them a fixed auto-size preset.
        val linearLayout = tabLayout.getChildAt(0) as ViewGroup
        // This assumes the TabLayout's first child is the strip that holds one ViewGroup per tab.
        for (i in 0 until linearLayout.childCount) {
            val tabHolder = linearLayout.getChildAt(i) as ViewGroup
            for (j in 0 until tabHolder.childCount) {
                val tabView = tabHolder.getChildAt(j)
                if (tabView is TextView) {
                    // With a single preset size, auto-sizing can only choose 16dp.
                    TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                        tabView,
                        intArrayOf(16),
                        TypedValue.COMPLEX_UNIT_DIP
                    )
                }
            }
        }

        return root
    }

    /**
     * For example, "myecoupon" selects position 1. A null or unknown page leaves the current
     * selection unchanged.
     */
    private fun selectTabForPage(page: String?) {
        when (page) {
            "list" -> tabLayout.getTabAt(0)?.select()
            "myecoupon" -> tabLayout.getTabAt(1)?.select()
            "ecouponhistory" -> tabLayout.getTabAt(2)?.select()
        }
    }

    fun openCouponRoute(tab: CouponTab) {
        // The tab's route string serves both as the fragment tag to look up and as the AppRouter
        // route key.
        val tabTag = requireContext().getString(tab.routeId)
        // Skip navigation when the tab's page is already showing.
        val alreadyExist = activity?.supportFragmentManager?.findFragmentByTag(tabTag)?.isResumed == true
        if (!alreadyExist) {
            val route = AppRouter.findRoute(tabTag)
            // The route is configured before dispatch, and the login interceptor gets this
            // fragment and the tab.
            route.configure(CouponRouteInitializer(this, tabTag, tab))
            route.dispatch(activity, CouponLoginInterceptor(this, tab))
        }
    }
}

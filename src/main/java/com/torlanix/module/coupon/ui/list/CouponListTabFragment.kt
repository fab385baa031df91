/*
 * Builds the coupon list screen as a tab layout over a ViewPager of coupon categories.
 * onCreateView tints the tabs with CMS colors and adds e-coupon, shipping-coupon and gift-coupon
 * pages, plus a store page in debug mode. It then picks the starting page from the subTab
 * argument. The fragment listens to its own pager and logs an analytics view for each selected
 * page, choosing the event by PagerItem subtype. Logging is held back until onViewStateRestored
 * has run, and onResume logs the current page again.
 */
package com.torlanix.module.coupon.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.tracking.AnalyticsTracker
import app.config.AppConfig
import app.ui.theme.CmsColor
import com.torlanix.shop.s039996.R
import app.coupon.CouponCategory
import app.coupon.pager.CouponPagerAdapter
import app.coupon.pager.PagerItem
import app.core.navigator.argument.ArgumentsLazy
import app.coupon.nav.args.CouponListTabFragmentArgs
import com.google.android.material.tabs.TabLayout
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.module.coupon.ui.store.StoreCouponListFragment

class CouponListTabFragment : RetrofitActionBarFragment(), ViewPager.OnPageChangeListener {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var progressBar: ProgressBar
    private lateinit var adapter: CouponPagerAdapter
    /**
     * Becomes true in onViewStateRestored and gates analytics in onPageSelected. Nothing resets it
     * to false, so it stays true when the view is recreated.
     */
    private var restored = false
    /**
     * Typed fragment arguments; only subTab is read. Null arguments throw IllegalStateException on
     * access.
     */
    private val viewModel: CouponListTabFragmentArgs by ArgumentsLazy(CouponListTabFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.coupon_intro_tab_layout, container, false)

        tabLayout = view.findViewById(R.id.co_coupon_tab)

        val cmsColor = CmsColor.getInstance()
        val res = view.resources

        // The indicator and the selected tab text both use the CmsColor accent computed from the
        // red resource color, so they always match.
        tabLayout.setSelectedTabIndicatorColor(
            cmsColor.getAccentColor(res.getColor(R.color.cms_color_regularRed, view.context?.theme))
        )

        val defaultTextColor = res.getColor(R.color.coupon_default_unselected_tab, view.context?.theme)
        tabLayout.setTabTextColors(
            cmsColor.getTextColor(defaultTextColor),
            cmsColor.getAccentColor(res.getColor(R.color.cms_color_regularRed, view.context?.theme))
        )
        viewPager = view.findViewById(R.id.co_coupon_view_pager)
        progressBar = view.findViewById(R.id.coupon_intro_progress_bar)
        // Hidden from the start; nothing in this fragment shows it again.
        progressBar.isVisible = false

        // The three pages are always added, each a CouponListFragment that learns its category
        // from the serialized type argument. The PagerItem subclass, not the fragment class, is
        // what the sub-tab lookup and onPageSelected switch on.
        val couponCenterPagerItems = arrayListOf<PagerItem>()
        couponCenterPagerItems.add(
            PagerItem.ListItem(
                CouponListFragment::class.java.name,
                getString(R.string.coupon_list_item_title),
                Bundle().apply { putSerializable("com.torlanix.module.coupon.ui.list.coupon.type", CouponCategory.ECOUPON) }
            )
        )

        couponCenterPagerItems.add(
            PagerItem.HistoryItem(
                CouponListFragment::class.java.name,
                getString(R.string.coupon_list_shipping_coupon_title),
                Bundle().apply { putSerializable("com.torlanix.module.coupon.ui.list.coupon.type", CouponCategory.SHIPPING_COUPON) }
            )
        )

        couponCenterPagerItems.add(
            PagerItem.MyCouponItem(
                CouponListFragment::class.java.name,
                getString(R.string.gift_coupon_type),
                Bundle().apply { putSerializable("com.torlanix.module.coupon.ui.list.coupon.type", CouponCategory.GIFT_COUPON) }
            )
        )

        // The store page exists only in debug mode, which decides whether an EcouponItem can be
        // found below.
        if (AppConfig.instance.isDebugMode) {
            couponCenterPagerItems.add(
                PagerItem.EcouponItem(
                    StoreCouponListFragment::class.java.name,
                    getString(R.string.coupon_list_tag_store),
                    Bundle()
                )
            )
        }

        adapter = CouponPagerAdapter(requireActivity(), childFragmentManager, couponCenterPagerItems)
        viewPager.adapter = adapter
        // A limit equal to the page count keeps every tab fragment alive instead of letting the
        // pager destroy distant ones.
        viewPager.offscreenPageLimit = couponCenterPagerItems.size

        tabLayout.setupWithViewPager(viewPager)
        val subTab = viewModel.subTab
        // An unknown sub tab selects the first page.
        val initTabIndex = when {
            "freeshippingecoupon".equals(subTab, ignoreCase = true) -> {
                adapter.items.indexOfFirst { item -> item is PagerItem.HistoryItem }
            }
            "giftecoupon".equals(subTab, ignoreCase = true) -> {
                adapter.items.indexOfFirst { item -> item is PagerItem.MyCouponItem }
            }
            "coupon".equals(subTab, ignoreCase = true) -> {
                adapter.items.indexOfFirst { item -> item is PagerItem.EcouponItem }
            }
            else -> 0
        }
        // indexOfFirst returns -1 when no page of that type exists, for example "coupon" outside
        // debug mode. The pager then stays on page 0.
        if (initTabIndex >= 0) {
            viewPager.currentItem = initTabIndex
        }
        // Registered after currentItem is set, so the starting selection does not reach
        // onPageSelected here; onResume logs it instead.
        viewPager.addOnPageChangeListener(this)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView adds the listener again on each new view, so clearing it here stops a stale
        // pager from calling back and avoids registering it twice.
        viewPager.clearOnPageChangeListeners()
    }

    /**
     * Each selection logs a screen view whose name joins the list title with the page title.
     * Nothing is logged until the view state has been restored.
     */
    override fun onPageSelected(position: Int) {
        if (restored) {
            when (adapter.items[position]) {
                is PagerItem.ListItem -> AnalyticsTracker.getInstance().logView(
                    getString(R.string.fa_e_coupon_list),
                    "${getString(R.string.get_coupon_list_title)}_${getString(R.string.coupon_list_item_title)}",
                    null,
                    false
                )
                is PagerItem.HistoryItem -> AnalyticsTracker.getInstance().logView(
                    getString(R.string.fa_shipping_e_coupon_list),
                    "${getString(R.string.get_coupon_list_title)}_${getString(R.string.coupon_list_shipping_coupon_title)}",
                    null,
                    false
                )
                is PagerItem.MyCouponItem -> AnalyticsTracker.getInstance().logView(
                    getString(R.string.fa_gift_e_coupon_list),
                    "${getString(R.string.get_coupon_list_title)}_${getString(R.string.gift_coupon_type)}",
                    null,
                    false
                )
                is PagerItem.EcouponItem -> AnalyticsTracker.getInstance().logView(
                    getString(R.string.fa_coupon_list),
                    "${getString(R.string.get_coupon_list_title)}_${getString(R.string.coupon_list_tag_store)}",
                    null,
                    false
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the visible page on each resume, including the first display, because the initial
        // selection is not reported by the listener.
        onPageSelected(viewPager.currentItem)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs before onResume, so the logging in onResume is never blocked by this flag.
        restored = true
    }

    /**
     * Only selection matters here; scroll progress and scroll state changes are ignored.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit
}

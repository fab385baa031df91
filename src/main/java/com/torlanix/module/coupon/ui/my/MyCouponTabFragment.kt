/*
 * Hosts the user's own coupons in a ViewPager linked to a TabLayout. There are three fixed pages,
 * e-coupon, shipping and gift, and each one is a MyCouponFragment given a CouponCategory. A store
 * coupon page is added only in debug mode. onCreateView builds the page list and adapter, then
 * picks the starting page from the subTab navigation argument. onPageSelected logs an analytics
 * view for the page type, but only once onViewStateRestored has set its flag. onResume replays the
 * current page, so each resume logs one view.
 */
package com.torlanix.module.coupon.ui.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.module.coupon.ui.store.StoreCouponListFragment
import app.config.AppConfig
import app.coupon.CouponCategory
import app.coupon.nav.args.MyCouponTabFragmentArgs
import app.core.modules.coupon.ui.my.CouponPagerAdapter
import app.core.modules.coupon.ui.my.CouponTabItem
import com.torlanix.shop.s039996.R
import app.router.argument.LazyViewModel
import app.tracking.AnalyticsTracker
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey

class MyCouponTabFragment : RetrofitActionBarFragment(), ViewPager.OnPageChangeListener {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var progressBar: ProgressBar
    private lateinit var adapter: CouponPagerAdapter
    /**
     * The arguments are read lazily on first access, which happens in onCreateView, and an
     * exception is thrown if the fragment has no arguments.
     */
    private val couponArgs by LazyViewModel(MyCouponTabFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * This stays false until the first onViewStateRestored and is never reset, so it blocks
     * logging only before that first call.
     */
    private var viewStateRestored = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cl = inflater.inflate(R.layout.coupon_intro_tab_layout, container, false)
        tabLayout = cl.findViewById(R.id.co_coupon_tab)
        viewPager = cl.findViewById(R.id.co_coupon_view_pager)
        progressBar = cl.findViewById(R.id.coupon_intro_progress_bar)
        tabLayout.setSelectedTabIndicatorColor(CmsColor.getInstance().toColorStateList(ThemeKey.getTabIndicatorKey()))
        tabLayout.setTabTextColors(
            CmsColor.getInstance().getColor(resources.getColor(R.color.coupon_default_unselected_tab, context?.theme)),
            CmsColor.getInstance().toColorStateList(resources.getColor(R.color.cms_color_regularRed, context?.theme))
        )
        // The bar is hidden at creation and is not made visible anywhere in this class.
        progressBar.visibility = View.GONE

        // The insertion order sets the pager positions: 0 is e-coupon, 1 is shipping, 2 is gift,
        // and 3 is store when in debug mode.
        val tabItemList = arrayListOf<CouponTabItem>()
        tabItemList.add(
            CouponTabItem.EcouponItem(
                MyCouponFragment::class.java.name,
                getString(R.string.coupon_list_item_title),
                Bundle().apply {
                    // The first three pages use the same fragment class and differ only in the
                    // CouponCategory stored under this key.
                    putSerializable("com.torlanix.module.coupon.ui.my.coupon.type", CouponCategory.ECOUPON)
                }
            )
        )
        tabItemList.add(
            CouponTabItem.ShippingCouponItem(
                MyCouponFragment::class.java.name,
                getString(R.string.coupon_list_shipping_coupon_title),
                Bundle().apply {
                    putSerializable("com.torlanix.module.coupon.ui.my.coupon.type", CouponCategory.SHIPPING_COUPON)
                }
            )
        )
        tabItemList.add(
            CouponTabItem.GiftCouponItem(
                MyCouponFragment::class.java.name,
                getString(R.string.gift_coupon_type),
                Bundle().apply {
                    putSerializable("com.torlanix.module.coupon.ui.my.coupon.type", CouponCategory.GIFT_COUPON)
                }
            )
        )
        // Outside debug mode there is no StoreCouponItem, so a "coupon" subTab makes indexOfFirst
        // return -1 and the pager stays on page 0.
        if (AppConfig.instance.isDebugMode) {
            tabItemList.add(
                CouponTabItem.StoreCouponItem(
                    StoreCouponListFragment::class.java.name,
                    getString(R.string.coupon_list_tag_store),
                    Bundle().apply {
                        putInt("com.torlanix.module.coupon.ui.my.store.coupon.type", 1)
                    }
                )
            )
        }
        adapter = CouponPagerAdapter(requireActivity(), childFragmentManager, tabItemList)
        viewPager.adapter = adapter
        // Setting the limit to the page count, 3 or 4, keeps every page alive, so switching tabs
        // does not recreate them.
        viewPager.offscreenPageLimit = tabItemList.size
        tabLayout.setupWithViewPager(viewPager)
        val subTab = couponArgs.subTab
        // For example, a subTab of "GiftECoupon" matches "giftecoupon" when case is ignored and
        // gives index 2. A null or unrecognized subTab falls through to 0.
        val selectPosition = when {
            "freeshippingecoupon".equals(subTab, ignoreCase = true) -> {
                adapter.items.indexOfFirst { it is CouponTabItem.ShippingCouponItem }
            }
            "giftecoupon".equals(subTab, ignoreCase = true) -> {
                adapter.items.indexOfFirst { it is CouponTabItem.GiftCouponItem }
            }
            "coupon".equals(subTab, ignoreCase = true) -> {
                adapter.items.indexOfFirst { it is CouponTabItem.StoreCouponItem }
            }
            else -> {
                0
            }
        }
        viewPager.apply {
            // A negative index only comes from a type that is missing from the list, and then the
            // pager's default page is kept.
            if (selectPosition >= 0) {
                setCurrentItem(selectPosition)
            }
            // The listener is added after setCurrentItem, so the initial page change does not
            // reach onPageSelected here, and onResume logs it instead.
            addOnPageChangeListener(this@MyCouponTabFragment)
        }
        return cl
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This clears every page change listener on the pager, including the TabLayout's listener
        // added by setupWithViewPager, and the next onCreateView adds them again.
        viewPager.clearOnPageChangeListeners()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        if (viewStateRestored) {
            // The position indexes adapter.items, which keeps the order of tabItemList, so each
            // branch matches one page type.
            when (val tabItem = adapter.items[position]) {
                is CouponTabItem.EcouponItem -> {
                    AnalyticsTracker.getInstance().logView(
                        getString(R.string.fa_my_e_coupon),
                        "${getString(R.string.my_coupon_title)}_${getString(R.string.coupon_list_item_title)}",
                        null,
                        false
                    )
                }
                is CouponTabItem.ShippingCouponItem -> {
                    AnalyticsTracker.getInstance().logView(
                        getString(R.string.fa_my_shipping_e_coupon),
                        "${getString(R.string.my_coupon_title)}_${getString(R.string.coupon_list_shipping_coupon_title)}",
                        null,
                        false
                    )
                }
                is CouponTabItem.GiftCouponItem -> {
                    AnalyticsTracker.getInstance().logView(
                        getString(R.string.fa_my_gift_e_coupon),
                        "${getString(R.string.my_coupon_title)}_${getString(R.string.gift_coupon_type)}",
                        null,
                        false
                    )
                }
                is CouponTabItem.StoreCouponItem -> {
                    AnalyticsTracker.getInstance().logView(
                        getString(R.string.fa_my_coupon),
                        "${getString(R.string.my_coupon_title)}_${getString(R.string.coupon_list_tag_store)}",
                        null,
                        false
                    )
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }

    override fun onResume() {
        super.onResume()
        // The flag is already true on the first resume because onViewStateRestored runs earlier,
        // so the current page is logged every time the fragment resumes.
        onPageSelected(viewPager.currentItem)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewStateRestored = true
    }
}

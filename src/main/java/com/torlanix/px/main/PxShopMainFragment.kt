/*
 * Builds a shop screen whose tabs come from the stored retail store channels, filtered to known
 * tab kinds, and keeps the selected tab in step with a service type held by ShopMainLauncher.
 * onViewCreated fills the adapter and links TabLayout to ViewPager2 through a mediator that builds
 * each custom tab view; it then installs selection, touch and observer hooks. The selection
 * listener writes the service type, while the LiveData observer reads it back to move the tab.
 * isFirstLaunch lives in the companion, so it is shared by every instance; skipNextHomeSelect
 * stops the value a Home selection publishes from moving the tab again.
 */
package com.torlanix.px.main

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ActivityRefreshable
import com.torlanix.shop.s039996.R
import app.callback.ActionCallback
import app.config.AppConfig
import app.preferences.RetailStorePrefs
import app.util2.ImageLoader
import app.navigation.route.NavigationRoutes
import app.ui.theme.dpToPx
import app.core.databinding.ShopMainLayoutPxBinding
import app.core.shopmain.CustomPageStoreChecker
import app.core.shopmain.ShopMainLauncher
import app.core.shopmain.tab.PxShopTabAdapter
import app.core.shopmain.tab.PxTabCallback
import app.core.shopmain.tab.PxTabTouchListener
import app.tracking.AnalyticsTracker
import app.welcome.RetailStoreChannelWrapper
import app.store.service.ServiceType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.activity.NyBaseDrawerActivity

/**
 * Main entry point for the PX tabbed shop experience.
 *
 * Hosts a ViewPager2 with a dynamically created tab set. Provides:
 * - Custom tab views (name, icon, text color, tap track)
 * - [TabLayoutMediator] links the tabs with the ViewPager2
 * - [PxTabTouchListener] handles clicks on the tab views
 * - [TabLayout.OnTabSelectedListener] handles ActivityRefreshable callbacks
 * - Tab switch on service type changes via ShopMainLauncher
 */
class PxShopMainFragment : Fragment() {
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShopMainLayoutPxBinding
    private lateinit var adapter: PxShopTabAdapter
    /**
     * Set in onTabSelected before the service type is published, and cleared by the service-type
     * observer, which then skips exactly one reselection.
     */
    private var skipNextHomeSelect = false

    companion object {
        /**
         * Stays true through the first onViewCreated, so that call starts on Home; the first
         * onResume then clears it for the rest of the process.
         */
        private var isFirstLaunch = true

        /**
         * Runs on each drawer state emission, reapplying the RetailStore tab rule in
         * selectDefaultTab.
         */
        private fun refreshTabs(fragment: PxShopMainFragment) {
            fragment.selectDefaultTab()
        }

        private fun getAdapter(fragment: PxShopMainFragment): PxShopTabAdapter = fragment.adapter

        /**
         * Produces a bold, centered 15dp text view with 8dp side padding and a 29dp height. Its
         * background is later tinted only when it is a GradientDrawable, so a drawable of another
         * type keeps its own colors.
         */
        private fun createTabView(fragment: PxShopMainFragment, context: Context): TextView {
            val borderlineTabItemMinHorizontalPadding = 8
            val borderlineTabItemHeight = 29
            val horizontalPadding = borderlineTabItemMinHorizontalPadding.toFloat().dpToPx(fragment.resources.displayMetrics)
            val tabHeight = borderlineTabItemHeight.toFloat().dpToPx(fragment.resources.displayMetrics)
            return TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                setPadding(horizontalPadding, 0, horizontalPadding, 0)
                // TextView.height sets an exact pixel height, overriding the WRAP_CONTENT layout
                // height.
                height = tabHeight
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(context, R.drawable.bg_px_shop_main_custom_tab)
            }
        }

        /**
         * Reads the tab value, page code and display text at position, so position must lie inside
         * adapter.items or the indexing throws.
         */
        fun trackTabClick(fragment: PxShopMainFragment, context: Context, position: Int) {
            AnalyticsTracker.getInstance().logSelectContent(
                getAdapter(fragment).getTab(position).value,
                getAdapter(fragment).items[position].pageCode,
                getAdapter(fragment).items[position].displayText,
                context.getString(R.string.fa_home),
                null,
                null,
            )
        }
    }

    /**
     * Re-selects the tab when the current service type is RetailStore:
     * the retail store tab if the location store is enabled, otherwise Home.
     */
    private fun selectDefaultTab() {
        // Shops that are not official never have their tab reselected here.
        if (!AppConfig.instance.isOfficialShop()) return

        if (ShopMainLauncher.getServiceType() == ServiceType.RetailStore) {
            // Home also publishes RetailStore, so a selected Home tab is kept as it is.
            val current = binding.pxShopMainTab.selectedTabPosition
            // selectedTabPosition is -1 when no tab is selected, so the bounds check avoids asking
            // the adapter for an invalid position.
            if (current >= 0 && adapter.getTab(current) == CustomPageStoreChecker.Tab.Home) return
            val isOpen = RetailStorePrefs.getInstance(binding.root.context).isLocationStoreEnable
            selectTab(
                if (isOpen) {
                    getTabPosition(ServiceType.RetailStore)
                } else {
                    getHomeTabPosition()
                },
            )
        }
    }

    /**
     * Does nothing when the host activity does not implement ActivityRefreshable.
     */
    private fun notifyTabSelected(tab: CustomPageStoreChecker.Tab) {
        (activity as? ActivityRefreshable)
            ?.also {
                if (tab == CustomPageStoreChecker.Tab.RetailStore) {
                    it.onRetailStoreSelected()
                } else {
                    it.onDefaultTabSelected()
                }
            }
    }

    private fun getHomeTabPosition(): Int {
        // Searches the same filtered list the adapter was built from, so the index equals the tab
        // position as long as the stored channels have not changed since onViewCreated.
        val position = getShopEntries().indexOfFirst {
            it.typeDef == CustomPageStoreChecker.Tab.Home.value
        }
        // Example: entries typed [RetailStore, X] contain no Home, so this returns 0.
        return if (position >= 0) position else 0
    }

    private fun getShopEntries(): List<RetailStoreChannelWrapper> =
        RetailStorePrefs.getInstance(binding.root.context)
            .getRetailStoreChannels()
            .filter { CustomPageStoreChecker.Tab.from(it.typeDef) != CustomPageStoreChecker.Tab.UnKnown }

    private fun getTabPosition(serviceType: ServiceType): Int {
        val position = getShopEntries().indexOfFirst { it.typeDef == serviceType.value }
        // A service type with no matching entry falls back to Home, then to 0; e.g. entries [Home,
        // RetailStore] give 1 for RetailStore.
        return if (position >= 0) position else getHomeTabPosition()
    }

    private fun selectTab(position: Int) {
        // Posting defers the selection until the pager's queued work has run. getTabAt returns
        // null for an out-of-range position, so such a call selects nothing.
        binding.pxShopMainViewPager.post {
            binding.pxShopMainTab.getTabAt(position)?.select()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.shop_main_layout_px, container, false)
        // The binding wraps the inflated root, whose views the rest of the class reaches through
        // it.
        binding = ShopMainLayoutPxBinding.bind(rootView)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Skips reselection on the first resume because onViewCreated has just chosen Home; later
        // resumes rerun the RetailStore rule.
        if (isFirstLaunch) {
            isFirstLaunch = false
        } else {
            selectDefaultTab()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Disable swipe — tab navigation only
        binding.pxShopMainViewPager.isUserInputEnabled = false

        // Setup adapter
        adapter = PxShopTabAdapter(this)
        val activated = getShopEntries()
        adapter.addActivatedTabs(activated)
        if (adapter.itemCount > 0) {
            // Keeps every tab page alive. The check matters because ViewPager2 rejects a limit of
            // 0.
            binding.pxShopMainViewPager.offscreenPageLimit = adapter.itemCount
        }
        binding.pxShopMainViewPager.adapter = adapter

        // Bind ViewPager2 and TabLayout
        TabLayoutMediator(
            binding.pxShopMainTab,
            binding.pxShopMainViewPager,
        ) { tab, position ->
            val tabView = createTabView(this, view.context)
            // The mediator calls this block once per adapter position when attach runs, and again
            // whenever the adapter data changes.
            tabView.text = adapter.items[position].displayText

            // First tab: theme color with white text, others: white with black text
            val themeColor = if (position == 0) adapter.getThemeColor(position) else Color.WHITE
            val textColor = if (position == 0) Color.WHITE else Color.BLACK
            tabView.setTextColor(textColor)
            (tabView.background as? GradientDrawable)?.setColor(themeColor)

            tab.customView = tabView

            // Load the tab icon; the callback is kept as the tab's tag
            val icon = adapter.items[position].icon
            // A blank icon leaves the tab text-only, with no tag set.
            if (icon.isNotBlank()) {
                val context = view.context
                val callback = PxTabCallback(tab, context)
                tab.tag = callback
                ImageLoader
                    .getInstance(context)
                    .load(icon, callback)
            }
        }.attach()

        // Tab selection listener for theme + ActivityRefreshable callbacks
        binding.pxShopMainTab.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Highlight the selected tab
                    (tab.customView as? TextView)?.apply {
                        // Unselect also resets the text size to 15dp, while select leaves the size
                        // unchanged.
                        setTextColor(Color.WHITE)
                        (this.background as? GradientDrawable)?.setColor(adapter.getThemeColor(tab.position))
                    }

                    val selectedTab = adapter.getTab(tab.position)
                    // Must be set before setServiceType below, because the observer may react to
                    // the published value.
                    if (selectedTab == CustomPageStoreChecker.Tab.Home) {
                        skipNextHomeSelect = true
                    }
                    (parentFragment as? ActionCallback)
                        ?.also {
                            // The parent fragment, when it is an ActionCallback, gets onDismiss
                            // for the RetailStore tab and onRefresh for every other tab.
                            if (selectedTab == CustomPageStoreChecker.Tab.RetailStore) {
                                it.onDismiss()
                            } else {
                                it.onRefresh()
                            }
                        }
                    notifyTabSelected(selectedTab)
                    // Home publishes RetailStore instead of its own value; any other tab publishes
                    // the service type built from its tab value.
                    ShopMainLauncher.setServiceType(
                        if (selectedTab == CustomPageStoreChecker.Tab.Home) {
                            ServiceType.RetailStore
                        } else {
                            ServiceType.from(selectedTab.value)
                        },
                    )

                    // Track tab click for analytics
                    trackTabClick(this@PxShopMainFragment, view.context, tab.position)
                }

                // Restores the unselected look: black text on a white background.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView as? TextView)?.apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                        setTextColor(Color.BLACK)
                        (this.background as? GradientDrawable)?.setColor(Color.WHITE)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // No-op
                }
            },
        )

        // Set touch listeners on tab views
        val storeChecker = CustomPageStoreChecker(view.context)
        // Assumes the TabLayout's touchables list is ordered like the tabs, one entry per tab, so
        // index i maps to tab i.
        for (i in 0 until binding.pxShopMainTab.tabCount) {
            val pageCode = adapter.items[i].pageCode
            // A per-iteration copy captured by the lambda below.
            val position = i
            // A retail store page that has an entry navigates to that entry instead of switching
            // tabs; every other page selects its own tab, which fires onTabSelected.
            val onEnterPage: () -> Unit = {
                // Track the tab click
                trackTabClick(this@PxShopMainFragment, view.context, position)
                if (storeChecker.isRetailStorePage(pageCode)) {
                    // A second checker is built here, although storeChecker above has the same
                    // context.
                    val customPageStoreChecker = CustomPageStoreChecker(view.context)
                    if (customPageStoreChecker.hasRetailStoreEntry(pageCode)) {
                        NavigationRoutes.retailStoreEntryRoute(customPageStoreChecker.getRetailStoreEntry(pageCode))
                            .navigate(activity)
                    } else {
                        selectTab(position)
                    }
                } else {
                    selectTab(position)
                }
            }
            binding.pxShopMainTab.touchables[i].setOnTouchListener(
                PxTabTouchListener(onEnterPage),
            )
        }

        // Observe auto-tab-switch events
        (ShopMainLauncher.getServiceTypeLiveData()).observe(
            viewLifecycleOwner,
            Observer { serviceType ->
                if (!isFirstLaunch) {
                    // Ignored while isFirstLaunch is still true, i.e. until the first resume, so
                    // the initial Home choice is not overridden.
                    if (skipNextHomeSelect) {
                        skipNextHomeSelect = false
                    } else {
                        selectTab(getTabPosition(serviceType))
                    }
                }
            },
        )

        // Handle refresh signal from drawer state changes
        (activity as? NyBaseDrawerActivity)
            ?.drawerState
            ?.observe(
                viewLifecycleOwner,
                Observer { refreshTabs(this) },
            )

        // Apply initial tab selection based on first launch / borderline status
        val defaultIndex = if (isFirstLaunch) {
            // The first launch always starts on Home, whatever the stored service type is.
            selectTab(getHomeTabPosition())
            CustomPageStoreChecker.Tab.Home
        } else {
            // A RetailStore service type with the location store disabled also falls back to Home.
            val isStoreNotOpened = ShopMainLauncher.getServiceType() == ServiceType.RetailStore &&
                !RetailStorePrefs
                    .getInstance(binding.root.context)
                    .isLocationStoreEnable
            if (isStoreNotOpened) {
                selectTab(getHomeTabPosition())
                CustomPageStoreChecker.Tab.Home
            } else {
                // Otherwise the tab follows the stored service type, via getTabPosition's
                // Home-then-0 fallbacks.
                selectTab(getTabPosition(ShopMainLauncher.getServiceType()))
                CustomPageStoreChecker.Tab.from(ShopMainLauncher.getServiceType().value)
            }
        }

        // Notifies the activity directly because the posted selection may not fire onTabSelected,
        // for example when the target tab is already selected after the mediator attaches.
        notifyTabSelected(defaultIndex)
    }

    /**
     * Only calls super; the binding and adapter references are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

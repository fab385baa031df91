/*
 * Hosts the trace list screen as tabs in a ViewPager2. onCreate builds the tab list and adapter
 * and reads the starting position from the arguments. onCreateView inflates the layout and wires
 * the pager, adapter and tab bar, and onViewCreated tracks the screen and sets the action bar
 * title. The tabs list is the shared state: the adapter receives it, and the title lookup indexes
 * it by pager position, so both see the same order. Tab setup and page changes are handed to
 * TraceTabConfigurator and TraceTabPageCallback, and each of them is given this fragment.
 */
package com.torlanix.trace.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.trace.TraceTelreMexFragment
import com.torlanix.trace.backinstock.BackInStockFragment

import app.core.R
import app.core.ScreenTrackHelper
import app.config.AppConfig
import app.ui.theme.CmsColor
import app.trace.tab.TraceTabAdapter
import app.trace.tab.TraceTabConfigurator
import app.trace.tab.TraceTabPageCallback

import kotlin.properties.Delegates

class TraceListTabFragment : ActionBarFragment() {
    private lateinit var rootView: View

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it, and onCreateView relies
     * on onCreate having run first.
     */
    private var initPosition by Delegates.notNull<Int>()

    val tabs = mutableListOf<FragmentWrapper>()

    lateinit var tabLayout: TabLayout
    lateinit var pager: ViewPager2
    lateinit var progressbar: ProgressBar
    lateinit var pageAdapter: TraceTabAdapter

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            progressbar.visibility = View.VISIBLE
        } else {
            progressbar.visibility = View.GONE
        }
    }

    data class FragmentWrapper(
        val fragment: Fragment,
        val title: String
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = requireActivity()

        /**
         * Cleared first so that a repeated onCreate does not append duplicate tabs. The first tab
         * is always added; the back-in-stock tab is added second only when the setting is enabled,
         * which gives one or two tabs.
         */
        tabs.clear()
        tabs.add(FragmentWrapper(TraceTelreMexFragment(), getString(R.string.ga_screen_name_my_fav)))

        val appSettingsPrefs = AppConfig.instance!!.appSettingsPrefs
        appSettingsPrefs.let {
            if (it.isEnableBackInStockAlert) {
                tabs.add(FragmentWrapper(BackInStockFragment(), getString(R.string.product_mask_back_in_stock_alert)))
            }
        }

        pageAdapter = TraceTabAdapter(activity, tabs)
        val args: Bundle? = this.arguments
        /**
         * A missing bundle or a missing key both give 0, which is the first tab.
         */
        initPosition = args?.getInt("tracePagerSelectedPosition") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.trace_tab_layout, container, false).let {
            tabLayout = it.findViewById(R.id.trace_tab)
            pager = it.findViewById(R.id.trace_view_pager)
            progressbar = it.findViewById(R.id.trace_pager_progress_bar)
            it
        }
        rootView = view
        setProgressVisible(true)

        // Swiping is disabled, so pages change only when a tab is tapped.
        pager.isUserInputEnabled = false
        pager.adapter = pageAdapter
        pager.setCurrentItem(initPosition)

        // Attached after the adapter is set, because TabLayoutMediator requires an adapter at
        // attach time.
        TabLayoutMediator(
            tabLayout, pager,
            TraceTabConfigurator(this)
        ).attach()

        tabLayout.setSelectedTabIndicatorColor(
            CmsColor.getInstance().resolveColor(
                resources.getColor(R.color.cms_color_regularRed, this.context?.theme)
            )
        )
        // Unselected tab text uses the light black shade, and selected tab text uses the same red
        // as the indicator, both passed through resolveColor.
        tabLayout.setTabTextColors(
            CmsColor.getInstance()
                .resolveColor(
                    resources.getColor(R.color.cms_color_black_20, this.context?.theme)
                ),
            CmsColor.getInstance().resolveColor(
                resources.getColor(R.color.cms_color_regularRed, this.context?.theme)
            )
        )

        setProgressVisible(false)

        pager.registerOnPageChangeCallback(TraceTabPageCallback(this))

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ScreenTrackHelper
            .track(this.requireActivity())

        // The index is valid because the pager adapter was built from this same tabs list, in the
        // same order.
        setActionBarTitle(tabs[pager.currentItem].title)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

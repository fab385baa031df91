package com.torlanix.px.selectstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.px.selectstore.TabConfigurationStrategy
import app.px.selectstore.TabPagerAdapter
import app.px.selectstore.TabSelectionListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.base.views.appcompat.ActionBarFragment
import androidx.viewpager2.widget.ViewPager2

/**
 * The ways to get an order from a retail store, one tab each (delivery to an address, pickup at a
 * store, stores by area, stores used before), in the order given by the arguments.
 */
class SelectRetailStoreFragment : ActionBarFragment() {

    enum class TabType(val type: String) {
        Delivery("Delivery"),
        Pickup("Pickup"),
        Area("Area"),
        History("History");

        companion object {
            @JvmStatic
            fun fromString(type: String?): TabType? = values().firstOrNull { it.type.equals(type, ignoreCase = true) }
        }
    }

    /** How the order reaches the shopper; the values are the tab types of the same name. */
    enum class DeliveryMethod(val type: String) {
        Delivery(TabType.Delivery.type),
        Pickup(TabType.Pickup.type)
    }

    var tabTypes: ArrayList<String> = arrayListOf()
    var selectedTabPosition = 0
    lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabTypes = arguments?.getStringArrayList(ARG_TYPES) ?: arrayListOf(TabType.Delivery.type, TabType.Pickup.type)
        selectedTabPosition = savedInstanceState?.getInt(ARG_POSITION) ?: arguments?.getInt(ARG_POSITION) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        tabLayout = TabLayout(context)
        tabLayout.visibility = if (tabTypes.size > 1) View.VISIBLE else View.GONE
        val pager = ViewPager2(context)
        root.addView(tabLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        root.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        pager.adapter = TabPagerAdapter(this, tabTypes)
        TabLayoutMediator(tabLayout, pager, TabConfigurationStrategy(this)).attach()
        tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        pager.setCurrentItem(selectedTabPosition.coerceIn(0, (tabTypes.size - 1).coerceAtLeast(0)), false)
        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_POSITION, selectedTabPosition)
    }

    fun setTabVisible(visible: Boolean) {
        if (this::tabLayout.isInitialized) {
            tabLayout.visibility = if (visible && tabTypes.size > 1) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val ARG_TYPES = "com.torlanix.base.utils.navigator.argument.provider.SelectRetailStoreArgumentProvider.selectRetailStoreTypes"
        const val ARG_POSITION = "com.torlanix.base.utils.navigator.argument.provider.SelectRetailStoreArgumentProvider.tabPosition"
        const val ARG_FINISH_ACTION = "com.torlanix.base.utils.navigator.argument.provider.SelectRetailStoreArgumentProvider.finishAction"
    }
}

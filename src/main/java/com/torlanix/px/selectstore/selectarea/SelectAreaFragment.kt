/*
 * Drives a two-level city-then-area picker that leads to a list of retail stores and then to a
 * pickup map screen. One LoginStateChanger view model is shared by the fragment and both adapters.
 * Its LiveData events reach ViewModelObserver instances keyed 0 to 4, which turn them into
 * breadcrumb updates, store loads and navigation. The breadcrumb has a title, the selected city
 * and the selected area, joined by two arrows, and it shows how deep the picker is. Back presses
 * and title taps step up one level through setAreaListMode, and onStop saves the breadcrumb texts
 * and list visibility into the arguments bundle for onStart to restore.
 */
package com.torlanix.px.selectstore.selectarea

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.base.views.custom.IconTextView
import com.torlanix.px.selectstore.SelectRetailStoreActivity
import com.torlanix.px.selectstore.pickupmap.RetailStorePickupMap
import com.torlanix.shop.s039996.R
import app.util2.ShoppingCartCheckoutView
import app.ui.theme.dpToPx
import app.navigation.route.FragmentRouter
import app.prompt.CoroutineUtils
import app.core.px.selectstore.area.AreaAdapter
import app.core.px.selectstore.area.AreaItemDecoration
import app.core.px.selectstore.area.BackInStockCoroutine
import app.core.px.selectstore.area.DebouncedClickListener
import app.core.px.selectstore.area.LoginPresenterImpl
import app.core.px.selectstore.area.LoginStateChanger
import app.core.px.selectstore.area.PointsPayClickListener
import app.core.px.selectstore.area.SkuButtonClickListener
import kotlinx.coroutines.launch

class SelectAreaFragment : ActionBarFragment(), ShoppingCartCheckoutView {

    private lateinit var viewModel: LoginStateChanger

    private lateinit var retailStoreListRecyclerView: RecyclerView
    private lateinit var areaRecyclerView: RecyclerView
    private lateinit var selectCityAreaTitle: TextView
    private lateinit var selectedCity: TextView
    private lateinit var selectedArea: TextView
    private lateinit var arrow1: IconTextView
    private lateinit var arrow2: IconTextView
    /**
     * Read once from arguments in onCreate. It picks the action bar title, is forwarded to the
     * pickup map, and is sent to loadRetailStores as true or null.
     */
    private var isRetailStoreEnableMode = false

    /**
     * Unwinds the breadcrumb one level per press, checking the deepest level first. With an area
     * shown it returns to the area list, and with only a city shown it returns to the city list.
     * At the top it returns false, so the press is not consumed here.
     */
    override fun onBackPressed(): Boolean {
        return when {
            selectedArea.isVisible -> {
                setAreaListMode(AreaAdapter.AreaListMode.Area)
                true
            }
            selectedCity.isVisible -> {
                setAreaListMode(AreaAdapter.AreaListMode.City)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Resets the breadcrumb to the given depth and swaps the store list back out for the city/area
     * grid. City hides both selections and both arrows and restores the title's normal color. Area
     * keeps the chosen city but hides the area and the second arrow. notifyDataSetChanged is
     * needed because only the adapter's mode changes, not its data.
     */
    private fun setAreaListMode(mode: AreaAdapter.AreaListMode) {
        when (mode) {
            AreaAdapter.AreaListMode.City -> {
                context?.let {
                    selectCityAreaTitle.setTextColor(ContextCompat.getColor(it, R.color.cms_color_black))
                } ?: selectCityAreaTitle.setTextColor(Color.parseColor("#333333"))
                selectedArea.isVisible = false
                selectedCity.isVisible = false

                arrow1.isVisible = false
                arrow2.isVisible = false
            }
            AreaAdapter.AreaListMode.Area -> {
                context?.let {
                    selectedCity.setTextColor(ContextCompat.getColor(it, R.color.cms_color_black))
                } ?: selectedCity.setTextColor(Color.parseColor("#333333"))
                selectedArea.isVisible = false
                arrow2.isVisible = false
            }
        }
        areaRecyclerView.isVisible = true
        retailStoreListRecyclerView.isVisible = false
        areaAdapter.listMode = mode
        areaAdapter.notifyDataSetChanged()
    }

    private fun showSelectedCity(text: String) {
        // The title takes the highlight color while a city is selected, and setAreaListMode(City)
        // is what resets it.
        selectCityAreaTitle.setTextColor(Color.parseColor("#428bca"))
        selectedCity.isVisible = true
        arrow1.isVisible = true
        selectedCity.text = text
    }

    private fun showSelectedArea(text: String) {
        // Same pattern one level down: the city text is highlighted while an area is selected, and
        // setAreaListMode(Area) resets it.
        selectedCity.setTextColor(Color.parseColor("#428bca"))
        selectedArea.isVisible = true
        arrow2.isVisible = true
        selectedArea.text = text
    }

    private fun showRetailStoreList() {
        areaRecyclerView.isVisible = false
        retailStoreListRecyclerView.isVisible = true
    }

    private lateinit var areaAdapter: AreaAdapter

    private lateinit var retailStoreListAdapter: LoginPresenterImpl

    /**
     * Puts RetailStorePickupMap into content_frame and adds it to the back stack, so back returns
     * to this fragment with its store list. The list is copied into an ArrayList because
     * putParcelableArrayList requires that type.
     */
    private fun showRetailStoreMap(retailStoreList: List<Parcelable>) {
        FragmentRouter().apply {
            containerId = R.id.content_frame
            backStackMode = FragmentRouter.BackStackMode.AddStack
            fragment = RetailStorePickupMap().apply {
                arguments = Bundle().apply {
                    putBoolean("arg_is_retail_store_enable_mode", isRetailStoreEnableMode)
                    putParcelableArrayList(
                        "arg_retail_store_list",
                        ArrayList(retailStoreList)
                    )
                }
            }
        }.run {
            navigate(this@SelectAreaFragment.context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to this fragment keeps it across view recreation, and the same
        // instance is handed to both adapters below.
        viewModel = ViewModelProvider(this).get(LoginStateChanger::class.java)

        arguments?.let {
            isRetailStoreEnableMode = it.getBoolean("arg_is_retail_store_enable_mode", false)
        }
        // The adapters are built once per fragment rather than per view, so they outlive a view
        // destroyed and recreated from the back stack.
        areaAdapter = AreaAdapter(this, viewModel)
        retailStoreListAdapter = LoginPresenterImpl(this, viewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val actionBarTitle = if (isRetailStoreEnableMode) {
            context?.getString(R.string.actionbar_title_select_retail_store_hour_delivery).orEmpty()
        } else {
            context?.getString(R.string.actionbar_title_select_history_retail_store).orEmpty()
        }

        // Setting the title needs the fragment attached to its activity; a detached call is
        // skipped.
        if (isAdded) {
            actionBarHelper.setTitle(actionBarTitle, actionBarActivity)
        }

        (context as? SelectRetailStoreActivity)?.apply {
            refreshToolbar()
            setTabVisible(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View = inflater.inflate(R.layout.retail_store_select_area_list_fragment, container, false)

        areaRecyclerView = root.findViewById(R.id.retail_store_select_area_recycler_view)
        retailStoreListRecyclerView = root.findViewById(R.id.retail_store_select_area_retail_store_list_recycler_view)
        selectCityAreaTitle = root.findViewById(R.id.retail_store_select_area_title)
        selectedCity = root.findViewById(R.id.retail_store_select_area_title_city)
        selectedArea = root.findViewById(R.id.retail_store_select_area_title_area)
        arrow1 = root.findViewById(R.id.retail_store_select_area_title_arrow_1)
        arrow2 = root.findViewById(R.id.retail_store_select_area_title_arrow_2)
        // Without this, onCreateOptionsMenu would not run and the title would not be set.
        setHasOptionsMenu(true)
        return root
    }

    override fun onStart() {
        super.onStart()

        // Restore the retail store list state saved in onStop.
        if (arguments?.getBoolean("arg_is_retail_store_list_visible", false) == true) {
            showRetailStoreList()
            showSelectedCity(arguments?.getString("arg_last_selected_city").orEmpty())
            showSelectedArea(arguments?.getString("arg_last_selected_area").orEmpty())
        } else {
            // Nothing saved means a fresh start, so stores are loaded. takeIf maps the flag to
            // true when enabled and to null otherwise, so false is sent as null.
            viewModel.viewModelScope.launch {
                viewModel.loadRetailStores(mode = isRetailStoreEnableMode.takeIf { it })
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // State is only written when arguments exist. A fragment created without arguments
        // therefore reloads on every start instead of restoring the list.
        arguments?.run {
            putBoolean("arg_is_retail_store_list_visible", retailStoreListRecyclerView.isVisible)
            putString("arg_last_selected_city", selectedCity.text.toString())
            putString("arg_last_selected_area", selectedArea.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // city / area list
        areaRecyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        areaRecyclerView.adapter = areaAdapter
        // Two dp values, 10 and 16, are converted to pixels for the current screen density before
        // reaching the decoration.
        areaRecyclerView.addItemDecoration(AreaItemDecoration(SPAN_COUNT, dpToPx(10, resources.displayMetrics), dpToPx(16, resources.displayMetrics)))

        // retail store list
        retailStoreListRecyclerView.layoutManager = LinearLayoutManager(context)
        retailStoreListRecyclerView.adapter = retailStoreListAdapter

        // Observe LiveData Events
        viewModel.storeEvent.observe(
            viewLifecycleOwner,
            ViewModelObserver(0, this)
        )
        // Each key given to ViewModelObserver selects a branch in onChanged and must match the
        // event type cast there: 0 store, 1 city, 2 area, 3 prompt, 4 store list. Observing with
        // viewLifecycleOwner drops these observers when the view is destroyed, so re-creating the
        // view does not register them twice.
        viewModel.citySelectedEvent.observe(
            viewLifecycleOwner,
            ViewModelObserver(1, this)
        )
        viewModel.areaSelectedEvent.observe(
            viewLifecycleOwner,
            ViewModelObserver(2, this)
        )
        viewModel.promptEvent.observe(
            viewLifecycleOwner,
            ViewModelObserver(3, this)
        )
        viewModel.retailStoreListEvent.observe(
            viewLifecycleOwner,
            ViewModelObserver(4, this)
        )

        // Observe UI Interaction
        selectCityAreaTitle.setOnClickListener(
            TitleClickListener(
                0,
                this
            )
        )
        // Key 1 must match the Area branch of TitleClickListener, just as key 0 above matches
        // City.
        selectedCity.setOnClickListener(
            TitleClickListener(
                1,
                this
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Number of columns in the city/area grid.
         */
        private const val SPAN_COUNT = 3
        val areaSearchTabTitle = R.string.select_retail_store_tab_area_search
    }

    /**
     * A single click class serves both breadcrumb labels, with key choosing the level: 0 returns
     * to the city list and 1 to the area list.
     */
    private class TitleClickListener(
        val key: Int,
        val f: SelectAreaFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (key) {
                0 -> {
                    // title clicked: back to the city list
                    f.setAreaListMode(AreaAdapter.AreaListMode.City)
                }
                1 -> {
                    // selected city clicked: back to the area list
                    f.setAreaListMode(AreaAdapter.AreaListMode.Area)
                }
            }
        }
    }

    /**
     * T is unchecked, so each branch casts t itself. Pairing a key with the wrong LiveData would
     * throw ClassCastException on the first event.
     */
    private class ViewModelObserver<T>(val key: Int, val f: SelectAreaFragment) : Observer<T> {
        override fun onChanged(t: T) {
            when (key) {
                0 -> {
                    // The list view is shown before the load finishes. Stores are then reloaded
                    // for the event's storeId, with the same true-or-null mode as onStart.
                    val storeEvent = t as DebouncedClickListener
                    // Update UI
                    f.showRetailStoreList()

                    // Load data
                    val retailStoreId = storeEvent.storeId
                    f.viewModel.viewModelScope.launch {
                        f.viewModel.loadRetailStores(
                            retailStoreId,
                            mode = f.isRetailStoreEnableMode.takeIf { it }
                        )
                    }
                }
                1 -> {
                    // Only cityName is read from the event; it fills the first breadcrumb level.
                    val skuSelectedEvent = t as SkuButtonClickListener
                    f.showSelectedCity(skuSelectedEvent.cityName)
                }
                2 -> {
                    // Only areaName is read from the event; it fills the second breadcrumb level.
                    val buyButtonClickedEvent = t as PointsPayClickListener
                    f.showSelectedArea(buyButtonClickedEvent.areaName)
                }
                3 -> {
                    // The prompt event's payload is not read; only the fragment's context is
                    // passed on.
                    f.context.let {
                        CoroutineUtils.show(f.context)
                    }
                }
                4 -> {
                    val event: BackInStockCoroutine = t as BackInStockCoroutine
                    // Opening the map leaves this fragment, still showing the store list, on the
                    // back stack beneath it.
                    f.showRetailStoreMap(event.retailStoreList)
                }
            }
        }
    }
}

/*
 * Shows a searchable pickup-store list driven by a DeliveryAddressViewModel scoped to the activity
 * and shared with the adapter. onCreate builds the adapter and onCreateView inflates the layout
 * and finds the views. onViewCreated then wires the search, focus and key listeners and observes
 * the view model's events, and onStart requests a load only when the view model says to refresh.
 * When the view model emits a pickup store list, the fragment opens a RetailStorePickupMap with
 * that list as its arguments. Back presses are consumed only while the search field has focus.
 */
package com.torlanix.px.selectstore.pickuplist

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.shop.s039996.R
import app.util2.ShoppingCartCheckoutView
import app.navigation.route.FragmentRouter
import app.core.common.ui.setTextWatcher
import app.px.selectstore.RetailStoreLocationViewModel
import app.core.retail.selectstore.pickup.DeliveryAddressViewModel
import app.retailstore.pickup.RetailStoreAdapter as PickupListAdapter
import app.util.android.view.ErrorReporter
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.base.views.appcompat.ClearableEditText
import com.torlanix.px.selectstore.SelectRetailStoreActivity
import com.torlanix.px.selectstore.model.RetailStoreWrapper
import com.torlanix.px.selectstore.pickupmap.RetailStorePickupMap

class RetailStorePickupListFragment : ActionBarFragment(), ShoppingCartCheckoutView {
    private val viewModel: DeliveryAddressViewModel by activityViewModels()
    private val retailStoreViewModel: RetailStoreLocationViewModel by activityViewModels()

    private lateinit var retailStoreSearch: ClearableEditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyViewGroup: Group
    private lateinit var blurView: View
    private lateinit var rootView: View

    private lateinit var adapter: PickupListAdapter

    /**
     * Updated by the search field's focus listener and read by onBackPressed.
     */
    private var isSearchFocused = false

    /**
     * The flag is captured first because clearFocus can fire the focus listener, which resets
     * isSearchFocused to false. So a press that had focus returns true (handled), and otherwise
     * false is returned.
     */
    override fun onBackPressed(): Boolean {
        val isSearchFocusedBefore = isSearchFocused
        retailStoreSearch.clearFocus()
        return isSearchFocusedBefore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onCreateView, so the same adapter is reused when the view is
        // recreated while the fragment lives.
        adapter = PickupListAdapter(this, viewModel)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        setActionBarTitle(getString(R.string.actionbar_title_select_retail_store_hour_delivery))

        (context as? SelectRetailStoreActivity)?.let {
            it.setTabVisible(true)
            it.refreshToolbar()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.retail_store_pickup_list_fragment, container, false)

        // Disable parent hierarchy animation
        if (rootView is ViewGroup) {
            (rootView as ViewGroup).layoutTransition.setAnimateParentHierarchy(false)
        }

        retailStoreSearch = rootView.findViewById(R.id.retail_store_pickup_list_search)
        emptyViewGroup = rootView.findViewById(R.id.retail_store_pickup_list_empty_view)
        recyclerView = rootView.findViewById(R.id.retail_store_pickup_list_recycler_view)
        blurView = rootView.findViewById(R.id.retail_store_address_select_fragment_blur)

        setHasOptionsMenu(true)

        return rootView
    }


    override fun onStart() {
        super.onStart()
        // The load runs only when shouldRefresh returns true, so restarting the fragment does not
        // always reload.
        if (viewModel.shouldRefresh()) {
            viewModel.loadPickupLocation(null, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        retailStoreSearch.setTextWatcher(this, 250L) {
            viewModel.searchStores(it)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // registered twice when it is recreated.
        viewModel.showPickupStoreList.observe(viewLifecycleOwner) {
            // Each emission navigates to the map screen with the emitted stores rather than
            // filling this list.
            showPickupMap(it.storeList)
        }
        viewModel.emptyStateEvent.observe(viewLifecycleOwner) {
            emptyViewGroup.visibility = if (it.isVisible) View.VISIBLE else View.GONE
        }
        viewModel.listVisibilityEvent.observe(viewLifecycleOwner) {
            recyclerView.visibility = if (it.isVisible) View.VISIBLE else View.GONE
        }

        // Focus shows the blur overlay and records the state onBackPressed relies on.
        retailStoreSearch.setOnFocusChangeListener { _, hasFocus ->
            blurView.visibility = if (hasFocus) View.VISIBLE else View.GONE
            isSearchFocused = hasFocus
        }

        // On Enter key-down the keyboard is hidden. Returning false leaves the event to the
        // field's own handling.
        retailStoreSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                context?.let { ErrorReporter.hideKeyboard(it, view) }
            }
            false
        }

        retailStoreViewModel.location.observe(viewLifecycleOwner) {
            // Location changes need no action on this list
        }
    }

    /**
     * Routes a new RetailStorePickupMap into content_frame with AddStack mode. It passes the
     * enable-mode flag set to true and the stores copied into an ArrayList, since
     * putParcelableArrayList needs an ArrayList of Parcelable items.
     */
    private fun showPickupMap(pickupList: List<RetailStoreWrapper>) {
        FragmentRouter().apply {
            containerId = R.id.content_frame
            backStackMode = FragmentRouter.BackStackMode.AddStack
            fragment = RetailStorePickupMap().apply {
                val bundle = Bundle().apply {
                    putBoolean("arg_is_retail_store_enable_mode", true)
                    putParcelableArrayList("arg_retail_store_list", ArrayList(pickupList))
                }
                arguments = bundle
            }
        }.navigate(context)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object {
        val pickupTabTitleRes: Int = R.string.select_retail_store_tab_text_pickup
    }
}

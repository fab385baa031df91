package com.torlanix.px.selectstore.pickupmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.core.R
import app.preferences.RetailStorePrefs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.px.selectstore.SelectRetailStoreActivity
import com.torlanix.px.selectstore.model.RetailStoreWrapper

/**
 * The stores of a list on a map, with the chosen store's name, address and pickup time below.
 * Tapping a marker chooses its store; the confirm button keeps the choice as the shopper's retail
 * store and ends the store selection. Stores that take no orders cannot be confirmed in retail
 * store mode.
 */
class RetailStorePickupMap : ActionBarFragment() {
    private var stores: List<RetailStoreWrapper> = emptyList()
    private var isRetailStoreEnableMode = false
    private var selected: RetailStoreWrapper? = null

    private lateinit var nameText: TextView
    private lateinit var addressText: TextView
    private lateinit var timeText: TextView
    private lateinit var confirmButton: RetailStoreConfirmButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRetailStoreEnableMode = arguments?.getBoolean(ARG_ENABLE_MODE, false) ?: false
        stores = arguments?.getParcelableArrayList<RetailStoreWrapper>(ARG_STORES).orEmpty()
        selected = stores.firstOrNull { it.isSelected } ?: stores.firstOrNull()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val mapContainer = FrameLayout(context).apply { id = R.id.retail_store_pickup_map_container }
        root.addView(mapContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        nameText = TextView(context).apply { textSize = 16f }
        addressText = TextView(context)
        timeText = TextView(context)
        confirmButton = RetailStoreConfirmButton(context, null).apply {
            id = R.id.retail_store_pickup_map_confirm
            setText(R.string.retail_store_pickup_map_confirm)
            setOnClickListener { confirm() }
        }
        panel.addView(nameText)
        panel.addView(addressText)
        panel.addView(timeText)
        panel.addView(confirmButton, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        root.addView(panel)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(R.id.retail_store_pickup_map_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.retail_store_pickup_map_container, it).commit()
            }
        mapFragment.getMapAsync { map -> showStores(map) }
        showSelected()
    }

    private fun showStores(map: GoogleMap) {
        stores.forEachIndexed { index, store ->
            map.addMarker(MarkerOptions().position(LatLng(store.latitude, store.longitude)).title(store.name))?.tag = index
        }
        selected?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 15f)) }
        map.setOnMarkerClickListener { marker ->
            (marker.tag as? Int)?.let { index -> select(stores[index]) }
            false
        }
    }

    private fun select(store: RetailStoreWrapper) {
        stores.forEach { it.isSelected = it === store }
        selected = store
        showSelected()
    }

    private fun showSelected() {
        val store = selected
        nameText.text = store?.name.orEmpty()
        addressText.text = store?.address.orEmpty()
        timeText.text = store?.pickupTime.orEmpty()
        confirmButton.isEnabled = store != null && (!isRetailStoreEnableMode || (store.isRetailStoreEnable && !store.isFullOrder))
    }

    private fun confirm() {
        val store = selected ?: return
        RetailStorePrefs.getInstance(requireContext()).apply {
            locationId = store.id
            locationStoreName = store.name
            isLocationStoreEnable = store.isRetailStoreEnable
        }
        (activity as? SelectRetailStoreActivity)?.moveToNextStep() ?: activity?.onBackPressed()
    }

    companion object {
        private const val ARG_ENABLE_MODE = "arg_is_retail_store_enable_mode"
        private const val ARG_STORES = "arg_retail_store_list"
    }
}

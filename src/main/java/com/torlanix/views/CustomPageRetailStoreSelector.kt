/*
 * Shows a banner with the chosen retail store and shipping mode for a custom page, and opens the
 * store picker when tapped. bindPageCode reads the store preferences, decides whether the view is
 * shown, posts the stored location id to a single-event LiveData exposed by
 * getRetailStoreLocationId, then fills the icon and text for pickup or delivery. setListener
 * stores the ActivityRefreshable that receives bubble hints and click callbacks, so hints from
 * bindPageCode reach it only if setListener ran first.
 */
package com.torlanix.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.ActivityRefreshable
import app.R
import app.custompage.CustomPageStoreChecker
import app.livedata.SingleEventLiveData
import app.navigation.route.NavigationRoutes
import app.preferences.RetailStorePrefs
import app.retailstore.RetailStoreLocationIdProvider
import app.shipping.ShippingProfileDef
import app.ui.theme.setIconTypeface
import com.torlanix.base.views.custom.IconTextView
import com.torlanix.px.selectstore.SelectRetailStoreFragment
import common.text.sanitize

@SuppressLint("ViewConstructor")
class CustomPageRetailStoreSelector(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private lateinit var iconView: TextView
    private lateinit var selectionTextView: TextView
    private lateinit var currentMode: ShippingProfileDef
    /**
     * The provider acts as the lazy initializer, so the LiveData is created on first access and
     * the same instance is reused afterwards.
     */
    private val retailStoreLocationIdHolder = lazy(RetailStoreLocationIdProvider(context))

    private val _retailStoreLocationId: SingleEventLiveData<Int>
        get() = retailStoreLocationIdHolder.value

    private var listener: ActivityRefreshable? = null

    init {
        inflate(context, R.layout.custom_page_retail_store_selector, this)
        iconView = findViewById<IconTextView>(R.id.custom_page_retail_store_selector_icon)
        selectionTextView = findViewById(R.id.custom_page_retail_store_selector_text)
    }

    fun getRetailStoreLocationId(): LiveData<Int> {
        return _retailStoreLocationId
    }

    private fun setBubbleHintMessage(msg: String?) {
        listener?.showBubbleHint(msg)
    }

    @SuppressLint("StringFormatInvalid")
    fun bindPageCode(pageCode: String) {
        val context = this.context
        val storePrefs = lazy(CustomPageStoreChecker.PageTypeProvider(context))
        // If no channel matches pageCode, find yields null and the comparison with true makes
        // showAddress false.
        val showAddress = storePrefs.value.retailStoreChannels.find {
            it.pageCode == pageCode
        }?.isShowAddress == true
        // Returning here leaves visibility unchanged, so the view keeps whatever state it already
        // had.
        if (!showAddress) return

        visibility = View.VISIBLE
        val locationId: Int = RetailStorePrefs.getInstance(context).locationId2
        // The id is posted only when it differs from the current value, so observers are not sent
        // the same location again.
        if (locationId != _retailStoreLocationId.value) {
            _retailStoreLocationId.postValue(locationId)
        }

        // currentMode is assigned only after the showAddress check. Both the when below and the
        // click handler read it.
        currentMode = ShippingProfileDef.from(RetailStorePrefs.getInstance(context).selectedShippingType)

        // The sanitized name is used both inside the formatted sentence and as the search string
        // for boldStoreName, so the two must stay identical for indexOf to find it.
        val storeName = context.getString(
            R.string.custom_page_retail_store_name,
            RetailStorePrefs.getInstance(context).locationStoreName,
        ).sanitize()
        // Modes other than PICKUP and DELIVERY hide the banner.
        when (currentMode) {
            ShippingProfileDef.PICKUP -> {
                iconView.text = context.getString(R.string.icon_store_frame)
                iconView.setIconTypeface()
                selectionTextView.text = boldStoreName(
                    context.getString(R.string.custom_page_retail_store_selection_pickup, storeName),
                    storeName,
                )
                setBubbleHintMessage(
                    context.getString(R.string.custom_page_retail_store_pickup_bubble_hint),
                )
            }

            ShippingProfileDef.DELIVERY -> {
                iconView.text = context.getString(R.string.icon_delivery_scooter_frame)
                iconView.setIconTypeface()
                val deliveryAddress = RetailStorePrefs.getInstance(context).deliveryAddress
                selectionTextView.text = boldStoreName(
                    context.getString(
                        R.string.custom_page_retail_store_selection_delivery_address,
                        storeName,
                        deliveryAddress,
                    ),
                    storeName,
                )
                setBubbleHintMessage(
                    context.getString(R.string.custom_page_retail_store_delivery_bubble_hint, storeName),
                )
            }

            else -> {
                visibility = View.GONE
            }
        }
    }

    /**
     * Bolds the first occurrence of storeName and expects text to contain it. For example, "Pickup
     * at Oak" with storeName "Oak" gives start 10 and end 13.
     */
    fun boldStoreName(text: String, storeName: String): SpannableString {
        val start: Int = text.indexOf(storeName, 0)
        val end: Int = start + storeName.length
        val spannable = SpannableString(text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun setListener(listener: ActivityRefreshable) {
        this.listener = listener
        // The handler reads this.listener at click time, so a later setListener call replaces the
        // callback target.
        setOnClickListener(
            OnClickListener {
                // Clearing this flag before navigating stops the bubble hint from being offered
                // again.
                RetailStorePrefs.getInstance(context).shouldShowCustomPageRetailStoreBubbleHint = false
                this.listener?.onRetailStoreSelectorClick()
                NavigationRoutes.selectRetailStoreRoute(
                    arrayListOf(
                        SelectRetailStoreFragment.TabType.Delivery.type,
                        SelectRetailStoreFragment.TabType.Pickup.type,
                    ),
                    if (currentMode == ShippingProfileDef.PICKUP) 1 else 0,
                    CustomPageStoreChecker.ClickSource.Back.value,
                ).navigate(context)
            },
        )
    }
}

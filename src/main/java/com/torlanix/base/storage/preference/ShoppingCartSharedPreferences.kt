/*
 * getInstance builds a new wrapper on each call, but all of them share one private preference
 * file, so a value set through one is read by the others.
 */
package com.torlanix.base.storage.preference

import android.content.Context

/**
 * The shopping cart's own preferences: the delivery type chosen for the current checkout.
 */
class ShoppingCartSharedPreferences private constructor(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.shoppingcart", Context.MODE_PRIVATE)

    fun setSelectedDeliveryType(type: String?) {
        // Writing null removes the key, so hasSelectedDeliveryType turns false.
        prefs.edit().putString(KEY_DELIVERY_TYPE, type).apply()
    }

    fun hasSelectedDeliveryType(): Boolean = prefs.getString(KEY_DELIVERY_TYPE, null) != null

    companion object {
        private const val KEY_DELIVERY_TYPE = "com.torlanix.shoppingcart.delivery.type"

        @JvmStatic
        fun getInstance(context: Context): ShoppingCartSharedPreferences = ShoppingCartSharedPreferences(context)
    }
}

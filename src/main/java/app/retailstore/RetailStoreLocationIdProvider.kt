/*
 * Acts as a function object. Each call reads the stored location id again and wraps it in a new
 * SingleEventLiveData, so every caller gets its own live value.
 */
package app.retailstore

import android.content.Context
import app.livedata.SingleEventLiveData
import app.preferences.RetailStorePrefs

/**
 * Builds the live value of the shopper's retail store id, starting at the stored one.
 */
class RetailStoreLocationIdProvider(private val context: Context) : () -> SingleEventLiveData<Int> {
    override fun invoke(): SingleEventLiveData<Int> =
        SingleEventLiveData(RetailStorePrefs.getInstance(context).locationId)
}

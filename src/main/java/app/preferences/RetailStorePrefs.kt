/*
 * Persists retail store selection and related UI state in one private SharedPreferences file. This
 * covers the chosen location and its name, the delivery address, the shipping type, bubble hint
 * flags for three screens, order reminder fields and two JSON lists. Simple values go through
 * PreferenceProperty delegates on a single shared instance. Store channels are parsed with Gson,
 * while services are read and written through AppConfigFlags.JsonConverter. getServices and
 * setServices share one key, so the list written by one is the list the other reads.
 */
package app.preferences

import android.content.Context
import app.location.PreferenceProperty
import app.retail.AppConfigFlags
import app.welcome.servicetype.ServiceTypeItem
import app.welcome.RetailStoreChannelWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RetailStorePrefs private constructor(context: Context) {

    companion object BubbleHintSettingsProvider {

        private const val PREFERENCE_NAME = "com.torlanix.px.retail.store"
        private const val KEY_SELECTED_SHIPPING_TYPE = "com.torlanix.px.custom.page.retail.store.selector.shipping.type"
        private const val KEY_SHARE_PREF_RETAIL_STORE_CHANNEL = "com.torlanix.shareprefs.px.retail.store.channel"
        private const val KEY_SHARE_PREF_RETAIL_STORE_LOCATION = "com.torlanix.shareprefs.px.retail.store.location.id"
        private const val KEY_SHARE_PREF_RETAIL_STORE_LOCATION_ENABLE = "com.torlanix.shareprefs.px.retail.store.location.enable"
        private const val KEY_SHARE_PREF_RETAIL_STORE_LOCATION_NAME = "com.torlanix.shareprefs.px.retail.store.location.name"
        private const val KEY_SHARE_PREF_SERVICE = "com.torlanix.shareprefs.px.service"
        private const val KEY_SHARE_PREF_DELIVERY_ADDRESS = "com.torlanix.shareprefs.px.retail.store.delivery.address"
        private const val KEY_SHARE_PREF_MAIN_PAGE_SHOW_BUBBLE_ONCE = "com.torlanix.shareprefs.px.retail.store.main.page.is.show.bubble.hint.once"
        private const val KEY_SHARE_PREF_MAIN_PAGE_SHOW_BUBBLE = "com.torlanix.shareprefs.px.retail.store.main.page.should.show.bubble.hint"
        private const val KEY_SHARE_PREF_CUSTOM_PAGE_SHOW_BUBBLE = "com.torlanix.shareprefs.px.retail.store.custom.page.should.show.bubble.hint"
        private const val KEY_SHARE_PREF_SHOPPING_CART_SHOW_BUBBLE = "com.torlanix.shareprefs.px.retail.store.shopping.cart.should.show.bubble.hint"
        private const val KEY_SHARE_PREF_TRADES_ORDER_REMINDER_TG_CODE = "com.torlanix.shareprefs.px.trades.order.reminder.tg.code"
        private const val KEY_SHARE_PREF_TRADES_ORDER_REMINDER_ORDER_STATUS = "com.torlanix.shareprefs.px.trades.order.reminder.order.status"
        private const val KEY_SHARE_PREF_TRADES_ORDER_REMINDER_MODE = "com.torlanix.shareprefs.px.trades.order.reminder.mode"

        private lateinit var instance: RetailStorePrefs

        /**
         * This locks the companion object BubbleHintSettingsProvider; the context from the first
         * call is the one the instance keeps.
         */
        fun getInstance(context: Context): RetailStorePrefs {
            synchronized(this) {
                if (!this::instance.isInitialized) {
                    instance = RetailStorePrefs(context)
                }
            }
            return instance
        }
    }

    /**
     * Declared ahead of the delegated properties because each of their initialisers reads it
     * during construction; placed after them, it would be read before its lazy delegate exists.
     */
    private val preferences by lazy { context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE) }

    var locationId by PreferenceProperty(preferences, KEY_SHARE_PREF_RETAIL_STORE_LOCATION, 0)
    /**
     * A read-only Int view that returns whatever locationId's delegate gives on each access.
     */
    val locationId2: Int get() = locationId

    var isLocationStoreEnable by PreferenceProperty(preferences, KEY_SHARE_PREF_RETAIL_STORE_LOCATION_ENABLE, false)

    var locationStoreName by PreferenceProperty(preferences, KEY_SHARE_PREF_RETAIL_STORE_LOCATION_NAME, "")

    var deliveryAddress by PreferenceProperty(preferences, KEY_SHARE_PREF_DELIVERY_ADDRESS, "")

    var selectedShippingType by PreferenceProperty(preferences, KEY_SELECTED_SHIPPING_TYPE, "")

    var isShowMainPageRetailStoreBubbleHintOnce by PreferenceProperty(preferences, KEY_SHARE_PREF_MAIN_PAGE_SHOW_BUBBLE_ONCE, false)

    var shouldShowMainPageRetailStoreBubbleHint by PreferenceProperty(preferences, KEY_SHARE_PREF_MAIN_PAGE_SHOW_BUBBLE, true)

    var shouldShowCustomPageRetailStoreBubbleHint by PreferenceProperty(preferences, KEY_SHARE_PREF_CUSTOM_PAGE_SHOW_BUBBLE, true)

    var shouldShowShoppingCartRetailStoreBubbleHint by PreferenceProperty(preferences, KEY_SHARE_PREF_SHOPPING_CART_SHOW_BUBBLE, true)

    var tradesOrderReminderTGCode by PreferenceProperty(preferences, KEY_SHARE_PREF_TRADES_ORDER_REMINDER_TG_CODE, "")

    var tradesOrderReminderOrderStatus by PreferenceProperty(preferences, KEY_SHARE_PREF_TRADES_ORDER_REMINDER_ORDER_STATUS, "")

    var tradesOrderReminderMode by PreferenceProperty(preferences, KEY_SHARE_PREF_TRADES_ORDER_REMINDER_MODE, "")

    fun getRetailStoreChannels(): List<RetailStoreChannelWrapper> {
        val jsonString = preferences.getString(KEY_SHARE_PREF_RETAIL_STORE_CHANNEL, "")
        // A missing key or an empty string yields an empty list without calling Gson.
        if (jsonString.isNullOrEmpty()) return emptyList()
        // The anonymous TypeToken subclass keeps the List element type at runtime. Gson needs that
        // type to build RetailStoreChannelWrapper objects instead of generic maps.
        val listType = object : TypeToken<List<RetailStoreChannelWrapper>>() {}.type
        return Gson().fromJson(jsonString, listType)
    }

    fun getServices(): List<ServiceTypeItem> {
        val type = object : TypeToken<List<ServiceTypeItem>>() {}.type
        val jsonString = preferences.getString(KEY_SHARE_PREF_SERVICE, "")
        // Passes the raw string, which may be empty, to the converter and falls back to an empty
        // list when the converter returns null.
        return AppConfigFlags.JsonConverter.fromJson(jsonString, type) ?: emptyList()
    }

    fun setServices(services: List<ServiceTypeItem>) {
        // Uses apply, so the call returns at once and the value is saved in the background, unlike
        // the commit calls used in the other preference classes.
        preferences.edit().putString(KEY_SHARE_PREF_SERVICE, AppConfigFlags.JsonConverter.toJson(services)).apply()
    }
}

/*
 * Holds Facebook event names read from Android string resources, and builds a one-element JSON
 * array string that describes a single cart item.
 */
package app.tracking

import app.AppContextHolder
import com.torlanix.shop.s039996.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FacebookEvents {

    companion object {
        /**
         * Each name is read once, when the companion is first touched, so appContext must already
         * be set by then.
         */
        val addToCartEventName = AppContextHolder.appContext.getString(R.string.fb_event_add_shopping_cart)
        val checkoutEventName = AppContextHolder.appContext.getString(R.string.fb_event_shopping_cart_checkout)
        val phoneLoginEventName = AppContextHolder.appContext.getString(R.string.fb_event_phone_login)
        val fbLoginEventName = AppContextHolder.appContext.getString(R.string.fb_event_fb_login)
        val productEventName = AppContextHolder.appContext.getString(R.string.fb_event_product)

        /**
         * Example: itemId 12, qty 3 and itemPrice 9.5 give
         * [{"id":"12","quantity":"3","item_price":9.5}]. A NaN or infinite price makes put throw,
         * and the array then holds the object without item_price.
         */
        @JvmStatic
        fun buildCartItemJson(itemId: Int, qty: Int, itemPrice: Double): String {
            val jsonArray = JSONArray()
            val jsonObject = JSONObject()
            try {
                jsonObject.put("id", itemId.toString())
                jsonObject.put("quantity", qty.toString())
                jsonObject.put("item_price", itemPrice)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            jsonArray.put(jsonObject)
            return jsonArray.toString()
        }

    }

}

/*
 * Builds tracking parameter maps for deep links and purchases and hands them to the TrackingSender
 * created in the constructor. trackPurchase fills an EventBuilder, whose build step turns each
 * non-null named value into numbered evtk/evtv pairs. It then appends numbered item fields for
 * every sale page group in the cart and sends the map. addCustomParams copies extra values into a
 * caller's map under a cbd. prefix; the other methods here do not call it.
 */
package app.tracking

import android.content.Context
import app.MemberPrefs
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

class EventTracker(context: Context, idManager: MemberPrefs, timeProvider: TimeProvider, advertisingIdProvider: AdvertisingIdProvider) {

    val tracker: TrackingSender = TrackingSender(context, idManager, timeProvider, advertisingIdProvider)

    /**
     * Skips a null or empty customParams; each key k becomes cbd.k, so {src=ad} adds cbd.src=ad
     * and overwrites any entry of that name.
     */
    fun addCustomParams(map: HashMap<String, String>, customParams: HashMap<String, String>?) {
        if (customParams != null && !customParams.isEmpty()) {
            for ((key, value) in customParams) {
                value?.let {
                    map["cbd.$key"] = value
                }
            }
        }
    }

    /**
     * Numbering continues after any item keys already in the map, so a second group adds its
     * items after the first group's items.
     */
    fun putItemParams(map: HashMap<String, String>, salePageGroupList: SalePageGroupList) {
        var i = 1
        while (map.containsKey("item_id_$i")) {
            i++
        }
        for (item in salePageGroupList.telreMex) {
            // Ids and quantity pass through toInt(), so they are written without a decimal part,
            // while price keeps a decimal string such as 120.0.
            map["item_id_$i"] = item.salePageId.toInt().toString()
            map["item_name_$i"] = item.title
            map["sku_id_$i"] = item.saleProductSKUId.toInt().toString()
            map["sku_name_$i"] = item.skuPropertyDisplay
            map["quantity_$i"] = item.qty.toInt().toString()
            map["price_$i"] = item.averagePayment.toDouble().toString()
            i++
        }
    }

    fun trackDeepLink(queryString: String) {
        val map = HashMap<String, String>()
        map["dl"] = "?$queryString"
        tracker.send(map)
    }

    fun trackPurchase(
        currency: String?, purchase: Double?, transactionId: String?, tax: Double?, shipping: Double?,
        couponCode: String?, cart: ShoppingCartV4) {
        val builder = EventBuilder()
        builder.put("currency", currency)
        // A null purchase or shipping is skipped here; a null currency, transaction id or coupon
        // is stored but dropped by build, so no null reaches the event.
        if (purchase != null) {
            builder.put("value", purchase)
        }
        builder.put("transaction_id", transactionId)
        if (shipping != null) {
            builder.put("shipping", shipping)
        }
        builder.put("coupon", couponCode)
        builder.setEventName("ecommerce_purchase")
        // build returns the builder's own encodedParams map, so the item fields below go into that
        // same map.
        val map = builder.build()
        val salePageGroups = cart.shoppingCartData?.salePageGroupList
        if (salePageGroups != null) {
            // Each group continues the item numbering of the previous one through putItemParams.
            for (group in salePageGroups) {
                putItemParams(map, group)
            }
        }
        tracker.send(map)
    }

    /**
     * Collects named values, then encodes them: the event name goes under evtn, and the i-th
     * non-null value gets evtk{i} for its name plus evtvs{i}, evtvi{i} or evtvd{i} by type, with
     * Long sharing the integer key.
     */
    inner class EventBuilder {
        var params: HashMap<String, Any?> = HashMap()
        val encodedParams: HashMap<String, String> = HashMap()
        val EVENT_NAME_KEY = "evtn"
        val EVENT_KEY_FORMAT = "evtk%d"
        val EVENT_STRING_VALUE_FORMAT = "evtvs%d"
        val EVENT_INT_VALUE_FORMAT = "evtvi%d"
        val EVENT_DOUBLE_VALUE_FORMAT = "evtvd%d"

        fun setEventName(value: String) {
            encodedParams[EVENT_NAME_KEY] = value
        }

        fun put(key: String, value: Any?) {
            this.params[key] = value
        }

        fun build(): HashMap<String, String> {
            // Numbers follow HashMap iteration order, not put order, and a skipped null uses no
            // number; two non-null values yield evtk1 and evtk2.
            var i = 1
            for ((key, value) in params) {
                if (value != null) {
                    val eventKey = String.format(EVENT_KEY_FORMAT, i)
                    encodedParams[eventKey] = key
                    if (value is String) {
                        val eventValue = String.format(EVENT_STRING_VALUE_FORMAT, i)
                        encodedParams[eventValue] = value.toString()
                    } else if (value is Int) {
                        val eventValue = String.format(EVENT_INT_VALUE_FORMAT, i)
                        encodedParams[eventValue] = value.toString()
                    } else if (value is Double) {
                        val eventValue = String.format(EVENT_DOUBLE_VALUE_FORMAT, i)
                        encodedParams[eventValue] = value.toString()
                    } else if (value is Long) {
                        val eventValue = String.format(EVENT_INT_VALUE_FORMAT, i)
                        encodedParams[eventValue] = value.toString()
                    }
                    i++
                }
            }
            return encodedParams
        }
    }

}

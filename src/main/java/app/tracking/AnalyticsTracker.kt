/*
 * Sends analytics calls out from one place. Most log methods build the same event twice, with the
 * same keys and event name: once as a Bundle for Firebase Analytics and once through the custom
 * tracker's event builder. Some methods also notify the profile tracker. The three trackers stay
 * null until init runs, and every use of a tracker is guarded by a null check. So calls made
 * earlier reach only the Facebook-style events sent through AnalyticsLogger and the AppLogger
 * lines. The one piece of shared state, previousView, links screen events: logView and logViewItem
 * send it as view_from and then replace it.
 */
package app.tracking

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.AppContextHolder
import app.MemberPrefs
import com.torlanix.shop.s039996.R
import app.cache.SalePageOrderType
import app.cache.SearchOrderType
import app.core.base.analytics.AnalyticsLogger
import app.config.AppConfig
import app.config.CmsConfig
import app.core.config.ThemeType
import app.settings.locale.LanguageConfig
import app.core.provider.application.ApplicationProvider
import app.util2.AppLogger
import app.util.locale.LocaleUtils
import app.core.util.uri.parseQueryParams
import tracking.utm.UtmInfo
import tracking.utm.UtmParameter
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.torlanix.cms.CmsContext
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * A singleton reached through the companion's instance or getInstance. The private constructor
 * leaves that as the only way to get one, so previousView and the trackers are shared by every
 * caller.
 */
class AnalyticsTracker private constructor() {

    /**
     * The Firebase channel. Only init assigns it, so every Firebase branch below is skipped until
     * init has run.
     */
    var firebaseTracker: FirebaseTracker? = null
        private set
    /**
     * The custom channel, built in init from member prefs, a time provider and the advertising-id
     * provider. EventBuilder is an inner class, so each event is created from this instance,
     * built, and then passed to its tracker.
     */
    var customTracker: EventTracker? = null
        private set
    /**
     * The profile channel. It receives the higher-level calls (product viewed, added to cart,
     * checkout completed) and user parameters such as gender, birthday, phone and joined_at.
     */
    var profileTracker: QuantumGraphTracker? = null
        private set
    /** Told the signed-in member's name (the member zone sets it after loading the member data). */
    @JvmField
    var userTracker: app.core.tracking.UserTracker? = null

    /**
     * The view type of the last non-popup view or the last item view. logView and logViewItem send
     * it as view_from before replacing it. It is null until the first such call.
     */
    private var previousView: String? = null

    /**
     * Reports a completed purchase to AnalyticsLogger from the cart contents, whether or not init
     * has run. The content id is the quoted list of sale page ids, and the description pairs
     * titles with ids. Example: pages 12 (qty 2, average 150) and 7 (qty 1, average 80) give
     * content id ["12","7"], description "(12)title,(7)title" and one JSON object per page in the
     * content parameter.
     */
    fun logPurchase2(c: Context, shoppingCart: ShoppingCartV4, orderId: String?) {
        val productIdList = getProductIds(shoppingCart)
        val productTitleList = getProductTitles(shoppingCart)
        // Missing cart data falls back to zero quantity, payment and fee rather than failing.
        val totalQty = shoppingCart.shoppingCartData?.totalQty ?: 0
        val productId = toJsonArray(productIdList)
        val productDescription = buildProductDescription(productTitleList, productIdList)
        val fbCurrency = currency
        val fbTotal = shoppingCart.shoppingCartData?.totalPayment?.toDouble() ?: 0.0
        val shippingFee = shoppingCart.shoppingCartData?.totalFee?.toDouble() ?: 0.0
        // The not-null assertion throws when cart data is absent, and the catch turns that into
        // false. Any coupon slave id above zero marks a coupon as used, which is sent as "1",
        // otherwise "0".
        val usedCoupon = try {
            shoppingCart.shoppingCartData!!.selectedECouponSlaveId > 0
        } catch (ex: Exception) {
            false
        }
        val shippingParams = Bundle()
        shippingParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, FacebookEvents.productEventName)
        shippingParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId)
        shippingParams.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, productDescription)
        shippingParams.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, totalQty)
        shippingParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, fbCurrency)
        shippingParams.putString("CouponUsed", if (usedCoupon) "1" else "0")
        shippingParams.putDouble("shippingfee", shippingFee)
        shippingParams.putString("transaction_id", orderId)
        // Walks the same group and page order as getProductIds and getProductTitles, so the JSON
        // entries line up with the id list and the description.
        val groupList = shoppingCart.shoppingCartData?.salePageGroupList ?: emptyList()
        val jsonArray = JSONArray()
        for (group in groupList) {
            for (salePage in group.telreMex) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", salePage.salePageId.toString())
                    jsonObject.put("quantity", salePage.qty.toString())
                    jsonObject.put("item_price", salePage.averagePayment.toDouble())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // If a put throws, the stack trace is printed and the object is still appended
                // with whatever fields were set before the failure.
                jsonArray.put(jsonObject)
            }
        }
        shippingParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, jsonArray.toString())
        // The amount is the total payment. The Currency object here comes from the Taiwan locale,
        // while the currency parameter in the bundle comes from the currency property.
        AnalyticsLogger.getInstance().logPurchase(c, fbTotal.toBigDecimal(), Currency.getInstance(Locale.TAIWAN), shippingParams)
    }

    /**
     * Sends remove_from_cart to each channel that init has created. Price and quantity are left
     * out when null, while string fields are put even when null. The profile tracker gets the
     * category name, with null in its fourth argument.
     */
    fun logRemoveFromCart(
        productId: String?, productTitle: String?, fee: Double?,
        skuId: String?, skuName: String?, quantity: Long?, categoryName: String?
    ) {
        if (firebaseTracker != null) {
            // Copied once per branch because the currency property rebuilds the language config on
            // every read.
            val currency = currency
            val paramsRemoveFromCart = Bundle()
            paramsRemoveFromCart.putString(FirebaseAnalytics.Param.ITEM_NAME, productTitle)
            paramsRemoveFromCart.putString(FirebaseAnalytics.Param.ITEM_ID, productId)

            if (fee != null) {
                paramsRemoveFromCart.putDouble(FirebaseAnalytics.Param.PRICE, fee)
            }
            paramsRemoveFromCart.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            paramsRemoveFromCart.putString("sku_id", skuId)
            paramsRemoveFromCart.putString("sku_name", skuName)
            if (quantity != null) {
                paramsRemoveFromCart.putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
            }
            firebaseTracker!!.getFirebaseAnalytics().logEvent("remove_from_cart", paramsRemoveFromCart)
        }
        if (customTracker != null) {
            val currency = currency
            val build = customTracker!!.EventBuilder()
            build.put(FirebaseAnalytics.Param.ITEM_NAME, productTitle)
            build.put(FirebaseAnalytics.Param.ITEM_ID, productId)
            if (fee != null) build.put(FirebaseAnalytics.Param.PRICE, fee)
            build.put(FirebaseAnalytics.Param.CURRENCY, currency)
            build.put("sku_id", skuId)
            build.put("sku_name", skuName)
            quantity?.let { build.put(FirebaseAnalytics.Param.QUANTITY, it) }

            build.setEventName("remove_from_cart")
            val remove_from_cart = build.build()
            customTracker!!.tracker.track(remove_from_cart)
        }

        if (profileTracker != null) {
            profileTracker!!.trackProductRemovedFromCart(productTitle, productId, fee, null, categoryName)
        }
    }

    /**
     * The same fan-out as logRemoveFromCart, but for the wishlist and without quantity or SKU
     * fields in the Firebase and custom events. The variety id and name go only to the profile
     * tracker.
     */
    fun logRemoveFromWishlist(
        productId: String?, productTitle: String?, fee: Double?,
        varietyId: String?, varietyName: String?
    ) {
        if (firebaseTracker != null) {
            val currency = currency
            val remove_from_wishlist = Bundle()
            remove_from_wishlist.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            remove_from_wishlist.putString(FirebaseAnalytics.Param.ITEM_NAME, productTitle)

            if (fee != null) {
                remove_from_wishlist.putDouble(FirebaseAnalytics.Param.PRICE, fee)
            }
            remove_from_wishlist.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("remove_from_wishlist", remove_from_wishlist)
        }
        if (customTracker != null) {
            val currency = currency
            val build = customTracker!!.EventBuilder()
            build.put(FirebaseAnalytics.Param.ITEM_ID, productId)
            build.put(FirebaseAnalytics.Param.ITEM_NAME, productTitle)
            if (fee != null) build.put(FirebaseAnalytics.Param.PRICE, fee)
            build.put(FirebaseAnalytics.Param.CURRENCY, currency)
            build.setEventName("remove_from_wishlist")
            val remove_from_wishlist = build.build()
            customTracker!!.tracker.track(remove_from_wishlist)
        }
        if (profileTracker != null) {
            profileTracker!!.trackProductRemovedFromWishlist(productTitle, productId, fee, varietyId, varietyName)
        }
    }

    /**
     * Logs result_way with the view type, layout type, index and title to Firebase and the custom
     * tracker. The index is omitted when null; the other values are put as given.
     */
    fun logResultWay(viewType: String?, layoutType: String?, viewTypeIndex: Int?, title: String?) {
        if (firebaseTracker != null) {
            val spy_home = Bundle()
            spy_home.putString("view_type", viewType)
            spy_home.putString("layout_type", layoutType)
            if (viewTypeIndex != null) spy_home.putInt("index", viewTypeIndex)
            spy_home.putString("title", title)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("result_way", spy_home)
        }
        if (customTracker != null) {
            val build = customTracker!!.EventBuilder()
            build.put("view_type", viewType)
            build.put("layout_type", layoutType)
            viewTypeIndex?.let { build.put("index", it) }
            build.put("title", title)
            build.setEventName("result_way")
            val spy_home = build.build()
            customTracker!!.tracker.track(spy_home)
        }
    }

    /**
     * Only writes the screen name through AppLogger. None of the three trackers is involved, so it
     * works before init.
     */
    fun trackScreen(screenName: String) {
        AppLogger.getInstance().logScreenName(screenName, null)
    }

    /**
     * Builds search_filter with only the filters that are set: payment, shipping and category are
     * skipped when null or blank, and prices when null. Example: payment "" with min_price 100.0
     * gives an event carrying min_value 100.0 and no payment key.
     */
    fun logSearchFilter(payment: String?, shipping: String?, min_price: Double?,
                        max_price: Double?, categoryTitle: String?, currency: String?, keyword: String?) {
        if (firebaseTracker != null) {
            val search_filter = Bundle()
            if (!payment.isNullOrBlank()) {
                search_filter.putString("payment", payment)
            }
            if (!shipping.isNullOrBlank()) {
                search_filter.putString("shipping", shipping)
            }
            min_price?.let { search_filter.putDouble("min_value", it) }
            max_price?.let { search_filter.putDouble("max_value", it) }
            if (!categoryTitle.isNullOrBlank()) {
                search_filter.putString("item_category", categoryTitle)
            }
            // Currency and keyword are only null-checked, so an empty string is still sent for
            // them.
            currency?.let { search_filter.putString(FirebaseAnalytics.Param.CURRENCY, it) }
            keyword?.let { search_filter.putString("search", it) }
            firebaseTracker!!.getFirebaseAnalytics().logEvent("search_filter", search_filter)
        }
        if (customTracker != null) {
            val search_filter = customTracker!!.EventBuilder()
            if (!payment.isNullOrBlank()) {
                search_filter.put("payment", payment)
            }
            if (!shipping.isNullOrBlank()) {
                search_filter.put("shipping", shipping)
            }
            min_price?.let { search_filter.put("min_value", it) }
            max_price?.let { search_filter.put("max_value", it) }
            if (!categoryTitle.isNullOrBlank()) {
                search_filter.put("item_category", categoryTitle)
            }
            currency?.let { search_filter.put(FirebaseAnalytics.Param.CURRENCY, it) }
            keyword?.let { search_filter.put("search", it) }
            search_filter.setEventName("search_filter")
            customTracker!!.tracker.track(search_filter.build())
        }
    }

    /**
     * Forwards a content selection to Firebase under its standard select_content event and to the
     * custom tracker under the same name. The view type, view id and content link are added to
     * both.
     */
    fun logSelectContent(content_type: String?, item_id: String?, item_name: String?, view_type: String?,
                         view_id: String?, content_link: String?) {
        if (firebaseTracker != null) {
            val param_select_content = Bundle()
            param_select_content.putString(FirebaseAnalytics.Param.CONTENT_TYPE, content_type)
            param_select_content.putString(FirebaseAnalytics.Param.ITEM_ID, item_id)
            param_select_content.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name)
            param_select_content.putString("view_type", view_type)
            param_select_content.putString("view_id", view_id)
            param_select_content.putString("content_link", content_link)
            firebaseTracker!!.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, param_select_content)
        }
        if (customTracker != null) {
            val build = customTracker!!.EventBuilder()
            build.put(FirebaseAnalytics.Param.CONTENT_TYPE, content_type)
            build.put(FirebaseAnalytics.Param.ITEM_ID, item_id)
            build.put(FirebaseAnalytics.Param.ITEM_NAME, item_name)
            build.put("view_type", view_type)
            build.put("view_id", view_id)
            build.put("content_link", content_link)
            build.setEventName("select_content")
            val param_select_content = build.build()
            customTracker!!.tracker.track(param_select_content)
        }
    }

    /**
     * Logs the chosen shipping method as shipping_method on both event channels.
     */
    fun logShippingMethod(shipping: String?) {
        if (firebaseTracker != null) {
            val param_shopping_method = Bundle()
            param_shopping_method.putString("shipping", shipping)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("shipping_method", param_shopping_method)
        }
        if (customTracker != null) {
            val param_shopping_method = customTracker!!.EventBuilder()
            param_shopping_method.put("shipping", shipping)
            param_shopping_method.setEventName("shipping_method")
            customTracker!!.tracker.track(param_shopping_method.build())
        }
    }

    /**
     * Logs sign_up with method, status and optional duration to both event channels, then tells
     * the profile tracker the registration finished.
     */
    fun logSignUp(method: String?, status: String?, miniSecond: Long?) {
        if (firebaseTracker != null) {
            val param_sign_up = Bundle()
            param_sign_up.putString(FirebaseAnalytics.Param.METHOD, method)
            param_sign_up.putString("status", status)
            if (miniSecond != null) param_sign_up.putLong("duration", miniSecond)
            firebaseTracker!!.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SIGN_UP, param_sign_up)
        }
        if (customTracker != null) {
            val build = customTracker!!.EventBuilder()
            build.put(FirebaseAnalytics.Param.METHOD, method)
            build.put("status", status)
            if (miniSecond != null) build.put("duration", miniSecond)
            build.setEventName("sign_up")
            val param_sign_up = build.build()
            customTracker!!.tracker.track(param_sign_up)
        }
        if (profileTracker != null) {
            profileTracker!!.trackRegistrationCompleted()
        }
        // Stamps joined_at with the current time in the profile tracker's own date format.
        // logLoginWithStatus sets the same parameter on every login, so the stored value reflects
        // whichever of the two ran last.
        if (profileTracker != null) {
            profileTracker!!.setUserParameter("joined_at", profileTracker!!.formatDate(Date()))
        }
    }

    /**
     * Translates a sort setting into a readable method name. The chain is checked top to bottom
     * and the first equal order type wins. Example: the PRICE_LOW_TO_HIGH order type gives
     * "price_ascending". A null or unmatched value gives an empty string, which is still sent.
     */
    fun logSort(sortSettingModel: String?, viewType: String?) {
        val method = if (SalePageOrderType.CURATOR.orderType == sortSettingModel) {
            "curator"
        } else if (SalePageOrderType.PRICE_HIGH_TO_LOW.orderType == sortSettingModel) {
            "price_descending"
        } else if (SalePageOrderType.PRICE_LOW_TO_HIGH.orderType == sortSettingModel) {
            "price_ascending"
        } else if (SalePageOrderType.NEWEST.orderType == sortSettingModel) {
            "latest"
        } else if (SalePageOrderType.PAGE_VIEW.orderType == sortSettingModel) {
            "popularity_view"
        } else if (SalePageOrderType.SALES.orderType == sortSettingModel) {
            "sales"
        } else if (SearchOrderType.CORRELATION.orderType == sortSettingModel) {
            "relativity"
        } else {
            ""
        }
        if (firebaseTracker != null) {
            val selectContent = Bundle()
            selectContent.putString("method", method)
            selectContent.putString("view_type", viewType)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("sort", selectContent)
        }
        if (customTracker != null) {
            val build = customTracker!!.EventBuilder()
            build.put("method", method)
            build.put("view_type", viewType)
            build.setEventName("sort")
            val sort = build.build()
            customTracker!!.tracker.track(sort)
        }
    }

    /**
     * Logs a screen view, reporting the previous view as view_from in both branches. Popups use
     * popup_view and leave previousView untouched. Example: viewing home, then a popup, then cart
     * makes both the popup and cart report view_from home.
     */
    fun logView(viewType: String?, viewTitle: String?, viewId: String?, isPopup: Boolean) {
        if (firebaseTracker != null) {
            val viewFrom = previousView
            val firebaseAnalytics = firebaseTracker!!.getFirebaseAnalytics()
            val activity = AppContextHolder.getInstance().currentActivity
            // Gives Firebase the foreground activity from AppContextHolder with the view type as
            // screen name and no class override.
            firebaseAnalytics.setCurrentScreen(activity, viewType, null)
            val param = Bundle()
            param.putString("view_type", viewType)
            param.putString("view_title", viewTitle)
            param.putString("view_id", viewId)
            param.putString("view_from", viewFrom)
            if (isPopup) {
                firebaseTracker!!.getFirebaseAnalytics().logEvent("popup_view", param)
            } else {
                firebaseTracker!!.getFirebaseAnalytics().logEvent("view", param)
            }
        }
        if (customTracker != null) {
            val viewFrom = previousView
            val build = customTracker!!.EventBuilder()
            build.put("view_type", viewType)
            build.put("view_title", viewTitle)
            build.put("view_id", viewId)
            build.put("view_from", viewFrom)
            if (isPopup) {
                build.setEventName("popup_view")
            } else {
                build.setEventName("view")
            }
            val param = build.build()
            customTracker!!.tracker.track(param)
        }
        // Runs after both branches so they send the same view_from. Moving it earlier would make
        // each view report itself as its origin.
        if (!isPopup) previousView = viewType
        // Only the category screen, matched against its string resource, triggers the profile
        // tracker's category view with the title and id.
        if (viewType != null && 
                viewType == AppContextHolder.getAppResources().getString(R.string.fa_sale_page_category)) {
            if (profileTracker != null) {
                profileTracker!!.trackCategoryViewed(viewTitle, viewId)
            }
        }
    }

    /**
     * Logs view_item with a price that is always present, since it is non-null here, and sets the
     * current screen as logView does. SKU data goes only to the profile tracker.
     */
    fun logViewItem(item_name: String?, item_id: String?, price: Double,
                    view_type: String?, skuId: String?, skuName: String?) {
        if (firebaseTracker != null) {
            val currency = currency
            val viewFrom = previousView

            val firebaseAnalytics = firebaseTracker!!.getFirebaseAnalytics()
            val activity = AppContextHolder.getInstance().currentActivity
            firebaseAnalytics.setCurrentScreen(activity, view_type, null)
            val param = Bundle()
            
            param.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name)
            param.putString(FirebaseAnalytics.Param.ITEM_ID, item_id)
            param.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            param.putDouble(FirebaseAnalytics.Param.PRICE, price)
            param.putString("view_from", viewFrom)
            param.putString("view_type", view_type)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("view_item", param)
        }
        if (customTracker != null) {
            val currency = currency
            val viewFrom = previousView
            val build = customTracker!!.EventBuilder()
            build.put(FirebaseAnalytics.Param.ITEM_NAME, item_name)
            build.put(FirebaseAnalytics.Param.ITEM_ID, item_id)
            build.put(FirebaseAnalytics.Param.CURRENCY, currency)
            build.put(FirebaseAnalytics.Param.PRICE, price)
            build.put("view_from", viewFrom)
            build.put("view_type", view_type)
            build.setEventName("view_item")
            val param = build.build()
            customTracker!!.tracker.track(param)
        }
        if (profileTracker != null) {
            profileTracker!!.trackProductViewed(item_name, item_id, price, skuId, skuName)
        }
        // Unlike logView, this replaces previousView unconditionally, even when view_type is null,
        // so the next view_from can be null.
        previousView = view_type
    }

    /**
     * Writes the promotion id as an info line through AppLogger only.
     */
    fun logPromotion(promotion_id: Int) {
        AppLogger.getInstance()
                .logIfEnabled(Log.INFO, "promotion_id", "" + promotion_id)
    }

    /**
     * Parses a yyyy-MM-dd birthday and stores it as a profile parameter in the tracker's own
     * format. A string that fails to parse is dropped silently. SimpleDateFormat is lenient by
     * default, so out-of-range parts roll over: 2000-13-01 becomes January 2001. Without a profile
     * tracker nothing is parsed.
     */
    @SuppressLint("SimpleDateFormat")
    fun setBirthday(birthday: String) {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {
            if (profileTracker != null) {
                val date = profileTracker!!.formatDate(sdf.parse(birthday))
                profileTracker!!.setUserParameter("birthday", date)
            }
        } catch (ignore: ParseException) {
        }
    }

    /**
     * Joins the code and number as "+code number", so 81 and 9012345678 give "+81 9012345678". It
     * also stores the country code on its own. Nothing happens before init.
     */
    fun setPhone(countryCode: String, cellPhone: String) {
        val phone = "+$countryCode $cellPhone"
        if (profileTracker != null) {
            profileTracker!!.setUserPhoneNumber(phone)
            profileTracker!!.setUserParameter("country_code", countryCode)
        }
    }

    /**
     * Maps the numeric gender: 1 is male and 2 is female. Every other value, including 0 and
     * negatives, is reported as other.
     */
    fun setGender(gender: Long) {
        val genderStr: String = if (gender == 1L) {
            "male"
        } else if (gender == 2L) {
            "female"
        } else {
            "other"
        }
        if (profileTracker != null) {
            profileTracker!!.setUserParameter("gender", genderStr)
        }
    }

    /**
     * Renders a list as a JSON-style array of strings by quoting each element's toString. Example:
     * [12, 7] becomes ["12","7"], and an empty list gives []. logPurchase2 uses it for the content
     * id.
     */
    fun toJsonArray(list: List<*>): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("[")
        for (i in list.indices) {
            stringBuilder.append("\"").append(list[i].toString()).append("\"")
            if (i < list.size - 1) {
                stringBuilder.append(",")
            }
        }
        stringBuilder.append("]")
        return stringBuilder.toString()
    }

    /**
     * Looked up on every read. It builds a LanguageConfig from the provider's application context
     * and returns the code of the currency found for its base currency.
     */
    val currency: String
        get() {
            val languageProvider = ApplicationProvider.getInstance()
            val languageConfig = LanguageConfig(languageProvider.providerAppContext)
            return LocaleUtils.findCurrencyByCode(languageConfig.baseCurrency2).code
        }

    /**
     * Prefixes the name with the id in parentheses, so 12 and "Tea" give "(12)Tea". A null name is
     * formatted as the text null.
     */
    fun formatProductName(productName: String?, productId: Int): String {
        return String.format("(%d)%s", productId, productName)
    }

    /**
     * Pairs names and ids by index and joins the formatted pairs with commas. Example:
     * ["Tea","Cup"] with [12, 7] gives "(12)Tea,(7)Cup". The loop runs to the larger of the two
     * sizes, so the lists are expected to be equal in length, as getProductTitles and
     * getProductIds return for the same cart.
     */
    fun buildProductDescription(productNameList: List<String>, productIDList: List<Int>): String {
        val productDescriptionBuilder = StringBuilder()
        val productDescriptionLength = productNameList.size.coerceAtLeast(productIDList.size)
        for (i in 0 until productDescriptionLength) {
            productDescriptionBuilder.append(formatProductName(productNameList[i], productIDList[i]))
            if (i < productDescriptionLength - 1) {
                productDescriptionBuilder.append(",")
            }
        }
        return productDescriptionBuilder.toString()
    }

    /**
     * Collects the title of every sale page across all groups, in group order. It returns an empty
     * list when the cart data or the group list is missing.
     */
    fun getProductTitles(shoppingCart: ShoppingCartV4): List<String> {
        val titleList: MutableList<String> = ArrayList()
        val groupList = shoppingCart.shoppingCartData?.salePageGroupList ?: emptyList()
        for (group in groupList) {
            for (salePage in group.telreMex) {
                titleList.add(salePage.title)
            }
        }
        return titleList
    }

    /**
     * Uses the same traversal as getProductTitles but collects sale page ids, so the two lists
     * match index for index.
     */
    fun getProductIds(shoppingCart: ShoppingCartV4): List<Int> {
        val idList: MutableList<Int> = ArrayList()
        val groupList = shoppingCart.shoppingCartData?.salePageGroupList ?: emptyList()
        for (group in groupList) {
            for (salePage in group.telreMex) {
                idList.add(salePage.salePageId)
            }
        }
        return idList
    }

    /**
     * Chooses the category label for the home screen. With the CMS home page on, it is the CMS
     * home label; otherwise it is the theme action string joined to the home tab screen name, with
     * THEME_A selecting its own action. Reading it throws NullPointerException when the holder has
     * no CMS context.
     */
    val categoryName: String
        get() {
            val settings = AppContextHolder.getInstance().cmsContext as CmsContext?
            if (settings != null) {
                return if (CmsConfig.getInstance().isCmsHomePage()) {
                    AppContextHolder.getAppResources().getString(R.string.ga_category_homepage_cms)
                } else if (AppConfig.getInstance().networkConfig == ThemeType.THEME_A) {
                    AppContextHolder.getAppResources().getString(R.string.ga_action_theme_a) +
                            AppContextHolder.getAppResources().getString(R.string.ga_screen_name_shop_main_tab_home)
                } else {
                    AppContextHolder.getAppResources().getString(R.string.ga_action_theme_default) +
                            AppContextHolder.getAppResources().getString(R.string.ga_screen_name_shop_main_tab_home)
                }
            }
            throw NullPointerException()
        }

    /**
     * Creates all three trackers; until this runs, every tracker branch is skipped. Calling it
     * again replaces them with new instances.
     */
    fun init(app: Application) {
        firebaseTracker = FirebaseTracker()
        val memberPrefs = MemberPrefs()
        val timeProvider = TimeProvider()
        val instance = AdvertisingIdProvider.getInstance()
        customTracker = EventTracker(app, memberPrefs, timeProvider, instance)
        profileTracker = QuantumGraphTracker()
    }

    /**
     * Sends a Login event through AnalyticsLogger with no parameters. It does not depend on init.
     */
    fun logLogin(context: Context?) {
        AnalyticsLogger.getInstance().logEvent(context, "Login", null)
    }

    /**
     * Reports a completed registration through AnalyticsLogger, taking the registration method
     * from FacebookEvents.
     */
    fun logRegistration(context: Context?) {
        val registrationParams = Bundle()
        registrationParams.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, FacebookEvents.phoneLoginEventName)
        AnalyticsLogger.getInstance().logEvent(context, AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, registrationParams)
    }

    /**
     * Sends a Facebook-style add-to-cart through AnalyticsLogger with the price as the event
     * value. The content parameter carries the cart item JSON built from id, quantity and price.
     * It then writes an AppLogger add-to-cart line with the id and title.
     */
    fun logFbAddToCart(context: Context?, price: Double, categoryId: Int, productId: Int, title: String, quantity: Int) {
        val fbCurrency = currency
        // Goes through the companion's instance, which is this same singleton.
        val formatProductName = instance.formatProductName(title, productId)
        val addToCartParams = Bundle()
        addToCartParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, FacebookEvents.productEventName)
        addToCartParams.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId)
        addToCartParams.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, formatProductName)
        addToCartParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, fbCurrency)
        addToCartParams.putString("AddtocartMethod", FacebookEvents.addToCartEventName)
        addToCartParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT, FacebookEvents.buildCartItemJson(productId, quantity, price))
        AnalyticsLogger.getInstance().logEventWithValue(context, AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, addToCartParams)
        AppLogger.getInstance().logAddToCart(productId, title)
    }

    /**
     * A variant of logFbAddToCart without quantity. It sets the add-to-cart method to the checkout
     * event name, sends no cart item JSON and writes no AppLogger line.
     */
    fun logFbAddToCartRaw(context: Context?, price: Double, categoryId: Int, productId: Int, title: String?) {
        val fbCurrency = currency
        val formatProductName = instance.formatProductName(title, productId)
        val addToCartParams = Bundle()
        addToCartParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, FacebookEvents.productEventName)
        addToCartParams.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId)
        addToCartParams.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, formatProductName)
        addToCartParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, fbCurrency)
        addToCartParams.putString("AddtocartMethod", FacebookEvents.checkoutEventName)
        AnalyticsLogger.getInstance().logEventWithValue(context, AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, addToCartParams)
    }

    /**
     * Logs add_to_cart to both event channels and the profile tracker. The first argument is put
     * under the quantity key and fee under the price key, each omitted when null. pageTitle is
     * sent as view_type. The category name and id go only to the profile tracker.
     */
    fun logAddToCart(price: Long?, id: String?, title: String?, fee: Double?,
                     skuId: String?, skuName: String?, pageTitle: String?,
                     categoryName: String?, categoryId: String?) {
        if (firebaseTracker != null) {
            val currency = currency
            val firebaseEvent = Bundle()
            if (price != null) firebaseEvent.putLong(FirebaseAnalytics.Param.QUANTITY, price)
            firebaseEvent.putString(FirebaseAnalytics.Param.ITEM_NAME, title)
            firebaseEvent.putString(FirebaseAnalytics.Param.ITEM_ID, id)
            if (fee != null) firebaseEvent.putDouble(FirebaseAnalytics.Param.PRICE, fee)
            firebaseEvent.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            firebaseEvent.putString("sku_id", skuId)
            firebaseEvent.putString("sku_name", skuName)
            firebaseEvent.putString("view_type", pageTitle)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("add_to_cart", firebaseEvent)
        }
        if (customTracker != null) {
            val currency = currency
            val customEvent = customTracker!!.EventBuilder()
            if (price != null) customEvent.put(FirebaseAnalytics.Param.QUANTITY, price)
            customEvent.put(FirebaseAnalytics.Param.ITEM_NAME, title)
            customEvent.put(FirebaseAnalytics.Param.ITEM_ID, id)
            if (fee != null) customEvent.put(FirebaseAnalytics.Param.PRICE, fee)
            customEvent.put(FirebaseAnalytics.Param.CURRENCY, currency)
            customEvent.put("sku_id", skuId)
            customEvent.put("sku_name", skuName)
            customEvent.put("view_type", pageTitle)
            customEvent.setEventName("add_to_cart")
            val add_to_cart = customEvent.build()
            customTracker!!.tracker.track(add_to_cart)
        }
        if (profileTracker != null) {
            profileTracker!!.trackProductAddedToCart(title, id, fee, categoryName, categoryId)
        }
    }

    /**
     * Only writes an AppLogger add-to-cart line for the id, replacing a null title with an empty
     * string.
     */
    fun logProductView(productId: Int, title: String?) {
        AppLogger.getInstance().logAddToCart(productId, title ?: "")
    }

    /**
     * Logs add_to_wishlist with the id, name, optional price, currency and the page as view_type.
     * Variant data reaches only the profile tracker.
     */
    fun logAddToWishlist(productId: String?, productTitle: String?, productFee: Double?,
                         pageTitle: String?, variantId: String?, variantName: String?) {
        if (firebaseTracker != null) {
            val currency = currency
            val param_add_wishlist = Bundle()
            param_add_wishlist.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            param_add_wishlist.putString(FirebaseAnalytics.Param.ITEM_NAME, productTitle)
            if (productFee != null) {
                param_add_wishlist.putDouble(FirebaseAnalytics.Param.PRICE, productFee)
            }
            param_add_wishlist.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            param_add_wishlist.putString("view_type", pageTitle)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("add_to_wishlist", param_add_wishlist)
        }
        if (customTracker != null) {
            val currency = currency
            val build = customTracker!!.EventBuilder()
            build.put(FirebaseAnalytics.Param.ITEM_ID, productId)
            build.put(FirebaseAnalytics.Param.ITEM_NAME, productTitle)
            if (productFee != null) build.put(FirebaseAnalytics.Param.PRICE, productFee)
            build.put(FirebaseAnalytics.Param.CURRENCY, currency)
            build.put("view_type", pageTitle)
            build.setEventName("add_to_wishlist")
            val build_param_add_wishlist = build.build()

            customTracker!!.tracker.track(build_param_add_wishlist)
        }
        if (profileTracker != null) {
            profileTracker!!.trackProductAddedToWishlist(productTitle, productId, productFee, variantId, variantName)
        }
    }

    /**
     * Logs app_open with how the app was opened and, as a boolean, whether notifications are
     * allowed, on both event channels.
     */
    fun logAppOpen(openType: String?, allow: Boolean) {
        if (firebaseTracker != null) {
            val appOpen = Bundle()
            appOpen.putString("open_type", openType)
            appOpen.putBoolean("notification_allow", allow)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("app_open", appOpen)
        }
        if (customTracker != null) {
            val build = customTracker!!.EventBuilder()
            build.put("open_type", openType)
            build.put("notification_allow", allow)
            build.setEventName("app_open")
            val appOpen = build.build()

            customTracker!!.tracker.track(appOpen)
        }
    }

    /**
     * Reads campaign parameters from a deep link. A URL without a query, or one that
     * parseQueryParams cannot turn into a map, ends the call before anything is logged. Recognised
     * keys fill a UtmInfo, and any other key is ignored.
     */
    fun trackCampaign(url: Uri) {
        val queryParams = url.query ?: return
        val utmInfo = parseQueryParams(url)?.let { map ->
            UtmInfo().apply {
                for ((key, value) in map) {
                    when (key) {
                        UtmParameter.UTM_CAMPAIGN.key -> utmCampaign = value
                        UtmParameter.UTM_SOURCE.key -> utmSource = value
                        UtmParameter.UTM_MEDIUM.key -> utmMedium = value
                        UtmParameter.UTM_CONTENT.key -> utmContent = value
                        UtmParameter.UTM_TERM.key -> utmTerm = value
                        UtmParameter.ACLID.key -> utmAclid = value
                        UtmParameter.CP1.key -> utmCp1 = value
                        UtmParameter.DCLID.key -> utmDclid = value
                        UtmParameter.GCLID.key -> utmGclid = value
                        UtmParameter.UTM_ID.key -> utmId = value
                        UtmParameter.ANID.key -> utmAnid = value
                        UtmParameter.GMOB_T.key -> utmGmobT = value
                        UtmParameter.FBCLID.key -> utmFbclid = value
                    }
                }
            }} ?: return
        // Only campaign, medium, source, content, term, aclid, cp1, gclid and fbclid go into the
        // Firebase bundle.
        if (firebaseTracker != null) {
            val param_campaign = Bundle()
            param_campaign.putString("campaign", utmInfo.utmCampaign)
            param_campaign.putString("medium", utmInfo.utmMedium)
            param_campaign.putString("source", utmInfo.utmSource)
            param_campaign.putString("content", utmInfo.utmContent)
            param_campaign.putString("term", utmInfo.utmTerm)
            param_campaign.putString("aclid", utmInfo.utmAclid)
            param_campaign.putString("cp1", utmInfo.utmCp1)
            param_campaign.putString("gclid", utmInfo.utmGclid)
            param_campaign.putString("fbclid", utmInfo.utmFbclid)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("campaign_parameters", param_campaign)
            // The same bundle is logged under two event names.
            firebaseTracker!!.getFirebaseAnalytics().logEvent("campaign_details", param_campaign)
        }
        // The custom tracker gets the raw query string rather than the parsed fields, and only
        // when that string is non-empty.
        if (queryParams.isNotEmpty() && customTracker != null) {
            customTracker!!.trackDeepLink(queryParams)
        }
    }

    /**
     * Logs checkout_progress with the step number and step title on both event channels.
     */
    fun logCheckoutProgress(checkoutStep: Int, checkoutStepTitle: String?) {
        if (firebaseTracker != null) {
            val checkoutProgress = Bundle()
            checkoutProgress.putInt("checkout_step", checkoutStep)
            checkoutProgress.putString("checkout_step_title", checkoutStepTitle)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("checkout_progress", checkoutProgress)
        }
        if (customTracker != null) {
            val build = customTracker!!.EventBuilder()
            build.put("checkout_step", checkoutStep)
            build.put("checkout_step_title", checkoutStepTitle)
            build.setEventName("checkout_progress")
            val checkoutProgress = build.build()
            customTracker!!.tracker.track(checkoutProgress)
        }
    }

    /**
     * Reports a finished order. The profile tracker first gets the completion (order id, quantity,
     * payment, currency) and the purchased products. Firebase and the custom tracker then get the
     * total payment, order id and fee, with null in the argument after the order id.
     */
    fun logCheckout(shoppingCartV4: ShoppingCartV4, orderId: String?) {
        val totalPayment = shoppingCartV4.shoppingCartData?.totalPayment?.toDouble() ?: 0.0
        val totalFee = shoppingCartV4.shoppingCartData?.totalFee?.toDouble() ?: 0.0
        // The coupon code is the slave id as text, so 345 gives "345". Missing cart data gives an
        // empty string.
        val couponCode = shoppingCartV4.shoppingCartData?.selectedECouponSlaveId?.toString() ?: ""
        if (profileTracker != null) {
            profileTracker!!.trackCheckoutCompleted(orderId, shoppingCartV4.shoppingCartData?.totalQty ?: 0, shoppingCartV4.shoppingCartData?.totalPayment?.toDouble() ?: 0.0,
                    currency)
        }
        if (profileTracker != null) {
            profileTracker!!.trackPurchasedProducts(shoppingCartV4, currency)
        }
        // The coupon code is only reported when an e-coupon was selected
        if ((shoppingCartV4.shoppingCartData?.selectedECouponSlaveId ?: 0L) > 0L) {
            if (firebaseTracker != null) {
                firebaseTracker!!.logPurchase(shoppingCartV4, currency, totalPayment, orderId, null, totalFee,
                        couponCode)
            }
            if (customTracker != null) {
                customTracker!!.trackPurchase(currency, totalPayment, orderId, null, totalFee, couponCode,
                        shoppingCartV4)
            }
            if (profileTracker != null) {
                profileTracker!!.trackCheckoutCoupon(couponCode)
            }
        } else {
            // With no coupon selected, null replaces the code, so a "0" code is never reported.
            // The profile tracker's coupon call is also skipped.
            if (firebaseTracker != null) {
                firebaseTracker!!.logPurchase(shoppingCartV4, currency, totalPayment, orderId, null, totalFee, null)
            }
            if (customTracker != null) {
                customTracker!!.trackPurchase(currency, totalPayment, orderId, null, totalFee, null, shoppingCartV4)
            }
        }
    }

    /**
     * Writes the category and action joined by an underscore as an info line, so "cart" and "add"
     * give "cart_add". A null part appears as the text null.
     */
    fun sendEvent(category: String?, action: String?) {
        AppLogger.getInstance().logIfEnabled(Log.INFO, "event",
                "${category}_$action")
    }

    /**
     * Works like sendEvent with the label appended, giving for example "cart_add_top".
     */
    fun sendEventParts(category: String?, action: String?, label: String?) {
        AppLogger.getInstance().logIfEnabled(Log.INFO, "event",
                "$category"+"_$action"+"_$label")
    }

    /**
     * Sends the layout-template category with the theme action for the current network config
     * (THEME_A or the default), using the screen name as label.
     */
    fun sendLayoutTemplateEvent(screenName: String?) {
        if (AppConfig.getInstance().networkConfig == ThemeType.THEME_A) {
            sendEventParts(AppContextHolder.getAppResources().getString(R.string.ga_category_layout_template),
                    AppContextHolder.getAppResources().getString(R.string.ga_action_theme_a),
                    screenName)
        } else {
            sendEventParts(AppContextHolder.getAppResources().getString(R.string.ga_category_layout_template),
                    AppContextHolder.getAppResources().getString(R.string.ga_action_theme_default),
                    screenName)
        }
    }

    /**
     * Logs login with method, status and optional duration to both event channels. It then sends
     * the profile tracker a login and a fresh joined_at timestamp.
     */
    fun logLoginWithStatus(method: String?, status: String?, miniSecond: Long?) {
        if (firebaseTracker != null) {
            val param_login = Bundle()
            param_login.putString(FirebaseAnalytics.Param.METHOD, method)
            if (miniSecond != null) param_login.putLong("duration", miniSecond)
            param_login.putString("status", status)
            firebaseTracker!!.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.LOGIN, param_login)
        }
        if (customTracker != null) {
            val build = customTracker!!.EventBuilder()
            build.put(FirebaseAnalytics.Param.METHOD, method)
            build.put("status", status)
            if (miniSecond != null) build.put("duration", miniSecond)
            build.setEventName("login")
            val login = build.build()

            customTracker!!.tracker.track(login)
        }
        if (profileTracker != null) {
            profileTracker!!.trackLogin()
        }
        if (profileTracker != null) {
            profileTracker!!.setUserParameter("joined_at", profileTracker!!.formatDate(Date()))
        }
    }

    /**
     * Logs notification_opened to both event channels. The custom data map is merged only into the
     * custom tracker's event, after building it and before tracking.
     */
    fun logNotificationOpened(title: String?, content: String?, openType: String?,
                              landingPage: String?, customData: HashMap<String, String>?) {
        if (firebaseTracker != null) {
            val notificationOpened = Bundle()
            notificationOpened.putString("message_title", title)
            notificationOpened.putString("content", content)
            notificationOpened.putString("open_type", openType)
            notificationOpened.putString("landing_page", landingPage)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("notification_opened", notificationOpened)
        }
        if (customTracker != null) {
            val build = customTracker!!.EventBuilder()
            build.put("message_title", title)
            build.put("content", content)
            build.put("open_type", openType)
            build.put("landing_page", landingPage)
            build.setEventName("notification_opened")
            val notificationOpened = build.build()
            customTracker!!.addCustomParams(notificationOpened, customData)
            customTracker!!.tracker.track(notificationOpened)
        }
    }

    /**
     * Logs the chosen payment method as payment_method on both event channels.
     */
    fun logPaymentMethod(payment: String?) {
        if (firebaseTracker != null) {
            val paymentMethod = Bundle()
            paymentMethod.putString("payment", payment)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("payment_method", paymentMethod)
        }
        if (customTracker != null) {
            val build = customTracker!!.EventBuilder()
            build.put("payment", payment)
            build.setEventName("payment_method")
            val paymentMethod = build.build()
            customTracker!!.tracker.track(paymentMethod)
        }
    }

    /** A push message arrived (title, target type, message text and the message's custom data). */
    fun sendNotificationReceived(title: String?, targetType: String?, message: String?,
                                 customData: HashMap<String, String>?) {
        logNotificationEvent("notification_received", title, targetType, message, customData)
    }

    /** A push message was shown in the notification bar. */
    fun sendNotificationDisplayed(title: String?, targetType: String?, message: String?,
                                  customData: HashMap<String, String>?) {
        logNotificationEvent("notification_displayed", title, targetType, message, customData)
    }

    /**
     * The shared body of the received and displayed notification events, which differ only in
     * event name. The message text is sent under content, and custom data is added only to the
     * custom tracker's event.
     */
    private fun logNotificationEvent(eventName: String, title: String?, targetType: String?, message: String?,
                                     customData: HashMap<String, String>?) {
        if (firebaseTracker != null) {
            val params = Bundle()
            params.putString("message_title", title)
            params.putString("target_type", targetType)
            params.putString("content", message)
            firebaseTracker!!.getFirebaseAnalytics().logEvent(eventName, params)
        }
        if (customTracker != null) {
            val build = customTracker!!.EventBuilder()
            build.put("message_title", title)
            build.put("target_type", targetType)
            build.put("content", message)
            build.setEventName(eventName)
            val event = build.build()
            customTracker!!.addCustomParams(event, customData)
            customTracker!!.tracker.track(event)
        }
    }

    /** A push message of an ad SDK ([source], e.g. "Appier") was handed to that SDK. */
    fun sendAdPushNotificationEvent(source: String?) {
        // Only Firebase gets this event; the custom and profile trackers are not told.
        if (firebaseTracker != null) {
            val params = Bundle()
            params.putString("source", source)
            firebaseTracker!!.getFirebaseAnalytics().logEvent("ad_push_notification", params)
        }
    }

    /**
     * Holds the singleton. lazy creates it on first access, and Kotlin's default lazy mode
     * synchronizes that creation, so every thread gets the same instance.
     */
    companion object {
        /**
         * Exposes the getter to Java as instance(), alongside getInstance() below; both return the
         * same object.
         */
        @get:JvmName("instance")
        val instance: AnalyticsTracker by lazy { AnalyticsTracker() }

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}

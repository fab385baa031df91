/*
 * Reports shopping, account and purchase events, plus user profile fields, to the QuantumGraph
 * SDK. Every public call first checks QgConfig.isTrackingEnabled, then builds a JSONObject of
 * non-empty attributes and passes it to the lazily created QG instance. Product events share one
 * attribute layout: product_url is derived from the id through buildSalePageUrl, and image links
 * get an https scheme. JSON errors are swallowed, so a failed attribute never interrupts the
 * caller.
 */
package app.tracking

import android.annotation.SuppressLint
import app.config.AppConfig
import app.qgconfig.QgConfig
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.quantumgraph.sdk.QG
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class QuantumGraphTracker {

    /**
     * Resolved once through QgInstanceProvider. If tracking is off at first access, the cached
     * null lasts for this tracker's lifetime, and every later call sends nothing even after
     * tracking is switched on.
     */
    val quantumGraph: QG? by lazy(QgInstanceProvider)

    // <editor-fold desc="track functions">

    fun trackSearch(keyword: String) {
        // An empty keyword still logs a searched event, only without the searched_keyword
        // attribute. Nothing is sent while quantumGraph is null.
        if (QgConfig.isTrackingEnabled()) {
            try {
                val obj = JSONObject()

                if (keyword.isNotEmpty()) {
                    obj.put("searched_keyword", keyword)
                }

                quantumGraph?.logEvent("searched", obj)
                val logText = "searched: $obj"
            } catch (e: JSONException) {
            }

        }
    }

    fun trackProductViewed(
        productName: String?,
        productId: String?,
        productPrice: Double?,
        categoryName: String?,
        productImageUrl: String?
    ) {
        // Name, id, category and image are added only when non-null and non-empty, and product_url
        // only when an id exists. A call with all nulls therefore logs product_viewed with an
        // empty object.
        if (QgConfig.isTrackingEnabled()) {
            try {
                val obj = JSONObject()
                if (productName != null && productName.isNotEmpty()) {
                    obj.put("product_name", productName)
                }
                if (productId != null && productId.isNotEmpty()) {
                    obj.put("product_id", productId)
                }
                // JSONObject.put with a null price removes the key, so a missing price is simply
                // absent. A NaN or infinite price throws, and the whole event is skipped.
                obj.put("product_price", productPrice)

                if (categoryName != null && categoryName.isNotEmpty()) {
                    obj.put("category_name", categoryName)
                }
                if (productImageUrl != null && productImageUrl.isNotEmpty()) {
                    obj.put("product_image_url", "https:$productImageUrl")
                }

                if (productId != null && productId.isNotEmpty()) {
                    obj.put("product_url", buildSalePageUrl(productId))
                }
                quantumGraph?.logEvent("product_viewed", obj)
                val logText = "product_viewed: $obj"
            } catch (e: JSONException) {
            }

        }
    }

    fun trackProductAddedToCart(
        productName: String?,
        productId: String?,
        productPrice: Double?,
        categoryName: String?,
        productImageUrl: String?
    ) {
        // Uses the same attributes and empty-value rules as trackProductViewed, logged as
        // product_added_to_cart.
        if (QgConfig.isTrackingEnabled()) {
            try {
                val obj = JSONObject()
                if (productName != null && productName.isNotEmpty()) {
                    obj.put("product_name", productName)
                }
                if (productId != null && productId.isNotEmpty()) {
                    obj.put("product_id", productId)
                }
                obj.put("product_price", productPrice)

                if (categoryName != null && categoryName.isNotEmpty()) {
                    obj.put("category_name", categoryName)
                }
                if (productImageUrl != null && productImageUrl.isNotEmpty()) {
                    obj.put("product_image_url", "https:$productImageUrl")
                }

                if (productId != null && productId.isNotEmpty()) {
                    obj.put("product_url", buildSalePageUrl(productId))
                }

                quantumGraph?.logEvent("product_added_to_cart", obj)
                val logText = "product_added_to_cart: $obj"
            } catch (e: JSONException) {
            }

        }
    }

    fun trackProductAddedToWishlist(
        productName: String?,
        productId: String?,
        productPrice: Double?,
        categoryName: String?,
        productImageUrl: String?
    ) {
        // Uses the same layout as trackProductViewed, logged as product_added_to_wishlist.
        if (QgConfig.isTrackingEnabled()) {
            try {
                val obj = JSONObject()
                if (productName != null && productName.isNotEmpty()) {
                    obj.put("product_name", productName)
                }
                if (productId != null && productId.isNotEmpty()) {
                    obj.put("product_id", productId)
                }
                obj.put("product_price", productPrice)

                if (categoryName != null && categoryName.isNotEmpty()) {
                    obj.put("category_name", categoryName)
                }
                if (productImageUrl != null && productImageUrl.isNotEmpty()) {
                    obj.put("product_image_url", "https:$productImageUrl")
                }
                if (productId != null && productId.isNotEmpty()) {
                    obj.put("product_url", buildSalePageUrl(productId))
                }
                quantumGraph?.logEvent("product_added_to_wishlist", obj)
                val logText = "product_added_to_wishlist: $obj"
            } catch (e: JSONException) {
            }

        }
    }

    fun trackProductRemovedFromCart(
        productName: String?,
        productId: String?,
        productPrice: Double?,
        categoryName: String?,
        productImageUrl: String?
    ) {
        // Logged as product_removed_from_cart, with the same empty-value rules as the viewed
        // event.
        if (QgConfig.isTrackingEnabled()) {
            try {
                val obj = JSONObject()
                if (productName != null && productName.isNotEmpty()) {
                    obj.put("product_name", productName)
                }
                if (productId != null && productId.isNotEmpty()) {
                    obj.put("product_id", productId)
                }
                obj.put("product_price", productPrice)
                if (productImageUrl != null && productImageUrl.isNotEmpty()) {
                    obj.put("product_image_url", "https:$productImageUrl")
                }
                if (productId != null && productId.isNotEmpty()) {
                    obj.put("product_url", buildSalePageUrl(productId))
                }
                quantumGraph?.logEvent("product_removed_from_cart", obj)
                val logText = "product_removed_from_cart: " + obj.toString()
            } catch (e: JSONException) {
            }

        }
    }

    fun trackProductRemovedFromWishlist(
        productName: String?,
        productId: String?,
        productPrice: Double?,
        categoryName: String?,
        productImageUrl: String?
    ) {
        // Uses the same layout as trackProductViewed, logged as product_removed_from_wishlist.
        if (QgConfig.isTrackingEnabled()) {
            try {
                val obj = JSONObject()
                if (productName != null && productName.isNotEmpty()) {
                    obj.put("product_name", productName)
                }
                if (productId != null && productId.isNotEmpty()) {
                    obj.put("product_id", productId)
                }
                obj.put("product_price", productPrice)

                if (categoryName != null && categoryName.isNotEmpty()) {
                    obj.put("category_name", categoryName)
                }
                if (productImageUrl != null && productImageUrl.isNotEmpty()) {
                    obj.put("product_image_url", "https:$productImageUrl")
                }
                if (productId != null && productId.isNotEmpty()) {
                    obj.put("product_url", buildSalePageUrl(productId))
                }
                quantumGraph?.logEvent("product_removed_from_wishlist", obj)
                val logText = "product_removed_from_wishlist: $obj"
            } catch (e: JSONException) {
            }

        }
    }

    fun trackCategoryViewed(categoryName: String?, categoryId: String?) {
        // Both attributes are optional. With id 40 and an empty name, only category_id and
        // category_url are sent.
        if (QgConfig.isTrackingEnabled()) {
            try {
                val obj = JSONObject()
                if (categoryName != null && categoryName.isNotEmpty()) {
                    obj.put("category_name", categoryName)
                }
                if (categoryId != null && categoryId.isNotEmpty()) {
                    obj.put("category_id", categoryId)
                }

                val categoryUrl = AppConfig.getOfficialShopUrl() +
                        "/v2/official/salepagecategory/" +
                        categoryId

                obj.put(
                    "category_url",
                    "https://$categoryUrl")
                quantumGraph?.logEvent("category_viewed", obj)
                val logText = "category_viewed: $obj"
            } catch (e: JSONException) {
            }

        }
    }

    fun trackCartViewed(cartAmount: Double, numberOfProducts: Int?) {
        if (QgConfig.isTrackingEnabled()) {
            try {
                val obj = JSONObject()
                obj.put("cart_amount", cartAmount)
                // put drops a null count from the object. cartAmount is non-null and always
                // written unless it is NaN or infinite, which throws and skips the event.
                obj.put("number_of_products", numberOfProducts)
                quantumGraph?.logEvent("cart_viewed", obj)
                val logText = "cart_viewed: $obj"
            } catch (e: JSONException) {
            }

        }
    }

    fun trackCheckoutCoupon(couponCode: String) {
        if (QgConfig.isTrackingEnabled()) {
            try {
                val obj = JSONObject()
                // An empty code still logs checkout_coupon, just without coupon_code.
                if (couponCode.isNotEmpty()) {
                    obj.put("coupon_code", couponCode)
                }
                quantumGraph?.logEvent("checkout_coupon", obj)
                val logText = "checkout_coupon: " + obj.toString()
            } catch (e: JSONException) {
            }

        }
    }

    fun trackLogin() {
        if (QgConfig.isTrackingEnabled()) {
            // Logged with no attributes; registration completion below follows the same pattern.
            quantumGraph?.logEvent("login")
        }
    }

    fun trackRegistrationCompleted() {
        if (QgConfig.isTrackingEnabled()) {
            quantumGraph?.logEvent("registration_completed")
        }
    }

    // <Transaction attributes>

    fun trackCheckoutCompleted(
        orderId: String?,
        numberOfProducts: Int?,
        orderAmount: Double?,
        currencyCode: String?
    ) {
        // The order total is sent twice: as the order_amount attribute, and again with
        // currencyCode as extra arguments to logEvent.
        if (QgConfig.isTrackingEnabled()) {
            try {
                val obj = JSONObject()
                if (orderId != null && orderId.isNotEmpty()) {
                    obj.put("order_id", orderId)
                }
                obj.put("number_of_products", numberOfProducts)
                obj.put("order_amount", orderAmount)

                quantumGraph?.logEvent(
                    "checkout_completed",
                    obj,
                    orderAmount,
                    currencyCode
                )
                val logText = "checkout_completed: $obj"
            } catch (e: JSONException) {
            }

        }
    }
    // </Transaction attributes>

    // </editor-fold>

    // <editor-fold desc=" User's attributes ">

    fun trackPurchasedProducts(shoppingCartV4: ShoppingCartV4, currencyCode: String?) {
        // Logs one product_purchased event per cart line, with each line's price and currencyCode
        // passed to logEvent beside the attributes.
        if (QgConfig.isTrackingEnabled()) {
            val shoppingCartData = shoppingCartV4.shoppingCartData
            // shoppingCartData, its salePageGroupList, each group's telreMex and each line's
            // saleProductId, price and qty must all be non-null. A null throws
            // NullPointerException, which the JSONException handler does not catch, so later lines
            // are not logged.
            for (salePageGroup in shoppingCartData!!.salePageGroupList!!) {
                for (spItem in salePageGroup.telreMex!!) {
                    val obj = JSONObject()
                    // The try sits inside the loop, so a JSON error on one line skips only that
                    // line's event.
                    try {
                        if (!spItem.title.isNullOrEmpty()) {
                            obj.put("product_name", spItem.title)
                        }
                        // Unlike the FirebaseTracker purchase, lines are not deduplicated here, so
                        // the same product in two groups logs twice.
                        obj.put("product_id", spItem.saleProductId!!.toInt())
                        obj.put("product_price", spItem.price!!.toDouble())
                        if (!spItem.picUrl.isNullOrEmpty()) {
                            obj.put("product_image_url", "https:" + spItem.picUrl)
                        }

                        obj.put(
                            "product_url",
                            buildSalePageUrl(spItem.saleProductId!!.toInt().toString())
                        )

                        obj.put("quantity", spItem.qty!!.toInt())

                        // Passes spItem.price as the value without multiplying by qty; qty is sent
                        // separately as the quantity attribute.
                        quantumGraph?.logEvent(
                            "product_purchased",
                            obj,
                            spItem.price!!.toDouble(),
                            currencyCode
                        )
                        val logText = "product_purchased: $obj"
                    } catch (e: JSONException) {
                    }

                }
            }
        }
    }

    /**
     * Builds the sale page URL on the shop host; empty when no id is given.
     */
    fun buildSalePageUrl(salePageId: String?): String {
        return if (salePageId.isNullOrEmpty()) {
            ""
        } else {
            StringBuilder("https://")
                .append(AppConfig.getOfficialShopUrl())
                .append("/SalePage/Index/")
                .append(salePageId)
                .toString()
        }
    }

    /**
     * Sets a custom user parameter when the value is not empty.
     */
    fun setUserParameter(param: String, value: String) {
        if (QgConfig.isTrackingEnabled()) {
            if (value.isNotEmpty()) {
                quantumGraph?.setCustomUserParameter(param, value)
            }
        }
    }

    /**
     * Each profile setter below uses the same guard: tracking must be enabled and the value
     * non-empty, so an empty string is dropped rather than sent to QG.
     */
    fun setUserEmail(email: String) {
        if (QgConfig.isTrackingEnabled()) {
            if (email.isNotEmpty()) {
                quantumGraph?.setEmail(email)
            }
        }
    }

    fun setUserPhoneNumber(phoneNumber: String) {
        if (QgConfig.isTrackingEnabled()) {
            if (phoneNumber.isNotEmpty()) {
                quantumGraph?.setPhoneNumber(phoneNumber)
            }
        }
    }

    fun setUserFirstName(firstName: String) {
        if (QgConfig.isTrackingEnabled()) {
            if (firstName.isNotEmpty()) {
                quantumGraph?.setFirstName(firstName)
            }
        }
    }

    fun setUserLastName(lastName: String) {
        if (QgConfig.isTrackingEnabled()) {
            if (lastName.isNotEmpty()) {
                quantumGraph?.setLastName(lastName)
            }
        }
    }

    fun setUserName(name: String) {
        if (QgConfig.isTrackingEnabled()) {
            if (name.isNotEmpty()) {
                quantumGraph?.setName(name)
            }
        }
    }

    fun setUserId(userId: String) {
        if (QgConfig.isTrackingEnabled()) {
            if (userId.isNotEmpty()) {
                quantumGraph?.setUserId(userId)
            }
        }
    }

    /**
     * Formats as two-digit day, two-digit month and four-digit year separated by slashes, using
     * the default locale and time zone. A new formatter is created per call, so none is shared
     * across threads.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy")
        .format(date)
    // </editor-fold>
}

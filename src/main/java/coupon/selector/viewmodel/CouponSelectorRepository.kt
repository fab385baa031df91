/*
 * Builds the selector's rows from a fresh cart download, and applies or removes a promo code by
 * downloading the cart again with another code. Every cart read goes through fetchCart, which
 * waits for the cart call on an IO thread and parses its JSON with one shared Gson. A typed code
 * goes to the shop server through dispatchCode. LoginRouter reaches the cart controller through
 * this class to reload the cart screen.
 */
package coupon.selector.viewmodel

import android.content.Context
import androidx.core.content.ContextCompat
import app.MemberPrefs
import app.config.AppConfig
import app.core.base.data.cart.IShoppingCartDataManager
import app.preferences.PromoCodePrefs
import app.repository.ShoppingCartRepository
import app.shoppingcart.callback.ShoppingCartController
import com.google.gson.Gson
import com.torlanix.data.model.ecoupon.DispatchCodeResponse
import com.torlanix.data.model.ecoupon.ECouponCouponDetail
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.retrofit.apiservice.WebApiServiceKt
import app.api.client.ApiClientCoroutines
import coupon.selector.viewmodel.data.model.CouponItem
import coupon.selector.viewmodel.data.model.CouponSelectorRequest
import coupon.selector.viewmodel.data.model.PromoCodeCalculateResponse
import coupon.selector.viewmodel.item.CouponItemWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Executor

/**
 * Where the coupon selector's data comes from: the member's cart (its coupons and points, asked of
 * the shop server), the cart data manager that keeps the shopper's choices, and the promo code
 * service.
 */
class CouponSelectorRepository(
    val context: Context,
    val shoppingCartController: ShoppingCartController
) {
    /**
     * This property is lateinit, so it must be assigned before its first read; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var shoppingCartDataManager: IShoppingCartDataManager

    /** Runs the steps that follow a change of the member's coupons on the main thread. */
    val loginRouter: Executor = ContextCompat.getMainExecutor(context)

    private val gson = Gson()

    /**
     * This is a getter, so the current client is read from ApiClientCoroutines on every call
     * rather than stored.
     */
    private val webApiClient: WebApiServiceKt
        get() = ApiClientCoroutines.webApiClient

    /** The member's cart for the request. */
    private suspend fun fetchCart(request: CouponSelectorRequest, promoCode: String, poolGroupId: String): ShoppingCartV4 =
        withContext(Dispatchers.IO) {
            // blockingFirst blocks the calling thread until the cart arrives, which is why the
            // call runs on Dispatchers.IO. An error from the call is thrown here and reaches the
            // caller of the suspend function.
            val json = ShoppingCartRepository.getShoppingCart(
                request.version, request.buildType, request.previewType, promoCode, poolGroupId
            ).blockingFirst()
            gson.fromJson(json, ShoppingCartV4::class.java)
        }

    /** The cart's e-coupons, then its free-shipping coupons, then its loyalty points offer. */
    suspend fun fetchCoupons(request: CouponSelectorRequest): List<CouponItem> {
        // A cart without shoppingCartData gives an empty list, not an error.
        val data = fetchCart(request, request.promoCode, request.promoCodePoolGroupId).shoppingCartData
            ?: return emptyList()
        val items = ArrayList<CouponItem>()
        // A row starts selected when its Id equals the cart's selected slave id: with
        // selectedECouponSlaveId 42, only the coupon with Id 42 is checked. Null texts become
        // empty strings.
        data.eCouponCouponDetailList?.forEach {
            items.add(CouponItemWrapper.SelectableCouponItem(
                id = it.Id,
                ecouponId = it.ECouponId,
                title = it.TicketDisplayText ?: "",
                description = it.UseEndTimeWarningText ?: "",
                isEnabled = it.IsShoppingCartItemsMeetRange,
                isSelected = it.Id == data.selectedECouponSlaveId
            ))
        }
        data.shippingCouponDetailList?.forEach { coupon: ECouponCouponDetail ->
            items.add(CouponItemWrapper.CouponCodeItem(
                id = coupon.Id,
                title = coupon.TicketDisplayText ?: "",
                description = coupon.UseEndTimeWarningText ?: "",
                isSelected = coupon.Id == data.selectedShippingECouponSlaveId
            ))
        }
        val loyaltyPoint = data.loyaltyPoint
        // The points row is added only when the offer exists and its option is enabled, and it
        // always has id 0.
        if (loyaltyPoint != null && loyaltyPoint.IsEnableOption) {
            // The cart has one points offer.
            items.add(CouponItemWrapper.CouponPointsItem(
                id = 0L,
                title = loyaltyPoint.Description ?: "",
                isChecked = loyaltyPoint.IsUsing
            ))
        }
        return items
    }

    /** The cart with the promo code applied: whether the code matches it, and what it needs. */
    suspend fun calculatePromoCode(code: String): PromoCodeCalculateResponse? {
        // A new request supplies the version, build and preview type. The code, however, is the
        // one passed in, and the pool group id is empty, whatever is stored.
        val cart = fetchCart(CouponSelectorRequest(context), code, "")
        return PromoCodeCalculateResponse(cart.returnCode, cart.message, cart.shoppingCartData?.promoCodeInfo)
    }

    /** The cart without a promo code; the stored code is cleared. */
    suspend fun removePromoCode(): ShoppingCartV4 {
        // The stored code is cleared first, so any request built after this, including the one
        // below, no longer reads it.
        PromoCodePrefs(context).clearPromoCode()
        return fetchCart(CouponSelectorRequest(context), "", "")
    }

    /** Hands the typed code to the shop server, which adds the coupon it stands for to the member. */
    suspend fun dispatchCode(code: String): DispatchCodeResponse? =
        webApiClient.dispatchPromoCode(
            AppConfig.shopId,
            code,
            MemberPrefs().guid ?: "",
            COUPON_SUPPORT_VERSION,
            PROMOTION_SUPPORT_VERSION
        ).body()

    companion object {
        // Both values are sent unchanged with every dispatch.
        private const val COUPON_SUPPORT_VERSION = 4
        private const val PROMOTION_SUPPORT_VERSION = 1
    }
}

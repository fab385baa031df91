/*
 * Lists the operations a presenter drives on the cart screen: loading and empty states, rendering,
 * promotions and totals, enabling checkout, messages and dialogs, reporting API errors, tracking
 * statistics and looking up strings.
 */
package app.shoppingcart.view

import android.content.DialogInterface
import androidx.annotation.StringRes
import app.payment.ThirdPartySDKPayment.PaymentCallback
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import java.math.BigDecimal
import app.navi.cart.CartItem as CartListItem
import app.shoppingcart.checksalepage.viewholder.PromotionListItem as PromotionItem

/**
 * MVP View interface for Shopping Cart.
 */
interface ShoppingCartView {

    // Cart States
    fun showLoading()
    fun hideLoading()
    fun showEmptyCart()

    // Cart Display
    fun renderCart(cartData: ShoppingCartData)
    fun updateItems(items: List<CartListItem>)
    fun showPromotions(promotions: List<PromotionItem>)
    /**
     * BigDecimal keeps amounts as exact decimals, free of binary floating-point rounding.
     */
    fun showSubtotal(label: String, amount: BigDecimal)
    fun showAmount(label: String, amount: BigDecimal)

    // Checkout Actions
    fun setCheckoutEnabled(enabled: Boolean)
    /**
     * May return null, so callers must handle a screen with no cart id.
     */
    fun getCartId(): String?

    // Validation
    fun validateQuantity(malValue: String, finalValue: Int): Boolean

    // Messages
    fun showMessage(message: String)
    fun showError(errorMessage: String)
    fun showAlert(message: String)
    fun showInfo(text: String)
    fun showWarning(text: String)
    fun showDialog(title: String?, message: String?)
    /**
     * The listener is nullable, so a caller can show the dialog without reacting to confirmation.
     */
    fun showConfirmDialog(
        message: String?,
        okListener: DialogInterface.OnClickListener?
    )

    // Error handling
    fun showApiError(
        errorCode: ReturnCode,
        errorMessage: String,
        extraCode: Int,
        ordCode: Int
    )
    /**
     * Takes the same parameters as showApiError; the interface alone does not say how the two
     * differ.
     */
    fun onApiError(errorCode: ReturnCode, errorMessage: String, extraCode: Int, ordCode: Int)
    fun showFailure(message: String)

    // Statistics
    fun trackStatistics(type: StatisticsTypeDef, callback: PaymentCallback)

    // Resources
    fun getString(@StringRes resId: Int): String
}

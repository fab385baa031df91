package com.torlanix.product.addshoppingcart

import android.app.ProgressDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.R
import app.salepage.addcart.AddShoppingCartButtonFinder
import app.salepage.addcart.ProgressDialogCallback
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * The bottom button of a product page opened from the shopping cart: a tap opens the SKU picker
 * of the page's sale page in cart mode; while the add runs a progress dialog shows, and a failed
 * add closes it and tells the listener.
 */
class ShoppingCartAddShoppingCartBtn(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Told when an add from this button has ended.
     */
    fun interface OnAddShoppingCartListener {
        fun onAddShoppingCart()
    }

    /**
     * The product page, which opens the SKU picker for a loaded sale page.
     */
    interface ActivityCallback {
        fun onSalePageLoaded(salePage: SalePageWrapper)
    }

    val view: View = LayoutInflater.from(context).inflate(R.layout.shoppingcart_add_shoppingcart_btn, this, true)

    var progressDialog: ProgressDialog? = ProgressDialog(context)

    var addShoppingCartListener: OnAddShoppingCartListener? = null

    private var salePage: SalePageWrapper? = null

    private var activityCallback: ActivityCallback? = null

    private val button by lazy(AddShoppingCartButtonFinder(this))

    init {
        button.setonAddShoppingCartListener(ProgressDialogCallback(this))
        button.setOnClickListener {
            salePage?.let { activityCallback?.onSalePageLoaded(it) }
        }
    }

    /** The loaded sale page a tap opens the SKU picker for, and the page that opens it. */
    fun bindSalePage(salePage: SalePageWrapper?, callback: ActivityCallback) {
        this.salePage = salePage
        activityCallback = callback
    }

    fun setOnAddShoppingCartListener(listener: OnAddShoppingCartListener?) {
        addShoppingCartListener = listener
    }
}

package com.torlanix.product.sku

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cart.dialog.Dismissable
import app.cart.dialog.SkuAddCartView
import app.home.ui.ProductItemInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * The bottom sheet where a shopper picks the SKU and quantity of a sale page and adds it to the
 * cart. The add-to-cart mode and, on the promotion page, the items already in the basket come in
 * the arguments; the sheet's content is the SKU picker view, given the sale page
 * and the mode. Closing the sheet tells the button that opened it.
 */
class ProductSKUDialogFragment : BottomSheetDialogFragment() {

    @JvmField
    var parentDialog: Dismissable? = null

    /**
     * The sale page the sheet picks from; a wrapper is not parcelable, so it is held here, and the
     * instance is retained so that a rotation keeps it.
     */
    private var salePage: SalePageWrapper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        return SkuAddCartView(inflater.context, null).apply {
            salePageData = this@ProductSKUDialogFragment.salePage
            mode = args.getSerializable(ARG_MODE) as ProductItemInfo?
            // only the promotion page passes its basket's items: the pick goes in that basket
            if (args.getParcelableArrayList<Parcelable>(ARG_BASKET_ITEMS) != null) {
                addCartType = SkuAddCartView.AddCartType.PromotionDetail
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentDialog?.dismiss()
        // told once: after a rotation the button that opened the sheet belongs to the screen that is gone
        parentDialog = null
    }

    companion object {
        private const val ARG_MODE = "com.torlanix.product.sku.ProductSKUDialogFragment.mode"
        private const val ARG_BASKET_ITEMS = "com.torlanix.product.sku.ProductSKUDialogFragment.basketItemList"

        @JvmStatic
        fun newInstance(
            salePage: SalePageWrapper,
            mode: ProductItemInfo,
            basketItems: ArrayList<out Parcelable>?,
        ): ProductSKUDialogFragment = ProductSKUDialogFragment().apply {
            this.salePage = salePage
            retainInstance = true
            arguments = Bundle().apply {
                putSerializable(ARG_MODE, mode)
                putParcelableArrayList(ARG_BASKET_ITEMS, basketItems?.let { ArrayList<Parcelable>(it) })
            }
        }
    }
}

/*
 * Adds product thumbnails to a preview card's grid after a layout pass, when the grid's measured
 * width is known. Each of up to five products gets a cell sized from that width and has its image
 * loaded through the fragment. The fifth cell may carry a mask counting the remaining products.
 * That count comes from the caller's totalCount, not from the list size.
 */
package app.shoppingcart.preview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.shoppingcart.module.R
import app.ui.theme.dpToPx
import com.torlanix.module.shoppingcart.ui.preview.ShoppingCartPreviewFragment

/**
 * Fills the product grid of a preview card once the grid has been measured, so the cell
 * size can be taken from its real width.
 */
class PreviewLayoutChangeListener(
    val rootView: View,
    val wrapper: ShoppingCartPreviewWrapper,
    val totalCount: Int,
    val fragment: ShoppingCartPreviewFragment,
    val context: Context,
    val cardView: View,
    val layout: LinearLayout,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        // Detaching at once makes the fill run a single time; otherwise each later layout pass
        // would add another set of cells.
        v.removeOnLayoutChangeListener(this)

        val productContainer = rootView.findViewById<GridLayout>(R.id.shopping_cart_preview_type_product_container)
        // For example, a measured width of 1016 px and an 8 dp margin of 24 px give cells of (1016
        // - 96) / 5 = 184 px.
        val margin = dpToPx(8.0f, context.resources.displayMetrics)
        // Five cells in a row, separated by four margins.
        val size = (productContainer.measuredWidth - margin * 4) / 5
        // Show up to 5 cells; if there are more, the last cell also shows the remaining count.
        wrapper.productList.take(VisibleProductCount).forEachIndexed { i, cardDetail ->
            val product = ShoppingCartPreviewFragment.createProductView(
                fragment, context,
                rootView as ViewGroup,
                column = i,
                width = size,
                marginEnd = margin,
            )
            val productView = product.findViewById<ImageView>(R.id.shopping_cart_preview_product_image)
            val url = "https:" + cardDetail.picUrl
            val maskGroup = product.findViewById<Group>(R.id.shopping_cart_preview_product_mask_group)
            val counterText = product.findViewById<TextView>(R.id.shopping_cart_preview_product_mask_count)

            ShoppingCartPreviewFragment.loadProductImage(fragment, productView, url)
            if (i == VisibleProductCount - 1) {
                if (totalCount == VisibleProductCount) {
                    maskGroup.visibility = View.GONE
                } else {
                    maskGroup.visibility = View.VISIBLE
                    // With totalCount 8 the fifth cell reads +4: its own picture plus the three
                    // that get no cell. With exactly five products no mask shows, and with fewer
                    // the fifth index is never reached.
                    counterText.text = "+" + (totalCount - VisibleProductCount + 1)
                }
            } else {
                maskGroup.visibility = View.GONE
            }

            productContainer.addView(product)
        }
    }

    companion object {
        internal const val VisibleProductCount = 5
    }
}

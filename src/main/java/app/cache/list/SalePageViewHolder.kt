/*
 * Sealed, so the category adapter can match on exactly these three holder types.
 */
package app.cache.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.R
import app.home.ui.ProductItemInfo
import com.torlanix.category.productcardcomponent.ProductCardComponentView

/**
 * Holders of SalePageCategoryAdapter: the header picture row, the result count row and the
 * product card rows.
 */
sealed class SalePageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class HeaderViewHolder(itemView: View) : SalePageViewHolder(itemView) {
        /**
         * Null until a header item is assigned to the holder.
         */
        var item: HeaderItem? = null
        val imageView: ImageView = itemView.findViewById(R.id.salepage_list_header_image)
    }

    class CountViewHolder(itemView: View) : SalePageViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.salepage_list_count_text)
    }

    /**
     * The card reports favorites under from and adds to cart in the given mode; a tap on the card
     * tells listener the sale page id, its picture and the row position.
     */
    class ProductViewHolder(
        view: ProductCardComponentView,
        private val listener: ItemClickListener?,
        from: String,
        val viewTypeName: String,
        imageLoader: ProductItemInfo
    ) : SalePageViewHolder(view) {
        /**
         * Null until the holder is given a product; the click handler reads it on every tap.
         */
        var item: ProductItemHolder? = null

        init {
            view.setTracking(from)
            view.setAddShoppingCartMode(imageLoader)
            view.setOnClickListener {
                // A tap on a holder with no product leaves the lambda early and does nothing.
                val data = item?.data ?: return@setOnClickListener
                // adapterPosition can be RecyclerView.NO_POSITION while the row is being removed,
                // and it is passed on as it is. A null listener drops the tap.
                listener?.onItemSelected(data.salePageId, data.singlePicUrl, adapterPosition)
            }
        }
    }
}

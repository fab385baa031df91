/*
 * Shows paged product cards in one of three card views picked by the display mode. The mode's
 * ordinal is the view type, so every row shares one type and onCreateViewHolder maps it back to a
 * card class; each bind sets up the card and a fresh click listener.
 */
package app.tagcategory

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.productcard.ProductCardEntity
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.category.ui.ListProductCardComponentView
import com.torlanix.category.ui.SmallProductCardComponentView
import unnamed.BigProductCardComponentView

/**
 * The tag category's paged product cards, drawn as large, grid or list cards by the display mode;
 * a tap on a card goes to productClickListener.
 */
class TagCategoryAdapter : PagedListAdapter<ProductCardEntity, TagCategoryViewHolder>(ProductDiff) {
    /**
     * Passed to each holder when it is created, so set it before the first rows are built.
     */
    var productClickListener: ProductClickCallback? = null
    private var displayMode = DisplayMode.GRID

    /**
     * Nothing is notified here; rows change their card view only once the list is refreshed.
     */
    fun setDisplayMode(mode: DisplayMode) {
        displayMode = mode
    }

    override fun getItemViewType(position: Int): Int = displayMode.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagCategoryViewHolder {
        val context = parent.context
        val view = when (DisplayMode.values()[viewType]) {
            DisplayMode.LARGE -> BigProductCardComponentView(context)
            DisplayMode.GRID -> SmallProductCardComponentView(context)
            DisplayMode.LIST -> ListProductCardComponentView(context, null)
        }
        return TagCategoryViewHolder(view, productClickListener)
    }

    override fun onBindViewHolder(holder: TagCategoryViewHolder, position: Int) {
        // Null placeholder rows stay unbound.
        val item = getItem(position) ?: return
        (holder.itemView as ProductCardComponentView).setup(item)
        holder.itemView.setOnClickListener(ItemClickListener(holder, item))
    }

    enum class DisplayMode {
        LARGE,
        GRID,
        LIST
    }

    interface ProductClickCallback {
        fun onProductClick(id: Int, salePageTitle: String, position: Int)
    }

    private object ProductDiff : DiffUtil.ItemCallback<ProductCardEntity>() {
        /**
         * The same sale page id means the same item; full equality decides whether a rebind is
         * needed.
         */
        override fun areItemsTheSame(oldItem: ProductCardEntity, newItem: ProductCardEntity): Boolean =
            oldItem.salePageId == newItem.salePageId

        override fun areContentsTheSame(oldItem: ProductCardEntity, newItem: ProductCardEntity): Boolean =
            oldItem == newItem
    }
}

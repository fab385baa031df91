/*
 * Lists favorite sale pages from the items list, which is replaced from outside, and inflates one
 * layout per row. Each holder gets a SalePageFavoriteListener built on this adapter, which routes
 * row taps, deletes, swipes and cart progress to the fragment's listener. Binding wires each row's
 * click, delete and cart button through that holder.
 */
package app.trace.salepage

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.home.ui.ShoppingCartMode
import app.util.PointsPriceBinder
import app.util2.ImageLoader
import app.data.model.favorite.FavoriteItem

class SalePageAdapter(val mListener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener

    @JvmField
    var items: List<FavoriteItem> = arrayListOf()

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) {
            items.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TraceItemViewHolder
        val item = items[position]
        viewHolder.itemView.setOnClickListener { viewHolder.onItemClicked(item, it) }
        viewHolder.addCartButton.setSalePageId(item.salePageId)
        ImageLoader.getInstance(viewHolder.itemView.context).displayImage("https:" + item.image, viewHolder.imageView)
        viewHolder.titleView.text = item.title
        PointsPriceBinder(viewHolder.priceView, viewHolder.suggestPriceView).bindPrices(item.price, item.suggestPrice, null)
        val suggestPriceText = viewHolder.suggestPriceView
        // The OR keeps the existing paint flags, and re-applying it on each bind keeps recycled
        // rows struck through.
        suggestPriceText.paintFlags = suggestPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        viewHolder.deleteView.setOnClickListener { viewHolder.onDeleteClicked(item, it) }
        viewHolder.addCartButton.setMode(ShoppingCartMode())
        // A new callback on each bind ties cart progress to this holder.
        viewHolder.addCartButton.setonAddShoppingCartListener(CartButtonCallback(viewHolder))
    }

    /** A swiped row is removed as a tap on its delete button would remove it. */
    fun onItemRemoveSwiped(viewHolder: RecyclerView.ViewHolder) {
        // NO_POSITION is returned while the row is being removed or the data has a pending update;
        // such swipes are ignored.
        val position = viewHolder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            (viewHolder as TraceItemViewHolder).listener.onItemRemove(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.trace_salepage_list_item_layout, parent, false)
        return TraceItemViewHolder(itemView, SalePageFavoriteListener(this))
    }

    /**
     * The constructor takes the new list first and the old list second. Identity and content both
     * compare salePageId only, so a changed title or price on the same page is not reported as a
     * change.
     */
    inner class DiffCallback(val mNew: List<FavoriteItem>, val mOld: List<FavoriteItem>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mOld[oldItemPosition].salePageId == mNew[newItemPosition].salePageId
        }

        override fun getOldListSize(): Int {
            return mOld.size
        }

        override fun getNewListSize(): Int {
            return mNew.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mOld[oldItemPosition].salePageId == mNew[newItemPosition].salePageId
        }
    }
}

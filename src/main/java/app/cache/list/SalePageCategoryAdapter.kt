/*
 * Feeds a category's sale pages into a RecyclerView, mixing an optional header row, a count row
 * and product cards in one items list. getItemViewType maps each item's type number to a view
 * type. Any other number falls back to the card style from setViewType, so all product cards share
 * one layout at a time. onCreateViewHolder builds the matching card view or inflates the header or
 * count layout, and onBindViewHolder fills it. setFrom and setViewTypeName must run before any
 * product card holder is created, because both values are forced non-null there.
 */
package app.cache.list

import com.torlanix.data.model.layout.LayoutTemplateData
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import com.torlanix.shop.s039996.R
import app.productcard.ProductCardEntity
import app.util2.ImageLoader
import app.home.ui.ProductItemInfo
import app.home.ui.SalePageCategoryCartAction
import app.prompt.CoroutineUtils
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.category.ui.ListProductCardComponentView
import com.torlanix.category.ui.SmallProductCardComponentView
import lib.ui.InflaterUtils
import unnamed.BigProductCardComponentView

class SalePageCategoryAdapter : RecyclerView.Adapter<SalePageViewHolder>() {
    var listener: ItemClickListener? = null
    private var from: String? = null
    private var viewTypeName: String? = null
    private var viewType: ViewType = ViewType.GRID
    /**
     * Holds rows of mixed kinds that are cast back to their concrete class when bound, so an
     * item's type number must match its class.
     */
    val items: MutableList<SalePageItem<Any>> = mutableListOf()
    /**
     * Handed to each product holder when it is created, so replacing it later does not reach
     * holders already built.
     */
    var imageLoader: ProductItemInfo = SalePageCategoryCartAction()

    fun addItems(items: List<ProductCardEntity>) {
        // Appends cards after the existing rows and redraws the whole list rather than only the
        // new range.
        this.items.addAll(items.map { ProductItemHolder(it) })
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Puts the category's layout template picture at the top of the list, as its header row. */
    @Suppress("UNCHECKED_CAST")
    fun setLayoutTemplateData(data: LayoutTemplateData, categoryId: Int) {
        // Inserts at index 0 on every call, so two calls leave two header rows.
        items.add(0, HeaderItem(data, categoryId) as SalePageItem<Any>)
        notifyDataSetChanged()
    }

    fun setFrom(from: String) {
        this.from = from
    }

    /**
     * Affects only view types looked up afterwards; the list is not notified.
     */
    fun setViewType(viewType: ViewType) {
        this.viewType = viewType
    }

    fun setViewTypeName(viewType: String) {
        this.viewTypeName = viewType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list or an out-of-range position gives the current card style instead of
        // failing. For example, with a header and setViewType(LIST), position 0 gives 3 and
        // position 1 gives 2.
        val type =
            if (items.isEmpty() || items.size <= position) viewType
            else when (items[position].type) {
                1 -> ViewType.HEADER
                2 -> ViewType.COUNT
                else -> viewType
            }

        return type.id
    }


    override fun onBindViewHolder(holder: SalePageViewHolder, position: Int) {
        val item = items[position]
        // The view type is recomputed from the item, so it matches the holder RecyclerView created
        // for this position.
        when (ViewType.fromId(getItemViewType(position))) {
            ViewType.HEADER -> {
                val headerHolder = holder as SalePageViewHolder.HeaderViewHolder
                val headerItem = item as HeaderItem
                headerHolder.item = headerItem
                headerHolder.imageView.visibility = View.VISIBLE

                // The scheme is prefixed here, so imageUrl is expected to carry none.
                ImageLoader.with(holder.itemView.context)
                    .load("https:${headerItem.imageUrl}", headerHolder.imageView)
            }

            ViewType.COUNT -> {
                val countViewHolder = holder as SalePageViewHolder.CountViewHolder
                val countItem = item as CountItem
                val r = AppContextHolder.getAppResource()
                // The text reads head string, count, end string, in that order; the number gets
                // its own colour, distinct from the two surrounding parts.
                val text1 = SpannableString(r.getString(R.string.search_salepage_count_head))
                val text2 = SpannableString(r.getString(R.string.search_salepage_count_end))
                val text3 = SpannableString(countItem.count.toString())
                text1.setSpan(
                    ForegroundColorSpan(Color.parseColor("#666666")),
                    0,
                    text1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text2.setSpan(
                    ForegroundColorSpan(Color.parseColor("#666666")),
                    0,
                    text2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text3.setSpan(
                    ForegroundColorSpan(Color.parseColor("#ff5353")),
                    0,
                    text3.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                countViewHolder.textView.text = TextUtils.concat(text1, text3, text2)
            }

            else -> {
                // A holder of any other class is skipped without error, but a non-card item in a
                // card holder still fails the cast below.
                val productViewHolder = holder as? SalePageViewHolder.ProductViewHolder
                if (productViewHolder != null) {
                    val productItemHolder = item as ProductItemHolder
                    with(productViewHolder) {
                        this.item = productItemHolder
                        // Position-based content description for the card view.
                        CoroutineUtils.setSalePageContentDescription(itemView, position)
                        (itemView as? ProductCardComponentView)?.setup(productItemHolder.data)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SalePageViewHolder {
        val context = parent.context
        // Ids that fromId rejects throw before any view is built.
        return when (ViewType.fromId(viewType)) {
            ViewType.LARGE -> {
                val view = BigProductCardComponentView(context)
                SalePageViewHolder.ProductViewHolder(
                    view,
                    listener,
                    from!!,
                    viewTypeName!!,
                    imageLoader
                )
            }

            ViewType.GRID -> {
                val view = SmallProductCardComponentView(context)
                SalePageViewHolder.ProductViewHolder(
                    view,
                    listener,
                    from!!,
                    viewTypeName!!,
                    imageLoader
                )
            }

            ViewType.LIST -> {
                // The list card is built with no attribute set.
                val view = ListProductCardComponentView(context, null)
                SalePageViewHolder.ProductViewHolder(
                    view,
                    listener,
                    from!!,
                    viewTypeName!!,
                    imageLoader
                )
            }

            ViewType.HEADER -> {
                val view = InflaterUtils.getAppLayoutInflater(context).inflate(
                    R.layout.salepage_list_header_item,
                    parent,
                    false
                )
                SalePageViewHolder.HeaderViewHolder(view)
            }

            ViewType.COUNT -> {
                val view = InflaterUtils.getAppLayoutInflater(context).inflate(
                    R.layout.salepage_list_count_item,
                    parent,
                    false
                )
                SalePageViewHolder.CountViewHolder(view)
            }
        }
    }

    /**
     * These ids are what getItemViewType returns and RecyclerView passes back, so they must match
     * fromId.
     */
    enum class ViewType(val id: Int) {
        LARGE(0),
        GRID(1),
        LIST(2),
        HEADER(3),
        COUNT(4);

        companion object {
            fun fromId(id: Int): ViewType = when (id) {
                0 -> LARGE
                1 -> GRID
                2 -> LIST
                3 -> HEADER
                4 -> COUNT
                else -> throw IllegalArgumentException("Id $id cannot be converted to SalePageCategoryAdapterViewType")
            }
        }
    }
}

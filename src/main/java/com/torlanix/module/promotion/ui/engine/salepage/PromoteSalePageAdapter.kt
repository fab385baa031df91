/*
 * Binds a list of SalePageItemWrapper rows into views built in code: each row is a vertical
 * LinearLayout holding a title, a price and a button TextView. Sale page wrappers get
 * TYPE_SALE_PAGE and every other wrapper gets TYPE_CATEGORY. Because holders are reused for other
 * rows of the same type, every bind sets each field that type uses. Clicks go to the optional
 * salePageListener and do nothing when none is set. dataList is a plain property, so callers must
 * notify the adapter after assigning it.
 */
package com.torlanix.module.promotion.ui.engine.salepage

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.module.promotion.ui.engine.list.item.PromoteCategoryItem
import app.core.module.promotion.ui.engine.list.listener.PromoteSalePageListener
import app.ui.theme.ThemeKey
import com.torlanix.module.promotion.ui.engine.salepage.item.SalePageItemWrapper
import price.format.PriceFormatHelper
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageCategoryWrapper
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageHeadWrapper
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper

/**
 * The rows of one promotion tab: the category row or sticky head (the chosen category; a tap
 * opens the category chooser) and the sale pages, each with its rank, title, price and a button
 * that puts it in the basket ("+", or a tick once it is in the basket).
 */
class PromoteSalePageAdapter : RecyclerView.Adapter<PromoteSalePageAdapter.ViewHolder>() {
    var dataList: List<SalePageItemWrapper<*>> = emptyList()
    var salePageListener: PromoteSalePageListener? = null

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int) = if (dataList[position] is PromotionSalePageWrapper) TYPE_SALE_PAGE else TYPE_CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = dataList[position]) {
            is PromotionSalePageWrapper -> {
                val page = item.salePage
                // The rank is 1-based and shown only for a non-negative index: index 0 gives "1.
                // Title", and index -1 gives just the title.
                holder.title.text = if (item.index >= 0) "${item.index + 1}. ${page.title}" else page.title
                holder.price.text = PriceFormatHelper.parse(page.price).apply { showCurrencySymbol = true }.toString()
                holder.button.visibility = android.view.View.VISIBLE
                // Either flag gives the tick; "+" shows only when both are false.
                holder.button.text = if (item.isSelected || item.hasAddedToCart) "\u2713" else "+"
                // The tag colour is applied only when ThemeKey.isColorCode accepts it, because
                // Color.parseColor throws IllegalArgumentException on strings it cannot parse.
                if (ThemeKey.isColorCode(item.tagColor)) holder.button.setTextColor(Color.parseColor(item.tagColor))
                holder.itemView.setOnClickListener { salePageListener?.onSalePageClick(page) }
                // adapterPosition is read at click time, not bind time, so the listener gets the
                // row's current position. It is NO_POSITION (-1) if the row has since been
                // removed.
                holder.button.setOnClickListener { salePageListener?.onSalePageWrapperSelected(item, holder.adapterPosition) }
            }

            is PromotionSalePageCategoryWrapper, is PromotionSalePageHeadWrapper -> {
                // Both wrapper kinds hold a category, but in different classes, so the cast picks
                // the right field. The category may be null, and a missing category or name gives
                // an empty title.
                val category = if (item is PromotionSalePageHeadWrapper) item.category else (item as PromotionSalePageCategoryWrapper).category
                holder.title.text = category?.category?.name ?: ""
                holder.price.text = ""
                holder.button.visibility = android.view.View.GONE
                holder.itemView.setOnClickListener { salePageListener?.onCategoryClick(PromoteCategoryItem(category)) }
            }
        }
    }

    class ViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context)
        val price = TextView(root.context)
        val button = TextView(root.context).apply {
            gravity = Gravity.CENTER
            setPadding(24, 8, 24, 8)
        }

        init {
            root.orientation = LinearLayout.VERTICAL
            // setPadding takes raw pixels, so these are pixels, not dp.
            root.setPadding(16, 16, 16, 16)
            // The layout params are set here because the holder's view is created without a
            // parent; MATCH_PARENT width lets each row fill its column.
            root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            root.addView(title)
            root.addView(price)
            root.addView(button)
        }
    }

    companion object {
        /**
         * These types only separate sale pages from everything else, so a head wrapper also
         * reports TYPE_CATEGORY.
         */
        const val TYPE_CATEGORY = 0
        const val TYPE_SALE_PAGE = 1
    }
}

/*
 * Shows a member's back-in-stock products in a RecyclerView, optionally led by an info header row.
 * The ListAdapter diffs submitted BackInStockInfo lists with the companion callback.
 * getItemViewType picks header or card, onCreateViewHolder builds a header view or a swipeable
 * card, and onBindViewHolder fills the card and wires its cart button, delete button and row tap
 * to the shared ProductActionListener. The header is itself an item in the list, so positions in
 * currentList line up with adapter positions, which BackInStockSwipeCallback relies on.
 */
package app.backinstock.viewmodel

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.home.ui.BackInStockCartMode
import app.util.datetime.DateFormatter
import app.ui.theme.setSoldOutActionText
import app.backinstock.cart.BackInStockCartCallback
import app.trace.backinstock.cart.BackInStockDeleteClickListener
import com.torlanix.trace.backinstock.BackInStockFragment
import com.torlanix.trace.backinstock.view.BackInStockCardView
import com.torlanix.trace.backinstock.view.BaseSwipeItemView
import com.torlanix.trace.view.InfoHeaderView

/**
 * headerData feeds the header row; when it is null the header view is still created but is given
 * no strings.
 */
class BackInStockAdapter(
    val listener: BackInStockFragment.ProductActionListener,
    val lifecycleOwner: LifecycleOwner,
    val headerData: List<SpannableString>?
) :
    ListAdapter<BackInStockInfo, RecyclerView.ViewHolder>(Companion) {

    /**
     * Diff rules for submitted lists: identity is the salePageId, SKU id and price triple, and
     * content is full data-class equality.
     */
    companion object : DiffUtil.ItemCallback<BackInStockInfo>() {

        override fun areContentsTheSame(oldItem: BackInStockInfo, newItem: BackInStockInfo): Boolean {
            return oldItem == newItem
        }

        /**
         * Price is part of identity, so a price change is diffed as a removal plus an insertion,
         * not an in-place change. BigDecimal equality also compares scale, so 10.0 and 10.00 count
         * as different items.
         */
        override fun areItemsTheSame(oldItem: BackInStockInfo, newItem: BackInStockInfo): Boolean {
            return oldItem.salePageId == newItem.salePageId &&
                oldItem.saleProductSkuId == newItem.saleProductSkuId &&
                oldItem.saleProductPrice == newItem.saleProductPrice
        }
    }

    /**
     * Only position 0 can be a header; an item with salePageId -1 at any other position gets view
     * type 0 and is bound as a card.
     */
    override fun getItemViewType(position: Int): Int {
        // View type 1 is the info header, shown when the first item has salePageId -1
        return if (position == 0 && getItem(position).salePageId == -1) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val headerView = InfoHeaderView(parent.context)
                HeaderHolder(headerView)
            }
            else -> {
                // The card is wrapped in a BaseSwipeItemView that carries the delete label, and
                // the holder keeps both so binding can reach the card's children directly.
                val cardView = BackInStockCardView(parent.context)
                BackInStockCardHolder(
                    BaseSwipeItemView(
                        parent.context.getString(R.string.trace_salepage_delete),
                        cardView,
                        parent.context
                    ),
                    cardView
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BackInStockCardHolder -> {
                // Each bind creates a new cart callback and new click listeners, so they capture
                // this position's current productInfo rather than whatever a recycled holder
                // showed before.
                val productInfo = getItem(position)

                val productListener = listener
                val owner = lifecycleOwner
                holder.swipeView.addToCartButton.run {
                    setSalePageId(productInfo.salePageId)
                    setSkuId(productInfo.saleProductSkuId)
                    setMode(BackInStockCartMode())
                    setonAddShoppingCartListener(
                        BackInStockCartCallback(
                            productInfo,
                            productListener,
                            owner
                        )
                    )
                    setLifecycleOwner(owner)

                    holder.swipeView.run {
                        setImage(productInfo.saleProductImage)
                        // Sold-out rows are dimmed to half opacity and the cart button is disabled
                        // with the can-not-buy background and text color; soldOutActionType
                        // decides the tag text.
                        if (productInfo.isSoldOut) {
                            notForSaleTag.setSoldOutActionText(productInfo.soldOutActionType)
                            notForSaleTag.visibility = View.VISIBLE
                            productImage.alpha = 0.5f
                            addToCartButton.isEnabled = false
                            addToCartButton.setBackgroundResource(R.drawable.bg_basket_can_not_buy)
                            addToCartButton.setTextColor(
                                addToCartButton.context.getColor(R.color.basket_can_not_buy)
                            )
                        } else {
                            // Views are recycled, so each property the sold-out branch changes is
                            // reset here, and the theme is re-applied to the button in place of
                            // the can-not-buy look.
                            notForSaleTag.visibility = View.GONE
                            productImage.alpha = 1.toFloat()
                            // The else branch restores clickable and enabled.
                            addToCartButton.isClickable = true
                            addToCartButton.isEnabled = true
                            themeHelper.applyTheme(addToCartButton)
                        }
                        productTitle.text = productInfo.saleProductTitle
                        priceDisplay.bindPrices(
                            productInfo.saleProductPrice,
                            productInfo.saleProductSuggestPrice
                        )
                        // A SKU name of "-1" clears the sku text.
                        if (productInfo.saleProductSkuName != "-1") {
                            sku.text = productInfo.saleProductSkuName
                        } else {
                            sku.text = ""
                        }
                        productInfo.backInStockSubscribedTime?.let {
                            // The label is the fixed string resource followed by the
                            // DateFormatter's string form, built from the subscription's time
                            // value.
                            val dateFormatter = DateFormatter(it.time)

                            addTime.text =
                                context.getString(R.string.back_in_stock_management_page_subscribe_string) + "$dateFormatter"
                        }

                        // Delete hands this product to the listener; a tap on the whole row goes
                        // through BackInStockClickListener.
                        deleteButton.setOnClickListener(BackInStockDeleteClickListener(productListener, productInfo))

                        setOnClickListener(
                            BackInStockClickListener(
                                productInfo,
                                productListener,
                                lifecycleOwner
                            )
                        )
                    }
                }
            }
            is HeaderHolder -> {
                headerData?.let { holder.view.setInfoStrings(it) }
            }
        }
    }

    /**
     * view is the swipe wrapper used as the itemView, and swipeView is the card inside it that
     * binding fills.
     */
    class BackInStockCardHolder(val view: BaseSwipeItemView, val swipeView: BackInStockCardView) : RecyclerView.ViewHolder(view)
    class HeaderHolder(val view: InfoHeaderView) : RecyclerView.ViewHolder(view)
}

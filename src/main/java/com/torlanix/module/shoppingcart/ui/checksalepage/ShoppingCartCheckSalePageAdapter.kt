/*
 * Maps each cart list entry to a view type by its class, creates a matching row, and binds it;
 * item rows are inflated from a layout, while note, coupon and buy-extra rows are built in code.
 * Listener calls read onItemEventListener at tap time, so setting it after binding still works.
 * Before binding, the buy-extra rows copy their controller's loaded data onto objects of the
 * hosting activity, so those rows depend on that activity implementing ShoppingCartController.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.buyextra.BuyExtraView
import app.shoppingcart.buyextra.ThresholdBuyExtraView
import app.shoppingcart.callback.ShoppingCartController
import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.base.data.shoppingcart.ShoppingCartListItem
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.module.shoppingcart.R
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraController
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.ThresholdBuyExtraController
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.BuyExtraWrapper
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.CouponSelectorEntry
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.DeliverySoftDescriptionWarning
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.ThresholdBuyExtraWrapper
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.TpCard
import com.torlanix.base.utils.currency.CurrencyFormatter
import i.a.a.a.a.shoppingcart.activity.ActivityItemView

/**
 * The rows of the cart's first step: an item row (title, SKU, price, quantity with minus and plus,
 * delete, then its promotions) for each sale page SKU, a line for items that need a note (delivery warning, card), the
 * coupon line (opens the coupon selector) and the buy-extra rows (the sale pages their controllers loaded, shown
 * through the activity's buy-extra presenters). Row clicks go to [onItemEventListener].
 */
class ShoppingCartCheckSalePageAdapter(
    private val activity: FragmentActivity?,
    private val buyExtraController: BuyExtraController?,
    private val thresholdBuyExtraController: ThresholdBuyExtraController?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner replaces or edits this list; the adapter never notifies itself, so the owner has
     * to call the notify methods after each change.
     */
    var itemWrappers: ArrayList<ShoppingCartListItem> = ArrayList()
    var onItemEventListener: OnItemEventListener? = null

    /**
     * The owner implements these; each item-row callback receives the SalePageItemWrapper of the
     * tapped row, and the note callback receives the row's TelreMex.
     */
    interface OnItemEventListener {
        fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)
        fun onPlusClick(wrapper: SalePageItemWrapper)
        fun onCancelClick(wrapper: SalePageItemWrapper)
        fun onShippingClick()
        fun onMinusClick(wrapper: SalePageItemWrapper)
        fun onSalePageItemClick(wrapper: SalePageItemWrapper)
        fun onPromotionEngineClick(id: Int)
        fun onCouponSelectorClick()
        fun onDeleteOverweightItemClick(salePageItem: TelreMex)
        fun onSalePageClick(salePageItem: TelreMex)
        fun onPromotionWordingClick(id: Int, promotionType: String)
        fun onPromotionClick(id: Int, promotionType: String, needFbTracking: Boolean)
    }

    override fun getItemCount(): Int = itemWrappers.size

    /**
     * Note rows cover both DeliverySoftDescriptionWarning and TpCard, and an entry of any other
     * class gets TYPE_EMPTY, a blank row.
     */
    override fun getItemViewType(position: Int): Int = when (itemWrappers[position]) {
        is SalePageItemWrapper -> TYPE_ITEM
        is DeliverySoftDescriptionWarning, is TpCard -> TYPE_NOTE
        is CouponSelectorEntry -> TYPE_COUPON
        is BuyExtraWrapper -> TYPE_BUY_EXTRA
        is ThresholdBuyExtraWrapper -> TYPE_THRESHOLD_BUY_EXTRA
        else -> TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_ITEM -> ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.shoppingcart_check_salepage_item, parent, false))
        // Note and coupon rows share a plain TextView holder, which is why bindNote and bindCoupon
        // cast itemView to TextView.
        TYPE_NOTE, TYPE_COUPON -> PlainViewHolder(TextView(parent.context))
        // Buy-extra views get full-width, wrap-content row params because they are created without
        // a parent.
        TYPE_BUY_EXTRA -> PlainViewHolder(BuyExtraView(parent.context).apply { layoutParams = rowLayoutParams() })
        TYPE_THRESHOLD_BUY_EXTRA -> PlainViewHolder(ThresholdBuyExtraView(parent.context).apply { layoutParams = rowLayoutParams() })
        else -> PlainViewHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType sorts entries by the same classes, and any other
        // entry binds nothing and keeps its empty view.
        when (val item = itemWrappers[position]) {
            is SalePageItemWrapper -> (holder as ItemViewHolder).bind(item)
            is DeliverySoftDescriptionWarning -> bindNote(holder, item.salePageItem)
            is TpCard -> bindNote(holder, item.salePageItem)
            is CouponSelectorEntry -> bindCoupon(holder, item)
            is BuyExtraWrapper -> bindBuyExtra(holder.itemView as BuyExtraView)
            is ThresholdBuyExtraWrapper -> bindThresholdBuyExtra(holder.itemView as ThresholdBuyExtraView)
        }
    }

    private fun rowLayoutParams() = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /** The plain row: its cards open their sale page or add it to the cart through the activity's presenter. */
    private fun bindBuyExtra(view: BuyExtraView) {
        // Without a controller, or without an activity implementing ShoppingCartController, the
        // view is left unbound.
        val controller = buyExtraController ?: return
        val presenter = (activity as? ShoppingCartController)?.presenter ?: return
        // The controller's data and loaded flag are copied onto the shared presenter on every
        // bind, so the presenter matches what the view shows.
        presenter.buyExtraData = controller.buyExtraData
        presenter.hasLoaded = controller.hasLoaded()
        view.setBuyExtraComponent(presenter)
        view.bindData(controller.buyExtraData)
    }

    /** The threshold row: while the cart lacks an amount, the row tells it and its cards cannot be added. */
    private fun bindThresholdBuyExtra(view: ThresholdBuyExtraView) {
        val controller = thresholdBuyExtraController ?: return
        // The threshold row uses the activity's cartDataSource and also hands it the controller's
        // unReachPurchaseExtraAmount.
        val presenter = (activity as? ShoppingCartController)?.cartDataSource ?: return
        presenter.buyExtraData = controller.thresholdData
        presenter.hasLoaded = controller.hasLoaded()
        presenter.threshold = controller.unReachPurchaseExtraAmount
        view.setBuyExtraComponent(presenter)
        // The view gets the same amount as the component, so the two agree.
        view.bindDataWithThreshold(controller.thresholdData, controller.unReachPurchaseExtraAmount)
    }

    private fun bindNote(holder: RecyclerView.ViewHolder, salePageItem: TelreMex) {
        (holder.itemView as TextView).text = salePageItem.title
        // The listener is set on every bind, replacing the one the recycled view had for its
        // earlier entry.
        holder.itemView.setOnClickListener { onItemEventListener?.onSalePageClick(salePageItem) }
    }

    /** "Coupons: <the coupon the cart uses>", or the title alone when it uses none. */
    private fun bindCoupon(holder: RecyclerView.ViewHolder, item: CouponSelectorEntry) {
        val title = holder.itemView.context.getString(R.string.shoppingcart_coupon_selector_title)
        (holder.itemView as TextView).text = if (item.couponName.isEmpty()) title else "$title: ${item.couponName}"
        holder.itemView.setOnClickListener { onItemEventListener?.onCouponSelectorClick() }
    }

    /**
     * It is an inner class so that its clicks reach the adapter's current onItemEventListener.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.cart_check_item_title)
        private val sku: TextView = view.findViewById(R.id.cart_check_item_sku)
        private val price: TextView = view.findViewById(R.id.cart_check_item_price)
        private val qty: TextView = view.findViewById(R.id.cart_check_item_qty)
        private val minus: View = view.findViewById(R.id.cart_check_item_minus)
        private val plus: View = view.findViewById(R.id.cart_check_item_plus)
        private val cancel: View = view.findViewById(R.id.cart_check_item_cancel)
        /**
         * The row is taken to be a ViewGroup, and its child count right after inflation is kept so
         * that bind can tell layout views from added promotion views.
         */
        private val row = view as ViewGroup
        private val rowViews = row.childCount

        fun bind(wrapper: SalePageItemWrapper) {
            title.text = wrapper.title
            sku.text = wrapper.skuPropertyDisplay
            sku.visibility = if (wrapper.skuPropertyDisplay.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The price is formatted with the currency symbol placed before the amount.
            price.text = CurrencyFormatter.format(wrapper.price).apply { isMoneySymbolPreceded = true }.toString()
            qty.text = wrapper.qty.toString()
            // Minus is enabled only above quantity 1: quantity 1 disables it and quantity 2
            // enables it.
            minus.isEnabled = wrapper.qty > 1
            itemView.setOnClickListener { onItemEventListener?.onSalePageItemClick(wrapper) }
            minus.setOnClickListener { onItemEventListener?.onMinusClick(wrapper) }
            plus.setOnClickListener { onItemEventListener?.onPlusClick(wrapper) }
            cancel.setOnClickListener { onItemEventListener?.onCancelClick(wrapper) }
            // the item's promotions under it: whether the cart reaches each; a tap opens the promotion's page
            while (row.childCount > rowViews) row.removeViewAt(rowViews)
            // A null promotion list adds nothing.
            wrapper.salePageItem.promotionList.orEmpty().forEach { promotion ->
                row.addView(ActivityItemView(itemView.context).apply {
                    // The callback also passes, as needFbTracking, whether the cart meets this
                    // promotion's condition.
                    bind(false, promotion) { id, type -> onItemEventListener?.onPromotionClick(id, type, promotion.getIsConditionMatched()) }
                })
            }
        }
    }

    /**
     * Holds any row built in code, and binding reaches its view through itemView.
     */
    class PlainViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * The view type ids only need to be distinct, but getItemViewType and onCreateViewHolder
         * must agree on them.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_NOTE = 1
        private const val TYPE_EMPTY = 2
        private const val TYPE_COUPON = 3
        private const val TYPE_BUY_EXTRA = 4
        private const val TYPE_THRESHOLD_BUY_EXTRA = 5
    }
}

/*
 * Feeds the coupon page's RecyclerView from a mixed list of AdapterItem rows. Each row's own view
 * type picks a holder in onCreateViewHolder, and onBindViewHolder casts the row's data to Coupon,
 * CategoryItem or ProductCardData by holder class. Type 0 gives coupon cards, 1 category headers
 * and 2 small product cards; any other type, such as 3, gives the empty-coupon view. The listener
 * and trackingLabel reach holders only when they are created, so both must be set before the list
 * first lays out. Callers replace or mutate items directly, and no code here calls a notify
 * method.
 */
package coupon.product.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.category.tree.item.CategoryItem
import com.torlanix.shop.s039996.R
import app.coupon.model.Coupon
import app.coupon.ui.item.CountdownCouponListView
import app.coupon.ui.item.CountdownCouponView
import app.coupon.ui.item.CouponCardView
import app.coupon.ui.item.CouponItemView
import app.coupon.ui.item.CouponNoTimeView
import app.coupon.ui.item.CouponPlaceholderView
import app.coupon.ui.item.CouponStatusView
import app.home.ui.CouponProductCartAction
import app.prompt.CoroutineUtils
import app.productcard.ProductCardAttribute
import app.productcard.ProductCardData
import app.productcard.ProductCardEntity
import app.ui.theme.CmsColor
import app.util2.countdown.CountdownManager
import com.torlanix.category.ui.SmallProductCardComponentView
import coupon.product.list.holder.CategoryClickListener
import coupon.product.list.holder.CategoryViewHolder
import coupon.product.list.holder.CouponClickListener
import coupon.product.list.holder.CouponViewHolder
import coupon.product.list.holder.EmptyCouponViewHolder
import coupon.product.list.holder.ProductListViewHolder
import coupon.product.list.holder.SmallProductViewHolder
import coupon.product.list.holder.StoreClickListener

/**
 * source is handed to each coupon holder; during binding, one value of it hides the use button.
 */
internal class CouponProductAdapter(private val source: String) : RecyclerView.Adapter<ProductListViewHolder>() {

    /**
     * Holders forward user actions through these callbacks; ItemActionHandler is one
     * implementation.
     */
    internal interface ItemActionListener {
        fun exchangeCoupon(c: Coupon)
        fun showOfflineUseDialog(coupon: Coupon)
        fun onProductClick(product: ProductCardData, pos: Int)
        fun onCategoryClick(c: CategoryItem)
        fun openStoreList()
    }

    /**
     * The type allows null entries, but getItemViewType and onBindViewHolder dereference every
     * entry with !!, so a null at any bound position throws.
     */
    var items: ArrayList<AdapterItem?> = ArrayList()
    var listener: ItemActionListener? = null
    var trackingLabel = ""

    /**
     * These positions match the raw ints that onCreateViewHolder switches on, but that method does
     * not use this enum.
     */
    internal enum class ViewType(val position: Int) {
        COUPON_VIEW(0), CATEGORY(1), PRODUCT(2)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own viewType picks the holder, e.g. a ProductListItem, whose default type is
        // 3, gets the empty-coupon holder.
        return items[position]!!.viewType
    }

    override fun onBindViewHolder(productListViewHolder: ProductListViewHolder, position: Int) {
        // Holders are matched by class rather than by view type; each cast of itemData assumes the
        // row carries the matching data type, and otherwise throws ClassCastException.
        if (productListViewHolder is CouponViewHolder) {
            val couponViewHolder = productListViewHolder as CouponViewHolder
            val c = items[position]!!.itemData as Coupon
            // A recycled holder still contains its previous card, so it is cleared first; without
            // this, cards would stack up in the container.
            if (couponViewHolder.couponContainer.childCount > 0) {
                couponViewHolder.couponContainer.removeAllViews()
            }
            // The card layout is chosen by the ordinal of the coupon status
            couponViewHolder.couponContainer.addView(when (c.status?.ordinal) {
                // These ordinals get a plain card whose countdown keeps its space but is not
                // drawn, and a click reports RESULT_CLICK_USE. A null status, or any ordinal not
                // listed, falls to the else branch and throws.
                0, 4, 5, 6, 8, 10, 15, 16 -> {
                    CouponCardView(couponViewHolder.itemView.context).apply {
                        this.countdownView.visibility = View.INVISIBLE
                        this.setOnClickCouponListener(ResultForwarder(CouponViewHolder.RESULT_CLICK_USE, couponViewHolder))
                        this.bindCoupon(c)
                    }
                }
                // A countdown card driven by its own new CountdownManager; a click reports
                // RESULT_CLICK_USE_TO_CART.
                1, 7 ->
                    CountdownCouponView(couponViewHolder.itemView.context).apply {
                        this.setCountdownManager(CountdownManager())
                        this.setOnClickCouponListener(ResultForwarder(CouponViewHolder.RESULT_CLICK_USE_TO_CART, couponViewHolder))
                        this.bindCoupon(c)
                    }

                // A view-only status card with its bottom area removed, bound with both flags
                // false; a click reports RESULT_CLICK_VIEW_ONLY.
                3, 9 ->
                    CouponStatusView(couponViewHolder.itemView.context).apply {
                        this.setCountdownManager(CountdownManager())
                        this.bottomView.visibility = View.GONE
                        this.setOnClickCouponListener(ResultForwarder(CouponViewHolder.RESULT_CLICK_VIEW_ONLY, couponViewHolder))
                        this.bindCoupon(c, false, false)
                    }

                // The block's last expression, a placeholder with no click listener, is the view
                // that gets added.
                14 -> {
                    CouponPlaceholderView(couponViewHolder.itemView.context)
                    CouponPlaceholderView(couponViewHolder.itemView.context)
                }
                // A countdown list card; a click reports RESULT_CLICK_USE.
                2 -> CountdownCouponListView(couponViewHolder.itemView.context).apply {
                    this.setCountdownManager(CountdownManager())
                    this.setOnClickCouponListener(ResultForwarder(CouponViewHolder.RESULT_CLICK_USE, couponViewHolder))
                    this.bindCoupon(c)
                }

                // A card with its label removed; a click reports RESULT_CLICK_NONE.
                12 -> CouponNoTimeView(couponViewHolder.itemView.context).apply {
                    this.labelView.visibility = View.GONE
                    this.setOnClickCouponListener(ResultForwarder(CouponViewHolder.RESULT_CLICK_NONE, couponViewHolder))
                    this.bindCoupon(c)
                }
                // An item card with its countdown removed from layout; a click reports
                // RESULT_CLICK_USE.
                11, 13 -> CouponItemView(
                    couponViewHolder.itemView.context
                ).apply {
                    this.setCountdownManager(CountdownManager())
                    this.countdownView.visibility = View.GONE
                    this.setOnClickCouponListener(ResultForwarder(CouponViewHolder.RESULT_CLICK_USE, couponViewHolder))
                    this.bindCoupon(c)
                }

                else -> throw NoWhenBranchMatchedException()
            }, 0)

            // When the source is the shopping-cart e-coupon, the button is always hidden, whatever
            // the coupon's state.
            if ("arg_from_shopping_cart_ecoupon" == couponViewHolder.source) {
                couponViewHolder.useButton.visibility = View.GONE
            } else if (c.hasOfflineUse()) {
                // && binds before ||, so this is true for COLLECTED, which is never USED, or for
                // EXCHANGED; e.g. an offline-usable USED coupon hides the button.
                if (c.status != Coupon.Status.USED && c.status == Coupon.Status.COLLECTED || c.status == Coupon.Status.EXCHANGED) {
                    couponViewHolder.useButton.visibility = View.VISIBLE
                } else {
                    couponViewHolder.useButton.visibility = View.GONE
                }
            } else {
                couponViewHolder.useButton.visibility = View.GONE
            }
            // This runs after the visibility choice above, so whatever hideView does to the button
            // is applied last.
            CmsColor.provider().hideView(couponViewHolder.useButton)
            // A new listener on each bind captures this coupon, so a recycled holder acts on the
            // coupon it now shows.
            couponViewHolder.useButton.setOnClickListener(CouponClickListener(couponViewHolder, c))
        } else if (productListViewHolder is CategoryViewHolder) {
            val categoryViewHolder = productListViewHolder as CategoryViewHolder
            val categoryItem = items[position]!!.itemData as CategoryItem
            // A null or empty name hides the title rather than leaving text from a recycled row.
            if (categoryItem.category.name == null || categoryItem.category.name.isEmpty()) {
                categoryViewHolder.titleView.visibility = View.GONE
            } else {
                categoryViewHolder.titleView.text = categoryItem.category.name
                categoryViewHolder.titleView.visibility = View.VISIBLE
            }
            // A count of 0 clears the text; a count of 12, for example, is passed as "12" into the
            // product-count string.
            if (categoryItem.category.count != 0) {
                categoryViewHolder.countView.text = categoryViewHolder.itemView.context.getString(R.string.coupon_product_total_product_count, categoryItem.category.count.toString())
            } else {
                categoryViewHolder.countView.text = ""
            }
            categoryViewHolder.itemView.setOnClickListener(CategoryClickListener(categoryViewHolder, categoryItem))
        } else if (productListViewHolder is SmallProductViewHolder) {
            val smallProductViewHolder = productListViewHolder as SmallProductViewHolder
            val product = items[position]!!.itemData as ProductCardData
            smallProductViewHolder.data = product
            val view = smallProductViewHolder.itemView as SmallProductCardComponentView
            // The content description is derived from the adapter position of the card.
            CoroutineUtils.setSalePageContentDescription(view, position)
            view.setTracking(smallProductViewHolder.tracking)
            view.setup(ProductCardEntity.fromProductCardData(product, ProductCardAttribute(true, false, "1:1")))
        } else if (productListViewHolder is EmptyCouponViewHolder) {
            val emptyCouponViewHolder = productListViewHolder as EmptyCouponViewHolder
            val coupon = items[position]!!.itemData as Coupon
            val context = emptyCouponViewHolder.itemView.context

            // An offline-usable coupon not yet used offline gets the offline tag, the store prompt
            // and a see-store action; any other coupon gets the no-usable-coupon message with the
            // action hidden.
            if (coupon.hasOfflineUse() && !coupon.isOfflineUsed) {
                emptyCouponViewHolder.tagView.text = context.getString(R.string.coupon_tag_offline)
                emptyCouponViewHolder.goToStoreView.text = context.getString(R.string.coupon_product_go_to_store)
                emptyCouponViewHolder.goToStoreView.visibility = View.VISIBLE

                emptyCouponViewHolder.iconView.setImageResource(R.drawable.coupon_product_empty_invalid)

                emptyCouponViewHolder.actionView.visibility = View.VISIBLE
                emptyCouponViewHolder.actionView.text = context.getString(R.string.coupon_product_see_store)
                emptyCouponViewHolder.actionView.setOnClickListener(StoreClickListener(emptyCouponViewHolder))
            } else {
                emptyCouponViewHolder.tagView.text = context.getString(R.string.coupon_product_no_can_use_coupon)
                emptyCouponViewHolder.goToStoreView.visibility = View.GONE

                emptyCouponViewHolder.iconView.setImageResource(R.drawable.coupon_product_empty)

                emptyCouponViewHolder.actionView.visibility = View.GONE
            }

            // This runs after the branch above, so a COLLECTED coupon shows the action even when
            // that branch hid it.
            if (coupon.status == Coupon.Status.COLLECTED) {
                emptyCouponViewHolder.actionView.visibility = View.VISIBLE
            } else {
                CmsColor.provider().hideView(emptyCouponViewHolder.actionView)
            }


        }
    }

    /**
     * viewType 0, 1 and 2 map to coupon, category and product holders; every other value, e.g. 3,
     * inflates the empty-coupon layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListViewHolder {
        val holder: ProductListViewHolder
        when (viewType) {
            0 -> {
                val couponView = LayoutInflater.from(parent.context).inflate(R.layout.coupon_product_coupon_view, parent, false)
                // The listener is captured as it stands now, so assigning a new listener later
                // does not reach holders that already exist.
                holder = CouponViewHolder(couponView, listener, source)
            }
            1 -> {
                val categoryView = LayoutInflater.from(parent.context).inflate(R.layout.coupon_product_category, parent, false)
                holder = CategoryViewHolder(categoryView, listener)
            }
            2 -> {
                // Product cards are built in code rather than inflated, and each is given a
                // CouponProductCartAction.
                val smallProductCardView = SmallProductCardComponentView(parent.context, null, CouponProductCartAction())
                holder = SmallProductViewHolder(smallProductCardView, listener, trackingLabel)
            }
            else -> {
                val placeHolderView = LayoutInflater.from(parent.context).inflate(R.layout.coupon_product_empty, parent, false)
                holder = EmptyCouponViewHolder(placeHolderView, listener)
            }
        }

        return holder
    }
}

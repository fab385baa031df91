/*
 * Binds a member-tier promotion row by casting the element to PromotionDiscountHolder and keeping
 * only the promotions whose start is before now and whose end is after now. With no running
 * promotion the row collapses to nothing. With one or more, the first is shown, and a click on its
 * content opens a route chosen from the promotion's flags. With more than one, a "watch more"
 * group also appears, and its click goes to PromotionListClickListener, which reads this holder's
 * viewModel and itemView when the click happens.
 */
package app.brivanor.card

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.shop.s039996.R
import i.a.h.a.model.PromotionDiscountHolder
import app.brivanor.viewmodel.BrivaNorPreferences
import app.navi.ui.list.BaseViewHolder
import app.navigation.route.NavigationRoutes
import com.torlanix.data.model.promotion.discount.PromotionDiscountItem
import common.view.ErrorReporter

class PromotionDiscountViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val contentView by lazy {
        itemView.findViewById<View>(R.id.member_level_exclusive_promotion_content) as TextView
    }
    private val watchMoreView by lazy {
        itemView.findViewById<View>(R.id.member_level_exclusive_promotion_watch_more) as TextView
    }
    /**
     * Public and lazy so that PromotionListClickListener can reach these preferences through the
     * holder at click time.
     */
    val viewModel by lazy { BrivaNorPreferences() }
    private val watchMoreGroup by lazy {
        itemView.findViewById<View>(R.id.member_level_exclusive_promotion_group_watch_more) as Group
    }
    private val contentGroup by lazy {
        itemView.findViewById<View>(R.id.member_level_exclusive_promotion_group_content) as Group
    }

    override fun bind(element: Any, position: Int) {
        run {
            val holder = element as PromotionDiscountHolder

            // Set before the early returns, so the link is underlined even when data is missing;
            // OR-ing the flag again on a rebind changes nothing.
            watchMoreView.paintFlags = watchMoreView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // A null here leaves bind without touching visibility, so a recycled row keeps
            // whatever state its previous bind left.
            val promotions = holder.promotionDiscount ?: return@run
            val promotionDiscountData = promotions.data ?: return@run
            // Only promotions that are running right now
            val validPromotionList = promotionDiscountData.promotionList.filter {
                // Both bounds are strict and the clock is read twice: with start 1000 and end 2000
                // (same units), now 1500 keeps the item, while now exactly 1000 or 2000 drops it.
                it.endDateTime.timeLong > System.currentTimeMillis() && it.startDateTime.timeLong < System.currentTimeMillis()
            }

            val promotionSize = validPromotionList.size

            // Only the first running promotion is ever displayed; one versus many differs only in
            // whether the watch-more group shows.
            when {
                validPromotionList.isEmpty() -> {
                    hideItem()
                }
                promotionSize == 1 -> {
                    showItem()
                    bindPromotion(validPromotionList.first())
                    // Explicitly hidden because a recycled holder may still have it visible from
                    // an earlier multi-promotion bind.
                    watchMoreGroup.visibility = View.GONE
                }
                promotionSize > 1 -> {
                    showItem()
                    bindPromotion(validPromotionList.first())
                    watchMoreGroup.visibility = View.VISIBLE

                    val target = watchMoreGroup

                    // The listener gets this holder rather than the data, so it reads its values
                    // only when tapped.
                    ErrorReporter.setGroupOnClickListener(target, PromotionListClickListener(this))
                }
                else -> {
                    hideItem()
                }
            }
        }
    }

    /**
     * Zero-by-zero layout params are set along with GONE so that the row takes no space in the
     * list; showItem undoes both.
     */
    private fun hideItem() {
        itemView.visibility = View.GONE
        itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
    }

    /**
     * The click listener captures this promotion, so each bind replaces the previous row's target.
     * Routing goes to openNewPromotionDetail for an engine store-only promotion, to
     * openNewPromotion for any other engine promotion, and to openPromotion for the rest.
     */
    private fun bindPromotion(promotion: PromotionDiscountItem) {
        contentView.text = promotion.name

        contentGroup.let { g ->
            val target = g

            ErrorReporter.setGroupOnClickListener(target, View.OnClickListener {
                if (promotion.isPromotionEngine()) {
                    if (promotion.isStoreOnlyPromotion()) {
                        NavigationRoutes.openNewPromotionDetail(
                            itemView.context,
                            promotion.promotionId, null, false
                        )
                    } else {
                        NavigationRoutes.openNewPromotion(
                            itemView.context,
                            promotion.promotionId, false
                        )
                    }
                } else {
                    NavigationRoutes.openPromotion(itemView.context, promotion.promotionId, false)
                }
            })
        }
    }

    /**
     * Restores full width and wrapped height after a previous hideItem on a recycled holder.
     */
    private fun showItem() {
        itemView.visibility = View.VISIBLE
        itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }
}

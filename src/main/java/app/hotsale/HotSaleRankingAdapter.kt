/*
 * Drives a RecyclerView list of hot sale ranking product cards through ListAdapter's diffing. Each
 * holder wraps a new HotSaleRankingProductCardView. Binding fills the card with its entity, its
 * one-based rank and a tracking label. It then sets a click listener that goes through the
 * holder's callback to open that product's sale page.
 */
package app.hotsale

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cache.list.ItemClickListener
import app.home.ui.CartButtonProvider
import app.prompt.CoroutineUtils
import app.productcard.ProductCardEntity
import com.torlanix.module.hotsale.HotSaleRankingProductCardView

class HotSaleRankingAdapter : ListAdapter<ProductCardEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val cardView = HotSaleRankingProductCardView(
            parent.context,
            cartButtonProvider = CartButtonProvider()
        )

        return RankingViewHolder(
            itemView = cardView,
            clickCallback = RankingProductClickCallback(
                parent = parent
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as? RankingViewHolder)?.let { rankingViewHolder ->
            with(rankingViewHolder) {
                cardView.setup(item)
                // Ranks count from one, so position 0 shows rank 1.
                cardView.setRanking(position + 1)
                cardView.setTracking(
                    itemView.context.getString(R.string.ga_data_category_favorite_hot_sale)
                )
                // The listener is replaced on every bind, so it carries the current item and
                // position.
                itemView.setOnClickListener(
                    RankingItemClickListener(
                        holder = rankingViewHolder,
                        item = item,
                        position = position
                    )
                )
            }
        }
    }

    class HotSaleDiffCallback : DiffUtil.ItemCallback<ProductCardEntity>() {

        override fun areItemsTheSame(
            oldItem: ProductCardEntity,
            newItem: ProductCardEntity
        ): Boolean {
            // Items match only when they are the same object, so an equal but new entity counts as
            // a removal plus an insertion.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ProductCardEntity,
            newItem: ProductCardEntity
        ): Boolean {
            // For items already matched by identity, only salePageId decides whether the card is
            // redrawn.
            return oldItem.salePageId == newItem.salePageId
        }
    }

    private class RankingProductClickCallback(
        private val parent: ViewGroup
    ) : ItemClickListener {

        override fun onItemSelected(salePageId: Int, salePageTitle: String, position: Int) {
            CoroutineUtils.openNormalSalePage(parent.context, salePageId)
        }
    }

    companion object {
        private val DIFF_CALLBACK = HotSaleDiffCallback()
    }
}

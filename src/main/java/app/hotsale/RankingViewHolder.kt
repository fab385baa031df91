/*
 * Holds a ranking card view and an optional click callback. The cast throws ClassCastException
 * unless the view is a HotSaleRankingProductCardView.
 */
package app.hotsale

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cache.list.ItemClickListener
import com.torlanix.module.hotsale.HotSaleRankingProductCardView

class RankingViewHolder(
    itemView: View,
    val clickCallback: ItemClickListener?
) : RecyclerView.ViewHolder(itemView) {
    val cardView = itemView as HotSaleRankingProductCardView
}

/*
 * On a click, passes the bound item's sale page id, title and position to the holder's click
 * callback, and does nothing if that callback is null.
 */
package app.hotsale

import android.view.View
import app.productcard.ProductCardEntity

class RankingItemClickListener(
    private val holder: RankingViewHolder,
    private val item: ProductCardEntity,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.clickCallback?.onItemSelected(item.salePageId, item.title, position)
    }
}

/*
 * Click listener that keeps its empty-state holder so it can open the promotion list from that
 * row's context.
 */
package app.brivanor.card

import android.view.View
import app.navigation.route.NavigationRoutes

class PromotionNavigateListener(private val holder: PromotionEmptyViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationRoutes.promotionListRoute().navigate(holder.itemView.context)
    }
}

package app.brivanor.card

import android.view.View
import app.prompt.CoroutineUtils

class PromotionNavigateListener(private val holder: PromotionEmptyViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the promotion navigator using the row's own context.
        CoroutineUtils.promotionNavigator().navigate(holder.itemView.context)
    }
}

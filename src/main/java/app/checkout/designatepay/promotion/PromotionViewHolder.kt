/*
 * Caches the four views of a promotion row that PromotionAdapter sets on every bind. Each lookup
 * runs findViewById once, on first access, and reuses the result afterwards.
 * LazyThreadSafetyMode.NONE adds no locking, so these properties are meant to be read on the main
 * thread only.
 */
package app.checkout.designatepay.promotion

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.module.R

internal class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val layout: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
        this.itemView.findViewById<ConstraintLayout>(R.id.designate_payment_promotion_item_layout)
    }

    /**
     * A TextView whose background colour the adapter switches between blue and black by selection
     * state.
     */
    val selectedIcon: TextView by lazy(LazyThreadSafetyMode.NONE) {
        this.itemView.findViewById<TextView>(R.id.designate_payment_promotion_item_selected_icon)
    }

    val title: TextView by lazy(LazyThreadSafetyMode.NONE) {
        this.itemView.findViewById<TextView>(R.id.designate_payment_promotion_item_title)
    }

    val content: TextView by lazy(LazyThreadSafetyMode.NONE) {
        this.itemView.findViewById<TextView>(R.id.designate_payment_promotion_item_content)
    }
}

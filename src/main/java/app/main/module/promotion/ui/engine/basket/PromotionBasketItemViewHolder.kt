/*
 * Builds a promotion basket row in code rather than from a layout file. A vertical root holds the
 * group title, then a horizontal row with a text column and four small buttons. The holder only
 * creates and arranges views; the binding code fills the texts, sets basketListener and cartItem,
 * and wires the clicks.
 */
package app.main.module.promotion.ui.engine.basket

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout

/**
 * One row of the promotion basket: the group title over the first item of a group, the item's
 * title, SKU and price, and "-", the quantity, "+" ([selectButton], active while one more fits) and
 * "x". Its clicks go to [basketListener]; [cartItem] is the most of the item the shopper can take.
 */
class PromotionBasketItemViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
    /**
     * Must be assigned before anything reads it, since an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basketListener: PromotionBasketLayout.ItemActionListener

    /**
     * JvmField exposes it to Java callers as a plain field.
     */
    @JvmField
    var cartItem: Int = 0

    val group = TextView(root.context)
    val title = TextView(root.context)
    val sku = TextView(root.context)
    val price = TextView(root.context)
    val minus = TextView(root.context).apply { text = "-" }
    val qty = TextView(root.context)

    @JvmField
    val selectButton = TextView(root.context).apply { text = "+" }
    val delete = TextView(root.context).apply { text = "x" }

    init {
        root.orientation = LinearLayout.VERTICAL
        // The root is not inflated into a parent, so it gets RecyclerView layout params here: full
        // width, and as tall as its content.
        root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        val row = LinearLayout(root.context).apply { gravity = Gravity.CENTER_VERTICAL }
        val text = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
        listOf(title, sku, price).forEach { text.addView(it) }
        // Zero width with weight 1 lets the text column take all the width the buttons leave,
        // which pushes the buttons to the row's end.
        row.addView(text, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        listOf(minus, qty, selectButton, delete).forEach {
            it.setPadding(16, 8, 16, 8)
            row.addView(it)
        }
        root.addView(group)
        root.addView(row)
    }
}

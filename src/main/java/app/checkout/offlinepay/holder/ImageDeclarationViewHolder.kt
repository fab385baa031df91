/*
 * Shows an image declaration row: a title, an image fetched from the item's URL through
 * ImageLoader, and a divider. Views are looked up lazily, once each, on first bind.
 */
package app.checkout.offlinepay.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.shoppingcart.module.R
import app.util2.ImageLoader
import ui.offlinepay.declaration.PaymentDeclarationItem

class ImageDeclarationViewHolder(
    view: View
) : DeclarationViewHolder(view) {

    private val divider: View by lazy(LazyThreadSafetyMode.NONE) {
        this.itemView.findViewById<View>(R.id.divider)
    }
    private val title: TextView by lazy(LazyThreadSafetyMode.NONE) {
        this.itemView.findViewById<TextView>(R.id.custom_offline_pay_declaration_title)
    }
    private val image: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        this.itemView.findViewById<ImageView>(R.id.custom_offline_pay_declaration_image)
    }

    override fun bind(wrapper: PaymentDeclarationItem) {
        // Any item other than ImageItem returns early, leaving the views showing whatever they
        // were last bound with.
        if (wrapper !is PaymentDeclarationItem.ImageItem) return

        title.text = wrapper.title
        // Loading is handed to ImageLoader with the target view, so the image may appear after
        // bind returns.
        ImageLoader.getInstance(itemView.context).loadImage(wrapper.imageUrl, image)
        // The divider shows only on the last item; INVISIBLE instead of GONE keeps its space, so
        // every row has the same height.
        divider.visibility = if (wrapper.isLast) View.VISIBLE else View.INVISIBLE
    }
}

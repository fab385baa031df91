/*
 * On a tap, passes the card's preview type to the fragment's view model, which saves it and raises
 * the dialog or retail-store event.
 */
package app.shoppingcart.preview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.torlanix.module.shoppingcart.ui.preview.ShoppingCartPreviewFragment

/**
 * Selects the preview type of the tapped card.
 */
class PreviewItemClickListener(
    val wrapper: ShoppingCartPreviewWrapper,
    val fragment: ShoppingCartPreviewFragment,
    val context: Context,
    val cardView: View,
    val layout: LinearLayout,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.viewModel.selectPreviewType(context, wrapper.previewType)
    }
}

package app.shoppingcart.preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import com.torlanix.module.shoppingcart.ui.preview.ShoppingCartPreviewFragment
import i.h.a.e0
import i.h.a.v

/**
 * Image load target that shows a loaded product picture with a short fade-in.
 */
class PreviewImageTarget(
    val fragment: ShoppingCartPreviewFragment,
    val imageView: ImageView,
) : e0 {
    /**
     * Starting at half opacity keeps the new picture visible at once while it fades to full over
     * 200 ms.
     */
    override fun a(bitmap: Bitmap, from: v.d) {
        imageView.alpha = 0.5f
        imageView.setImageDrawable(ShoppingCartPreviewFragment.createRoundedBitmapDrawable(fragment, bitmap))
        imageView.animate()
            .apply {
                interpolator = AccelerateInterpolator()
                duration = 200
            }
            .alpha(1f)
            .start()
    }

    /**
     * Load failures and placeholders change nothing, so the view keeps whatever it showed before.
     */
    override fun b(e: Exception, errorDrawable: Drawable?) = Unit

    override fun c(placeHolderDrawable: Drawable?) = Unit
}

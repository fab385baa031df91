/*
 * Shows a Picasso-loaded product bitmap through the fragment's rounded drawable and fades it in;
 * failed and pending loads leave the view unchanged.
 */
package app.shoppingcart.preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.torlanix.module.shoppingcart.ui.preview.ShoppingCartPreviewFragment

/**
 * Image load target that shows a loaded product picture with a short fade-in.
 */
class PreviewImageTarget(
    val fragment: ShoppingCartPreviewFragment,
    val imageView: ImageView,
) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        // Starting at half opacity turns the 200 ms animation below into a fade from 0.5 to 1.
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

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) = Unit

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
}

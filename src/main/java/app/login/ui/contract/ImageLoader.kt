/*
 * Both arguments may be null, so an implementation must accept either one being null.
 */
package app.login.ui.contract

import android.widget.ImageView

/**
 * Loads an image from a url into a view for the login screens.
 */
interface ImageLoader {
    fun loadImage(url: String?, imageView: ImageView?)
}

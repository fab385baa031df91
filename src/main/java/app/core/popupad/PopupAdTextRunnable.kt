/*
 * Runs after layout: it reads the measured width of the ad image layout and derives the image
 * height and the countdown text sizes from it. It works through the activity-scoped
 * PopupAdViewModel it shares with the popup.
 */
package app.core.popupad

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.core.R
import app.util2.ImageLoader
import com.torlanix.popupad.PopupAd

/**
 * Runs once the ad layout has been measured: sizes the ad image to the layout width with the
 * ad's own aspect ratio, loads it, and scales the countdown text to the image width.
 */
class PopupAdTextRunnable(private val popupAd: PopupAd, private val imageUrl: String?) : Runnable {

    override fun run() {
        // Any missing view ends the run silently, as when the popup is gone before the runnable
        // runs.
        val root = popupAd.view ?: return
        val layout = root.findViewById<View>(R.id.ad_image_layout) ?: return
        val image = root.findViewById<ImageView>(R.id.ad_image) ?: return
        val viewModel = ViewModelProvider(popupAd.requireActivity()).get(PopupAdViewModel::class.java)
        val width = layout.width
        // The ad size is used only when the wrapper is set and both sides are positive, which also
        // avoids dividing by zero; width 1080 and an ad of 600 by 800 give a height of 1080 * 800
        // / 600 = 1440.
        if (viewModel.popupAdWrapperOrNull()?.let { it.width > 0 && it.height > 0 } == true) {
            val ad = viewModel.popupAdWrapper
            image.layoutParams?.let { params ->
                params.height = width * ad.height / ad.width
                image.layoutParams = params
            }
        }
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.getInstance(image.context).displayImage(imageUrl, image)
        }
        // With a width of 1080 the sizes are 64.8 and 37.8 pixels.
        viewModel.setTextSize(width * TIME_TEXT_RATIO, width * SEC_TEXT_RATIO)
    }

    /**
     * Reading an unset lateinit property throws; this turns that into null.
     */
    private fun PopupAdViewModel.popupAdWrapperOrNull() = try {
        popupAdWrapper
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

    companion object {
        private const val TIME_TEXT_RATIO = 0.06f
        private const val SEC_TEXT_RATIO = 0.035f
    }
}

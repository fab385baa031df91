/*
 * Holds the application and a default store image resource. Its static instance stays null until
 * something assigns it.
 */
package app.core.base.util

import android.app.Application
import androidx.annotation.DrawableRes

/**
 * Location services of the app, with the image that stands for a store without a picture.
 */
class LocationHelper(val application: Application, @DrawableRes val defaultImageRes: Int) {
    companion object {
        @JvmStatic
        var instance: LocationHelper? = null
    }
}

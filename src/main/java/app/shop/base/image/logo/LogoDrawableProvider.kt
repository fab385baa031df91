/*
 * Provides the action bar logo as the application icon, loaded afresh from the package manager on
 * each call, through one shared instance made when the class loads.
 */
package app.shop.base.image.logo

import android.graphics.drawable.Drawable
import app.ApiClientManager

/**
 * Supplies the shop logo shown in the action bar, which is the app's own icon.
 */
class LogoDrawableProvider private constructor() {

    fun getLogoDrawable(): Drawable {
        val context = ApiClientManager.appContext
        return context.applicationInfo.loadIcon(context.packageManager)
    }

    companion object {
        private val provider = LogoDrawableProvider()

        @JvmStatic
        fun getInstance(): LogoDrawableProvider = provider
    }
}

/*
 * Holds shopping cart preview settings in a private preference file whose name is written inline
 * below: whether the preview page is enabled, and the current preview type. The flag uses a
 * PreferenceProperty delegate, while the type is read and written directly.
 */
package app.preferences

import android.content.Context
import app.location.PreferenceProperty

class PreviewPagePrefs private constructor(context: Context) {

    companion object {

        private const val KEY_SHOPPING_CART_IS_PREVIEW_PAGE_ENABLE = "com.torlanix.shareprefs.shopping.cart.is.preview.page.enable"

        private const val KEY_SHOPPING_CART_CURRENT_PREVIEW_TYPE = "com.torlanix.shareprefs.shopping.cart.current.preview.type"

        private lateinit var instance: PreviewPagePrefs

        fun getInstance(context: Context): PreviewPagePrefs {
            synchronized(this) {
                if (!this::instance.isInitialized) {
                    instance = PreviewPagePrefs(context)
                }
            }
            return instance
        }
    }

    private val preferences by lazy { context.getSharedPreferences("com.torlanix.shoppingcart", Context.MODE_PRIVATE) }

    var isPreviewPageEnable: Boolean by PreferenceProperty(preferences, KEY_SHOPPING_CART_IS_PREVIEW_PAGE_ENABLE, false)

    /**
     * Under the SharedPreferences editor contract, a null type removes the key, so
     * getCurrentPreviewType then returns null; commit blocks until the write is saved.
     */
    fun setCurrentPreviewType(type: String?) {
        preferences.edit().putString(KEY_SHOPPING_CART_CURRENT_PREVIEW_TYPE, type).commit()
    }

    fun getCurrentPreviewType(): String? = preferences.getString(KEY_SHOPPING_CART_CURRENT_PREVIEW_TYPE, null)
}

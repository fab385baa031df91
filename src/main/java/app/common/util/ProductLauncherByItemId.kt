/*
 * Opens a normal sale page by its id; a null context makes the launch do nothing.
 */
package app.common.util

import android.content.Context
import app.prompt.CoroutineUtils

/**
 * Opens the product page of one sale page.
 */
class ProductLauncherByItemId(private val salePageId: Int) {

    fun launch(context: Context?) {
        context ?: return
        CoroutineUtils.openNormalSalePage(context, salePageId)
    }
}

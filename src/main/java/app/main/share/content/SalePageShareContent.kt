/*
 * Holds a sale page's title and id. The message is the title, and the link is built anew on every
 * getDeepLink call.
 */
package app.main.share.content

import app.main.share.ShareMessageItem
import app.main.share.ShareType

/**
 * What the product page shares: the sale page's title as the message, and its shop web address.
 */
class SalePageShareContent(private val title: String, private val salePageId: Int) {

    @JvmField
    val message: String = title

    /**
     * The id is written in decimal after the sale page path, so 123 adds "123".
     */
    fun getDeepLink(): String = ShareMessageItem().build(ShareType.SalePageShareFb, salePageId.toString())
}

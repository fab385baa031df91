/*
 * Declares a single callback, onItemLoaded, that receives one CmsIxroRixItem.
 */
package app.talrebex

import com.torlanix.data.model.cms.model.data.CmsIxroRixItem

internal interface IxroRixItemCallback {
    fun onItemLoaded(item: CmsIxroRixItem)
}

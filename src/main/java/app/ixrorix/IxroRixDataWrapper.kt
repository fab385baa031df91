/*
 * Pairs an item list, empty by default, with optional mutable paging and filters.
 */
package app.ixrorix

import com.torlanix.data.model.cms.model.data.CmsIxroRixItem

data class IxroRixDataWrapper(
    val ixroRixList: List<CmsIxroRixItem> = emptyList(),
    var paging: Paging? = null,
    var filterItem: IxroRixFilterGroup? = null
)

/*
 * Groups what one service page keeps between loads; params can be replaced, and the flags hold no
 * value until one is first posted.
 */
package app.telremex.model

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * The state of one service page: whether it is loading or empty, the params its data source
 * loads with, and that data source (invalidated to reload).
 */
class ServicePageState(var params: ServicePageParams) {
    val loadingState = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()
    /**
     * Star-projected, so a source of any key and item type fits; null until one is assigned.
     */
    var dataSource: DataSource<*, *>? = null
}

/**
 * The category a service page lists and whether that category is sorted in curated order.
 */
data class ServicePageParams(
    val categoryId: Int,
    val isCuratorable: Boolean
)

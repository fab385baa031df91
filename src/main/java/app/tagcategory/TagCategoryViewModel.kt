/*
 * Holds the tag-category screen's state: a paged product list built from a data source factory,
 * plus tag-list, loading and error streams that follow whichever data source is current. Reloading
 * copies the orderBy value into the factory and invalidates the current source, so paging builds a
 * new source with that sort.
 */
package app.tagcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.cache.OrderByEnum
import app.productcard.ProductCardEntity
import app.menu.types.ListMode
import app.dynamiclink.DynamicLinkParameters
import kotlinx.coroutines.launch
import com.torlanix.graphql.api.Android_nununiDataQuery

class TagCategoryViewModel(private val tags: List<String>) : ViewModel() {

    private val repo = TagCategoryRepo()
    var keywordLiveData = MutableLiveData<String>()
    val keyword: LiveData<String> = keywordLiveData
    val dataSourceFactory =
            TagDataSourceFactory(viewModelScope, repo, tags)
    var pagedList: LiveData<PagedList<ProductCardEntity>> =
            LivePagedListBuilder(
                    dataSourceFactory.also {
                        // sort is lateinit, so it has to be set here, before the paging builder
                        // first calls create.
                        it.sort = OrderByEnum.defaultOrder.orderType
                    },
                    PagedList.Config.Builder()
                            .setPageSize(FETCH_COUNT)
                            .setInitialLoadSizeHint(FETCH_COUNT)
                            .setEnablePlaceholders(false)
                            .build()
            ).build()
    /**
     * switchMap rebinds to each new source the factory posts, so observers stay on the current
     * source after an invalidation.
     */
    val tagList: LiveData<List<Android_nununiDataQuery.Tag>> =
            Transformations.switchMap(dataSourceFactory.dataSourceLiveData, TagDataSource::tagList)
    var orderBy = MutableLiveData<OrderByEnum>(OrderByEnum.defaultOrder)
    private val mutableFilterInput = MutableLiveData<ListMode>(ListMode.s)
    val filterInput: LiveData<ListMode> = mutableFilterInput
    val loading: LiveData<Boolean> =
            Transformations.switchMap(dataSourceFactory.dataSourceLiveData, TagDataSource::isLoading)
    val apiError: LiveData<Boolean> =
            Transformations.switchMap(dataSourceFactory.dataSourceLiveData, TagDataSource::isApiError)
    val mutableEmptyState = MutableLiveData<Boolean>(false)
    val emptyState: LiveData<Boolean> = mutableEmptyState

    fun setFilterInput(input: ListMode) {
        mutableFilterInput.value = input
    }

    fun createDynamicLink(dynamicLinkParameters: DynamicLinkParameters) {
        viewModelScope.launch { createLinkCoroutine(this@TagCategoryViewModel, dynamicLinkParameters) }
    }

    fun reloadWithCurrentOrder() {
        // Throws if orderBy holds null; it starts with the default order.
        dataSourceFactory.sort = orderBy.value!!.orderType
        // Does nothing while no source has been posted yet.
        dataSourceFactory.dataSourceLiveData.value?.invalidate()
    }

    companion object {
        /**
         * Used as both the page size and the initial load hint, so the first load also asks for 20
         * items.
         */
        const val FETCH_COUNT = 20
    }
}

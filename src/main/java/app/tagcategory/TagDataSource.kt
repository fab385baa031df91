/*
 * Loads tagged products through the repo in the given coroutine scope, one offset-keyed page per
 * request. Both load calls go through load, which posts the loading and error flags around the
 * request and hands the result to a per-call callback; paging only goes forward.
 */
package app.tagcategory

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.productcard.ProductCardEntity
import com.torlanix.data.model.salepage.SalePageNununiData
import com.torlanix.graphql.api.Android_nununiDataQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pages of the products tagged with the given tags, keyed by offset; the first page also gives
 * the tag list shown above the products.
 */
class TagDataSource(
    private val scope: CoroutineScope,
    private val repo: TagCategoryRepo,
    private val tags: List<String>,
    private val sort: String
) : PageKeyedDataSource<Int, ProductCardEntity>() {

    val tagList = MutableLiveData<List<Android_nununiDataQuery.Tag>>()
    // No initial value: a new source (each refresh) would otherwise report "not loading" before
    // its load starts, and the fragment would end the refresh there.
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Set true when a load throws, and false after any load that succeeds.
     */
    val isApiError = MutableLiveData<Boolean>(false)

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ProductCardEntity>
    ) {
        val pageSize = params.requestedLoadSize
        load(0, pageSize) { info, products ->
            tagList.postValue(info?.tags?.filterNotNull() ?: emptyList())
            // Example: a page size of 20 with 20 products gives next key 20; 12 products give null
            // and paging stops.
            callback.onResult(products, null, nextKey(0, pageSize, products))
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ProductCardEntity>) {
        val pageSize = params.requestedLoadSize
        load(params.key, pageSize) { _, products ->
            callback.onResult(products, nextKey(params.key, pageSize, products))
        }
    }

    /**
     * Left empty: the first page passes a null previous key, so there is nothing before it.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ProductCardEntity>) {
    }

    /** A short page is the last one. */
    private fun nextKey(offset: Int, pageSize: Int, products: List<ProductCardEntity>): Int? =
        if (products.size < pageSize) null else offset + products.size

    private fun load(
        offset: Int,
        pageSize: Int,
        onLoaded: (Android_nununiDataQuery.NununiInfo?, List<ProductCardEntity>) -> Unit
    ) {
        isLoading.postValue(true)
        scope.launch {
            try {
                // No response or no info makes an empty page, which nextKey treats as the last
                // one.
                val info = repo.fetchTagCategory(tags, sort, pageSize, offset)?.nununiInfo
                val products = if (info != null) {
                    SalePageNununiData(info).productList.map { ProductCardEntity.fromSalePageShort(it) }
                } else {
                    emptyList()
                }
                isApiError.postValue(false)
                // The paging callback runs inside the coroutine, on whatever dispatcher the scope
                // uses.
                onLoaded(info, products)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed load does not call its paging callback; only the error flag reports it.
                isApiError.postValue(true)
            } finally {
                isLoading.postValue(false)
            }
        }
    }
}

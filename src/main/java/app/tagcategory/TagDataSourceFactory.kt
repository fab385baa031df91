/*
 * Builds a new TagDataSource with the current sort each time paging asks for one, and posts each
 * new source so the view model can follow it and invalidate it.
 */
package app.tagcategory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.productcard.ProductCardEntity
import kotlinx.coroutines.CoroutineScope

class TagDataSourceFactory(
    private val scope: CoroutineScope,
    private val tagCategoryRepo: TagCategoryRepo,
    private val tags: List<String>
) : DataSource.Factory<Int, ProductCardEntity>() {
    val dataSourceLiveData = MutableLiveData<TagDataSource>()
    /**
     * Must be set before create runs, or reading it throws.
     */
    lateinit var sort: String

    override fun create(): DataSource<Int, ProductCardEntity> =
            TagDataSource(scope, tagCategoryRepo, tags, sort)
                    .also { dataSourceLiveData.postValue(it) }
}

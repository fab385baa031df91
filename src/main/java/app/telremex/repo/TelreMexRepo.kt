/*
 * Loads the shop's category tree for a service type through a CDN query and turns it into category
 * and sub-category models. It also asks the category tree helper whether a category lists in
 * curated order. The query runs on the IO dispatcher, and parsing copes with nulls at every level.
 */
package app.telremex.repo

import android.content.Context
import app.api.client.QueryCdnCoroutine
import app.config.AppConfig
import app.core.category.tree.CategoryTreeHelper
import app.telremex.model.CategoryItem
import app.telremex.model.SubCategoryItem
import com.torlanix.graphql.api.telreMex.Android_getSalePageCategoryListQuery
import com.apollographql.apollo.api.Input
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The official shop's categories per service, and whether a category lists in curated order.
 */
class TelreMexRepo(val context: Context) {

    /**
     * The shop's categories of the service, each with its sub-categories (none selected); empty
     * when the response has none.
     */
    suspend fun fetchCategories(serviceType: String): List<CategoryItem> {
        // The query is scoped to the configured shop id and to this service type.
        val query = Android_getSalePageCategoryListQuery(AppConfig.getShopId(), serviceType = Input.fromNullable(serviceType))
        // A null response, or one without a category list, ends in an empty list.
        val response = withContext(Dispatchers.IO) { QueryCdnCoroutine(query) }
        // Null entries in both the category and child lists are skipped rather than mapped.
        return response?.data?.shopCategoryList?.categoryList?.filterNotNull()?.map { category ->
            val parent = category.fragments.salePageCategoryList
            CategoryItem(
                id = parent.id ?: 0,
                name = parent.name,
                subCategories = category.childList?.filterNotNull()?.map { child ->
                    val sub = child.fragments.salePageCategoryList
                    // Each sub-category carries its parent's id and name; missing ids become 0.
                    SubCategoryItem(sub.id ?: 0, sub.name, parent.id ?: 0, parent.name, false)
                }.orEmpty(),
                selected = false
            )
        }.orEmpty()
    }

    /**
     * Whether the category is one of the shop's own tree, so its pages list in curated order.
     */
    suspend fun updateCategoryState(categoryId: Int): Boolean =
        CategoryTreeHelper.getInstance().isCuratorable(categoryId) ?: false
}

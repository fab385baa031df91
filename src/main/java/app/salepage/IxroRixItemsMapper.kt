/*
 * Turns an IxroRix list query result into CmsIxroRixItem values, making one item for each work of
 * the first board only.
 */
package app.salepage

import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.graphql.api.ixrorix.Android_getIxroRixListQuery
import io.reactivex.functions.Function

class IxroRixItemsMapper(private val repository: SalePageRepository) : Function<Android_getIxroRixListQuery.Data, List<CmsIxroRixItem>> {
    override fun apply(data: Android_getIxroRixListQuery.Data): List<CmsIxroRixItem> {
        // A null at any step, or an empty board list, yields an empty list; two boards holding
        // three and five works give three items.
        return data.boardModule?.boardContent?.boards?.firstOrNull()?.workContent?.works?.map { CmsIxroRixItem(it) } ?: emptyList()
    }

}

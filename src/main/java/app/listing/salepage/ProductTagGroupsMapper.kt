/*
 * Maps the init query's product-tag groups into ItemTagGroups and passes them through the given
 * PriceConverter. Each group keeps its display name, id and show-more flag, and each key becomes
 * an ItemTag with a display name and id.
 */
package app.listing.salepage

import app.itemtag.ItemTag
import app.itemtag.ItemTagGroup
import com.torlanix.graphql.api.telreMex.Android_getSalePageInitQuery
import io.reactivex.functions.Function

class ProductTagGroupsMapper(private val store: PriceConverter) : Function<Android_getSalePageInitQuery.Data, List<ItemTagGroup>> {
    override fun apply(data: Android_getSalePageInitQuery.Data): List<ItemTagGroup> {
        // The converter is enabled on every call, before the groups are assigned.
        store.isEnabled = true
        // The mapped groups are assigned to the store's exchangeRates property. The result is
        // whatever that property returns afterwards. If any link from shopCategory down to groups
        // is null, an empty list is stored.
        return store.apply {
            exchangeRates =
                data.shopCategory?.telreMex?.fragments?.telreMexResponse?.tags?.fragments?.productTag?.groups?.map { groupData ->
                    ItemTagGroup(
                        groupDisplayName = groupData.groupDisplayName,
                        groupId = groupData.groupId,
                        areMoreTags = groupData.isKeyShowMore,
                        tags = groupData.keys.map { keyData ->
                            ItemTag(
                                displayName = keyData.keyDisplayName,
                                tagId = keyData.keyId,
                            )
                        }
                    )
                } ?: listOf()
        }.exchangeRates
    }
}

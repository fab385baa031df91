/*
 * Pulls the tag groups out of a product-search response and stores them in the shared
 * SearchRepository before returning them. Each call replaces the repository's tagGroups and marks
 * it as searched, so whichever response was mapped last is what the repository holds.
 */
package i.a.search

import com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery
import app.itemtag.ItemTag
import app.itemtag.ItemTagGroup
import io.reactivex.functions.Function

class SearchTagMapper(
    private val searchRepository: SearchRepository
) : Function<Android_searchProductByKeywordQuery.Data, List<ItemTagGroup>> {
    override fun apply(data: Android_searchProductByKeywordQuery.Data): List<ItemTagGroup> {
        // Set before the response is read, so even a response with no tags marks the repository as
        // searched.
        searchRepository.searched = true
        val result = data.search?.product?.fragments?.searchResultResponse
        val groupList = result?.tags?.fragments?.productTag?.groups
        searchRepository.tagGroups = groupList?.map { tagGroup ->
            ItemTagGroup(
                groupDisplayName = tagGroup.groupDisplayName,
                groupId = tagGroup.groupId,
                areMoreTags = tagGroup.isKeyShowMore,
                tags = tagGroup.keys.map { tag ->
                    ItemTag(
                        displayName = tag.keyDisplayName,
                        tagId = tag.keyId
                    )
                }
            )
        }.orEmpty()
        // Returns the list just stored, so caller and repository hold the same list.
        return searchRepository.tagGroups
    }
}

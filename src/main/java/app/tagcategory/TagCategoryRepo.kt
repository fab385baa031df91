/*
 * Fetches one page of products for a list of tags with a CDN GraphQL query and returns the
 * response data, or null when the query helper returns no response.
 */
package app.tagcategory

import app.api.client.QueryCdnCoroutine
import app.config.AppConfig
import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.Android_nununiDataQuery
import com.torlanix.graphql.api.type.NununiInput
import com.torlanix.graphql.api.type.NununiTagCategory
import com.torlanix.graphql.api.type.PageType
import com.torlanix.graphql.api.type.PagingInput

/**
 * Holds no fields, so the single instance the view model creates can be shared by every data
 * source the factory builds.
 */
class TagCategoryRepo {
    /**
     * Builds the query for the configured shop with the tag-category page type, the tags, the sort
     * string and a paging block that takes pageSize as the count and offset as the start index, so
     * pageSize 20 and offset 40 asks for 20 items starting at index 40. Input.fromNullable marks
     * each optional field as present, because every argument here is non-null. withProductInfo is
     * always true.
     */
    suspend fun fetchTagCategory(
        tags: List<String>,
        sortOrder: String,
        pageSize: Int,
        offset: Int
    ): Android_nununiDataQuery.Data? =
            QueryCdnCoroutine(
                    Android_nununiDataQuery(
                            shopId = AppConfig.getShopId(),
                            gqlNununiInput = NununiInput(
                                    pageType = PageType.TAGCATEGORYTYPE,
                                    tagCategoryInput = Input.fromNullable(
                                            NununiTagCategory(
                                                    tags = Input.fromNullable(tags),
                                                    sort = Input.fromNullable(sortOrder),
                                                    pagingInput = Input.fromNullable(
                                                            PagingInput(
                                                                    count = Input.fromNullable(pageSize),
                                                                    startIndex = offset
                                                            )
                                                    )
                                            )
                                    )
                            ),
                            withProductInfo = true
                    )
            )?.data
}

/*
 * Turns a product-search GraphQL response into a SearchResultWrapper made of product cards,
 * paging, price range, provider and tag groups. All reads from the response are null-safe, so a
 * response with no search result gives an empty list of products, an empty provider and no tag
 * groups. The tag groups are built the same way SearchTagMapper builds them, but no repository
 * state is touched here.
 */
package i.a.search

import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.search.SearchPriceRange
import com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery
import app.productcard.ProductCardEntity
import app.config.BackInStockType
import app.itemtag.ItemTag
import app.itemtag.ItemTagGroup
import app.itemtag.ItemTagGroups
import app.graphql.scalar.BackInStockSubscription
import app.paging.PagingOutput
import app.search.filter.SearchResultWrapper
import app.util4.toCardEdge as toCmsProductCardEdge
import io.reactivex.functions.Function
import java.math.BigDecimal

object SearchResultMapper : Function<Android_searchProductByKeywordQuery.Data, SearchResultWrapper> {
    override fun apply(data: Android_searchProductByKeywordQuery.Data): SearchResultWrapper {
        // The search result node is read once and shared by every field below; when it is null,
        // each field takes its fallback.
        val response = data.search?.product?.fragments?.searchResultResponse
        // pagingOutput uses a plain let, so a PagingOutput is always built. With no paging node it
        // is length 0, totalLength 0 and next -1. With paging length 20, totalLength 45 and next
        // absent, it is 20, 45 and -1.
        return SearchResultWrapper(
            result = response?.telreMex?.map { productWithTags ->
                productWithTags.fragments.salePageFromSearch.run {
                    val imgRatio = CmsProductCardEdge(1.0).toString()
                    // Missing product fields fall back to 0, an empty title, zero prices, not sold
                    // out and BackInStockSubscription(0). Each picture path gets "https:" put in
                    // front. isComingSoon, the favourite button and the cart button are set the
                    // same way for every card.
                    ProductCardEntity(
                        salePageId = salePageId ?: 0,
                        title = title ?: "",
                        singlePicUrl = "https:$picUrl",
                        multiplePicUrls = picList?.map { "https:$it" }.orEmpty(),
                        price = price?.toBigDecimal() ?: BigDecimal.ZERO,
                        suggestPrice = suggestPrice?.toBigDecimal() ?: BigDecimal.ZERO,
                        isSoldOut = isSoldOut ?: false,
                        isComingSoon = false,
                        isFavButtonVisible = true,
                        isShoppingCartButtonVisible = false,
                        sellingStartDateTime = sellingStartDateTime ?: BackInStockSubscription(0),
                        imgRatio = imgRatio.toCmsProductCardEdge(),
                        soldOutActionType = BackInStockType.fromString(soldOutActionType),
                    )
                }
            }.orEmpty(),
            pagingOutput = response?.paging?.fragments?.paging.let { paging ->
                PagingOutput(
                    length = paging?.length ?: 0,
                    totalLength = paging?.totalLength ?: 0,
                    next = paging?.next ?: -1
                )
            },
            priceRange = SearchPriceRange(response?.priceRange?.fragments?.priceRangeFromSearch),
            provider = response?.provider.orEmpty(),
            tags = ItemTagGroups(
                areMoreGroups = response?.tags?.fragments?.productTag?.isGroupShowMore ?: false,
                groups = response?.tags?.fragments?.productTag?.groups?.map { tagGroup ->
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
            )
        )
    }
}

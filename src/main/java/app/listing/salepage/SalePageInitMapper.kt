/*
 * Converts the sale-page init response into a TelreMexResult. The result holds the layout
 * templates, page info, card display attributes, tag groups, price range and a more-results flag.
 * Missing nested data falls back to defaults, but the layout template list and the shop category
 * are both required.
 */
package app.listing.salepage

import app.itemtag.ItemTag
import app.itemtag.ItemTagGroup
import app.itemtag.ItemTagGroups
import app.core.data.layout.model.TemplateData as LayoutTemplateItem
import app.productcard.ProductCardAttribute
import app.model.salepage.SalePageInfo
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.graphql.api.telreMex.Android_getSalePageInitQuery
import io.reactivex.functions.Function
import java.math.BigDecimal

internal object SalePageInitMapper :
    Function<Android_getSalePageInitQuery.Data, TelreMexResult> {
    override fun apply(initData: Android_getSalePageInitQuery.Data): TelreMexResult {

        // If either field is null, the mapping fails with a RuntimeException, which the Rx stream
        // delivers as an error.
        if (initData.layoutTemplate == null || initData.shopCategory == null) {
            throw RuntimeException()
        }
        val telreMex = initData.shopCategory?.telreMex?.fragments?.telreMexResponse
        val salePageInfo = telreMex?.let {
            SalePageInfo(
                it
            )
        }

        val priceRangeData = telreMex?.priceRange

        val salePageProductTags = telreMex?.tags?.fragments?.productTag

        val categoryFilter =
            initData.shopCategory?.categoryMetaData?.categoryFilter
        // A missing category filter counts as enabled. This value becomes hasMore in the result.
        val isEnableShopAttribute = categoryFilter?.isEnableShopAttribute ?: true

        val productTagsGroups = ItemTagGroups(
            areMoreGroups = salePageProductTags?.isGroupShowMore ?: false,
            groups = salePageProductTags?.groups?.map { group ->
                ItemTagGroup(
                    groupDisplayName = group.groupDisplayName,
                    groupId = group.groupId,
                    areMoreTags = group.isKeyShowMore,
                    tags = group.keys.map { keyData ->
                        ItemTag(
                            displayName = keyData.keyDisplayName,
                            tagId = keyData.keyId,
                        )
                    }
                )
            } ?: listOf()
        )

        // A missing price range gives 0.0 for both ends.
        val minPrice = priceRangeData?.min ?: 0.0
        val maxPrice = priceRangeData?.max ?: 0.0

        // With no attribute data, both buttons are visible and the ratio is "1:1". A present
        // attribute with a null imgRatio also gets "1:1".
        val productCardAttr = initData.shopCategory?.productCardAttribute?.let {
            ProductCardAttribute(
                isFavButtonVisible = it.isFavButtonVisible,
                isShoppingCartButtonVisible = it.isShoppingCartButtonVisible,
                ratio = it.imgRatio ?: "1:1"
            )
        } ?: ProductCardAttribute(
            isFavButtonVisible = true,
            isShoppingCartButtonVisible = true,
            "1:1"
        )
        // Null template entries are dropped. Each fragment is wrapped first as a TemplateData and
        // then as a LayoutTemplateData.
        val layoutTemplateData =
            initData.layoutTemplate
                ?.filterNotNull()
                ?.map {
                    LayoutTemplateItem(
                        it.fragments.layoutTemplateData
                    )
                }
                ?.map {
                    LayoutTemplateData(it)
                } ?: listOf()

        // The prices use the BigDecimal Double constructor, which keeps the Double's exact binary
        // value rather than its shortest decimal text.
        return TelreMexResult(
            layoutTemplateData = layoutTemplateData,
            pageInfo = salePageInfo,
            productCardAttributes = productCardAttr,
            productTagsGroups = productTagsGroups,
            minPrice = BigDecimal(minPrice),
            maxPrice = BigDecimal(maxPrice),
            hasMore = isEnableShopAttribute
        )
    }
}

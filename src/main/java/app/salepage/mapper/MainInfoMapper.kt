/*
 * Builds one V2 info Data from the two GraphQL answers for the same sale page, taking most fields
 * from the base query and the rest from the extra query. Every nullable list is read through
 * orEmpty and filterNotNull, so no missing list or null entry reaches Data. Missing numbers become
 * 0 and missing flags false. Prices go through BigDecimal.valueOf, which keeps the double's
 * shortest decimal text, so 19.9 stays 19.9.
 */
package app.salepage.mapper

import app.core.data.entity.salepage.FreeShippingTypeTagInfo
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.salepage.SKUPropertySet
import com.torlanix.data.model.salepage.SalePageGift
import com.torlanix.data.model.salepage.SalePageImage
import com.torlanix.data.model.salepage.SalePageMajor
import com.torlanix.data.model.salepage.SalePageShippingType
import com.torlanix.data.model.salepagev2info.Data
import com.torlanix.data.model.salepagev2info.FreeShippingTypeTag
import com.torlanix.data.model.salepagev2info.PayProfileType
import com.torlanix.data.model.salepagev2info.PointsPayPairs
import com.torlanix.graphql.api.salePage.Android_salePageQuery
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import java.math.BigDecimal

private const val MAIN_IMAGE_TYPE = "Main"

/**
 * The sale page's main info as the V2 info Data: the base query's fields, plus the category, stock,
 * visibility, service and free shipping fields that only the extra query carries.
 */
fun MainInfoMapper(main: Android_salePageQuery.MainInfo, extra: Android_salePage_extraQuery.MainInfo): Data =
    Data().apply {
        id = main.id ?: 0
        shopId = main.shopId ?: 0
        title = main.title
        subTitle = main.subDescript
        shortDescription = main.shortDescription
        subDescript = main.subDescript
        categoryId = extra.categoryId ?: 0
        shopCategoryId = main.shopCategoryId ?: 0
        shopCategoryText = extra.shopCategoryText
        price = main.price?.let { BigDecimal.valueOf(it) }
        suggestPrice = main.suggestPrice?.let { BigDecimal.valueOf(it) }
        // Filtered once and split twice, so each image lands in exactly one of the two lists, in
        // its original order.
        val images = main.imageList.orEmpty().filterNotNull()
        // An image whose type equals this in any letter case, such as "main" or "MAIN", goes to
        // mainImageList; every other image goes to imageList.
        mainImageList = images.filter { it.type.equals(MAIN_IMAGE_TYPE, ignoreCase = true) }.map { it.toImage() }
        imageList = images.filterNot { it.type.equals(MAIN_IMAGE_TYPE, ignoreCase = true) }.map { it.toImage() }
        hasSKU = main.hasSKU ?: false
        isShowStockQty = extra.isShowStockQty ?: false
        skuPropertySetList = main.skuPropertySetList.orEmpty().filterNotNull().map { sku ->
            SKUPropertySet().apply {
                SaleProductSKUId = sku.saleProductSKUId ?: 0
                sku.price?.let { Price = BigDecimal.valueOf(it) }
                // A missing visibility counts as shown, unlike the other flags here, which default
                // to false.
                IsShow = sku.isShow ?: true
            }
        }
        statusDef = main.statusDef
        majorList = main.majorList.orEmpty().filterNotNull().map { major ->
            SalePageMajor().apply {
                SKUList = major.skuList.orEmpty().filterNotNull().map { sku -> SalePageMajor.SKU().apply { Title = sku.title } }
                ShippingTypeDef = major.shippingTypeDef ?: 0
            }
        }
        soldOutActionType = main.soldOutActionType
        isShareToBuy = main.isShareToBuy ?: false
        isHiddenSalePage = extra.isHiddenSalePage ?: false
        serviceType = extra.serviceType
        secondScreenYoutubeURL = extra.secondScreenYoutubeURL
        // The date's timeLong is passed as text in the middle argument, and the other two
        // arguments are empty.
        sellingStartDateTime = main.sellingStartDateTime?.let { TorlanixDate("", it.timeLong.toString(), "") }
        payProfileTypeDefList = main.payProfileTypeDefList.orEmpty().filterNotNull()
        payProfileTypeList = main.payProfileTypeList.orEmpty().filterNotNull().map { type ->
            PayProfileType().apply {
                payProfileTypeDef = type.payProfileTypeDef
                displayString = type.displayString
                description = type.description
                // limitedBanks stays null when absent, unlike the other lists here, which become
                // empty.
                limitedBanks = type.limitedBanks?.filterNotNull()
            }
        }
        shippingTypeList = main.shippingTypeList.orEmpty().filterNotNull().map { type ->
            SalePageShippingType().apply {
                Id = type.id ?: 0
                ShippingProfileTypeDef = type.shippingProfileTypeDef
                DisplayString = type.displayString
                FeeTypeDef = type.feeTypeDef
            }
        }
        // With no tag in the extra query, freeShippingTypeTag stays null; a tag whose flag is
        // missing counts as having no free shipping tag.
        freeShippingTypeTag = extra.freeShippingTypeTag?.let { tag ->
            FreeShippingTypeTag(FreeShippingTypeTagInfo().apply {
                hasFreeShippingTypeTag = tag.hasFreeShippingTypeTag ?: false
                bestFreeShippingTypeTag = tag.bestFreeShippingTypeTag
            })
        }
        // A missing point count or id becomes 0, and a missing price becomes
        // BigDecimal.valueOf(0.0).
        pointsPayPairs = main.pointsPayPairsList.orEmpty().filterNotNull().map { pair ->
            PointsPayPairs(pair.pairsPoints ?: 0, BigDecimal.valueOf(pair.pairsPrice ?: 0.0), pair.pointsPayId ?: 0)
        }
        // This must follow the pointsPayPairs assignment: a sale page is a points-pay product
        // exactly when at least one pair survived the null filter.
        isPointsPayProduct = pointsPayPairs.isNotEmpty()
        gifts = main.salePageGiftList.orEmpty().filterNotNull().map { gift ->
            SalePageGift().apply {
                SalePageId = gift.salePageId ?: 0
                Title = gift.title
                PicUrl = gift.picUrl
                SellingQty = gift.sellingQty ?: 0
            }
        }
    }

/**
 * Keeps only the picture URL; the image's type was already used for the split above.
 */
private fun Android_salePageQuery.ImageList.toImage(): SalePageImage = SalePageImage().apply { PicUrl = picUrl }

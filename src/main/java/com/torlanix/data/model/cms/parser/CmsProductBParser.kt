/*
 * Turns one product-B CMS module response into a single wrapped CmsProductB. parse reads the
 * attribute block for spacing, title and card edge scale, and the data list for products. The same
 * space info object is handed to both the title and the module. The card edge ratio string goes
 * through convertToHeightWidthRatio, which turns any malformed input into 1.0 instead of throwing.
 */
package com.torlanix.data.model.cms.parser

import app.cms.module.ModuleContent
import app.core.cms.content.module.attribute.productb.ProductBAttribute
import app.core.cms.content.module.product.ProductResponse
import app.core.extension.toSingleList
import app.util2.AppLogger
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.attribute.productA.CardEdgeScale
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsProduct
import com.torlanix.data.model.cms.model.data.CmsProductB
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle

class CmsProductBParser : ICmsDataParser<ProductBAttribute, List<ProductResponse>, CmsProductB> {
    override fun parse(response: ModuleContent<out ProductBAttribute, out List<ProductResponse>>): List<CmsModuleWrapper<CmsProductB>> {
        val productBAttribute = response.attribute
        // A missing space block falls back to CmsSpaceInfo's defaults, while a present block keeps
        // its own possibly null paddings and colour.
        val cmsSpaceInfo = productBAttribute.space?.let {
            CmsSpaceInfo(
                spacingSetting = it.spacingSetting ?: "default", // 當後端沒給值就用 default
                backgroundColor = it.backgroundColor,
                paddingTop = it.paddingTop,
                paddingBottom = it.paddingBottom,
                paddingRight = it.paddingRight,
                paddingLeft = it.paddingLeft
            )
        } ?: CmsSpaceInfo()

        // Without product data the title is left empty
        val cmsTitleInfo = response.data?.takeIf {
            it.isNotEmpty()
        }?.let {
            // Null or empty product data, or a null title attribute, all lead to the bare built
            // title below, so the configured title text is dropped when there are no products.
            productBAttribute.title?.let {
                CmsTitle.Builder()
                    .title(it.text)
                    .isTurnOn(it.isTurnOn)
                    .textStyle(CmsTitleTextStyle(it.textStyle.heading, it.textStyle.color, it.textStyle.align))
                    .cmsSpaceInfo(cmsSpaceInfo)
                    .build()
            }
        } ?: CmsTitle.Builder()
            .build()

        val cmsProductCardEdgeDisplayTheRatio = convertToHeightWidthRatio(productBAttribute.cardEdgeScale)

        val cmsProductCardEdge = CmsProductCardEdge(heightWidthRatio = cmsProductCardEdgeDisplayTheRatio)

        // Each response item maps to one CmsProduct in order, and null data gives an empty list.
        // The alternate image is used only when useAlternateImage is exactly true, so null counts
        // as false. isApiDataBack is set to true for every product.
        val products: List<CmsProduct> = response.data?.map {
            CmsProduct.Builder()
                .salePageId(it.salePageId)
                .imgUrl(
                    if (it.useAlternateImage == true) it.alternateImgUrl else it.imgUrl
                )
                .price(it.price)
                .suggestPrice(it.suggestPrice)
                .title(it.title)
                .sellingQty(it.sellingQty)
                .isSoldOut(it.isSoldOut)
                .pictureList(it.pictureList)
                .isApiDataBack(true)
                .statusDef(it.statusDef)
                .salepageCode(it.salepageCode)
                .sellingStartDateTime(it.sellingStartDateTime)
                .soldOutActionType(it.soldOutActionType)
                .moduleKey(response.label)
                .build()
        } ?: listOf()

        // The first constructor argument is passed positionally as null. moduleKey falls back to
        // "" here, although each product received the raw, possibly null label.
        val cmsProductB = CmsProductB(
            null,
            productCardEdge = cmsProductCardEdge,
            title = cmsTitleInfo,
            product = products,
            moduleKey = response.label ?: "",
            cmsSpaceInfo = cmsSpaceInfo
        )
        // Exactly one wrapper is produced per response, tagged ProductB.
        return CmsModuleWrapper(data = cmsProductB, moduleType = CmsModuleEnum.ProductB).toSingleList()
    }

    // Parses "width:height" into height / width; falls back to 1.0
    private fun convertToHeightWidthRatio(cardEdgeScale: CardEdgeScale?): Double {
        // Any exception, such as NumberFormatException from a non-numeric part, is logged with the
        // raw ratio string, and the result falls back to 1.0.
        try {
            cardEdgeScale?.ratio?.let {
                // Example: "3:4" splits into [3.0, 4.0] and yields 4.0 / 3.0 ≈ 1.333, the second
                // part divided by the first.
                val ratioStringList = it.split(":").map { ratioStr -> ratioStr.toDouble() }
                // A zero in any part, such as "0:1" or "4:0", returns 1.0 before dividing, so the
                // result is never infinite or zero.
                if (ratioStringList.any { it == 0.0 }) return 1.0
                // Only exactly two parts are used, so "1" or "16:9:1" fall through to 1.0 without
                // logging.
                if (ratioStringList.size == 2) {
                    return ratioStringList[1] / ratioStringList[0]
                }
            }
        } catch (e: Exception) {
            AppLogger.getInstance().recordRatioError(e, "${cardEdgeScale?.ratio}")
        }
        // Reached for a null scale, a null ratio, a wrong part count, or a caught exception.
        return 1.0
    }
}

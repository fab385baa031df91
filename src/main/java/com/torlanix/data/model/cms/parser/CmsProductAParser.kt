/*
 * Turns a ProductA module into a CmsProductA wrapper tagged CmsModuleEnum.ProductA, mapping each
 * product response into a CmsProduct built with isApiDataBack set. Spacing info is built once and
 * reused by the title and the model. The card's height-to-width ratio comes from parsing the
 * attribute's edge-scale string. The title depends on the product list: with no products an empty
 * title is used, and the configured title is dropped.
 */
package com.torlanix.data.model.cms.parser

import app.util2.AppLogger
import app.cms.module.ModuleContent
import app.core.cms.data.module.attribute.producta.ProductAAttribute
import app.core.cms.data.module.product.ProductItemResponse
import app.prompt.CoroutineUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.attribute.productA.CardEdgeScale
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsProduct
import com.torlanix.data.model.cms.model.data.CmsProductA
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle

class CmsProductAParser : ICmsDataParser<Any?, List<ProductItemResponse>?, CmsProductA> {
    override fun parse(response: ModuleContent<out Any?, out List<ProductItemResponse>?>): List<CmsModuleWrapper<CmsProductA>> {
        // Throws ClassCastException if the attribute is not a ProductAAttribute.
        val attribute = response.attribute as ProductAAttribute
        val spaceInfo = attribute.spaceInfo?.let {
            CmsSpaceInfo(it.spacingSetting ?: "default", it.backgroundColor, it.paddingTop, it.paddingBottom, it.paddingRight, it.paddingLeft)
        } ?: CmsSpaceInfo()

        val salePageResponseList : List<ProductItemResponse>? = response.data

        // A null list and an empty list both give an empty builder title, even when the attribute
        // defines a title with isTurnOn set.
        val title: CmsTitle = if (salePageResponseList.isNullOrEmpty()) {
            CmsTitle.Builder().build()
        } else {
            attribute.title?.let {
                val titleTextStyle = CmsTitleTextStyle(it.textStyle.heading, it.textStyle.color, it.textStyle.align)
                CmsTitle.Builder().title(it.text)
                    .isTurnOn(it.isTurnOn)
                    .textStyle(titleTextStyle)
                    .cmsSpaceInfo(spaceInfo)
                    .build()
            } ?: CmsTitle.Builder().build()
        }
        val productCardEdge = CmsProductCardEdge(convertToHeightWidthRatio(attribute.cardEdgeScale))
        return CoroutineUtils.singletonList(
            CmsModuleWrapper(
                CmsProductA(
                    productAInfo = null,
                    productCardEdge = productCardEdge,
                    title = title,
                    product = salePageResponseList
                        ?.map {
                            // The mobile image URL is used only when isMobileImage is exactly
                            // true; false or null falls back to imgUrl. Every product gets the
                            // module's label as its module key.
                            CmsProduct.Builder()
                                .salePageId(it.salePageId)
                                .imgUrl(if (it.isMobileImage == true) it.mobileImgUrl else it.imgUrl)
                                .price((it.price))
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
                        } ?: emptyList(),
                    response.label ?: "",
                    spaceInfo
                ),
                CmsModuleEnum.ProductA
            )
        )
    }

    /**
     *  Transforms a ratio string in the form of X:Y to a decimal number representing the height-to-width ratio.
     *  For instance, an input of 4:3 would produce an output of 0.75.
     *  Returns 1 when there is no ratio, a part is zero, the form doesn't have two parts, or parsing fails.
     */
    private fun convertToHeightWidthRatio(cardEdgeScale: CardEdgeScale?): Double {
        val ratio = cardEdgeScale?.ratio ?: return 1.0
        return try {
            ratio.split(":")
                .map { it.toDouble() }.run {
                    when {
                        // The zero check runs before the size check. Without it, "0:3" would
                        // divide 3 by 0 and give Infinity, and "3:0" would give a zero ratio; both
                        // return 1.0 instead.
                        this.any { it == 0.0 } -> 1.0
                        // The second part is divided by the first, so "16:9" gives 9 / 16 =
                        // 0.5625.
                        this.size == 2 -> (this[1] / this[0])
                        else -> 1.0
                    }
                }
        } catch (e: Exception) {
            // The raw ratio string is logged along with the exception before the method falls back
            // to 1.0.
            AppLogger.getInstance().recordRatioError(e, ratio)
            1.0
        }
    }
}

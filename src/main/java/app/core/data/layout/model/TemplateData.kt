/*
 * Builds itself from the GraphQL fragment in its constructor, copying plain fields and wrapping
 * nested ones; @JvmField exposes each as a public Java field.
 */
package app.core.data.layout.model

import com.torlanix.graphql.api.fragment.LayoutTemplateData
import java.math.BigDecimal

/**
 * One layout template entry as read from the BFF, with prices as BigDecimal and the picture and
 * target in their own models.
 */
class TemplateData(data: LayoutTemplateData) {
    @JvmField
    val title: String? = data.title

    @JvmField
    val slaveTitle: String? = data.slaveTitle

    @JvmField
    val salePageId: String? = data.salePageId

    @JvmField
    val link: String? = data.link

    /**
     * A missing price stays null rather than becoming zero.
     */
    @JvmField
    val price: BigDecimal? = data.price?.let { BigDecimal.valueOf(it) }

    @JvmField
    val suggestPrice: BigDecimal? = data.suggestPrice?.let { BigDecimal.valueOf(it) }

    /**
     * Nested picture and target are wrapped only when present, so each stays null when the
     * fragment has none.
     */
    @JvmField
    val picturePath: PicturePathData? = data.picturePath?.let { PicturePathData(it) }

    @JvmField
    val targetInfo: TargetInfoData? = data.targetInfo?.let { TargetInfoData(it) }

    @JvmField
    val displayDef: String? = data.displayDef

    @JvmField
    val order: Int? = data.order

    @JvmField
    val act: String? = data.act

    @JvmField
    val color: String? = data.color

    @JvmField
    val picHeight: Int? = data.picHeight

    @JvmField
    val picWidth: Int? = data.picWidth
}

package app.core.cms.content.module.attribute.productb

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.cms.attribute.productA.CardEdgeScale

/**
 * Settings of a product B module: its title, spacing and the width:height of its product cards.
 */
data class ProductBAttribute(
    @SerializedName("title")
    val title: TitleResponse? = null,
    @SerializedName("spaceInfo")
    val space: SpaceInfoResponse? = null,
    @SerializedName("cardEdgeScale")
    val cardEdgeScale: CardEdgeScale? = null,
)

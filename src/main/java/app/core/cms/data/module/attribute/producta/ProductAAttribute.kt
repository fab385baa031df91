package app.core.cms.data.module.attribute.producta

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.cms.attribute.productA.CardEdgeScale

/**
 * Settings of a product A module: its title, spacing and the width:height of its product cards.
 */
data class ProductAAttribute(
    @SerializedName("title")
    val title: TitleResponse? = null,
    @SerializedName("spaceInfo")
    val spaceInfo: SpaceInfoResponse? = null,
    @SerializedName("cardEdgeScale")
    val cardEdgeScale: CardEdgeScale? = null,
)

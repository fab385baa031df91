/*
 * A Gson model for a board A module. Each field stays null when its JSON key is absent, and
 * boardInfo wraps the footer text.
 */
package app.core.cms.data.module.attribute.boarda

import app.attribute.response.SpaceInfoResponse
import app.attribute.response.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * Settings of a board A (staff board) module: title, spacing and the text under the board.
 */
data class BoardAAttribute(
    @SerializedName("title")
    val title: TitleResponse? = null,
    @SerializedName("spaceInfo")
    val spaceInfo: SpaceInfoResponse? = null,
    @SerializedName("boardInfo")
    val boardInfo: BoardInfo? = null,
) {
    /**
     * Only the footer text is read from boardInfo.
     */
    data class BoardInfo(
        @SerializedName("footerText")
        val footerText: String? = null,
    )
}

/*
 * Models a top message's link type and URL, colors, on/off flag and text, and builds one from a
 * possibly null response.
 */
package com.torlanix.data.model.cms.model

import app.carousel.response.TopMessageDataResponse

data class TopMessageData(
    val urlType: String = URL_TYPE_NONE,
    val linkUrl: String? = null,
    val backgroundColor: String? = null,
    val isTurnOn: Boolean = false,
    val color: String? = null,
    val text: String? = null,
) {
    companion object {
        const val URL_TYPE_NONE = "none"
        const val URL_TYPE_INTERNAL = "internal"
        const val URL_TYPE_CUSTOM = "custom"

        /**
         * Missing values get fixed defaults here. For a null response the result is urlType
         * "none", linkUrl "", backgroundColor "#000000", isTurnOn false, color "#FFFFFF" and text
         * "". Because of this, linkUrl and text are never null when built here, unlike with the
         * constructor defaults.
         */
        fun from(
            response: TopMessageDataResponse?
        ) = TopMessageData(
            urlType = response?.urlType ?: URL_TYPE_NONE,
            linkUrl = response?.linkUrl.orEmpty(),
            backgroundColor = response?.backgroundColor ?: "#000000",
            isTurnOn = response?.isTurnOn ?: false,
            color = response?.color ?: "#FFFFFF",
            text = response?.text.orEmpty(),
        )
    }
}

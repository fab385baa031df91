/*
 * Builds a popup ad from the CMS header. The first header entry's raw attributes are serialized
 * with Gson and parsed back as a PopupAdResponse, and that response's first item fills a
 * PopupAdWrapper. If any level is missing, a default PopupAdWrapper is returned.
 */
package app

import com.torlanix.graphql.api.GetCmsHeaderQuery
import com.torlanix.popupad.PopupAdWrapper
import app.home.data.cms.header.popup.PopupAdResponse
import app.home.data.attribute.CmsAttributeParser
import io.reactivex.functions.Function

object CmsHeaderPopupMapper : Function<GetCmsHeaderQuery.Data, PopupAdWrapper> {
    override fun apply(data: GetCmsHeaderQuery.Data): PopupAdWrapper {
        val prefix = data.cmsTheme?.imageRoutePath
        data.cmsTheme?.header?.data?.firstOrNull()?.attributes?.let { json ->
            val parser = CmsAttributeParser.parserGson
            // The toJson and fromJson round trip lets Gson map the untyped attribute structure
            // onto PopupAdResponse's typed fields.
            val response: PopupAdResponse = parser.fromJson(
                parser.toJson(json.raw),
                PopupAdResponse::class.java
            )
            response.settings?.let { item ->
                item.items?.firstOrNull()?.let {
                    // Missing strings become empty and missing numbers become 0, except
                    // displayFrequencyPerDay, which defaults to 1. The image path is appended to
                    // imageRoutePath, e.g. "/img/" plus "a.png" gives "/img/a.png".
                    return PopupAdWrapper(
                        it.itemKey ?: "",
                        it.title ?: "",
                        it.imagePath?.let { p -> prefix + p } ?: "",
                        it.linkUrl ?: "",
                        it.adsCloseType ?: "",
                        it.countdownSeconds ?: 0,
                        it.dimension?.width ?: 0,
                        it.dimension?.height ?: 0,
                        it.updateTimestamp ?: "",
                        it.displayFrequencyPerDay ?: 1
                    )
                }
            }
        }
        return PopupAdWrapper()
    }
}

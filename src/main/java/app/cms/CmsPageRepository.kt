/*
 * Loads one page of CMS center content from the CDN and turns the GraphQL result into a
 * DataWrapper. fetchPage builds the query, passes the stream through ResultTransformer and then
 * CmsPageMapper. The mapper therefore receives the transformed value as Any and casts it back to
 * the query's Data type. Header content is not requested here; HeaderPageMapper produces the same
 * DataWrapper shape for the header query.
 */
package app.cms

import app.cms.module.ModuleContent
import app.config.AppConfig
import app.flow.ResultTransformer
import app.main.base.util.cms.CmsTypeMapper
import app.ui.theme.toCmsModuleItem
import com.apollographql.apollo.api.Input
import com.torlanix.data.model.cms.model.TopMessageData
import com.torlanix.graphql.api.cms.GetCmsPageOnlyCenterQuery
import com.torlanix.graphql.api.type.DataArguments
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.functions.Function

class CmsPageRepository {

    /**
     * Result shared by both page mappers. nextIndex is -1 when the response has no next paging
     * index, and CmsPageMapper leaves topMessageData null.
     */
    data class DataWrapper(
        val moduleResponses: List<ModuleContent<*, *>>,
        val imageRoutePath: String?,
        val nextIndex: Int,
        val pageTitle: String? = null,
        val pageDesc: String? = null,
        val topMessageData: TopMessageData? = null,
    )

    /**
     * Arguments change names on the way into the query: pageId fills shopId, cmsKey fills pageId,
     * shopId fills locationId and page becomes the offset. The page type is turned into a name by
     * CmsTypeMapper.
     */
    fun fetchPage(
        page: Int,
        pageId: Int,
        cmsType: PageType,
        cmsKey: String?,
        shopId: Int?,
    ): Flowable<DataWrapper> = TorlaNixApiClient.queryCdn(
        query = GetCmsPageOnlyCenterQuery(
            shopId = pageId,
            pageName = CmsTypeMapper.toPageTypeName(cmsType),
            pageId = Input.optional(cmsKey),
            offset = page,
            locationId = Input.optional(shopId),
            args = Input.fromNullable(DataArguments(
                promotionSource = "AndroidApp",
                promotionVersion = Input.optional(AppConfig.plugins),
            )),
        )
    ).compose(ResultTransformer()).map(CmsPageMapper)

    object CmsPageMapper : Function<Any, DataWrapper> {
        /**
         * A missing link anywhere in the chain gives an empty module list. Entries that are null
         * or convert to null are dropped, so center data [m1, null, m3] yields at most two
         * modules.
         */
        override fun apply(t: Any): DataWrapper {
            t as GetCmsPageOnlyCenterQuery.Data

            val modules = t.cmsTheme?.center?.data?.mapNotNull {
                it?.fragments?.cmsModule?.toCmsModuleItem()
            } ?: emptyList()

            val imageRouthPath = t.cmsTheme?.imageRoutePath

            val next = t.cmsTheme?.center?.paging?.fragments?.paging?.next ?: -1

            val title = t.cmsTheme?.pageMetaData?.pageContent?.pageTitle

            val desc = t.cmsTheme?.pageMetaData?.pageContent?.pageDesc

            return DataWrapper(modules, imageRouthPath, next, title, desc)
        }
    }
}

/*
 * Maps the header-and-center page query into CmsPageRepository.DataWrapper, placing header modules
 * ahead of center modules in one list.
 */
package app.cms

import app.carousel.response.HeaderAttributesResponse
import app.ui.theme.toCmsModuleItem
import com.torlanix.data.model.cms.model.TopMessageData
import com.torlanix.graphql.api.cms.GetCmsPageWithHeaderQuery
import io.reactivex.functions.Function

internal object HeaderPageMapper : Function<Any, CmsPageRepository.DataWrapper> {
    override fun apply(t: Any): CmsPageRepository.DataWrapper {
        t as GetCmsPageWithHeaderQuery.Data

        val headerModules = t.cmsTheme?.header?.data?.mapNotNull {
            it?.fragments?.cmsModule?.toCmsModuleItem()
        } ?: emptyList()

        val centerModules = t.cmsTheme?.center?.data?.mapNotNull {
            it?.fragments?.cmsModule?.toCmsModuleItem()
        } ?: emptyList()

        // Only the last header module is checked. If the headers are [a, b] and only a carries
        // HeaderAttributesResponse, the top message stays null; an empty header also gives null.
        val topMessageData = if (headerModules.isNotEmpty()) {
            if (headerModules.last().attribute is HeaderAttributesResponse) {
                TopMessageData.from((headerModules.last().attribute as HeaderAttributesResponse).topMessageData)
            } else {
                null
            }
        } else null

        val modules = headerModules + centerModules

        val imageRouthPath = t.cmsTheme?.imageRoutePath

        // Paging comes from the center section alone, so header modules never change the next
        // index, which is -1 when absent.
        val next = t.cmsTheme?.center?.paging?.fragments?.paging?.next ?: -1

        val title = t.cmsTheme?.pageMetaData?.pageContent?.pageTitle

        val desc = t.cmsTheme?.pageMetaData?.pageContent?.pageDesc

        return CmsPageRepository.DataWrapper(modules, imageRouthPath, next, title, desc, topMessageData)
    }
}

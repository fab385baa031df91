/*
 * Loads a board's detail data with one GraphQL query run on the IO dispatcher. It maps the
 * response into header info, board items and product cards. fetchIxroRixDetail stores these in its
 * three public fields and also returns them as an IxroRixDetailResult. When the response or its
 * data is null, it returns an empty result and leaves the fields untouched. fetchStaffPrimaryId
 * runs the same query with no work filter and reads only the work's primaryId.
 */
package app.talrebex

import app.api.client.QueryCdnCoroutine
import app.config.AppConfig
import app.config.BackInStockType
import app.graphql.OptionalInput
import app.productcard.ProductCardEntity
import app.ixrorix.IxroRixDetailInfo
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.graphql.api.ixrorix.Android_getIxroRixDetailQuery
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import com.torlanix.graphql.api.type.WorkFilterType
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IxroRixDetailRepo {
    /**
     * Replaced only when the response contains a work, so it can keep a value from an earlier
     * call.
     */
    var headerInfo: IxroRixDetailInfo? = null
    /**
     * Overwritten on every call whose response has data; it becomes empty when the board path is
     * missing.
     */
    var boardItems: List<CmsIxroRixItem> = listOf()
    /**
     * Overwritten on every call whose response has data; it becomes empty when the work or its
     * products are missing.
     */
    var products: List<ProductCardEntity> = listOf()

    suspend fun fetchIxroRixDetail(boardId: String, primaryId: String): IxroRixDetailResult {
        val shopId = AppConfig.instance.shopId
        val reviewTopRatingsAmount = OptionalInput.Absent
        // Builds the PagingInput with its first argument absent and its second as 0.
        val positiveFeedback = OptionalInput.Present(PagingInput(reviewTopRatingsAmount, 0))
        // Requests works in pages of 6, starting at 0.
        val pageSize = OptionalInput.Present(6)
        val worksPaging = OptionalInput.Present(PagingInput(pageSize, 0))
        val workIds = listOf(primaryId)
        // Restricts the query to the single work whose primaryId was passed in.
        val primaryIdFilter = WorkFilterInput("primaryId", workIds, WorkFilterType.SINGLE)
        val filter = listOf(primaryIdFilter)
        val people = OptionalInput.Present(filter)
        val query = Android_getIxroRixDetailQuery(shopId, positiveFeedback, worksPaging, people, boardId, showStatistics = true)
        // Runs the query off the caller's thread; a null response falls through to the empty
        // result.
        val response = withContext(Dispatchers.IO) { QueryCdnCoroutine(query) }
        response?.let {
            it.data?.let { response ->
                val work = response.work
                if (work != null) {
                    headerInfo = IxroRixDetailInfo(
                        primaryTitle = work.primaryTitle.orEmpty(),
                        secondaryTitle = work.secondaryTitle.orEmpty(),
                        information = work.information.orEmpty(),
                        imageUrl = work.resizedMainImages?.origin.orEmpty())
                }
                // Only the first board's works become items; staff name, brand name and model
                // height are left empty.
                boardItems = response.boardModule?.boardContent?.boards?.firstOrNull()?.workContent?.works?.filterNotNull()?.map { listItem ->
                    CmsIxroRixItem(
                        workId = listItem.workId.orEmpty(),
                        primaryId = listItem.primaryId.orEmpty(),
                        staffName = "",
                        brandName = "",
                        modelHeight = "",
                        imageUrl = listItem.resizedMainImages?.m.orEmpty()
                    )
                }.orEmpty()
                // Only products that carry a SKU are shown
                products = response.work?.products?.filterNotNull()?.filter { it.info?.skuId != null }?.map { item ->
                    val images = listOf(item.info?.imageUrl.orEmpty())
                    // Prices go through toString into BigDecimal, so 12.5 becomes
                    // BigDecimal("12.5"). A missing price becomes ZERO and a missing salePageId
                    // becomes 0.
                    ProductCardEntity(
                        salePageId = item.info?.salePageId ?: 0,
                        title = item.info?.name.orEmpty(),
                        multiplePicUrls = images,
                        singlePicUrl = item.info?.imageUrl.orEmpty(),
                        price = item.info?.price?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
                        suggestPrice = item.info?.suggestPrice?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
                        isSoldOut = item.info?.isSoldOut ?: false,
                        isComingSoon = item.info?.isComingSoon ?: false,
                        isFavButtonVisible = true,
                        isShoppingCartButtonVisible = true,
                        skuTitle = item.info?.skuTitle.orEmpty(),
                        skuText = item.info?.skuText.orEmpty(),
                        brandName = item.info?.labelName.orEmpty(),
                        soldOutActionType = BackInStockType.fromString(item.info?.soldOutActionType))
                }.orEmpty()
                // Returns the fields as they now stand, including a headerInfo that may be left
                // from an earlier call.
                return IxroRixDetailResult(headerInfo, products, boardItems)
            }
        }
        // Reached only when the response or its data is null.
        return IxroRixDetailResult()
    }

    /**
     * Runs the detail query for the board without statistics and returns the work's primaryId.
     */
    suspend fun fetchStaffPrimaryId(boardId: String): String {
        val shopId = AppConfig.instance.shopId
        val reviewTopRatingsAmount = OptionalInput.Absent
        val positiveFeedback = OptionalInput.Present(PagingInput(reviewTopRatingsAmount, 0))
        val pageSize = OptionalInput.Present(6)
        val worksPaging = OptionalInput.Present(PagingInput(pageSize, 0))
        // An empty filter list places no work filter on the query, unlike the primaryId filter in
        // fetchIxroRixDetail.
        val emptyFilter = emptyList<WorkFilterInput>()
        val people = OptionalInput.Present(emptyFilter)
        val query = Android_getIxroRixDetailQuery(shopId, positiveFeedback, worksPaging, people, boardId, showStatistics = false)
        val response = withContext(Dispatchers.IO) { QueryCdnCoroutine(query) }
        // Returns an empty string if the response, its data, the work or its primaryId is null.
        return response?.data?.work?.primaryId.orEmpty()
    }
}

/*
 * Merges the results of three sale page queries (main, extra and realtime) into one
 * SalePageDataHolder as an RxJava Function3. Main info needs the mainInfo of both the main and the
 * extra query. Sub info, the hot list and the layout titles come from the extra query. Real-time
 * data and the stock quantity come from the realtime query. Each piece is mapped on its own, so a
 * missing section gives null or an empty value instead of failing the whole merge.
 */
package app.salepage

import com.torlanix.data.model.salepage.SalePageHotList
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfoData
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.data.model.salepagev2info.Data
import com.torlanix.graphql.api.salePage.Android_salePageQuery
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery

import app.salepage.mapper.HotListMapper
import app.salepage.mapper.MainInfoMapper
import app.salepage.mapper.RealTimeDataMapper
import app.salepage.mapper.SubInfoMapper

import io.reactivex.functions.Function3

internal class SalePageDataCombiner(private val mapper: SalePageRepository) : Function3<
        Android_salePageQuery.Data,
        Android_salePage_extraQuery.Data,
        Android_salePage_realtime_infoQuery.Data,
        SalePageDataHolder> {

    override fun apply(
        data: Android_salePageQuery.Data,
        extraData: Android_salePage_extraQuery.Data,
        realtimeData: Android_salePage_realtime_infoQuery.Data
    ): SalePageDataHolder {
        val extraMainInfo = extraData.salePage?.mainInfo
        // Main info is built only when both queries return mainInfo; if either is null, mainInfo
        // is null and the V2 info wraps null.
        val mainInfo = data.salePage?.mainInfo
            ?.let { main -> extraMainInfo?.let { MainInfoMapper(main, it) } }

        val subInfo = extraData.salePage?.subInfo?.run { SubInfoMapper(this) }

        val spV2Info = SalePageV2Info().apply {
            this.data =
                Data(mainInfo)
        }

        val spAdditionalInfo = SalePageAdditionalInfo().apply {
            this.data =
                SalePageAdditionalInfoData(subInfo)
        }

        val hotList = extraData.salePage?.hotList
            ?.run { SalePageHotList(HotListMapper(this)) }

        // Collects titles in order, skipping null fragments and fragments without a title; for
        // example, titles [A, null, B] give [A, B].
        val layoutTemplate = extraData.salePage?.layoutTemplate?.toList().orEmpty()
            .fold(arrayListOf<String>()) { acc, fragment ->
            fragment?.title?.let { acc.add(it) }
            acc
        }

        // Real-time data stays null when the realtime query has no realTimeData.
        val realTime = realtimeData.salePage?.realTimeData
            ?.run { SalePageRealTimeData(RealTimeDataMapper(this)) }

        // Only the first selling-quantity entry counts; a missing or empty list gives 0.
        val sellingQty = realtimeData.salePage?.sellingQty
            ?.toList()
            ?.firstOrNull()?.stockQty ?: 0

        return SalePageDataHolder(
            salePageV2Info = spV2Info,
            salePageAdditionalInfo = spAdditionalInfo,
            salePageHotList = hotList,
            layoutTemplateDataList = layoutTemplate,
            salePageRealTimeData = realTime,
            stockQty = sellingQty
        )
    }
}

package app.salepage

import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.data.model.salepage.SalePageHotList
import com.torlanix.data.model.salepage.SalePageNununiData
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo
import com.torlanix.data.model.salepagev2info.SalePageV2Info

/**
 * Sale page data gathered from several queries; absent parts are null.
 */
data class SalePageDataHolder(
        val salePageV2Info: SalePageV2Info?,
        val salePageAdditionalInfo: SalePageAdditionalInfo?,
        val salePageHotList: SalePageHotList?,
        val layoutTemplateDataList: ArrayList<String>?,
        val salePageRealTimeData: SalePageRealTimeData?,
        val stockQty: Int?,
        var ixroRixRelatedWorks: List<CmsIxroRixItem?>,
        var nununiInfo: SalePageNununiData?
) {
    /**
     * Shared flag across all holders, not per instance.
     */
    companion object {
        @kotlin.jvm.JvmField
        var isInitialized: Boolean = false
    }
}

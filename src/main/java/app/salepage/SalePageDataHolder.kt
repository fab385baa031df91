/*
 * Carries the data a sale page screen is built from, and every field may be null or empty.
 * SalePageRepository's combiner sets only ixroRixRelatedWorks and nununiInfo and leaves the other
 * fields null.
 */
package app.salepage

import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.data.model.salepage.SalePageHotList
import com.torlanix.data.model.salepage.SalePageNununiData
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo
import com.torlanix.data.model.salepagev2info.SalePageV2Info

data class SalePageDataHolder(
        @JvmField val salePageV2Info: SalePageV2Info?,
        @JvmField val salePageAdditionalInfo: SalePageAdditionalInfo?,
        @JvmField val salePageHotList: SalePageHotList?,
        @JvmField val layoutTemplateDataList: ArrayList<String>?,
        @JvmField val salePageRealTimeData: SalePageRealTimeData?,
        @JvmField val stockQty: Int?,
        @JvmField var ixroRixRelatedWorks: List<CmsIxroRixItem?> = listOf(),
        @JvmField var nununiInfo: SalePageNununiData? = null
) {
    /**
     * isInitialized lives in the companion, so one flag is shared by every holder; JvmField
     * exposes it to Java as a plain static field.
     */
    companion object {
        @kotlin.jvm.JvmField
        var isInitialized: Boolean = false
    }
}

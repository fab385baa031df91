/*
 * Holds the promotion detail screen's state: the repo, the detail event and the loading flag. The
 * event and the flag are each exposed as read-only LiveData over a SingleEventLiveData that
 * DetailInfoLaunchJob writes to.
 */
package app.promotion.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import app.promotion.dialog.PromotionType
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData

class PromotionDetailInfoViewModel : ViewModel() {

    val repo = PromotionDetailInfoRepo()

    val detailInfoLiveData = SingleEventLiveData<DetailInfoEvent>()

    val detailInfo: LiveData<DetailInfoEvent> = detailInfoLiveData

    val loadingLiveData = SingleEventLiveData(false)

    val loading: LiveData<Boolean> = loadingLiveData

    /**
     * Shows [detailData] when the caller already has it; otherwise fetches the detail of
     * [promotionId], with errors reported.
     */
    fun loadDetailInfo(detailData: PromotionEngineDetailData?, promotionId: Int) {
        if (detailData != null) {
            // Set directly rather than posted, so this branch must run on the main thread, and it
            // never toggles loading.
            detailInfoLiveData.value = DetailInfoEvent(PromotionType.fromPromotionEngineType(detailData.promotionEngineType), detailData)
        } else {
            // The job is tied to viewModelScope, so clearing the view model cancels the fetch.
            DetailInfoLaunchJob(viewModelScope, true, this, promotionId).launch()
        }
    }
}

package app.promotion.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData

class PromotionDetailInfoViewModel : ViewModel() {

    val repo = PromotionDetailInfoRepo()

    /**
     * Mutable streams are kept public for the launch job; views should observe the read-only
     * LiveData below.
     */
    val detailInfoLiveData = SingleEventLiveData<DetailInfoEvent>()

    val detailInfo: LiveData<DetailInfoEvent> = detailInfoLiveData

    /**
     * Starts false so observers see not loading before any fetch.
     */
    val loadingLiveData = SingleEventLiveData(false)

    val loading: LiveData<Boolean> = loadingLiveData
}

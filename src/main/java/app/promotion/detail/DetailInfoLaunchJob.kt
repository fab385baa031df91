/*
 * Fetches one promotion's detail in the given coroutine scope and posts the result to the view
 * model's LiveData. The fetch is bracketed by loading set to true and then false. It uses
 * postValue, so the work may run off the main thread.
 */
package app.promotion.detail

import app.error.ErrorReporter
import app.promotion.dialog.PromotionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DetailInfoLaunchJob(
    private val scope: CoroutineScope,
    private val forceLogError: Boolean,
    private val viewModel: PromotionDetailInfoViewModel,
    private val promotionId: Int,
) {

    fun launch() {
        scope.launch {
            try {
                viewModel.loadingLiveData.postValue(true)

                val detailData = viewModel.repo.fetchDetailInfoData(
                    promotionMasterId = promotionId,
                )

                viewModel.detailInfoLiveData.postValue(
                    DetailInfoEvent(
                        PromotionType.fromPromotionEngineType(detailData?.promotionEngineType),
                        detailData,
                    ),
                )
            } catch (e: Throwable) {
                // Failures are swallowed; without forceLogError nothing is reported and no
                // detailInfo event is posted.
                if (forceLogError) {
                    ErrorReporter.report(e)
                }
            } finally {
                // Runs on success, failure and cancellation alike, so loading is cleared each
                // time.
                viewModel.loadingLiveData.postValue(false)
            }
        }
    }
}

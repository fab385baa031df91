/*
 * Fetches an invite promo code's detail for the current app version and promotion id, maps it into
 * an InviteCodeDetailDataWrapper, and posts that to the view model's detailData. Each missing
 * field falls back to an empty string, an empty list or a zero timestamp, so a null detail still
 * posts a blank record. Any throwable is either reported or silently dropped, depending on
 * reportErrors.
 */
package invitecode.detail

import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.util.datetime.DateFormatter
import app.shared.monitoring.error.ErrorReporter

suspend fun fetchDetailData(
        reportErrors: Boolean,
        viewModel: InviteCodeDetailViewModel,
        promotionEngineId: Long
) {
    try {
        ApiClientCoroutines.getInvitePromoCodeDetail(
                AppConfig.getVersionCode().toLong(),
                promotionEngineId
        ).invitePromoCodeDetail.let { nullableDetail ->
            InviteCodeDetailDataWrapper(
                    title = nullableDetail?.name ?: "",
                    dateTime = DateFormatter(nullableDetail?.startTime?.timeLong
                            ?: 0,
                            nullableDetail?.endTime?.timeLong ?: 0
                    ).apply { appendTime() }.toString(),
                    description = nullableDetail?.description ?: "",
                    rules = nullableDetail?.rules ?: listOf(),
                    inviterRules = nullableDetail?.campaign?.description ?: listOf()
            )
        }.let { data ->
            viewModel.repository.apply {
                // postValue is used because it can be called from a non-main thread; the
                // surrounding repository block only scopes the call.
                viewModel.detailData.postValue(data)
            }
        }
    } catch (e: Throwable) {
        // Failures are only reported when requested; otherwise they are swallowed.
        if (reportErrors) {
            ErrorReporter.report(e)
        }
    }
}

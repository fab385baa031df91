/*
 * Fetches the member's invite promo code and promotion from the API, then posts the results into
 * the view model's LiveData in order: the code, an InviteInfo, the active flag and the emptiness
 * flag. postValue delivers each value on the main thread, so this can run off it. Missing response
 * fields fall back to empty strings, empty lists or 0. A throwable posts true to loading, and
 * failed is posted false on every exit.
 */
package app.invitecode

import app.MemberPrefs
import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.util.datetime.DateFormatUtils
import app.util.datetime.DateFormatter
import app.webservice.TorlaNixWSConfig
import common.android.util.reportError

suspend fun fetchDataCoroutine(viewModel: InviteCodeViewModel, showError: Boolean) {
    try {
        val memberId = MemberPrefs().memberId
        val response = ApiClientCoroutines.instance.getInvitePromoCode(AppConfig.instance.versionCode.toLong(), memberId)
        val promoCodeString = response.invitePromoCodeInfo?.invitePromoCode ?: ""
        viewModel.promoCodeMutable.postValue(promoCodeString)

        val promotionEngineId = response.invitePromoCodeInfo?.invitePromotion?.promotionEngineId ?: 0L
        val startDateTime = response.invitePromoCodeInfo?.invitePromotion?.startDateTime?.timeLong ?: 0L
        val endDateTime = response.invitePromoCodeInfo?.invitePromotion?.endDateTime?.timeLong ?: 0L
        // Both bounds come from the fields above, so a missing bound reaches the formatter as 0.
        val dateTime = DateFormatter(startDateTime, endDateTime).apply { showEndYear = true; showHours = true; showWeekday = false }.toString()
        val inviteTaskName = response.invitePromoCodeInfo?.invitePromotion?.inviteTaskName ?: ""
        val rules = response.invitePromoCodeInfo?.invitePromotion?.rules ?: listOf()
        val rewardTitle = response.invitePromoCodeInfo?.invitePromotion?.campaign?.name ?: ""
        val rewards = response.invitePromoCodeInfo?.invitePromotion?.campaign?.description ?: listOf()
        val shareDescription = response.invitePromoCodeInfo?.shareDescription ?: ""
        // The link combines the shop URL, the possibly empty code and the engine id as text, for
        // example "0" when no promotion came back.
        val shareUrl = TorlaNixWSConfig.getInviteShareUrl(AppConfig.instance.officialShopUrl, promoCodeString, promotionEngineId.toString())

        val promotion = InviteInfo(
            promotionEngineId, dateTime, inviteTaskName, rules, rewardTitle, rewards, shareDescription, shareUrl
        )
        viewModel.promotionMutable.postValue(promotion)

        val promotionEndTimeLong = response.invitePromoCodeInfo?.invitePromotion?.endDateTime?.timeLong ?: 0L
        val trueEndDateTime = DateFormatUtils.getCurrentTimeMillis()

        // Active only while the end time is still in the future. A missing end time becomes 0 and
        // so is never active.
        val isActive = promotionEndTimeLong > trueEndDateTime
        // No promotion attached to the invite code counts as empty content
        val isLoading = response.invitePromoCodeInfo?.invitePromotion == null

        viewModel.activeMutable.postValue(isActive)
        viewModel.loadingMutable.postValue(isLoading)

    } catch (th: Throwable) {
        if (showError) {
            th.reportError()
        }
        viewModel.loadingMutable.postValue(true)
    } finally {
        viewModel.failedMutable.postValue(false)
    }
}

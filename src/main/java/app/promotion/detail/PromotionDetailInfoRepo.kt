/*
 * Loads a promotion's detail in two API calls. The first is a user scope check, whose data is kept
 * only when the return code is API0001. The second is the detail request itself, which uses that
 * result's memberCardId.
 */
package app.promotion.detail

import app.api.ApiReturnCode
import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData

class PromotionDetailInfoRepo {

    suspend fun fetchDetailInfoData(promotionMasterId: Int): PromotionEngineDetailData? {
        val appVersionCode: Int = AppConfig.instance.versionCode
        val userSiteScopeState = ApiClientCoroutines.instance.isMatchedUserScopes(appVersionCode, promotionMasterId).let {
            when {
                it.returnCode == ApiReturnCode.API0001.name -> {
                    it.data
                }

                else -> {
                    // Any other code does not stop the load; the detail call still runs, with
                    // memberCardId 0.
                    null
                }
            }
        }
        val websiteId: Int = AppConfig.websiteId
        val promotionEngineDetailDataResponse = ApiClientCoroutines.instance.getPromotionEngineDetail(
            versionCode = appVersionCode,
            promotionMasterId = promotionMasterId,
            sWebStoreId = websiteId,
            facebookUserId = "AndroidApp",
            memberCardId = userSiteScopeState?.memberCardId ?: 0,
        )

        // Null when the response has no data; exceptions from either call reach the caller.
        return promotionEngineDetailDataResponse.data
    }
}

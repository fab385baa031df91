/*
 * Used as an RxJava flatMap function after the user-scope check. When the check's return code is
 * not API0001, it becomes a detail carrying that code and message, and no request is made.
 * Otherwise it fetches the promotion detail for the member card from the check, using 0 when the
 * check has no data.
 */
package app.core.module.promotion.ui.engine

import app.api.ApiReturnCode
import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/**
 * After the user-scope check, loads the promotion's detail for the member card that the check
 * answered. A failed check goes on as a detail with the check's code and message, so the detail
 * mapper shows that message.
 */
class UserScopeMapper(private val promotionId: Int) :
    Function<PromotionEngineIsMatchedUserScopesReturnCode, Flowable<PromotionEngineDetail>> {

    override fun apply(scope: PromotionEngineIsMatchedUserScopesReturnCode): Flowable<PromotionEngineDetail> {
        if (ApiReturnCode.API0001.name != scope.returnCode) {
            return Flowable.just(PromotionEngineDetail(scope.returnCode, null, scope.message))
        }
        return Flowable.fromCallable {
            // runBlocking turns the suspend call into a blocking callable; subscribeOn keeps that
            // block on the IO scheduler, and the detail is delivered on the main thread.
            runBlocking {
                ApiClientCoroutines.instance.getPromotionEngineDetail(
                    versionCode = AppConfig.instance.versionCode,
                    promotionMasterId = promotionId,
                    sWebStoreId = AppConfig.websiteId,
                    facebookUserId = "AndroidApp",
                    memberCardId = scope.data?.memberCardId ?: 0,
                )
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}

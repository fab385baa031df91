/*
 * Fetches app info for an app id over GraphQL and maps it into an AppInfoResult, using AppConfig
 * values for anything the response lacks. The mapping runs on the computation scheduler, and
 * results arrive on the Android main thread.
 */
package app

import com.torlanix.graphql.api.Android_getAppInfoQuery
import com.torlanix.retrofit.TorlaNixApiClient
import app.config.AppConfig
import app.home.data.welcome.AppInfoResult
import com.apollographql.apollo.api.Response
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class AppInfoRepository {
        object AppInfoMapper : Function<Response<*>, AppInfoResult> {

                override fun apply(response: Response<*>): AppInfoResult {

                        val appInfo = response.data as Android_getAppInfoQuery.Data?

                        val androidAppInfo = appInfo?.appInfo?.asAndroidAppInfo

                        // A blank or missing package name becomes AppConfig's platformName. A
                        // missing isNonGooglePlay flag falls back to isPromotionEnabled.
                        return AppInfoResult(
                            (androidAppInfo?.packageName?.ifBlank {
                                    AppConfig.instance.platformName
                            } ?: androidAppInfo?.packageName) ?: AppConfig.instance.platformName,
                            androidAppInfo?.isNonGooglePlay ?: AppConfig.instance.isPromotionEnabled
                        )
                }
        }

    fun fetchAppInfo(appId: Int): Flowable<AppInfoResult> {
        // The first observeOn moves mapping off the thread the query emits on. The second hands
        // each result to the main thread for UI subscribers.
        return TorlaNixApiClient.queryGraphQl(Android_getAppInfoQuery(appId))
                .observeOn(Schedulers.computation())
                .map(AppInfoMapper)
                .observeOn(AndroidSchedulers.mainThread())
    }
}

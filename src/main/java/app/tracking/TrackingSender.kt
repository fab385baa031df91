/*
 * Sends tracking events to the collect endpoint. The constructor reads the package name, version
 * name, screen size and default locale once into baseParams. send builds a fresh map from the
 * advertising id, those base values, the caller's extras and per-call identity fields, posts it on
 * the io scheduler and observes on the main thread. SendSubscriber receives the outcome and does
 * nothing with it.
 */
package app.tracking

import android.content.Context
import android.content.pm.PackageManager
import app.MemberPrefs
import app.config.AppConfig
import app.settings.locale.LanguageConfig
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class TrackingSender(context: Context, val idManager: MemberPrefs, val timeProvider: TimeProvider, val advertisingIdProvider: AdvertisingIdProvider) {

    val deviceInfo: LanguageConfig
    val baseParams: HashMap<String, String>

    init {
        this.deviceInfo = LanguageConfig(context)

        var appName = ""
        var appVersion = ""

        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // A missing version or package name leaves an empty string, as does a
            // NameNotFoundException.
            appVersion = if (info.versionName != null) info.versionName else ""
            appName = if (info.packageName != null) info.packageName else ""
        } catch (ignore: PackageManager.NameNotFoundException) {
        }

        baseParams = HashMap()
        baseParams["aid"] = appName
        baseParams["av"] = appVersion
        // Screen size as width x height in pixels, e.g. 1080x1920.
        baseParams["sr"] = "" + context.resources.displayMetrics.widthPixels + "x" + context.resources.displayMetrics.heightPixels
        val locale = Locale.getDefault()
        val language = locale.language
        val country = locale.country
        // Language and country joined by a hyphen, e.g. en-US; an empty country gives en-.
        baseParams["ul"] = "" + language + "-" + country
        baseParams["v"] = "1"
    }

    /** Sends one event's parameters (the same as send). */
    fun track(extraMaps: HashMap<String, String>) = send(extraMaps)

    fun send(extraMaps: HashMap<String, String>) {
        val map = HashMap<String, String>()

        val advertisingId = advertisingIdProvider.advertisingId
        map["did"] = advertisingId
        // The order sets precedence: baseParams override did, extras override both, and every key
        // written after this line overrides the extras.
        map.putAll(baseParams)
        map.putAll(extraMaps)
        map["ht"] = "" + System.currentTimeMillis()
        val guid = idManager.guid

        map["cid"] = guid
        map["ccode"] = AppConfig.instance.defaultLocale
        map["ch"] = "android"
        map["ld"] = deviceInfo.switchLanguage2 // Language code
        map["cud"] = deviceInfo.torraRio2 // Currency code
        val memberCode = idManager.memberCode
        // An empty member code leaves uid out of the map.
        if ("" != memberCode) {
            map["uid"] = memberCode
        }

        if (AppConfig.instance.isOuterMember) {
            map["ouid"] = AppConfig.instance.memberConfig.outerMemberCode
        }

        TorlaNixApiClient.apiServices.trackingApi.collectV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendSubscriber())

    }

    class SendSubscriber : Subscriber<Any> {

        override fun onSubscribe(s: Subscription) {

        }

        override fun onNext(value: Any) {
            val response = value as String
        }

        override fun onError(throwable: Throwable) {
        }

        override fun onComplete() {

        }
    }
}

/*
 * Turns a referral deep link into referral data that is either uploaded or saved. bindReferrer
 * needs an Action query parameter. For the referee-binding action it collects the numeric ShopId,
 * LocationId and EmployeeId values, a click time and the stored GUID into one map. For a logged-in
 * user that map becomes the input of a unique RefereeWorker job that waits for a network;
 * otherwise the location, employee and click time go into the settings object, which is then
 * marked as bound.
 */
package app.base.helper

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.shop.common.config.account.FacebookLoginInfo
import com.torlanix.base.work.RefereeWorker
import lib.util.ErrorReporter
import java.util.regex.Pattern

class RefereeBinder(private val appContext: Context) {
    private val refereeSettings: FacebookLoginInfo = FacebookLoginInfo(appContext)

    /**
     * Each key is the action name that an entry's data map is stored under; UNKNOWN's empty key
     * never matches a stored entry, so it serves as the fallback.
     */
    enum class BindingType constructor(val key: String) {
        BIND_REFEREE(ReferrerConstants.ReferrerBindingLink),
        UNKNOWN("")
    }

    private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()


    /**
     * A null URL, or one without an Action query parameter after a question mark, does nothing.
     */
    fun bindReferrer(dynamicLinkUrl: String?) {
        val url = dynamicLinkUrl ?: return
        if (ReferrerConstants.actionPattern.matches(url)) {
            var bindingParams: MutableMap<String, Any?>? = mutableMapOf()

            var refereeParams: MutableMap<String, Any?> = mutableMapOf()

            var groupText = ""
            // The lookbehind finds Action= in any letter case and captures the word after it,
            // stopping at & or any other non-word character; for
            // ...?Action=ReferrerBindingLink&LocationId=12 the capture is ReferrerBindingLink.
            val pattern = Pattern.compile("(?<=(?i)" + ReferrerConstants.ACTION + "=)(\\w+)")
            val matcher = pattern.matcher(url)
            if (matcher.find()) {
                groupText += matcher.group(1)
                groupText = matcher.group(1)
            }
            val action: String? = groupText
            // This comparison is case-sensitive, so action=referrerbindinglink passes the URL
            // check but falls into the else branch, and nothing is bound.
            when (action) {
                ReferrerConstants.ReferrerBindingLink -> {
                    val params = ReferrerConstants.bindingParams[ReferrerConstants.ReferrerBindingLink]
                    params?.let {
                        for (paramsName in it) {
                            // A parameter that is missing, or not followed by digits, stays -1;
                            // with LocationId=12&EmployeeId=7 and no ShopId the map holds ShopId
                            // -1, LocationId 12 and EmployeeId 7.
                            var result = -1
                            val refereePattern = Pattern.compile("(?<=(?i)$paramsName=)(\\d+)")
                            val refereeMatcher = refereePattern.matcher(url)
                            if (refereeMatcher.find()) {
                                "id: " + (refereeMatcher.group(1) ?: "").toInt()
                                // A digit run outside Int range makes toInt throw out of
                                // bindReferrer.
                                result = (refereeMatcher.group(1) ?: "0").toInt()
                            }

                            refereeParams[paramsName] = result
                        }
                        val currentTime = System.currentTimeMillis()
                        refereeParams["RefereeClickTime"] = currentTime
                    }
                    bindingParams?.put(ReferrerConstants.ReferrerBindingLink, refereeParams)
                }
                else -> {
                    bindingParams = null
                }
            }

            // The GUID defaults to empty when it was never stored; only the worker input carries
            // it.
            bindingParams?.get(ReferrerConstants.ReferrerBindingLink)?.let {
                refereeParams = it as MutableMap<String, Any?>
                val sharedPref = appContext.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
                val guidKey = "com.torlanix.app.guid"
                val guid = sharedPref.getString(guidKey, "")
                refereeParams["GUID_Key"] = guid ?: ""
            }

            var bindingType = BindingType.UNKNOWN
            // The last type whose key is present wins; with the current entries only BIND_REFEREE
            // can match.
            for (type in BindingType.values()) {
                if (bindingParams?.get(type.key) != null) {
                    bindingType = type
                }
            }
            when (bindingType) {
                BindingType.BIND_REFEREE -> {
                    if (ErrorReporter.isLoggedIn()) {
                        bindingParams?.get(BindingType.BIND_REFEREE.key)?.let {
                            refereeParams = it as MutableMap<String, Any?>
                            val workManager = WorkManager.getInstance(appContext)
                            val refereeDataBuilder = Data.Builder()
                            refereeDataBuilder.putAll(refereeParams)
                            // REPLACE cancels a still-pending referee job, so only the newest
                            // link's data is sent.
                            val refereeWorkRequest = OneTimeWorkRequest.Builder(RefereeWorker::class.java)
                                    .setInputData(refereeDataBuilder.build())
                                    .setConstraints(constraints)
                                    .build()
                            workManager.enqueueUniqueWork(
                                    "referee_work",
                                    ExistingWorkPolicy.REPLACE,
                                    refereeWorkRequest)
                        }
                    } else {
                        bindingParams?.get(BindingType.BIND_REFEREE.key)?.let {
                            refereeParams = it as MutableMap<String, Any?>
                            // These casts hold because the loop stored Int values and the click
                            // time as a Long; ShopId and GUID are not kept on this path.
                            refereeSettings.locationId = refereeParams["LocationId"] as Int
                            refereeSettings.employeeId = refereeParams["EmployeeId"] as Int
                            refereeSettings.refereeClickTime = refereeParams["RefereeClickTime"] as Long
                            refereeSettings.isRefereeBound = true
                        }
                    }
                }
                BindingType.UNKNOWN -> Unit
            }
        }
    }
}

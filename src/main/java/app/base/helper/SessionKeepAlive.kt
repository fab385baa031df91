/*
 * Schedules a single keep-alive job and decides from an API response whether the session must end.
 * schedule enqueues KeepSessionAliveWorker under one unique name and waits for a network
 * connection. handleReferrerResponse matches the request URL against the region's session check
 * list and reads ReturnCode from the JSON body. When that code equals the matched entry's logout
 * code, it logs out and returns to the login page.
 */
package app.base.helper

import android.app.Activity
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.navi.NaviHolder
import app.config.AppConfig
import com.torlanix.base.work.KeepSessionAliveWorker
import org.json.JSONObject
import java.net.URL

class SessionKeepAlive(private val appContext: Context) {
    private val workManagerLazy = lazy {
        WorkManager.getInstance(appContext)
    }
    private val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    fun schedule() {
        val request = OneTimeWorkRequest.Builder(KeepSessionAliveWorker::class.java)
                .setConstraints(constraints)
                .build()
        // KEEP leaves an already queued or running keep-alive job in place and drops this new
        // request.
        workManagerLazy.value.enqueueUniqueWork(
            "session_manager_keep_alive",
            ExistingWorkPolicy.KEEP,
            request)

    }

    fun handleReferrerResponse(
        requestUrl: String,
        response: String,
        activity: Activity
    ): Boolean {
        val regionInfo = AppConfig.instance.getRegionInfo()
        // The first entry whose path occurs anywhere in the URL, in any case, supplies the logout
        // code; with no match the code is null and no logout can happen.
        val logoutReturnCode = regionInfo.sessionManagementCheckList.firstOrNull { item ->
            val pathRegex = ".*(?i)${item.path}.*".toRegex()

            pathRegex.matches(requestUrl)
        }?.logoutReturnCode


        val responseJson = try {
            JSONObject(response)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        var returnCode: String? = null
        if (responseJson != null) {
            try {
                val host = URL(requestUrl).host
                val isCmsServer = host != null && host.indexOf(
                    AppConfig.instance.getCmsServer2(),
                    ignoreCase = false
                ) >= 0
                // CMS hosts nest ReturnCode under data; a missing key throws, is caught, and
                // leaves returnCode null.
                returnCode = if (isCmsServer) {
                    val responseData = responseJson.getJSONObject("data")
                    responseData?.getString("ReturnCode")
                } else {
                    responseJson.getString("ReturnCode")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        val needLogout = logoutReturnCode?.equals(returnCode) == true
        if (needLogout) {
            NaviHolder.navi?.loginApplication?.loginManager?.apply {
                logout()
                returnToLoginPage(activity)
            }
        }
        return needLogout
    }
}

/*
 * Makes one blocking OkHttp GET on the IO dispatcher and parses the JSON body with Gson into
 * toolbox entries.
 */
package app.main.toolbox.data

import app.ApiClientManager
import app.config.AppConfig
import com.google.gson.Gson
import com.torlanix.data.model.cms.attribute.navibrand.one.ToolboxEntity
import com.torlanix.data.model.cms.attribute.navibrand.one.ToolboxItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Fetches the shop's toolbox settings (the CMS toolbox list) from the shop's web server.
 */
class ToolboxBffSource(private val shopId: Int) {

    /** The toolbox entries; empty when the server answers without a list. Throws on failure. */
    suspend fun fetchToolbox(): List<ToolboxItem> = withContext(Dispatchers.IO) {
        // The path ends with the shop id, so shop 7 asks for GetToolbox/7 on the app's web host.
        val request = Request.Builder()
            .url("https://${AppConfig.getWebServerHostName()}/webapi/Cms/GetToolbox/$shopId")
            .build()
        // use closes the response, also when the checks below throw.
        ApiClientManager.getInstance().okHttpClient.newCall(request).execute().use { response ->
            val body = response.body?.string()
            if (!response.isSuccessful || body == null) {
                // A non-2xx status or a missing body throws with the HTTP code, as in "Toolbox
                // request failed: 500".
                throw IllegalStateException("Toolbox request failed: ${response.code}")
            }
            // Gson returns null for an empty body, and that gives an empty result, just as a
            // missing list does. Null entries are dropped.
            Gson().fromJson(body, ToolboxEntity::class.java)?.toolboxList?.filterNotNull().orEmpty()
        }
    }
}

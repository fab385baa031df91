/*
 * Wraps the Alipay SDK's PayTask for one activity so that a URL can be offered to its H5 pay
 * interceptor. When the SDK classes are absent, the helper works with no task.
 */
package app.payment

import android.app.Activity
import app.config.AppConfig
import app.util2.ConstantsHolder
import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.app.PayTask

class AliPayHelper(private val activity: Activity) : ConstantsHolder() {
    private val payTask = try {
        PayTask(activity)
    } catch (e: NoClassDefFoundError) {
        // Missing SDK classes are fatal only when CMS is enabled. Otherwise payTask stays null and
        // interceptUrl always returns false.
        if (AppConfig.instance.isCmsEnabled()) {
            throw IllegalArgumentException("Related classes or function is not imported ")
        } else {
            null
        }
    }

    fun interceptUrl(url: String, defaultUrl: String): Boolean {
        return payTask?.payInterceptorWithUrl(url, true, H5PayCallback { }) ?: false
    }
}

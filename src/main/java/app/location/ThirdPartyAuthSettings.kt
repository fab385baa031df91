/*
 * Process-wide singleton holding two Boolean third-party auth flags. Each flag lives under its own
 * key in the preferences file from ThirdPartyPrefsSupplier, defaults to false and is written with
 * the default SYNC commit.
 */
package app.location

import android.content.Context
import app.prompt.CoroutineUtils

class ThirdPartyAuthSettings private constructor(context: Context) {

    private val lazyPrefs = CoroutineUtils.createLazy(ThirdPartyPrefsSupplier(context))

    private val thirdPartyAuthEnabled = PreferenceProperty(lazyPrefs.value, "com.torlanix.thirdparty.auth.isThirdPartyAuthEnable", false)

    private val useThirdPartyLogin = PreferenceProperty(lazyPrefs.value, "com.torlanix.thirdparty.auth.isUseThirdPartyLogin", false)

    var isThirdPartyAuthEnable by thirdPartyAuthEnabled

    var isUseThirdPartyLogin by useThirdPartyLogin

    fun isUseThirdPartyLogin2(): Boolean = isUseThirdPartyLogin

    companion object {

        @Suppress("ObjectPropertyNaming")
        private var _instance: ThirdPartyAuthSettings? = null

        fun getInstance(context: Context): ThirdPartyAuthSettings {
            // The lock is taken only while no instance exists. The context from the first call is
            // the one kept for later calls.
            return _instance ?: synchronized(this) {
                _instance ?: ThirdPartyAuthSettings(context).also { _instance = it }
            }
        }
    }
}

/*
 * Keeps the region switches and the session check list in one prefs file, each through a property
 * delegate, so every read and write goes to the file rather than to a field. Public read-only
 * properties sit over the private delegated ones, and writes go through the set methods. When
 * nothing is stored, every switch reads as off and the check list as an empty JSON array.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import app.location.GsonPreference
import app.location.PreferenceProperty
import app.welcome.LoginCheckItem
import com.google.gson.reflect.TypeToken

/**
 * The shop region's switches that the remote config hands over at start (RemoteConfigTask), kept
 * in their own prefs so the next start sees them before the remote config arrives again.
 */
class RegionInfo(context: Context) {

    /**
     * One file holds all of a region's switches; its name and the key constants below must stay
     * unchanged, or stored values are no longer found.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.torlanix.config.region.prefs", Context.MODE_PRIVATE)

    private var brandIdentityFixedValue: Boolean by PreferenceProperty(prefs, KEY_BRAND_IDENTITY_FIXED, false)
    private var boardModuleEnabledValue: Boolean by PreferenceProperty(prefs, KEY_BOARD_MODULE_ENABLED, false)
    private var inAppUpdateEnabledValue: Boolean by PreferenceProperty(prefs, KEY_IN_APP_UPDATE_ENABLED, false)
    private var recaptchaEnabledValue: Boolean by PreferenceProperty(prefs, KEY_RECAPTCHA_ENABLED, false)
    private var sessionManagementEnabledValue: Boolean by PreferenceProperty(prefs, KEY_SESSION_MANAGEMENT_ENABLED, false)
    /**
     * The list is kept as JSON text by GsonPreference over a string property, and the TypeToken
     * gives the element type so that items come back as LoginCheckItem.
     */
    private var checkListValue: List<LoginCheckItem> by GsonPreference<List<LoginCheckItem>>(
        PreferenceProperty(prefs, KEY_SESSION_MANAGEMENT_CHECK_LIST, "[]"),
        object : TypeToken<List<LoginCheckItem>>() {}.type
    )

    /** The shop header stays in place instead of collapsing. */
    val brandIdentityFixed: Boolean get() = brandIdentityFixedValue
    val boardModuleEnabled: Boolean get() = boardModuleEnabledValue
    val inAppUpdateEnabled: Boolean get() = inAppUpdateEnabledValue
    val recaptchaEnabled: Boolean get() = recaptchaEnabledValue
    val sessionManagementEnabled: Boolean get() = sessionManagementEnabledValue

    /** The paths whose answers may end the member's session, each with its logout return code. */
    val sessionManagementCheckList: List<LoginCheckItem>
        get() = if (sessionManagementEnabledValue) checkListValue else emptyList()

    /** Whether the region has the staff board (the sale page shows its posts). */
    fun isRegionSupported(): Boolean = boardModuleEnabledValue

    fun setBrandIdentityFixed(value: Boolean) {
        brandIdentityFixedValue = value
    }

    /**
     * This also decides isRegionSupported, which reads the same stored value.
     */
    fun setBoardModuleEnabled(value: Boolean) {
        boardModuleEnabledValue = value
    }

    fun setInAppUpdateEnabled(value: Boolean) {
        inAppUpdateEnabledValue = value
    }

    fun setRecaptchaEnabled(value: Boolean) {
        recaptchaEnabledValue = value
    }

    fun setSessionManagementEnabled(value: Boolean) {
        sessionManagementEnabledValue = value
    }

    /**
     * The list is stored whether or not session management is on. sessionManagementCheckList shows
     * it as empty while the switch is off and shows it again once the switch is on.
     */
    fun setSessionManagementLoginCheckList(list: List<LoginCheckItem>) {
        checkListValue = list
    }

    private companion object {
        const val KEY_BRAND_IDENTITY_FIXED = "com.torlanix.config.region.brandIdentityFixed"
        const val KEY_BOARD_MODULE_ENABLED = "com.torlanix.config.region.boardModuleEnabled"
        const val KEY_IN_APP_UPDATE_ENABLED = "com.torlanix.config.region.inAppUpdateEnabled"
        const val KEY_RECAPTCHA_ENABLED = "com.torlanix.config.region.recaptchaEnabled"
        const val KEY_SESSION_MANAGEMENT_ENABLED = "com.torlanix.config.region.sessionManagement.isEnabled"
        const val KEY_SESSION_MANAGEMENT_CHECK_LIST = "com.torlanix.config.region.sessionManagement.checkList"
    }
}

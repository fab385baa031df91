/*
 * Exposes remote-config flags and a login check list, each tied to a key in its own preference
 * file. Their defaults come from the "globalSetting" object inside the "raw" object of the merged
 * JSON passed to the constructor. That object is parsed into app.welcome.RemoteConfig before any
 * property is built. Every property is a val, so callers only read them through this class. The
 * list is stored as JSON text and turned back into objects by GsonPreference.
 */
package app.settings.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import app.location.GsonPreference
import app.location.PreferenceProperty
import app.prompt.CoroutineUtils
import app.welcome.LoginCheckItem
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class RemoteConfig(
    private val context: Context,
    mergeConfigJsonForDefaultValue: JsonObject,
) {

    private val gson = Gson()

    private val globalSetting: app.welcome.RemoteConfig
    /**
     * This block runs before the properties below because Kotlin initializes in declaration order,
     * and their defaults read globalSetting. A missing or non-object "raw" entry makes
     * construction fail here.
     */
    init {
        val rawJsonObject = mergeConfigJsonForDefaultValue["raw"].asJsonObject
        // Turns the sub-object back into text so that Gson can map it onto the class.
        val globalSettingJson = rawJsonObject["globalSetting"].toString()
        globalSetting = gson.fromJson(
            globalSettingJson,
            app.welcome.RemoteConfig::class.java,
        )
    }

    private val prefsLazy = CoroutineUtils.lazy {
        context.getSharedPreferences(
            "com.torlanix.base.config.remoteconfig.prefs",
            Context.MODE_PRIVATE,
        )
    }

    private val prefs: SharedPreferences by prefsLazy

    val isBrandIdentityFixed by PreferenceProperty(
        prefs,
        KEY_IS_BRAND_IDENTITY_FIXED,
        globalSetting.isBrandIdentityFixed,
    )

    val isBoardModuleEnabled by PreferenceProperty(
        prefs,
        KEY_IS_BOARD_MODULE_ENABLED,
        globalSetting.isBoardModuleEnabled,
    )

    val isRecaptchaEnabled by PreferenceProperty(
        prefs,
        KEY_IS_RECAPTCHA_ENABLED,
        globalSetting.isRecaptchaEnabled,
    )

    val isInAppUpdateEnabled by PreferenceProperty(
        prefs,
        KEY_IS_IN_APP_UPDATE_ENABLED,
        globalSetting.isInAppUpdateEnabled,
    )

    val isSessionManagementEnabled by PreferenceProperty(
        prefs,
        KEY_IS_SESSION_MANAGEMENT_ENABLED,
        globalSetting.isSessionManagementEnabled,
    )

    /**
     * The default is the parsed list written back to JSON. The anonymous TypeToken keeps the
     * List<LoginCheckItem> element type, which a plain class literal would lose to erasure.
     */
    val sessionManagementLoginCheckList: List<LoginCheckItem> by GsonPreference<List<LoginCheckItem>>(
        PreferenceProperty(
            prefs,
            KEY_SESSION_MANAGEMENT_CHECK_LIST,
            gson.toJson(globalSetting.sessionManagementLoginCheckList),
        ),
        object : TypeToken<List<LoginCheckItem>>() {}.type,
    )

    companion object {
        private const val KEY_IS_BRAND_IDENTITY_FIXED: String =
            "com.torlanix.base.config.remoteconfig.isBrandIdentityFixed"

        private const val KEY_IS_BOARD_MODULE_ENABLED: String =
            "com.torlanix.base.config.remoteconfig.isBoardModuleEnabled"

        private const val KEY_IS_RECAPTCHA_ENABLED: String =
            "com.torlanix.base.config.remoteconfig.isRecaptchaEnabled"

        private const val KEY_IS_IN_APP_UPDATE_ENABLED: String =
            "com.torlanix.base.config.remoteconfig.isInAppUpdateEnabled"

        private const val KEY_IS_SESSION_MANAGEMENT_ENABLED: String =
            "com.torlanix.base.config.remoteconfig.sessionManagement.isEnabled"

        private const val KEY_SESSION_MANAGEMENT_CHECK_LIST: String =
            "com.torlanix.base.config.remoteconfig.sessionManagement.checkList"
    }

}

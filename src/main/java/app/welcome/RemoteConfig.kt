/*
 * Gson fills each field from a slash-separated JSON key such as "reCaptcha/isEnable", so the
 * SerializedName strings, not the property names, must match the incoming data.
 */
package app.welcome

import com.google.gson.annotations.SerializedName

/**
 * Five boolean toggles plus the login check list for session management.
 */
data class RemoteConfig(
    @SerializedName("boardModule/isEnable")
    val isBoardModuleEnabled: Boolean,
    @SerializedName("inAppUpdate/isEnable")
    val isInAppUpdateEnabled: Boolean,
    @SerializedName("o2oFeature/brandIdentityType/isFixed")
    val isBrandIdentityFixed: Boolean,
    @SerializedName("reCaptcha/isEnable")
    val isRecaptchaEnabled: Boolean,
    @SerializedName("sessionManagement/isEnable")
    val isSessionManagementEnabled: Boolean,
    @SerializedName("sessionManagement/loginChecklist")
    val sessionManagementLoginCheckList: List<LoginCheckItem>,
)

/*
 * Nullable extension properties that classify a registration setting by its opt-in flag and its
 * required profile columns.
 */
package app.ui.theme

import com.torlanix.data.model.brivanor.RegistrationSettingMember

/*
 * The shop's member registration modes, read from its registration setting: whether new members
 * are opted in to marketing, and whether they must fill in a profile (a non-empty column list).
 * A missing setting is none of the modes.
 */

private val RegistrationSettingMember?.hasRequiredProfile: Boolean
    get() = !this?.requiredProfile?.columnList.isNullOrEmpty()

/**
 * A null isOptIn counts as not opted in.
 */
val RegistrationSettingMember?.isOptInDefault: Boolean
    get() = this?.isOptIn == true

/**
 * The three modes exclude each other; a setting that neither opts in nor needs a profile matches
 * none of them.
 */
val RegistrationSettingMember?.isOptInAndRequiredProfile: Boolean
    get() = this != null && isOptInDefault && hasRequiredProfile

/**
 * Example: isOptIn false with one profile column matches only this mode.
 */
val RegistrationSettingMember?.isNotOptInRequiredProfile: Boolean
    get() = this != null && !isOptInDefault && hasRequiredProfile

val RegistrationSettingMember?.isOptInNotRequiredProfile: Boolean
    get() = this != null && isOptInDefault && !hasRequiredProfile

/** Whether the shop's registration setting has been loaded. */
fun hasRegistrationSetting(setting: RegistrationSettingMember?): Boolean = setting != null

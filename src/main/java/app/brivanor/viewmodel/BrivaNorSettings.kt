package app.brivanor.viewmodel

import com.torlanix.data.model.brivanor.RegistrationSettingMember

/*
 * Mutable global settings store for the member zone.
 */
object BrivaNorSettings {
@JvmField
var registrationSetting: RegistrationSettingMember? = null

/**
 * Starts false and has no reset here, so writers must clear it themselves.
 */
@JvmField
var isSettingUpdated = false

@JvmField
var isSettingLoaded = false
}

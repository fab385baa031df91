/*
 * Copies the member registration setting from a VIP registration response into BrivaNorSettings. A
 * response with null data leaves the stored value unchanged.
 */
package app.login.main.presenter

import app.brivanor.viewmodel.BrivaNorSettings
import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting

object RegistrationSettingHandler : (VIPMemberRegistrationSetting) -> Unit {

    override fun invoke(response: VIPMemberRegistrationSetting) {
        response.data?.let { data ->
            BrivaNorSettings.registrationSetting = data.registrationSettingMember
        }
    }
}

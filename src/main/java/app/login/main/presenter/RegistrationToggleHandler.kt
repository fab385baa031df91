/*
 * When the registration toggle is on, requests the VIP member registration-setting item and passes
 * the result to RegistrationSettingHandler, which stores it. Errors go to ErrorReporter's
 * consumer. The subscription is added to the presenter's disposables so that it is disposed
 * together with them.
 */
package app.login.main.presenter

import lib.reactive.util.ErrorReporter
import app.util3.CommonHelpers
import com.torlanix.data.model.brivanor.RegistrationSettingToggle
import com.torlanix.retrofit.TorlaNixApiClient

class RegistrationToggleHandler(
    private val presenter: LoginMainPresenter,
) : (RegistrationSettingToggle) -> Unit {

    override fun invoke(model: RegistrationSettingToggle) {
        // Null or false data counts as off, and then nothing is requested.
        if (model?.data == true) {
            val shopId = presenter.repo.versionCode
            presenter.disposableHelper.disposables.add(
                CommonHelpers.applyFlowableTransformChecked(
                    TorlaNixApiClient.instance.apiService
                        .getVIPMemberItemForRegistrationSetting(shopId),
                    "TorlaNixApiClient.getVIPMe\u2026gistrationSetting(shopId)"
                )
                    .subscribeWith(ErrorReporter.consumerOf(RegistrationSettingHandler))
            )
        }
    }
}

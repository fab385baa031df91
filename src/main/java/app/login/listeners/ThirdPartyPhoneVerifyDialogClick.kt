/*
 * Confirm handler for the third-party phone verification dialog. It closes the dialog, shows
 * progress, and sends a third-party member register request with the view model's token and the
 * entered number. The subscription is added to the fragment's composite disposable. When the
 * response arrives, progress is hidden and its ReturnCode string picks the next step: a checksum
 * route, an inline error, the login main route or an OK dialog. Each route is given the fragment's
 * login route config before it is dispatched.
 */
package app.login.listeners

import android.content.DialogInterface

import app.coupon.nav.args.AppRoutes
import app.login.checksum.LoginPage
import com.torlanix.shop.s039996.R
import lib.reactive.util.ErrorReporter
import app.router.NyRouter
import app.ui.theme.showOkDialog
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
import com.torlanix.retrofit.TorlaNixApiClient

internal class ThirdPartyPhoneVerifyDialogClick(private val fragment: LoginThirdPartyPhoneVerifyFragment, private val phoneNumber: String) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    fragment.progressManager.show()
    fragment.compositeDisposableHelper.compositeDisposable.add(
      TorlaNixApiClient.createThirdpartyMemberRegisterRequest(
        fragment.viewModel.token.orEmpty(),
        "886",
        1,
        phoneNumber,
        fragment.loginMainManager.shopId,
      ).subscribeWith(
        ErrorReporter.createObserver {
          val returnCode = it as ReturnCode
          fragment.progressManager.hide()
          // Codes not listed fall into the empty else branch, so only the progress indicator is
          // hidden.
          when (returnCode.ReturnCode) {
            "API3211" -> {
              // API3211 and API3214 build the same checksum route and differ only in the sixth
              // argument, false versus true.
              AppRoutes
                .routeLoginChecksum(
                  "886",
                  1,
                  phoneNumber,
                  LoginPage.VerifyType.Register.value,
                  false,
                  false,
                  fragment.viewModel.token,
                ).also { fragment.applyLoginRouteConfig(it) }
                .dispatch(fragment.activity, null)
            }

            "API3212" -> {
              // API3212 keeps the user on this screen and shows the server message on the phone
              // input.
              fragment.mPhoneNumberInputMvpView.showError(returnCode.Message)
            }

            "API3213" -> {
              NyRouter
                .routeFromStringRes(R.string.routingLoginMainFragment)
                .also { fragment.applyLoginRouteConfig(it) }
                .dispatch(fragment.requireActivity(), null)
            }

            "API3214" -> {
              AppRoutes
                .routeLoginChecksum(
                  "886",
                  1,
                  phoneNumber,
                  LoginPage.VerifyType.Register.value,
                  false,
                  true,
                  fragment.viewModel.token,
                ).also { fragment.applyLoginRouteConfig(it) }
                .dispatch(fragment.activity, null)
            }

            "API3219" -> {
              // API3219 only shows the server message in an OK dialog whose button does nothing
              // extra.
              showOkDialog(fragment.activity, returnCode.Message, EmptyDialogClickListener)
            }

            "API3001" -> {
              // API3001 matches the API3211 route but adds a trailing true argument.
              AppRoutes
                .routeLoginChecksum(
                  "886",
                  1,
                  phoneNumber,
                  LoginPage.VerifyType.Register.value,
                  false,
                  false,
                  fragment.viewModel.token,
                  true,
                ).also { fragment.applyLoginRouteConfig(it) }
                .dispatch(fragment.activity, null)
            }

            else -> {
            }
          }
        },
      ),
    )
  }
}

/*
 * Handles the oversea-dial button. It shows a confirm dialog naming the phone number and, on
 * confirm, requests the verify code again by voice through the presenter's repo.
 * DialogLoginResultHandler receives the result, and DialogLoadingDismissAction hides the loading
 * indicator. The subscription joins the presenter's composite disposable, so it is cancelled along
 * with it.
 */
package app.login.checksum

import android.content.DialogInterface
import android.view.View
import app.ui.theme.showLoginConfirmDialog
import app.login.R
import app.login.checksum.model.LoginType
import com.torlanix.module.login.checksum.LoginChecksumFragment
import lib.reactive.util.ErrorReporter

class OverseaDialClickListener(private val fragment: LoginChecksumFragment): View.OnClickListener {
    /**
     * Only the confirm button sends a request. doFinally hides the loading indicator whether the
     * resend completes, fails or is disposed.
     */
    override fun onClick(v: View?) {
        // The title shows the number formatted with its country code.
        showLoginConfirmDialog(
            context = fragment.loginActivity,
            title = fragment.getString(R.string.login_checksum_oversea_dial_dialog_title).format(
                fragment.getString(R.string.login_phone_number_with_country_code_format).format(
                    fragment.presenter.countryCode,
                    fragment.presenter.phoneNumber
                )
            ),
            subtitle = fragment.getString(R.string.login_checksum_oversea_dial_dialog_subtitle),
            onPositiveListener = { dialog, _ ->
                dialog.dismiss()
                val presenter = fragment.presenter
                presenter.view.prepareSendCode()
                presenter.view.showLoading()
                val flowable = when (presenter.getLoginType()) {
                    // Each login type maps to a fixed channel name passed to the voice resend;
                    // getLoginType may also send the view to login main.
                    LoginType.Normal -> presenter.repo.resendVerifyCodeUseVoice("TorlaNix")
                    LoginType.Facebook -> presenter.repo.resendVerifyCodeUseVoice("Facebook")
                    LoginType.ThirdParty -> presenter.repo.resendVerifyCodeUseVoice("ThirdpartyAuth")
                }
                val subscriber = flowable.doFinally(DialogLoadingDismissAction(presenter))
                    .subscribeWith(ErrorReporter.createSubscriber(DialogLoginResultHandler(presenter)))
                presenter.disposableHelper.compositeDisposable.add(subscriber)
            },
            onNegativeListener = DismissListener
        )
    }

    /**
     * Stateless singleton shared by every dialog. It only dismisses, so cancelling sends nothing.
     */
    object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

}

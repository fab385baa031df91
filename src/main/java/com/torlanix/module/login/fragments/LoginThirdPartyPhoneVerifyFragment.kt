/*
 * Asks a third-party login user for a phone number and confirms it before the next step.
 * onCreateView builds PhoneNumberInputPresenterImpl and PhoneNumberInputViewImpl and links them
 * both ways. The next-step button hides the keyboard and asks the presenter to confirm the number.
 * The confirmed listener then shows a tip dialog whose positive action,
 * ThirdPartyPhoneVerifyDialogClick, carries that number, while PhoneVerifyDialogCancelClick
 * handles cancel.
 */
package com.torlanix.module.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.core.base.rx.CompositeDisposableHelper
import app.ui.theme.showForgetPasswordDialog
import com.torlanix.shop.s039996.R
import i.a.a.b.countrycode.LoginInputController
import i.a.a.b.countrycode.PhoneNumberInputPresenter
import i.a.a.b.countrycode.PhoneNumberInputPresenterImpl
import i.a.a.b.countrycode.PhoneNumberInputRepository
import i.a.a.b.countrycode.PhoneNumberInputViewImpl
import app.login.listeners.PhoneVerifyDialogCancelClick
import app.login.listeners.ThirdPartyPhoneVerifyDialogClick
import app.router.argument.LazyViewModel
import app.coupon.nav.args.LoginThirdPartyPhoneVerifyFragmentArgs
import com.torlanix.data.model.login.CountryProfile

class LoginThirdPartyPhoneVerifyFragment : AbstractLoginFragment() {

    /**
     * The arguments are parsed lazily into LoginThirdPartyPhoneVerifyFragmentArgs, and missing
     * arguments throw IllegalStateException on first access.
     */
    private val viewModelDelegate = LazyViewModel(LoginThirdPartyPhoneVerifyFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    internal val viewModel: LoginThirdPartyPhoneVerifyFragmentArgs
        get() {
            return viewModelDelegate.value
        }

    lateinit var mPhoneNumberInputPresenter: PhoneNumberInputPresenter
    lateinit var mPhoneNumberInputMvpView: LoginInputController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.login_thirdparty_phonecheck_fragment, container, false)

        val phoneView: View = contentView.findViewById(R.id.id_thirdparty_login_phone_number_input)
        // The repository is built with the shop id from loginMainManager and the inflated view's
        // context.
        mPhoneNumberInputPresenter = PhoneNumberInputPresenterImpl(CompositeDisposableHelper(),
            PhoneNumberInputRepository(loginMainManager.getShopId(), contentView.context))
        // The view wrapper holds the presenter, and the next line attaches the same wrapper to the
        // presenter, so each refers to the other.
        mPhoneNumberInputMvpView = PhoneNumberInputViewImpl(mPhoneNumberInputPresenter, phoneView)
        mPhoneNumberInputPresenter.attachView(mPhoneNumberInputMvpView)
        // The country code is always shown in the input, whatever else the presenter decides.
        mPhoneNumberInputPresenter.setAlwaysShowCountryCode(true)
        mPhoneNumberInputPresenter.setOnConfirmListener(object : PhoneNumberInputPresenterImpl.OnPhoneNumberConfirmedListener {
            // Only the phone number is passed on to the dialog; countryProfile stays here.
            override fun onConfirmed(countryProfile: CountryProfile, phoneNumber: String) {
                showNextTipDialog(phoneNumber)
            }
        })

        val nextStepButton: Button = contentView.findViewById(R.id.login_thirdparty_phoneverify_nextstep)
        nextStepButton.setOnClickListener {
            // The keyboard is hidden before confirming. A successful confirmation reaches
            // onConfirmed, which shows the dialog.
            mPhoneNumberInputMvpView.hideKeyboard()
            mPhoneNumberInputPresenter.confirmPhoneNumber()
        }

        return contentView
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden on pause and shown again on resume, both through the view
        // wrapper.
        mPhoneNumberInputMvpView.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        mPhoneNumberInputMvpView.showKeyboard()
    }

    private fun showNextTipDialog(phoneNumber: String) {
        // The title is empty. If the fragment has no activity, the message resolves to null
        // through the safe calls, and the activity argument is null too.
        showForgetPasswordDialog(
            activity,
            "",
            activity?.resources?.getString(R.string.login_thirdparty_next_tip),
            ThirdPartyPhoneVerifyDialogClick(this, phoneNumber),
            PhoneVerifyDialogCancelClick(this)
        )
    }

}

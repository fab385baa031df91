/*
 * Runs the screen where the user types the code sent to their phone, and acts as the view that
 * LoginChecksumPresenter drives. onAttach reads version values from the login component. onCreate
 * builds the repository, the after-login session and the presenter, then starts the no-SMS
 * countdown and the SMS retriever. onCreateView watches the activity view model for login success,
 * and onActivityCreated binds the views and listeners. The presenter calls back into the show*,
 * navigate*, prepareSendCode, stopCountdowns and refreshVerifyButtons methods. Two
 * CountDownHandler loops and the two overtime flags decide when the resend and dial buttons are
 * enabled, and onDestroy stops both loops along with the presenter scope and the retriever.
 */
package com.torlanix.module.login.checksum

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.ui.LoginChecksumButton

import app.tracking.AnalyticsTracker
import app.core.base.data.pref.AppPreferences
import app.ui.theme.UiUtils
import app.login.ui.LoginViewModel as LoginActivityViewModel
import app.login.ui.LoginModule
import app.core.feature.login.R
import app.login.checksum.ChecksumTextWatcher
import app.login.checksum.OverseaDialClickListener as DialVerifyClickListener
import app.login.checksum.LoginChecksumRepository as LoginChecksumModel
import app.login.checksum.LoginChecksumPresenter
import app.login.checksum.LoginArgs as LoginChecksumView
import app.login.checksum.TermsCheckedListener as OptInCheckedChangeListener
import app.login.checksum.SendCodeClickListener as ResendChecksumClickListener
import app.core.feature.login.checksum.timer.CountDownHandler
import app.login.checksum.LoginPage.VerifyType as ChecksumType
import app.core.module.login.di.LoginComponent as LoginConfig
import login.firstdownload.LoginSession as AfterLoginHelper
import app.login.manager.LoginFlowManager
import app.login.manager.LoginMainManager
import app.login.ui.recaptcha.RecaptchaClient as SmsRetrieverHelper
import app.core.feature.login.ui.mode.FacebookChecksumMode
import app.core.feature.login.ui.mode.PhoneChecksumMode
import app.core.feature.login.ui.mode.ShopAccountChecksumMode
import app.core.router.RouteFactory
import app.router.argument.LazyViewModel as ArgsLazy
import app.coupon.nav.args.LoginChecksumFragmentArgs as LoginChecksumArgs
import app.coupon.nav.args.LoginRegisterFragmentArgs as LoginRegisterArgs
import app.core.settings.global.AppSettings

import java.util.regex.Pattern

import kotlinx.coroutines.cancel

import unnamed.ChecksumClickListener

/**
 * The presenter receives this instance as its view, so every override below is a callback the
 * presenter may trigger after a network result.
 */
class LoginChecksumFragment : AbstractLoginFragment(), LoginChecksumView {
    /**
     * Assigned in onCreate. Any method that reads presenter values, such as countryCode or
     * phoneNumber, must not run before then.
     */
    lateinit var presenter: LoginChecksumPresenter

    /**
     * Filled in onAttach from the login component before onCreate passes it into the repository.
     */
    var mVersionCode: Int = 0
    lateinit var mVersionName: String
    lateinit var rootView: View
    lateinit var mVerifyBoard: View
    lateinit var mEtChecksum: CustomInputTextLayout
    lateinit var mBtnNext: LoginChecksumButton
    lateinit var mTvNoReceiveSMS: TextView
    lateinit var mBtnResendVerifyCode: LoginChecksumButton
    lateinit var mBtnDialVerify: LoginChecksumButton
    lateinit var verifyBoardTip: TextView
    lateinit var mBtnDisable: Button
    lateinit var mAppPreferences: AppPreferences
    /**
     * Passed to the repository by value in onCreate, before onActivityCreated can change it. Later
     * changes to this field do not reach the model through that argument.
     */
    var isOptInChecked = false
    lateinit var afterLoginHelper: AfterLoginHelper
    lateinit var optInLayout: LinearLayout
    lateinit var optInCheckBox: AppCompatCheckBox

    /**
     * Started in onCreate and stopped in onDestroy, so its life matches the fragment's life, not
     * the view's.
     */
    val mSmsRetrieverHelper = SmsRetrieverHelper()

    /**
     * Read through the delegate from this fragment's arguments. Every nullable string field is
     * replaced with an empty string when the repository is built.
     */
    val mPhoneNumArgs: LoginChecksumArgs by ArgsLazy(LoginChecksumArgs::class, ArgumentsGetter(this))

    lateinit var mOpenFlowLayout: LinearLayout
    /**
     * Only the dial overtime dialog sets this, and it never becomes false again here. Once it is
     * true, no shown path re-enables the dial button.
     */
    var isDialOverTimes: Boolean = false
    var isSmsOverTimes: Boolean = false
    lateinit var mainViewModel: LoginActivityViewModel
    /**
     * Drives the "please be patient" tip under the code field until the "didn't receive SMS" link
     * becomes clickable.
     */
    var mNoReceiveSmsCountDown = CountDownHandler(15000)
    /**
     * Each run shows the current count, then either schedules itself one second later and
     * decrements, or ends the loop. For example, a count of 2 shows 2, 1 and 0, and on the run
     * after 0 the count is -1, so the final tip replaces the text in that same run.
     */
    val mNoReceiveSmsRunnable = object : Runnable {
        override fun run() {
            mTvNoReceiveSMS.text = String.format(getString(R.string.login_checksum_no_receive_tip_please_be_patient), mNoReceiveSmsCountDown.count.toString())

            // The check is >= 0, so the zero value is shown for a full second before the loop
            // ends.
            if (mNoReceiveSmsCountDown.count >= 0) {
                mNoReceiveSmsCountDown.postDelayed(this, 1000)
                mNoReceiveSmsCountDown.count -= 1
            } else {
                mTvNoReceiveSMS.text = getString(R.string.login_checksum_no_receive_tip)
                mTvNoReceiveSMS.isEnabled = true
                mNoReceiveSmsCountDown.reset()
                mNoReceiveSmsCountDown.removeCallbacks(this)
            }
        }
    }

    /**
     * Drives the wait message on the verify board after a code is sent, with both verify buttons
     * disabled until it runs out.
     */
    var mResendCountDown = CountDownHandler(30000)
    /**
     * Uses the same tick scheme as mNoReceiveSmsRunnable. When it ends, it re-enables only the
     * channels that have not hit their overtime limit and clears the tip.
     */
    val mResendRunnable = object : Runnable {
        override fun run() {
            verifyBoardTip.text = String.format(getString(R.string.login_checksum_oversea_resent_checksum_wait), mResendCountDown.count.toString())
            if (mResendCountDown.count >= 0) {
                mResendCountDown.postDelayed(this, 1000)
                mResendCountDown.count -= 1
            } else {
                // An exhausted channel stays disabled even after the wait ends, which keeps the
                // state the overtime dialogs set.
                if (!isDialOverTimes) {
                    enableDialVerifyButton()
                }
                if (!isSmsOverTimes) {
                    enableResendButton()
                }
                mResendCountDown.reset()
                mResendCountDown.removeCallbacks(this)
                // This also erases the all-overtime message that refreshVerifyButtons may have
                // written into the same view.
                verifyBoardTip.text = ""
            }
        }
    }

    /**
     * loginActivity is set here, before super.onAttach, because onCreate passes it to the session,
     * the presenter model and the SMS retriever.
     */
    override fun onAttach(context: Context) {
        val loginParams = (LoginModule.getInstance().component as LoginConfig)
        mVersionCode = loginParams.versionCode
        mVersionName = loginParams.versionName

        if (context is FragmentActivity) {
            loginActivity = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAppPreferences = AppPreferences(requireContext()).load()
        // Example: if verifyType maps to CellPhoneVerify, the repository gets Register and
        // CellPhoneVerify. If it maps to any other type X, both arguments are X.
        var loginSource = ChecksumType.from(mPhoneNumArgs.verifyType)
        var cellPhoneVerify = ChecksumType.CellPhoneVerify
        // A cell phone verification is sent as a registration; other types are used for both
        if (loginSource == cellPhoneVerify) {
            loginSource = ChecksumType.Register
        } else {
            cellPhoneVerify = loginSource
        }
        // The repository holds the phone identity and verify types for the presenter, plus the
        // retriever instance created with this fragment.
        val model = LoginChecksumModel(
            mVersionCode,
            mVersionName,
            mPhoneNumArgs.countryCode ?: "",
            mPhoneNumArgs.countryProfileId,
            mPhoneNumArgs.phoneNumber ?: "",
            mPhoneNumArgs.token ?: "",
            loginSource,
            cellPhoneVerify,
            isOptInChecked,
            mSmsRetrieverHelper
        )
        // The session uses the repository's clientId, so the model must be built first. It shares
        // compositeDisposableHelper with the presenter, which lets both register their
        // subscriptions in one place.
        afterLoginHelper = AfterLoginHelper(loginActivity, model.clientId, compositeDisposableHelper)
        // In the open flow the session is told to skip its first-download step.
        afterLoginHelper.skipFirstDownload = mPhoneNumArgs.isOpenFlow
        presenter = LoginChecksumPresenter(this, compositeDisposableHelper, model, afterLoginHelper, LoginMainManager.getInstance())

        // The no-SMS countdown starts as soon as the fragment is created, before any resend is
        // requested.
        mNoReceiveSmsCountDown.post(mNoReceiveSmsRunnable)
        mSmsRetrieverHelper.start(loginActivity)
    }

    /**
     * The alert opens only after the shake animation ends, so the user sees the field shake first
     * and then the message.
     */
    override fun showChecksumError(msg: String) {
        mEtChecksum.shake(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                UiUtils.showAlertDialog(loginActivity, "", msg, DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }, null)
            }
        })
    }

    /**
     * Routes to the login main fragment with the shared login route config applied, the same way
     * the dialog handlers below do.
     */
    override fun navigateToLoginMain() {
        val meta = RouteFactory.create(R.string.routingLoginMainFragment)
        applyLoginRouteConfig(meta)
        meta.dispatch(requireActivity(), null)
    }

    /**
     * Dismissing this alert always leaves the screen for login main. The dialog passes null as its
     * last argument.
     */
    override fun showRetryDialog(msg: String) {
        UiUtils.showAlertDialog(loginActivity, "", msg, DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
            val meta = RouteFactory.create(R.string.routingLoginMainFragment)
            applyLoginRouteConfig(meta)
            meta.dispatch(requireActivity(), null)
        }, null)
    }

    override fun showLoginMainErrorDialog(msg: String) {
        UiUtils.showAlertDialog(loginActivity, "", msg, DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
            val meta = RouteFactory.create(R.string.routingLoginMainFragment)
            applyLoginRouteConfig(meta)
            meta.dispatch(requireActivity(), null)
        }, null)
    }

    /**
     * Country and phone come from the presenter. The reset-flow and open-flow flags are forwarded
     * unchanged from this screen's arguments.
     */
    override fun navigateToRegister() {
        val countryCode = presenter.countryCode
        val countryId = presenter.countryIndex
        val phoneNumber = presenter.phoneNumber
        val meta = RouteFactory.create(app.core.router.R.string.routingLoginRegisterFragment)
        meta.putArgs(LoginRegisterArgs(
            countryCode,
            countryId,
            phoneNumber,
            mPhoneNumArgs.fromResetFlow,
            mPhoneNumArgs.isOpenFlow
        ))
        applyLoginRouteConfig(meta)
        meta.dispatch(requireActivity(), null)
    }

    override fun showErrorDialog(msg: String) {
        UiUtils.showAlertDialog(loginActivity, "", msg, DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
        }, null)
    }

    /**
     * Same outcome as showRetryDialog, but navigation goes through navigateToLoginMain, not inline
     * routing.
     */
    override fun showLoginMainDialog(msg: String) {
        UiUtils.showAlertDialog(loginActivity, "", msg, DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
            this.navigateToLoginMain()
        }, null)
    }

    override fun showLoading() {
        progressManager.show()
    }

    override fun hideLoading() {
        progressManager.hide()
    }

    /**
     * Called by the presenter when a code is about to be sent. Both channels are locked until
     * mResendRunnable ends its countdown.
     */
    override fun prepareSendCode() {
        mResendCountDown.post(mResendRunnable)
        disableResendButton()
        disableDialVerifyButton()
    }

    /**
     * Confirming sets the flag first, so refreshVerifyButtons skips the dial button, may show the
     * all-overtime tip and may enable resend. The explicit disable then locks dial.
     */
    override fun showDialOvertimeDialog() {
        UiUtils.showConfirmDialog(loginActivity, getString(R.string.login_checksum_oversea_dial_overtimes),
                     getString(R.string.login_checksum_oversea_dial_overtimes_description),
                     getString(R.string.login_checksum_oversea_overtimes_confirm),
                     fun(dialog: DialogInterface, _: Int) {
                         isDialOverTimes = true
                         // refreshVerifyButtons enables resend whenever isSmsOverTimes is false,
                         // whether or not the resend countdown is still running.
                         refreshVerifyButtons()
                         disableDialVerifyButton()
                         dialog.dismiss()
                     }, "", null, null)
    }

    override fun showSmsOvertimeDialog() {
        UiUtils.showConfirmDialog(loginActivity, getString(R.string.login_checksum_oversea_sms_overtimes),
                     getString(R.string.login_checksum_oversea_sms_overtimes_description),
                     getString(R.string.login_checksum_oversea_overtimes_confirm),
                     fun(dialog: DialogInterface, _: Int) {
                         isSmsOverTimes = true
                         refreshVerifyButtons()
                         disableResendButton()
                         dialog.dismiss()
                     }, "", null, null)
    }

    /**
     * Only the resend countdown is stopped. The no-SMS countdown keeps running on its own handler.
     */
    override fun stopCountdowns() {
        mResendCountDown.reset()
        mResendCountDown.removeCallbacks(mResendRunnable)
        verifyBoardTip.text = ""
    }

    /**
     * Both flags true: the board tip shows the all-overtime text in the hint colour and neither
     * button is enabled. Otherwise each channel not yet exhausted is enabled.
     */
    override fun refreshVerifyButtons() {
        if (isDialOverTimes && isSmsOverTimes) {
            verifyBoardTip.text = getString(R.string.login_checksum_oversea_all_overtimes)
            verifyBoardTip.setTextColor(ContextCompat.getColor(loginActivity, R.color.oversea_overtimes_hint_text))
        }
        if (!isDialOverTimes) {
            enableDialVerifyButton()
        }
        if (!isSmsOverTimes) {
            enableResendButton()
        }
    }

    // Fills in the digits of the SMS picked up by the SMS retriever
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All three checks must pass. A cancelled result, a different request code or missing data
        // leaves the field as it is.
        if (requestCode == 2 &&
            data != null &&
            resultCode == Activity.RESULT_OK) {
            val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            if (message != null) {
                // Only the first run of digits is used. For example, "Your code 482913 expires in
                // 5 min" fills in 482913, not 5.
                val matcher = Pattern.compile("\\d+").matcher(message)
                mEtChecksum.setText(
                    if (matcher.find()) {
                        (matcher.group(0))
                    } else {
                        // A message with no digits clears the field rather than keeping the old
                        // input.
                        null
                    }
                )
            }
        }
        // Called in every case so the parent fragment still sees the result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing both runnables stops them from writing into views after the fragment is gone.
        mNoReceiveSmsCountDown.removeCallbacks(mNoReceiveSmsRunnable)
        mResendCountDown.removeCallbacks(mResendRunnable)
        UiUtils.hideKeyboard(loginActivity, mEtChecksum)

        // Cancels the presenter's coroutines so no callback reaches this destroyed view.
        presenter.scope.cancel()
        mSmsRetrieverHelper.stop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The phone title sits inside the included phone layout, so it is looked up in two steps.
        val tvCheckSumTitle = rootView.findViewById<View>(R.id.id_layout_phone).findViewById<TextView>(R.id.id_tv_phone_num)
        tvCheckSumTitle.text = String.format(getString(R.string.login_phone_number_with_country_code_format),
                                             presenter.countryCode, presenter.phoneNumber)
        mTvNoReceiveSMS = rootView.findViewById(R.id.id_tv_no_receive_sms)
        mTvNoReceiveSMS.setOnClickListener(ChecksumClickListener(0, this))
        // The link stays disabled until mNoReceiveSmsRunnable ends its countdown and enables it.
        mTvNoReceiveSMS.isEnabled = false

        mEtChecksum = rootView.findViewById(R.id.id_et_checksum)
        mEtChecksum.setupEditAction()
        mEtChecksum.editText.addTextChangedListener(ChecksumTextWatcher(this))

        mVerifyBoard = rootView.findViewById(R.id.oversea_verify_board)
        mBtnResendVerifyCode = mVerifyBoard.findViewById(R.id.oversea_btn_resend_checksum)
        mBtnResendVerifyCode.setOnClickListener(ResendChecksumClickListener(this))
        verifyBoardTip = mVerifyBoard.findViewById(R.id.oversea_verify_board_tip)
        mBtnDialVerify = mVerifyBoard.findViewById(R.id.oversea_btn_dial_verify)
        mBtnDialVerify.setOnClickListener(DialVerifyClickListener(this))

        // Both channels start out enabled, with no countdown running on the board.
        enableResendButton()
        enableDialVerifyButton()

        mBtnDisable = rootView.findViewById(R.id.id_btn_disable)
        // The disabled-look button is shown and the real next button is hidden below, so the
        // visible button depends on which of the two is toggled later.
        mBtnDisable.visibility = View.VISIBLE
        mBtnDisable.setTextColor(Color.parseColor("#ffffff"))

        mBtnNext = rootView.findViewById(R.id.id_btn_next)
        // Facebook login is checked before phone login and shop account login, so the first match
        // picks the mode. If none match, mBtnNext gets no mode and mBtnDisable keeps its layout
        // text.
        if (LoginFlowManager.getInstance().isFacebookLogin()) {
            mBtnNext.setLoginChecksumMode(FacebookChecksumMode(loginActivity))
            if (UiUtils.isMainMarket(AppSettings.market)) {
                mBtnDisable.text = getString(R.string.login_checksum_completed)
            } else {
                mBtnNext.text = getString(R.string.login_checksum_nextstep)
                mBtnDisable.text = getString(R.string.login_checksum_nextstep)
            }

        } else if (LoginFlowManager.getInstance().loginFlowState?.isPhoneLogin() ?: false) {
            mBtnNext.setLoginChecksumMode(PhoneChecksumMode(loginActivity))
            mBtnDisable.text = getString(R.string.login_checksum_nextstep)
        } else if (LoginFlowManager.getInstance().isShopAccountLogin()) {
            mBtnNext.setLoginChecksumMode(ShopAccountChecksumMode(loginActivity))
            if (UiUtils.isMainMarket(AppSettings.market)) {
                mBtnDisable.text = getString(R.string.login_checksum_completed)
            } else {
                mBtnNext.text = getString(R.string.login_checksum_nextstep)
                mBtnDisable.text = getString(R.string.login_checksum_nextstep)
            }
        }
        // Hidden no matter which mode branch ran.
        mBtnNext.visibility = View.GONE
        mBtnNext.setOnClickListener(ChecksumClickListener(1, this))

        // The opt-in box is never set up in the open flow.
        if (!mPhoneNumArgs.isOpenFlow) {
            if ((AppSettings.isOptInEnabled && UiUtils.isMainMarket(AppSettings.market))) {
                // optInLayout and optInCheckBox are assigned only in this branch. Reading them
                // when the branch did not run throws UninitializedPropertyAccessException.
                optInLayout = rootView.findViewById(R.id.opt_in_layout)
                optInCheckBox = optInLayout.findViewById(R.id.opt_in_checkbox)

                optInCheckBox.setOnCheckedChangeListener(OptInCheckedChangeListener(this))

                optInCheckBox.text = getString(R.string.brivanor_setting_registration_opt_in_checkbox_text)
                CompoundButtonCompat.setButtonTintList(optInCheckBox, ColorStateList.valueOf(ContextCompat.getColor(rootView.context, R.color.dark_sky_blue)))

                // The market decides the default. It is copied into isOptInChecked so the field
                // matches the box before the user touches it.
                val isChecked = UiUtils.isOptInDefaultChecked(AppSettings.market)
                // For phone login the listener and styling are applied, but the layout's
                // visibility is not changed and isOptInChecked keeps its earlier value.
                if (LoginFlowManager.getInstance().isFacebookLogin() || LoginFlowManager.getInstance().isShopAccountLogin()) {
                    optInCheckBox.isChecked = isChecked
                    isOptInChecked = isChecked
                    optInLayout.visibility = View.VISIBLE
                }
            }
        }

        // mOpenFlowLayout is assigned only under this condition, so the lateinit rule that applies
        // to optInLayout applies here too.
        if (mPhoneNumArgs.isOpenFlow &&
            (LoginFlowManager.getInstance().isFacebookLogin() || LoginFlowManager.getInstance().isShopAccountLogin())) {
            mOpenFlowLayout = rootView.findViewById(R.id.layout_open_flow)
            mOpenFlowLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The enable and disable helpers differ only in enabled state, background, and icon and text
     * colour. Each call builds a freshly tinted icon from the drawable resource.
     */
    fun enableDialVerifyButton() {
        val icon = UiUtils.getTintDrawable(ContextCompat.getDrawable(loginActivity, R.drawable.icon_login_call),
                                                      ContextCompat.getColor(loginActivity, R.color.btn_dial_phone_icon),
                                                      ContextCompat.getColor(loginActivity, R.color.btn_dial_phone_icon))
        mBtnDialVerify.isEnabled = true
        mBtnDialVerify.setBackgroundResource(R.drawable.bg_login_resend_checksum_btn)
        mBtnDialVerify.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        mBtnDialVerify.setTextColor(ContextCompat.getColor(loginActivity, R.color.cms_color_black_20))
    }

    fun enableResendButton() {
        val icon =
                UiUtils.getTintDrawable(ContextCompat.getDrawable(loginActivity, R.drawable.icon_login_resend),
                                                     ContextCompat.getColor(loginActivity, R.color.btn_sms_icon),
                                                     ContextCompat.getColor(loginActivity, R.color.btn_sms_icon))
        mBtnResendVerifyCode.isEnabled = true
        mBtnResendVerifyCode.setBackgroundResource(R.drawable.bg_login_resend_checksum_btn)
        mBtnResendVerifyCode.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        mBtnResendVerifyCode.setTextColor(ContextCompat.getColor(loginActivity, R.color.cms_color_black_20))
    }

    /**
     * The disabled look uses a colour background with white icon and text, set together with
     * isEnabled false so clicks are ignored.
     */
    fun disableDialVerifyButton() {
        val icon = UiUtils.getTintDrawable(ContextCompat.getDrawable(loginActivity, R.drawable.icon_login_call),
                                                      ContextCompat.getColor(loginActivity, R.color.white),
                                                      ContextCompat.getColor(loginActivity, R.color.white))
        mBtnDialVerify.isEnabled = false
        mBtnDialVerify.setBackgroundResource(R.color.login_btn_disable)
        mBtnDialVerify.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        mBtnDialVerify.setTextColor(ContextCompat.getColor(loginActivity, R.color.white))
    }

    fun disableResendButton() {
        val icon = UiUtils.getTintDrawable(ContextCompat.getDrawable(loginActivity, R.drawable.icon_login_resend),
                                                      ContextCompat.getColor(loginActivity, R.color.white),
                                                      ContextCompat.getColor(loginActivity, R.color.white))
        mBtnResendVerifyCode.isEnabled = false
        mBtnResendVerifyCode.setBackgroundResource(R.color.login_btn_disable)
        mBtnResendVerifyCode.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        mBtnResendVerifyCode.setTextColor(ContextCompat.getColor(loginActivity, R.color.white))
    }

    /**
     * The soft keyboard opens with the code field each time the screen resumes and is hidden on
     * pause.
     */
    override fun onResume() {
        super.onResume()
        mEtChecksum.showSoftKeyboard()
    }

    override fun onPause() {
        super.onPause()
        mEtChecksum.hideSoftKeyboard()
    }

    /**
     * rootView is assigned here, and onActivityCreated reads it, so this must run first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.login_checksum_fragment, container, false)

        // The view model is scoped to the activity, so the value comes from the activity's shared
        // instance and is not created per fragment.
        mainViewModel = ViewModelProvider(requireActivity()).get(LoginActivityViewModel::class.java)
        // loginSuccess is observed with the view's lifecycle, so updates stop once the view is
        // destroyed.
        mainViewModel.loginSuccess.observe(viewLifecycleOwner, Observer<Any> {
            // A non-null value that is not a Boolean throws here. Null and false both skip the
            // block.
            it as Boolean?
            if (it == true) {
                // Seconds spent in the login flow, reported with the finish event
                val timer = loginTimeRecorder.timer
                // The result uses integer division, so 12750 ms gives 12. If there is no timer, 0
                // is sent.
                val time = if (timer != null) timer.getElapsedMillis() / 1000L else 0L
                // Phone login matches neither branch, so it logs no finish event here. The phone
                // details below are recorded in every case.
                when {
                    LoginFlowManager.getInstance().isFacebookLogin() -> AnalyticsTracker.getInstance().logLoginWithStatus(getString(R.string.fa_login_method_facebook),
                                              getString(R.string.fa_login_status_finish),
                                              time)
                    LoginFlowManager.getInstance().isShopAccountLogin() -> AnalyticsTracker.getInstance().logLoginWithStatus(getString(R.string.fa_login_method_shop_account),
                                              getString(R.string.fa_login_status_finish),
                                              time)
                }
                // The presenter's country code and number are saved for analytics and the login
                // manager before the refresh.
                AnalyticsTracker.getInstance().setPhone(presenter.countryCode, presenter.phoneNumber)

                loginMainManager.setCellPhone(presenter.phoneNumber)
                loginMainManager.setCountryCode(presenter.countryCode)

                // The login is done: the login screen closes
                mainViewModel.triggerRefresh()
            }
        })
        return rootView
    }
}

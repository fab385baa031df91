/*
 * Login screen for third-party accounts. It inflates an account and password form, and the login
 * button asks the server for the member's register status using those two texts and the shop id.
 * The returned code picks the next step: start a login session, route to phone verification with a
 * token, or show one of two dialogs. The login type passed on is read from the login module's
 * component when the fragment attaches, so the fragment must be attached before the button is
 * pressed. Scrolling the form hides the keyboard.
 */
package com.torlanix.module.login.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.module.login.ui.LoginScrollView;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.config.AppConfig;
import com.torlanix.shop.s039996.R;
import app.shop.common.config.account.FacebookLoginInfo;
import app.core.base.rx.BaseObserver;
import app.ui.theme.UiUtilsKt;
import app.login.ui.LoginModule;
import app.core.module.login.args.LoginArgs;
import app.login.manager.LoginFlowManager;
import app.login.listeners.ThirdPartyDialogNegativeListener;
import app.login.listeners.ThirdPartyDialogPositiveListener;
import login.firstdownload.LoginSession;
import app.shop.module.login.source.LoginSource;
import app.core.router.Router;
import app.router.RoutingIds;
import app.coupon.nav.args.AuthTokenRouteBuilder;

public class LoginThirdPartyFragment extends AbstractLoginFragment {

    public CustomInputTextLayout accountInput;
    public CustomInputTextLayout passwordInput;
    public Button loginButton;
    public LoginScrollView scrollView;

    /**
     * Ways to login
     */
    public int loginType;

    @Override
    public void onAttach(Context context) {
        // The shared login module's component is cast to LoginArgs. The type stored here is later
        // handed to LoginSession in the API3201 branch.
        LoginArgs arg = (LoginArgs) LoginModule.getInstance().component;
        this.loginType = arg.loginType;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        // Same capture for the Activity-based attach callback, so loginType is set whichever
        // attach variant runs.
        LoginArgs arg = (LoginArgs) LoginModule.getInstance().component;
        this.loginType = arg.loginType;
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.login_shopown_fragment, container, false);

        accountInput = view.findViewById(R.id.login_ownshop_account);
        passwordInput = view.findViewById(R.id.login_ownshop_password);

        passwordInput.setPasswordType();
        passwordInput.enablePasswordToggle();

        loginButton = view.findViewById(R.id.login_ownshop_loginbtn);

        scrollView = view.findViewById(R.id.login_ownshop_scrollview);
        scrollView.setOnScrollListener(new LoginScrollView.OnScrollListener() {

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Any scroll change, in any direction, hides the keyboard for both inputs.
                UiUtilsKt.hideKeyboard(getLoginActivity(), accountInput);
                UiUtilsKt.hideKeyboard(getLoginActivity(), passwordInput);
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is shown before the request and hidden first thing in onNext, so every
                // answer clears it, including one whose code matches no branch.
                getProgressManager().show();
                // Resets the shared login flow manager before each new attempt.
                LoginFlowManager.getInstance().reset();
                // The subscription goes into the fragment's composite disposable helper. The raw
                // input texts are sent with no local check for empty values.
                getCompositeDisposableHelper().disposables.add(
                    TorlaNixApiClient.getThirdpartyMemberRegisterStatus(
                        accountInput.getText(),
                        passwordInput.getText(),
                        AppConfig.INSTANCE.getShopId())
                        .subscribeWith(new LoginCallback.DialogHost() {
                            @Override public void onNext(final LoginThirdPartyReturnCode loginThirdPartyReturnCode) {
                                getProgressManager().hide();
                                // Codes are compared constant-first, so a null code skips every
                                // branch and the call ends with only the progress hidden.
                                if ("API3201".equals(loginThirdPartyReturnCode.getReturnCode())) {
                                    FacebookLoginInfo facebookLoginInfo =
                                            new FacebookLoginInfo(requireContext())
                                                    .build();
                                    // A new LoginSession is built for each such answer, from the
                                    // activity, the captured loginType and the same disposable
                                    // helper, with the source set to third party.
                                    new LoginSession(getActivity(), loginType, getCompositeDisposableHelper())
                                        .handleLoginType(LoginSource.ThirdParty, facebookLoginInfo);
                                } else if ("API3202".equals(loginThirdPartyReturnCode.getReturnCode())) {

                                    // Reads the token from the answer's data, so this branch needs
                                    // getData() to be present.
                                    AuthTokenRouteBuilder authTokenArg =
                                            new AuthTokenRouteBuilder(loginThirdPartyReturnCode.getData().getToken());
                                    RouteMeta routeMeta = Router.Lookup.findStringRoute(RoutingIds.routingLoginThirdPartyPhoneVerifyFragment);
                                    routeMeta.configure(authTokenArg);
                                    // Login route settings are applied after the token argument
                                    // and before dispatch, so the phone verification route carries
                                    // both.
                                    applyLoginRouteConfig(routeMeta);
                                    routeMeta.dispatch(requireActivity(), null);
                                } else if ("API3203".equals(loginThirdPartyReturnCode.getReturnCode())) {
                                    Context context = LoginThirdPartyFragment.this.getActivity();
                                    // The title is empty and the cancel button has no listener.
                                    // Inside onNext, this is the anonymous observer, not the
                                    // fragment, so the OK listener is built from the observer.
                                    UiUtilsKt.showSimpleDialog(context,
                                        "",
                                        getString(R.string.login_thirdparty_account_password_err),
                                            context.getString(R.string.ok),
                                            new ThirdPartyDialogPositiveListener(this),
                                            context.getString(R.string.cancel),
                                        null,
                                        null);
                                }else if ("API3209".equals(loginThirdPartyReturnCode.getReturnCode())){
                                    // Shows the server's own message, with the negative listener
                                    // also built from the observer.
                                    UiUtilsKt.showOkDialog(getActivity(), loginThirdPartyReturnCode.getMessage(), new ThirdPartyDialogNegativeListener(this));

                                }
                            }
                        }));
            }

        });

        final View forgetPassword = view.findViewById(R.id.id_login_ownshop_forgetpassword);
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forgot-password hint dialog. Its OK listener does nothing and its second button
                // label is empty.
                UiUtilsKt.showSimpleDialog(getActivity(),
                    "",
                    getString(R.string.login_thirdparty_forget_password),
                    getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(final DialogInterface dialog, final int which) {

                        }
                    },
                    "",
                    null,
                    null);
            }
        });

        return view;
    }

    /**
     * Handles the answer of the register-status call.
     */
    public abstract static class LoginCallback extends BaseObserver<LoginThirdPartyReturnCode> {

        /**
         * The answer handler that also shows the result dialogs; their button listeners are built
         * with it.
         */
        public abstract static class DialogHost extends LoginCallback {
        }
    }
}

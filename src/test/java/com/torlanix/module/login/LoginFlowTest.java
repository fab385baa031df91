/*
 * Drives LoginMainActivity in Robolectric against a shop server that TestShop starts once for the
 * whole class, typing into the page's fields and clicking its buttons the way a user would.
 * start() clears the stored login before each test, so every test begins logged out, and stop()
 * tears the activity down afterwards. Each test follows one path: phone then password, phone then
 * verify code then register, a forced password reset, a forgotten password, Facebook, or store
 * card sign-in. Progress is read from the fragment in the login content frame, from the text of
 * the showing dialog, and from LoginState.isLoggedIn. Verify codes are read back with
 * ShopServer.sentVerifyCode for the same country code and phone the test typed, so no test needs
 * to know a code beforehand.
 */
package com.torlanix.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.module.login.checksum.LoginChecksumFragment;
import com.torlanix.module.login.facebooklogin.FbLoginRegisterRegisterFragment;
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment;
import com.torlanix.module.login.fragments.LoginRegisterFragment;
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment;
import com.torlanix.module.login.fragments.LoginThirdPartyReadyWebFragment;
import com.torlanix.module.login.password.LoginPasswordFragment;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.torlanix.shop.s039996.R;
import app.ApiClientManager;
import app.config.ShopContractSettings;
import app.login.manager.LoginMainManager;
import app.member.account.login.LoginState;
import shopserver.ShopServer;

/**
 * The login screen as the app joins it, against the shop server: phone number with its country code, then the
 * password page (or, for a phone the shop does not know, the verify-code page and then the register page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class LoginFlowTest {

    /**
     * Kept so stop() can take this same activity through pause, stop and destroy; activity is the
     * live instance every helper looks its views up in.
     */
    private ActivityController<LoginMainActivity> controller;
    private LoginMainActivity activity;

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Before
    public void start() {
        // the app's session outlives one test's application: each test starts logged out
        ApiClientManager.instance.getSettingsProvider().clearLoginData();
        // the shop's contract as the welcome page stores it from the server: a LocationMember shop (store card login)
        ShopContractSettings.Companion.getInstance(ApplicationProvider.getApplicationContext()).setLocationMember(true);
        // Emptied here together with the cleared login data, so no token from an earlier test
        // reaches the new activity.
        LoginMainManager.getInstance().setAccessToken("");
        // setup() runs the activity through create, start and resume, so its views and first
        // fragment exist before the wait below.
        controller = Robolectric.buildActivity(LoginMainActivity.class).setup();
        activity = controller.get();
        // Tests type a phone only after the country code view shows 886, the same code the
        // sentVerifyCode calls pass, so the page's country data is in place first.
        TestShop.waitFor(() -> ((TextView) activity.findViewById(R.id.id_tv_country_code)).getText().toString().contains("886"));
    }

    @After
    public void stop() {
        // the login page leaves the app's event bus when it stops (a later test's store card sign-in is not its own)
        controller.pause().stop().destroy();
    }

    @Test
    public void memberLogsInWithPhoneAndPassword() {
        submitPassword("0912345678", "tea-time-42");
        // Only a finished login satisfies this wait; an error dialog or a different page would
        // leave it unmet.
        TestShop.waitFor(LoginState::isLoggedIn);
    }

    @Test
    public void newMembersFirstDownloadCouponDialogClosesOnItsButton() {
        // The coupon dialog is recognised by its string resource text, so the check does not
        // depend on the dialog's layout.
        submitPassword("0933444555", "new-leaf-7");
        TestShop.waitFor(() -> TestShop.dialogShows(activity.getString(R.string.login_firstdownload_coupon_success)));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.coupon_collect_positive_btn).performClick();
        // Runs any work the click posted to the main looper before the dialog's state is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        submitPassword("0922333444", "red-mug-7");
        // The expected text is the message the server sends for this phone and password, not a
        // string of the app's own.
        TestShop.waitFor(() -> TestShop.dialogShows("The phone number or the password is wrong."));
        assertFalse(LoginState.isLoggedIn());
    }

    @Test
    public void unknownPhoneIsVerifiedByCodeThenRegisters() {
        enterPhone("0933000111");
        TestShop.waitFor(() -> content() instanceof LoginChecksumFragment);
        // The code is fetched for the same country code and phone typed above; the length check
        // shows it is four characters.
        String code = ShopServer.sentVerifyCode("886", "0933000111");
        assertEquals(4, code.length());

        // Worked example: if the server sent "0000" the test types "1111", and otherwise it types
        // "0000", so this first attempt can never match.
        String wrong = code.equals("0000") ? "1111" : "0000";
        type(R.id.id_et_checksum, wrong);
        activity.findViewById(R.id.id_btn_next).performClick();
        TestShop.waitFor(() -> TestShop.dialogShows("The verify code is wrong."));
        ShadowDialog.getLatestDialog().dismiss();
        // After the error is dismissed, the user is still on the verify-code page and can try
        // again.
        assertTrue(content() instanceof LoginChecksumFragment);

        type(R.id.id_et_checksum, code);
        activity.findViewById(R.id.id_btn_next).performClick();
        TestShop.waitFor(() -> content() instanceof LoginRegisterFragment);
        // Reaching the register page does not log the user in; only the finish button does.
        assertFalse(LoginState.isLoggedIn());

        // the password of the new member; the server keeps the member, who is logged in
        type(R.id.id_et_passwd, "green-cup-9");
        activity.findViewById(R.id.id_btn_finish).performClick();
        TestShop.waitFor(LoginState::isLoggedIn);
    }

    @Test
    public void memberAskedForANewPasswordSetsOneThenIsLoggedIn() {
        submitPassword("0955666777", "old-kettle-3");
        // For this member a correct password leads to ForceResetPasswordFragment instead of a
        // login.
        TestShop.waitFor(() -> content() instanceof ForceResetPasswordFragment);
        assertFalse(LoginState.isLoggedIn());

        // the old password again is refused by the server
        type(R.id.passwordInputBox, "old-kettle-3");
        activity.findViewById(R.id.loginButton).performClick();
        TestShop.waitFor(() -> TestShop.dialogShows("The new password must differ from the old one."));
        ShadowDialog.getLatestDialog().dismiss();
        // The refused reset leaves the member logged out and still on the reset page.
        assertFalse(LoginState.isLoggedIn());

        type(R.id.passwordInputBox, "new-kettle-4");
        activity.findViewById(R.id.loginButton).performClick();
        TestShop.waitFor(LoginState::isLoggedIn);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCodeThenLogsIn() {
        // This is the same known phone as the wrong-password test, so it leads to the password
        // page, not to the verify-code page.
        enterPhone("0922333444");
        TestShop.waitFor(() -> content() instanceof LoginPasswordFragment);
        activity.findViewById(R.id.id_tv_forget_passwd).performClick();
        // The confirm dialog is found by its "Yes" text, and that button is then looked up in the
        // dialog's decor view and clicked.
        TestShop.waitFor(() -> TestShop.dialogShows("Yes"));
        TestShop.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes").performClick();
        TestShop.waitFor(() -> content() instanceof LoginChecksumFragment);

        type(R.id.id_et_checksum, ShopServer.sentVerifyCode("886", "0922333444"));
        activity.findViewById(R.id.id_btn_next).performClick();
        // Resetting a forgotten password reuses LoginRegisterFragment to take the new password.
        TestShop.waitFor(() -> content() instanceof LoginRegisterFragment);
        type(R.id.id_et_passwd, "blue-mug-8");
        activity.findViewById(R.id.id_btn_finish).performClick();
        TestShop.waitFor(LoginState::isLoggedIn);
    }

    @Test
    public void facebookSignInOfANewUserVerifiesAPhoneAndRegisters() {
        // the shop offers Facebook login; the sign-in stand-in signs in its one user, whom the shop does not know yet
        TestShop.waitFor(() -> activity.findViewById(R.id.id_btn_fb_login).hasOnClickListeners());
        activity.findViewById(R.id.id_btn_fb_login).performClick();
        TestShop.waitFor(() -> content() instanceof FbLoginRegisterRegisterFragment);

        type(R.id.id_et_phone, "0966111222");
        activity.findViewById(R.id.id_btn_next).performClick();
        // "we will send a code": go on
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // android.R.id.button1 is the positive button of a platform alert dialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestShop.waitFor(() -> content() instanceof LoginChecksumFragment);

        type(R.id.id_et_checksum, ShopServer.sentVerifyCode("886", "0966111222"));
        activity.findViewById(R.id.id_btn_next).performClick();
        TestShop.waitFor(LoginState::isLoggedIn);
        // the verify-code page reads the login's success and closes the login screen
        TestShop.waitFor(activity::isFinishing);
    }

    @Test
    public void storeCardOfANewMemberVerifiesAPhoneAndRegisters() throws Exception {
        signInWithStoreCard("TX-30512");
        // the card is bound to no member: the phone page, "we will send a code", the verify-code page
        TestShop.waitFor(() -> content() instanceof LoginThirdPartyPhoneVerifyFragment);
        type(R.id.id_et_phone, "0977123456");
        // The third-party phone page has its own next-step button id, unlike the Facebook page's
        // id_btn_next.
        activity.findViewById(R.id.login_thirdparty_phoneverify_nextstep).performClick();
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestShop.waitFor(() -> content() instanceof LoginChecksumFragment);

        type(R.id.id_et_checksum, ShopServer.sentVerifyCode("886", "0977123456"));
        activity.findViewById(R.id.id_btn_next).performClick();
        TestShop.waitFor(LoginState::isLoggedIn);
        TestShop.waitFor(activity::isFinishing);
    }

    @Test
    public void storeCardOfAMemberLogsIn() throws Exception {
        // This card is bound to a member, so the login completes with no phone or code step.
        signInWithStoreCard("TX-10501");
        TestShop.waitFor(LoginState::isLoggedIn);
    }

    @Test
    public void expiredStoreCardIsRefusedWithALinkBackToTheSignInPage() throws Exception {
        signInWithStoreCard("TX-20777");
        TestShop.waitFor(() -> TestShop.dialogShows("This store card has expired. Please sign in with another card."));
        // The expiry dialog's positive button starts a new activity instead of logging in; the
        // following checks show it reopens the store card sign-in page.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestShop.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(TestShop.nextHolderFragment() instanceof LoginThirdPartyReadyWebFragment);
        assertFalse(LoginState.isLoggedIn());
    }

    /** The login page's store card button, then the card chosen on the sign-in page that it opens (its form sent). */
    private void signInWithStoreCard(String account) throws Exception {
        // The store card button is clicked only once it is visible; a hidden button would not
        // start the sign-in page.
        View button = activity.findViewById(R.id.id_btn_thirdparty_login);
        TestShop.waitFor(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        // The click starts another activity, and this is the fragment that activity holds: the
        // sign-in web page.
        Fragment page = TestShop.nextHolderFragment();
        assertTrue(page instanceof LoginThirdPartyReadyWebFragment);
        WebView web = TestShop.find(page.requireView(), WebView.class);
        // The card's form is posted to the page's URL with java.net.http rather than loaded in the
        // WebView. The default HttpClient does not follow redirects, so the server's redirect
        // stays readable with its Location header, and the body is discarded. That address is then
        // handed to the WebView's client as if the page had navigated there. orElseThrow fails the
        // test when the answer has no Location.
        HttpResponse<Void> sent = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(web.getUrl()))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("account=" + account)).build(), HttpResponse.BodyHandlers.discarding());
        // the page goes on to the success address with the access token, which the login page takes
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, sent.headers().firstValue("Location").orElseThrow());
    }

    private void enterPhone(String phone) {
        type(R.id.id_et_phone, phone);
        // The page reached next depends on the server: the password page for a known phone, the
        // verify-code page otherwise.
        activity.findViewById(R.id.id_btn_login).performClick();
    }

    /** The phone, then its password on the password page. */
    private void submitPassword(String phone, String password) {
        enterPhone(phone);
        // Typing a password before the password page is in the frame would write into a view that
        // is not yet shown.
        TestShop.waitFor(() -> content() instanceof LoginPasswordFragment);
        type(R.id.id_et_passwd, password);
        activity.findViewById(R.id.id_btn_input_passwd).performClick();
    }

    private void type(int id, String text) {
        // The ids name CustomInputTextLayout wrappers; the text is set on their inner editText
        // directly, with no key events.
        EditText field = ((CustomInputTextLayout) activity.findViewById(id)).editText;
        field.setText(text);
    }

    private Fragment content() {
        // Every step of the flow swaps its fragment into this frame; findFragmentById gives null
        // while it holds none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.id_login_conetnt_frame);
    }

}

package com.torlanix.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torlanix.NyApp;
import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.module.login.checksum.LoginChecksumFragment;
import com.torlanix.module.login.fragments.LoginRegisterFragment;
import com.torlanix.module.login.password.LoginPasswordFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import com.torlanix.shop.s039996.R;
import app.ApiClientManager;
import app.member.account.login.LoginState;
import shopserver.ShopServer;

/**
 * The login screen as the app joins it, against the shop server: phone number with its country code, then the
 * password page (or, for a phone the shop does not know, the verify-code page and then the register page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class LoginFlowTest {

    private LoginMainActivity activity;

    @BeforeClass
    public static void startServer() {
        int port = ShopServer.start();
        System.setProperty("shop.server", "127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Before
    public void start() {
        // the app's session outlives one test's application: each test starts logged out
        ApiClientManager.instance.getSettingsProvider().clearLoginData();
        activity = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.id_tv_country_code)).getText().toString().contains("886"));
    }

    @Test
    public void memberLogsInWithPhoneAndPassword() {
        enterPhone("0912345678");
        waitFor(() -> content() instanceof LoginPasswordFragment);
        type(R.id.id_et_passwd, "tea-time-42");
        activity.findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(LoginState::isLoggedIn);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        enterPhone("0922333444");
        waitFor(() -> content() instanceof LoginPasswordFragment);
        type(R.id.id_et_passwd, "red-mug-7");
        activity.findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals("The phone number or the password is wrong.", message);
        assertFalse(LoginState.isLoggedIn());
    }

    @Test
    public void unknownPhoneIsVerifiedByCodeThenRegisters() {
        enterPhone("0933000111");
        waitFor(() -> content() instanceof LoginChecksumFragment);
        String code = ShopServer.sentVerifyCode("886", "0933000111");
        assertEquals(4, code.length());

        String wrong = code.equals("0000") ? "1111" : "0000";
        type(R.id.id_et_checksum, wrong);
        activity.findViewById(R.id.id_btn_next).performClick();
        idle(1500);
        assertTrue(content() instanceof LoginChecksumFragment);

        type(R.id.id_et_checksum, code);
        activity.findViewById(R.id.id_btn_next).performClick();
        waitFor(() -> content() instanceof LoginRegisterFragment);
        assertFalse(LoginState.isLoggedIn());

        // the password of the new member; the server keeps the member, who is logged in
        type(R.id.id_et_passwd, "green-cup-9");
        activity.findViewById(R.id.id_btn_finish).performClick();
        waitFor(LoginState::isLoggedIn);
    }

    private void enterPhone(String phone) {
        type(R.id.id_et_phone, phone);
        activity.findViewById(R.id.id_btn_login).performClick();
    }

    private void type(int id, String text) {
        EditText field = ((CustomInputTextLayout) activity.findViewById(id)).editText;
        field.setText(text);
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.id_login_conetnt_frame);
    }

    private static void idle(long millis) {
        long until = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            idle(100);
        }
    }
}

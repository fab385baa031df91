package com.torlanix.brivanor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;
import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.module.login.password.LoginPasswordFragment;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.launcher.ActivityLauncher;
import app.member.account.login.LoginState;
import shopserver.ShopServer;

/** The member zone's change-password page (its ChangePassword row opens it for a phone login): a wrong current password, then a change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class ChangePasswordTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void wrongCurrentPasswordThenChange() {
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        waitFor(() -> login.findViewById(R.id.id_tv_country_code) != null
                && ((TextView) login.findViewById(R.id.id_tv_country_code)).getText().toString().contains("886"));
        ((CustomInputTextLayout) login.findViewById(R.id.id_et_phone)).editText.setText("0912345678");
        login.findViewById(R.id.id_btn_login).performClick();
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.id_login_conetnt_frame) instanceof LoginPasswordFragment);
        ((CustomInputTextLayout) login.findViewById(R.id.id_et_passwd)).editText.setText("tea-time-42");
        login.findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(LoginState::isLoggedIn);

        Application app = ApplicationProvider.getApplicationContext();
        ActivityLauncher.forClass(MemberzonChangePasswordFragment.class).launch(login);
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !ContentFragmentHolderActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        ContentFragmentHolderActivity holder = Robolectric.buildActivity(ContentFragmentHolderActivity.class, intent).setup().get();
        Fragment fragment = holder.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(fragment instanceof MemberzonChangePasswordFragment);
        MemberzonChangePasswordFragment page = (MemberzonChangePasswordFragment) fragment;

        page.origPasswordLayout.editText.setText("wrong-pass");
        page.newPasswordLayout.editText.setText("blue-mug-77");
        holder.findViewById(R.id.id_btn_next).performClick();
        waitFor(() -> dialogShows("The current password is wrong."));
        ShadowDialog.getLatestDialog().dismiss();

        page.origPasswordLayout.editText.setText("tea-time-42");
        holder.findViewById(R.id.id_btn_next).performClick();
        waitFor(() -> dialogShows("Your password is changed."));
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

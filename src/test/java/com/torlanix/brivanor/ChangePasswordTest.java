/*
 * Logs in through the test shop helper, launches the change-password fragment from the login
 * screen and drives it against the test server. A wrong current password must bring up an error
 * dialog, and the same form with the right one a success dialog.
 */
package com.torlanix.brivanor;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.launcher.ActivityLauncher;

/** The member zone's change-password page (its ChangePassword row opens it for a phone login): a wrong current password, then a change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class ChangePasswordTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void wrongCurrentPasswordThenChange() {
        LoginMainActivity login = TestShop.logIn("0912345678", "tea-time-42");

        // The launcher starts a holder activity. nextHolderFragment hands back the fragment it
        // hosts, which must be the change-password page.
        ActivityLauncher.forClass(MemberzonChangePasswordFragment.class).launch(login);
        Fragment fragment = TestShop.nextHolderFragment();
        assertTrue(fragment instanceof MemberzonChangePasswordFragment);
        MemberzonChangePasswordFragment page = (MemberzonChangePasswordFragment) fragment;

        page.origPasswordLayout.editText.setText("wrong-pass");
        page.newPasswordLayout.editText.setText("blue-mug-77");
        page.requireActivity().findViewById(R.id.id_btn_next).performClick();
        TestShop.waitFor(() -> TestShop.dialogShows("The current password is wrong."));
        // The error dialog is dismissed so the page is in front again for the second submit.
        ShadowDialog.getLatestDialog().dismiss();

        // The new password field keeps its earlier value; only the current password is corrected
        // before the second click.
        page.origPasswordLayout.editText.setText("tea-time-42");
        page.requireActivity().findViewById(R.id.id_btn_next).performClick();
        TestShop.waitFor(() -> TestShop.dialogShows("Your password is changed."));
    }
}

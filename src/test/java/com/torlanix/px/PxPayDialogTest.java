package com.torlanix.px;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanix.NyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AppConfig;
import app.main.pxpay.PXPayPayTypeSelectView;
import app.menu.types.PaymentType;
import common.base.util.ErrorReporter;

/** PX Pay dialogs: the pay type choice, and the prompt shown when the PX Pay app is not installed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class PxPayDialogTest {

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static AppCompatActivity host() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @Test
    public void payTypeDialogStoresThePickedPayTypeAndCloses() {
        AppCompatActivity activity = host();
        PXPayPayTypeSelectDialogFragment dialog = new PXPayPayTypeSelectDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "pay_type");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());

        PXPayPayTypeSelectView view = (PXPayPayTypeSelectView) dialog.getCustomView();
        button(view, activity.getString(app.R.string.costum_view_pxpay_pay_type_membercard)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppConfig.memberCardPayType.getValue(), view.getPayType());
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void payAppNotInstalledOffersItsStorePage() {
        AppCompatActivity activity = host();
        String packageName = AppConfig.INSTANCE.findByName(PaymentType.PXPay) == null ? null
                : AppConfig.INSTANCE.findByName(PaymentType.PXPay).packageName;
        // no PX Pay app on this device
        assertFalse(ErrorReporter.isAppInstalled(activity, packageName, 0));

        PXPayNotInstallDialogFragment dialog = new PXPayNotInstallDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "not_installed");
        shadowOf(Looper.getMainLooper()).idle();
        button(dialog.getCustomView(), activity.getString(app.R.string.custom_view_pxpay_not_install_download)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent market = shadowOf(activity.getApplication()).getNextStartedActivity();
        if (packageName == null) {
            assertNull(market);
        } else {
            assertEquals("market://details?id=" + packageName, market.getDataString());
        }
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}

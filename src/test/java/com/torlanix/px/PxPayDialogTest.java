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

import com.torlanix.MainActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.cms.views.CmsColumnsView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AppConfig;
import app.main.pxpay.PXPayPayTypeSelectView;
import app.menu.types.PaymentType;
import common.base.util.ErrorReporter;

/**
 * PX Pay dialogs: the pay type choice, the prompt shown when the PX Pay app is not installed, and the home banner that
 * hands over to PX Pay (seed cms.index "This week", its first image: a link with schemeRedirect=com-pxmart-pxpay).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class PxPayDialogTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void homeBannerToPxPayOffersItsStorePageWhenTheAppIsMissing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TestShop.waitFor(() -> TestShop.find(root, CmsColumnsView.class) != null
                && TestShop.find(root, CmsColumnsView.class).getChildAt(0).hasOnClickListeners());
        TestShop.find(root, CmsColumnsView.class).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestShop.dialogShows(String.format(activity.getString(app.R.string.shop_brand_o2o_app_not_install_message),
                AppConfig.INSTANCE.findByName(PaymentType.PXPay).appName)));

        button(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(app.R.string.shop_brand_o2o_app_not_install_download)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(market.getDataString().startsWith("market://details?id="));
    }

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

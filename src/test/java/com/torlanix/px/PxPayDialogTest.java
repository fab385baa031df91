/*
 * Drives the payment app hand-off from two entry points against the shop test server, which is
 * started once for the class. One entry point is a home banner tap in the main activity. The other
 * is a custom-link URL that the deep-link router resolves on a bare themed activity. After every
 * tap the main looper is idled, so posted dialog and navigation work runs before anything is
 * asserted. Results are read from the shadow application's started-activity queue or from the
 * dialog fragment kept under the "pxpay" tag. The installed package and its version code are faked
 * through the shadow package manager before the link is opened, because the choice of dialog
 * depends on what is installed at that moment.
 */
package com.torlanix.px;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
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
import app.config.ExternalAppInfo;
import app.deeplink.DeepLinkRouter;
import app.menu.types.PaymentType;

/**
 * PX Pay: a shop custom link of type pxpay (the toolbox's "PX Pay") asks the pay type when the PX Pay app is installed,
 * else offers its store page in the not-installed dialog; and the home banner that
 * hands over to PX Pay (seed cms.index "This week", its first image: a link with schemeRedirect=com-pxmart-pxpay).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class PxPayDialogTest {

    /**
     * The server lives for the whole class, so all tests here share one seed state.
     */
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
        // The home content arrives from the server asynchronously, so a click made too early would
        // hit a child with no listener yet; this waits until the first child has one.
        TestShop.waitFor(() -> TestShop.find(root, CmsColumnsView.class) != null
                && TestShop.find(root, CmsColumnsView.class).getChildAt(0).hasOnClickListeners());
        TestShop.find(root, CmsColumnsView.class).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is installed in this test, which is what routes the banner to the not-installed
        // dialog. The message is a format string filled with the app name from the config entry,
        // so the assertion follows whatever name the config holds.
        assertTrue(TestShop.dialogShows(String.format(activity.getString(app.R.string.shop_brand_o2o_app_not_install_message),
                AppConfig.INSTANCE.findByName(PaymentType.PXPay).appName)));

        // The download button is matched by its label inside the latest dialog's window, not by
        // id.
        button(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(app.R.string.shop_brand_o2o_app_not_install_download)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity.getApplication()).getNextStartedActivity();
        // Only the market details prefix is checked here; the custom-link test checks the exact
        // package id.
        assertTrue(market.getDataString().startsWith("market://details?id="));
    }

    /**
     * Depth-first search that returns the first Button whose text equals the given string. It
     * returns null when nothing matches, so a missing button surfaces as a NullPointerException at
     * the caller's performClick.
     */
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

    /**
     * Each call builds a fresh activity, so every test gets its own fragment manager and no dialog
     * is left over from another test.
     */
    private static AppCompatActivity host() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    /** The toolbox's "PX Pay" item (seed toolbox, a shop custom link of type pxpay), as its tap resolves it. */
    private static void openPxPayLink(AppCompatActivity activity) {
        // The relay URL is built on the configured web server host, resolved to a navigation and
        // run on the given activity. The idle afterwards lets the dialog fragment commit, so the
        // caller can find it by tag.
        new DeepLinkRouter().resolveUrl("http://" + AppConfig.INSTANCE.getWebServer() + "/v2/shop/customlinkrelay?type=pxpay").navigate(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pxPayLinkWithTheAppInstalledAsksThePayTypeAndOpensPxPayWithIt() {
        AppCompatActivity activity = host();
        ExternalAppInfo pxPay = AppConfig.INSTANCE.findByName(PaymentType.PXPay);
        // The faked package has exactly the config's package name and required version code. The
        // next test shows that one version lower is rejected, so this is the lowest accepted
        // version.
        PackageInfo installed = new PackageInfo();
        installed.packageName = pxPay.packageName;
        installed.setLongVersionCode(pxPay.versionCode);
        shadowOf(activity.getPackageManager()).installPackage(installed);
        openPxPayLink(activity);

        // The "pxpay" tag holds either the pay type dialog or the not-installed dialog, so this
        // cast checks which one the router chose.
        PXPayPayTypeSelectDialogFragment dialog = (PXPayPayTypeSelectDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pxpay");
        assertTrue(dialog.getDialog().isShowing());
        // The pay type options live in the fragment's custom view, so the search starts there
        // instead of at the dialog window.
        button(dialog.getCustomView(), activity.getString(app.R.string.costum_view_pxpay_pay_type_creditcard)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(pxPay.packageName, opened.getPackage());
        // The chosen option reaches the other app as the "payType" string extra, equal to the
        // config's credit card pay type value.
        assertEquals(AppConfig.creditCardPayType.getValue(), opened.getStringExtra("payType"));
        // A dismissed dialog may be cleared or only hidden, so both outcomes pass.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void pxPayLinkWithoutTheAppOffersItsStorePageOrClosesForNextTime() {
        AppCompatActivity activity = host();
        String packageName = AppConfig.INSTANCE.findByName(PaymentType.PXPay).packageName;
        // an older PX Pay than the settings ask for counts as none
        PackageInfo old = new PackageInfo();
        old.packageName = packageName;
        // One below the required code, for example 99 installed when 100 is required. The package
        // exists, yet the not-installed dialog is shown.
        old.setLongVersionCode(AppConfig.INSTANCE.findByName(PaymentType.PXPay).versionCode - 1);
        shadowOf(activity.getPackageManager()).installPackage(old);
        openPxPayLink(activity);
        PXPayNotInstallDialogFragment dialog = (PXPayNotInstallDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pxpay");
        button(dialog.getCustomView(), activity.getString(app.R.string.custom_view_pxpay_not_install_go_download)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The store page URI is built from the package name alone.
        assertEquals("market://details?id=" + packageName, shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());

        // The second open shows a fresh dialog fragment, so it is looked up by tag again; the
        // earlier one was dismissed.
        openPxPayLink(activity);
        dialog = (PXPayNotInstallDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pxpay");
        button(dialog.getCustomView(), activity.getString(app.R.string.custom_view_pxpay_not_install_next_time)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The "next time" choice only closes the dialog: no activity is started, so the queue is
        // empty.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}

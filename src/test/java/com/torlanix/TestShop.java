package com.torlanix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.module.login.password.LoginPasswordFragment;
import com.torlanix.shop.s039996.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ApiClientManager;
import app.member.account.login.LoginState;
import shopserver.ShopServer;

/**
 * What the tests share: the shop server for a test class, waiting while the main looper and its clock run,
 * finding views and dialogs, logging in through the app's own login screen, and the screen an action started.
 */
public final class TestShop {

    private TestShop() {
    }

    /** Starts the shop server of stubs/ and points the app's API clients at it (call from @BeforeClass). */
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    /** Points the shop server (started after this) at a copy of its seed whose shop is an official one (shop.officialShop). */
    public static void officialShopSeed() throws java.io.IOException {
        changedSeed(json -> json.getAsJsonObject("shop").addProperty("officialShop", true));
    }

    /** Points the shop server (started after this) at a copy of its seed that change has changed. */
    public static void changedSeed(java.util.function.Consumer<com.google.gson.JsonObject> change) throws java.io.IOException {
        java.nio.file.Path seed = java.nio.file.Path.of(System.getProperty("shopserver.seed", "stubs/shop-seed.json"));
        com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(seed)).getAsJsonObject();
        change.accept(json);
        java.nio.file.Path copy = java.nio.file.Files.createTempFile("shop-seed", ".json");
        java.nio.file.Files.writeString(copy, json.toString());
        System.setProperty("shopserver.seed", copy.toString());
    }

    /** The settings that a PX shop's build carries in its settings file: a retail store shop (once the app has started). */
    @SuppressWarnings("unchecked")
    public static void retailStoreShopSettings() {
        app.config.ConfigFile settings = app.config.AppConfig.INSTANCE.getConfigFile();
        ((java.util.Map<String, Object>) (java.util.Map<?, ?>) settings.getFlags()).put("retailInfo", true);
        ((java.util.Map<String, Object>) (java.util.Map<?, ?>) settings.getEntries())
                .put("retailStoreType", new app.config.data.ConfigEntry("retailStoreType", "TelmeTixStore"));
    }

    /** The cart's item count, as the app's counter loads it from the server. */
    public static int loadedCartCount() {
        app.util.ShoppingCartCounter.INSTANCE.loadShoppingCartCount(null);
        waitFor(() -> app.util.ShoppingCartCounter.shoppingCartCount.getValue() != null);
        return app.util.ShoppingCartCounter.shoppingCartCount.getValue();
    }

    /** Stops the shop server (call from @AfterClass). */
    public static void stopServer() {
        ShopServer.stop();
    }

    /** Runs the main looper, letting its clock go on, until the condition holds; fails after 20 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first view of the type in the tree, or null. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first TextView in the tree that shows exactly this text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a TextView in the tree shows exactly this text. */
    public static boolean hasText(View view, String text) {
        return withText(view, text) != null;
    }

    /** Whether the latest dialog shows and holds this text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }

    /** Logs in on the app's login screen with a phone number of the server's seed (country code 886) and its password. */
    public static LoginMainActivity logIn(String phone, String password) {
        return logIn(Robolectric.buildActivity(LoginMainActivity.class).setup().get(), phone, password);
    }

    /** Logs in on a login page that a login route opened. */
    public static LoginMainActivity logIn(LoginMainActivity login, String phone, String password) {
        waitFor(() -> login.findViewById(R.id.id_tv_country_code) != null
                && ((TextView) login.findViewById(R.id.id_tv_country_code)).getText().toString().contains("886"));
        ((CustomInputTextLayout) login.findViewById(R.id.id_et_phone)).editText.setText(phone);
        login.findViewById(R.id.id_btn_login).performClick();
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.id_login_conetnt_frame) instanceof LoginPasswordFragment);
        ((CustomInputTextLayout) login.findViewById(R.id.id_et_passwd)).editText.setText(password);
        login.findViewById(R.id.id_btn_input_passwd).performClick();
        // the stored cookie comes before the clients' cookie header: wait for both
        waitFor(() -> LoginState.isLoggedIn() && ApiClientManager.getInstance().cookieHeader.contains("AUTH="));
        // the login's last steps (favourites, first-download coupons) end with the login closing, or with a dialog
        waitFor(() -> login.isFinishing() || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return login;
    }

    /** Builds the next started activity of this class (skipping others that were started) and returns it. */
    public static <A extends Activity> A nextStarted(Class<A> type) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !type.getName().equals(activityOf(app, intent))) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertTrue("no " + type.getSimpleName() + " was started", intent != null);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that an intent names, or that the manifest resolves it to (a link). */
    private static String activityOf(Application app, Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
        return found == null ? null : found.activityInfo.name;
    }

    /** The fragment that a ContentFragmentHolderActivity started next shows. */
    public static Fragment nextHolderFragment() {
        ContentFragmentHolderActivity holder = nextStarted(ContentFragmentHolderActivity.class);
        return holder.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Taps the share icon of the screen's action bar, once it shows (the view that takes the tap may be a parent of the icon). */
    public static void tapShareIcon(Activity screen) {
        waitFor(() -> screen.findViewById(R.id.action_view_share_icon) != null);
        View share = screen.findViewById(R.id.action_view_share_icon);
        while (!share.performClick()) share = (View) share.getParent();
    }

    /** As on coming back from the back stack: the fragment stays, its view is made anew. */
    public static void remakeView(Fragment fragment) {
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
    }
}

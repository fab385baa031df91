/*
 * Checks DeepLinkRouter against the running shop server: resolveUrl turns a link into an
 * ActionRouter or null, routed runs that router on a bare host activity and returns the intent it
 * started, and several tests then build the named screen from that intent to see server data on
 * it. One test goes in through the manifest instead, starting WelcomePageActivity with a view
 * intent and following the activities it starts in turn.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.MainActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.WelcomePageActivity;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailActivity;
import com.torlanix.web.WebViewContentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.firebase.DynamicLinkHandler;
import app.navi.target.action.ActionRouter;

/**
 * Links into the app: shop web addresses and dynamic links are routed to the screens that they name, and
 * the screen then shows the server's data; links that name no screen, or lead outside the shop, are not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class DeepLinkRouterTest {

    /**
     * The server's base address with scheme, set once the server runs; every shop link below is
     * built from it.
     */
    private static String web;

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
        web = "http://" + System.getProperty("shop.server");
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /**
     * Runs a route on a plain FragmentActivity and returns the newest intent that host started, or
     * null if the route started none.
     */
    private static Intent routed(ActionRouter route) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        route.route(host);
        // A route may post its start, so the looper is idled before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static InfoModuleDetailActivity openArticle(String link) {
        Intent screen = routed(new DeepLinkRouter().resolveUrl(link));
        InfoModuleDetailActivity activity = Robolectric.buildActivity(InfoModuleDetailActivity.class, screen).setup().get();
        // The wait also ends on any toast, so a failed load stops waiting and the caller's null
        // title check reports it.
        TestShop.waitFor(() -> activity.findViewById(app.R.id.infomodule_article_title) != null
                || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void articleLinkOpensTheArticleOfTheServer() {
        InfoModuleDetailActivity activity = openArticle(web + "/Article/Detail/301");
        TextView title = activity.findViewById(app.R.id.infomodule_article_title);
        assertNotNull(title);
        assertEquals("Brewing oolong at home", title.getText().toString());
        // its cover picture loads (the server gives the picture's full address)
        android.widget.ImageView cover = activity.findViewById(app.R.id.infomodule_article_cover);
        // Passes only once the image loader has set a bitmap, which needs the cover's full address
        // to be fetchable from the server.
        TestShop.waitFor(() -> cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void dynamicLinkOpensTheScreenOfItsTarget() {
        String target = web + "/V2/TradesOrder/TradesOrderList";
        // Built like a dynamic link: the localhost host on the server's port, with the real target
        // percent-encoded in the link parameter.
        String dynamicLink = "http://localhost:" + Uri.parse(web).getPort() + "/?link=" + Uri.encode(target);
        ActionRouter route = new DeepLinkRouter().resolveUrl(dynamicLink);
        // Such links go to DynamicLinkHandler, which routes on the decoded target.
        assertTrue(route instanceof DynamicLinkHandler);
        assertEquals("com.torlanix.web.MyTradesOrderFragment", routed(route).getStringExtra("targetName"));
    }

    @Test
    public void linksThatNameNoScreenOrLeaveTheShopAreNotRouted() {
        DeepLinkRouter router = new DeepLinkRouter();
        // a shop address that no screen matches, and one screen's path on another host
        assertNull(router.resolveUrl(web + "/NoSuchScreen/42"));
        // The host counts: the orders path on another host is not routed.
        assertNull(router.resolveUrl("https://example.org/V2/TradesOrder/TradesOrderList"));
        // the same path on the shop's own host is the orders screen
        assertEquals("com.torlanix.web.MyTradesOrderFragment",
                routed(router.resolveUrl(web + "/V2/TradesOrder/TradesOrderList")).getStringExtra("targetName"));
    }

    @Test
    public void dynamicLinkOpensTheAppAtItsTarget() {
        // the manifest hands the dynamic link's host to the welcome page, which resolves the link to its target
        Application application = ApplicationProvider.getApplicationContext();
        String target = web + "/Article/Detail/301";
        // setPackage keeps resolution to this app's manifest, so the assertion below checks its
        // own intent filter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:" + Uri.parse(web).getPort() + "/?link=" + Uri.encode(target)))
                .setPackage(application.getPackageName());
        assertEquals(WelcomePageActivity.class.getName(), application.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(WelcomePageActivity.class, link).setup();
        // peek leaves the intent in place; nextStarted then takes it and builds that activity.
        TestShop.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        MainActivity main = TestShop.nextStarted(MainActivity.class);
        // The welcome page hands MainActivity the decoded target as its data, not the dynamic
        // link.
        assertEquals(target, main.getIntent().getDataString());
        // the main screen opens the article that the target names
        TestShop.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        // MainActivity starts the article itself, a second start to wait for after its own.
        InfoModuleDetailActivity article = TestShop.nextStarted(InfoModuleDetailActivity.class);
        TestShop.waitFor(() -> article.findViewById(app.R.id.infomodule_article_title) != null);
        assertEquals("Brewing oolong at home", ((TextView) article.findViewById(app.R.id.infomodule_article_title)).getText().toString());
    }

    @Test
    public void dynamicLinkLeavingTheShopOpensTheInAppBrowser() {
        String dynamicLink = "http://localhost:" + Uri.parse(web).getPort() + "/?link=" + Uri.encode("https://example.org/tea-guide");
        // A target outside the shop is routed to the in-app browser instead of being dropped.
        Intent screen = routed(new DeepLinkRouter().resolveUrl(dynamicLink));
        assertEquals(WebViewContentActivity.class.getName(), screen.getComponent().getClassName());
        WebViewContentActivity browser = Robolectric.buildActivity(WebViewContentActivity.class, screen).setup().get();
        TestShop.waitFor(() -> TestShop.find(browser.getWindow().getDecorView(), WebView.class) != null);
        WebView page = TestShop.find(browser.getWindow().getDecorView(), WebView.class);
        // The WebView is found only after setup; the wait ends once its shadow records the outside
        // address as loaded.
        TestShop.waitFor(() -> "https://example.org/tea-guide".equals(shadowOf(page).getLastLoadedUrl()));
    }
}

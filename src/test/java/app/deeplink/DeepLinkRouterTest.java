package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailActivity;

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

    private static Intent routed(ActionRouter route) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        route.route(host);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static InfoModuleDetailActivity openArticle(String link) {
        Intent screen = routed(new DeepLinkRouter().resolveUrl(link));
        InfoModuleDetailActivity activity = Robolectric.buildActivity(InfoModuleDetailActivity.class, screen).setup().get();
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
    }

    @Test
    public void dynamicLinkOpensTheScreenOfItsTarget() {
        String target = web + "/V2/TradesOrder/TradesOrderList";
        String dynamicLink = "http://localhost:" + Uri.parse(web).getPort() + "/?link=" + Uri.encode(target);
        ActionRouter route = new DeepLinkRouter().resolveUrl(dynamicLink);
        assertTrue(route instanceof DynamicLinkHandler);
        assertEquals("com.torlanix.web.MyTradesOrderFragment", routed(route).getStringExtra("targetName"));
    }

    @Test
    public void linksThatNameNoScreenOrLeaveTheShopAreNotRouted() {
        DeepLinkRouter router = new DeepLinkRouter();
        // a shop address that no screen matches, and one screen's path on another host
        assertNull(router.resolveUrl(web + "/NoSuchScreen/42"));
        assertNull(router.resolveUrl("https://example.org/V2/TradesOrder/TradesOrderList"));
        // the same path on the shop's own host is the orders screen
        assertEquals("com.torlanix.web.MyTradesOrderFragment",
                routed(router.resolveUrl(web + "/V2/TradesOrder/TradesOrderList")).getStringExtra("targetName"));
    }
}

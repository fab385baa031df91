/*
 * Robolectric tests of the member web pages, sharing one local shop server and a port read from a
 * system property. Each page test routes from a bare host activity with an ActionRouter and takes
 * the WebViewWithControlsFragment of the screen that was started. It reads the URL the WebView
 * last loaded from its shadow, then fetches that URL over real HTTP, with or without a session
 * cookie from the server's login endpoint, and checks the body. The last two tests call the page's
 * WebView client directly to check which links it loads itself, which it leaves to the WebView,
 * and which it hands to other apps.
 */
package com.torlanix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.data.model.NotifyMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.deeplink.DeepLinkRouter;
import app.navi.target.action.ActionRouter;
import app.prompt.CoroutineUtils;
import app.urls.AppConfigFlags;
import app.util3.CommonHelpers;
import app.web.bridge.AppJsBridge;

/**
 * The member web pages: the app builds each page's address on the shop server and loads it in the page's
 * WebView (which Robolectric does not render), the server answers that address with the member's data,
 * and the WebView client routes the links that a page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class WebPagesTest {

    private static String port;

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
        // Read only after startServer has run.
        port = System.getProperty("shop.server").split(":")[1];
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /** Routes from a plain activity, then starts the screen the route asked for and returns its page. */
    private static WebViewWithControlsFragment open(ActionRouter route) {
        // Each call builds a fresh host, so intents started by earlier routes are not picked up.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        route.route(host);
        // Throws ClassCastException if the route opens a screen whose fragment is of another type.
        return (WebViewWithControlsFragment) TestShop.nextHolderFragment();
    }

    /**
     * Sends a GET, which is the builder's default. A null cookie sends no Cookie header, which
     * stands for a visit without a session. The status code is not checked; only the body is
     * returned.
     */
    private static String fetch(String url, String cookie) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url));
        if (cookie != null) request.header("Cookie", cookie);
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * Posts the login form and keeps only the first Set-Cookie value before its first ';', so
     * "sid=abc; Path=/" becomes "sid=abc". The get() throws NoSuchElementException if the server
     * sets no cookie.
     */
    private static String login() throws Exception {
        HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create("http://127.0.0.1:" + port + "/webapi/AuthV3/LoginNineyiMember"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("cellPhone=0912345678&countryCode=886&password=tea-time-42"))
                .build(), HttpResponse.BodyHandlers.ofString());
        return answer.headers().firstValue("Set-Cookie").get().split(";")[0];
    }

    @Test
    public void myOrdersPushOpensTheOrderListOfTheShopServer() throws Exception {
        // Only TargetType is set; this target needs no extra fields to resolve.
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "TradesOrder";
        WebViewWithControlsFragment page = open(new DeepLinkRouter().resolveNotifyMessage(message));

        assertTrue(page instanceof MyTradesOrderFragment);
        Uri loaded = Uri.parse(shadowOf(page.getWebView()).getLastLoadedUrl());
        // Authority, path and query together show that the page was built on the test server for
        // this shop and in the app layout.
        assertEquals("127.0.0.1:" + port, loaded.getEncodedAuthority());
        assertEquals("/V2/TradesOrder/TradesOrderList", loaded.getPath());
        assertEquals("39996", loaded.getQueryParameter("shopId"));
        assertEquals("app", loaded.getQueryParameter("layout"));

        // The page body is the assertion message, so a failure shows what the server sent.
        String orders = fetch(loaded.toString(), login());
        assertTrue(orders, orders.contains("TG200101") && orders.contains("TG200102"));
        // another member's order and a visit without a session show nothing of hers
        assertFalse(orders.contains("TG200103"));
        assertTrue(fetch(loaded.toString(), null).contains("Please log in"));
    }

    @Test
    public void pushedDetailsOpenTheOrderAndInvoicePages() throws Exception {
        String cookie = login();
        // Each row gives the target type, the comma-separated CustomField1, the expected path and
        // a text the page must contain. The first field is the id that ends the path.
        String[][] pushes = {
                {"TradesOrderDetail", "TG200101,39996,app", "/TradesOrder/TradesOrderDetail/TG200101", "Oolong tea leaves 150 g"},
                {"TradesOrderDetailV2", "TG200102", "/V2/TradesOrder/TradesOrderDetail/TG200102", "Glass tea cup set"},
                {"InvoiceDetail", "AB12345678,2026-11-20,4821,24549210,39996", "/Invoice/InvoiceDetail/AB12345678", "random code 4821"},
        };
        // Each push resolves with a new router and opens in a new host.
        for (String[] push : pushes) {
            NotifyMessage message = new NotifyMessage();
            message.TargetType = push[0];
            message.CustomField1 = push[1];
            WebViewWithControlsFragment page = open(new DeepLinkRouter().resolveNotifyMessage(message));
            Uri loaded = Uri.parse(shadowOf(page.getWebView()).getLastLoadedUrl());
            assertEquals(push[2], loaded.getPath());
            String html = fetch(loaded.toString(), cookie);
            assertTrue(html, html.contains(push[3]));
        }
        // an older order push that lacks the shop id and source names no page
        NotifyMessage tooShort = new NotifyMessage();
        tooShort.TargetType = "TradesOrderDetail";
        tooShort.CustomField1 = "TG200101";
        // With only the order id, the router returns null instead of a route.
        assertNull(new DeepLinkRouter().resolveNotifyMessage(tooShort));
    }

    @Test
    public void memberPagesLoadTheirOwnAddresses() throws Exception {
        String cookie = login();
        // Each row gives the router, the path its page must load and a text from the member's
        // data. The array is Object[] because the rows mix routers and strings.
        Object[][] pages = {
                {CoroutineUtils.regularOrderRequest(), "/V2/RegularOrder/List", "RO3002"},
                {CoroutineUtils.contentRedirectRequest(MyInvoiceBooksFragment.class, null), "/MyAccount/InvoiceBooks", "AB12345699"},
                {CoroutineUtils.contentRedirectRequest(QuestionFragment.class, null), "/V2/Question/List", "waiting for an answer"},
                {CoroutineUtils.contentRedirectRequest(PrivacyFragment.class, null), "/MyAccount/Privacy", "never sell"},
                {CoroutineUtils.contentRedirectRequest(ShopServiceIntroFragment.class, null), "/Shop/Introduce/39996", "Home delivery in two days"},
                {CoroutineUtils.contentRedirectRequest(MemberRightFragment.class,
                        CommonHelpers.createStringBundle("com.torlanix.extra.url", AppConfigFlags.getMemberRightUrl())),
                        "/V2/VipMember/MemberRight", "Silver member"},
        };
        for (Object[] expected : pages) {
            // The cast restores the router type that the Object[] row lost.
            WebViewWithControlsFragment page = open((ActionRouter) expected[0]);
            Uri loaded = Uri.parse(shadowOf(page.getWebView()).getLastLoadedUrl());
            assertEquals(expected[1], loaded.getPath());
            String html = fetch(loaded.toString(), cookie);
            assertTrue(html, html.contains((String) expected[2]));
        }
    }

    @Test
    public void linksOfAPageStayInTheShopAndCallsLeaveTheApp() {
        WebViewWithControlsFragment page = open(CoroutineUtils.contentRedirectRequest(QuestionFragment.class, null));
        WebView webView = page.getWebView();
        FragmentActivity activity = page.requireActivity();

        // a link of the shop is loaded in the page, in the app's layout
        String shopLink = "http://127.0.0.1:" + port + "/V2/Question/Insert";
        // A true result means the client took the link and loaded it itself, with layout=app
        // added.
        assertTrue(page.createWebViewClient().shouldOverrideUrlLoading(webView, shopLink));
        assertEquals("app", Uri.parse(shadowOf(webView).getLastLoadedUrl()).getQueryParameter("layout"));

        // a page outside the shop is left to the WebView itself
        assertFalse(page.createWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/help"));
        // The last load is still the shop link. Because it had no query, the parameter was
        // appended after '?'.
        assertEquals(shopLink + "?layout=app", shadowOf(webView).getLastLoadedUrl());

        // a phone number is dialled by the phone app
        assertTrue(page.createWebViewClient().shouldOverrideUrlLoading(webView, "tel:0223456789"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:0223456789", call.getDataString());

        // the page's script asks the app to open a browser
        new AppJsBridge(webView).TriggerAppBrowser("https://example.org/brand");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.org/brand", browser.getDataString());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    /** A page's intent link to an app that is not installed goes on to the page that the link names for browsers. */
    @Test
    public void intentLinkWithoutItsAppOpensItsFallbackPage() {
        WebViewWithControlsFragment page = open(CoroutineUtils.contentRedirectRequest(QuestionFragment.class, null));
        WebView webView = page.getWebView();
        // With checkActivities(true), the shadow application throws ActivityNotFoundException when
        // no activity matches, so the intent link's app counts as not installed.
        shadowOf(page.requireActivity().getApplication()).checkActivities(true);
        String fallback = "https://example.org/app";
        // Uri.encode escapes the ':' and '/' of the fallback so they do not break the intent URI's
        // ';'-separated syntax.
        String link = "intent://open/page#Intent;scheme=exampleapp;package=org.example.app;S.browser_fallback_url="
                + Uri.encode(fallback) + ";end";
        // The client reports the link as handled and loads the fallback in the WebView instead of
        // failing.
        assertTrue(page.createWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(fallback, shadowOf(webView).getLastLoadedUrl());
    }
}

/*
 * Reads the state that NyApp.onCreate leaves behind: Robolectric runs onCreate before each test,
 * after the class setup has started the shop server whose address the app takes from the
 * shop.server property.
 */
package com.torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.torlanix.base.api.TorlaNixApiClientV2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ApiClientManager;
import app.router.RouteNavigator;
import shopserver.ShopServer;

/**
 * NyApp's start under Robolectric: onCreate builds the API clients against the server that AppConfig's
 * setting ("shop.server") names - here the local shop server of stubs/ - and sets up the router with the
 * route modules of the loaded app modules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class NyAppStartTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void onCreateSetsUpClientsAndRouter() {
        // The application context is the NyApp instance itself, because the Config annotation
        // names that class.
        NyApp app = ApplicationProvider.getApplicationContext();

        ApiClientManager manager = ApiClientManager.getInstance();
        assertNotNull(manager);
        assertSame(app, ApiClientManager.getAppContext());
        // webApiHost holds host and port without a scheme, and must match the port the server
        // took.
        assertEquals("127.0.0.1:" + ShopServer.port(), manager.serverConfig.webApiHost);
        assertNotNull(manager.okHttpClient);
        assertNotNull(TorlaNixApiClientV2.webApiService);

        // A login component with a route module and the router's initialized flag together show
        // the router setup ran.
        assertNotNull(app.getLoginComponent().getRouteModule());
        assertTrue(RouteNavigator.Companion.getInitialized());
    }
}

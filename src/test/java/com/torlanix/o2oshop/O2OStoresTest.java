package com.torlanix.o2oshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;
import com.torlanix.data.model.NotifyMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.deeplink.DeepLinkRouter;
import app.navi.target.action.ActionRouter;
import shopserver.ShopServer;

/** O2O stores: the location list a push or link opens, a store's detail and the stores' map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class O2OStoresTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locationListPushListsTheShopsStores() throws Exception {
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "LocationList";
        try { System.out.println("META " + app.router.NyRouter.resolve(message)); } catch (Throwable t) { t.printStackTrace(System.out); }
        try { System.out.println("O2O " + app.prompt.CoroutineUtils.o2oLocationListRequest(1)); } catch (Throwable t) { t.printStackTrace(System.out); }
        ActionRouter route = new DeepLinkRouter().resolveNotifyMessage(message);
        System.out.println("ROUTE " + route);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        route.route(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        ContentFragmentHolderActivity screen = Robolectric.buildActivity(ContentFragmentHolderActivity.class, started).setup().get();
        Fragment page = screen.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        assertTrue(page instanceof com.torlanix.o2oshop.newlocation.O2OLocationListFragment);
    }
}

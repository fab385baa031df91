/*
 * Exercises the notify center and the push path under Robolectric, against the local shop server
 * that startServer and stopServer keep running for the whole class. The center test routes a
 * "Message" notify message through DeepLinkRouter, waits for the holder's NotifyTabFragment to
 * build its adapter, then reads each tab's bundle arguments. The push tests give message data to
 * TorlaNixFirebaseListenerService and read the posted notification back from the shadow
 * NotificationManager. They then unpack the notification's saved content intent and route its
 * carried NotifyMessage again to find the screen a tap leads to. The last test reaches the service
 * through the system's intent resolution and follows the tap through the welcome page.
 */
package com.torlanix.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.torlanix.MainActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.firebase.TorlaNixFirebaseListenerService;
import com.torlanix.product.ProductPageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Map;

import app.deeplink.DeepLinkRouter;
import app.navi.target.action.ActionRouter;
import app.notify.tab.NotifyTabItem;
import shopserver.ShopServer;

/**
 * The notify center (its tabs from the shop server's messages and shop note) and a push message that the
 * messaging service turns into a notification whose tap leads to the screen that the message names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class NotifyTest {

    /**
     * Runs once before any test here, so the tab messages and the pushed picture can come from
     * this server.
     */
    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    /**
     * Stops the server after every test of the class has run, pairing with startServer.
     */
    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /**
     * Builds a NotifyMessage whose only set field is TargetType; in these tests the router picks
     * its route from that field, for example "Message" for the notify center.
     */
    private static NotifyMessage message(String targetType) {
        NotifyMessage message = new NotifyMessage();
        message.TargetType = targetType;
        return message;
    }

    /** Routes from a plain activity and returns the intent of the screen that the route starts. */
    private static Intent routed(ActionRouter route) {
        // A fresh, fully set-up host on each call, so getNextStartedActivity sees only the intent
        // that this route starts.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        route.route(host);
        // Gives null when the route starts nothing; the caller then reads an extra from the
        // result, so a route that starts no screen fails the test there.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void notifyCenterShowsTheServersMessagesInTabs() {
        // Routing a "Message" target starts the notify center; the throwaway host matters only as
        // the place the route starts from.
        new DeepLinkRouter().resolveNotifyMessage(message("Message")).route(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // The cast fails the test if the holder shows some other fragment.
        NotifyTabFragment tabs = (NotifyTabFragment) TestShop.nextHolderFragment();
        // The adapter is set only once the server's messages have arrived, so reading the tabs
        // before this would hit null.
        TestShop.waitFor(() -> tabs.tabAdapter != null);
        // Three tabs: shop messages, member messages and the announcement, at the indexes read
        // below.
        assertEquals(3, tabs.tabLayout.getTabCount());

        // Each message tab carries its list as a parcelable array list under this key; tab 0 holds
        // the three seed messages.
        ArrayList<NotifyMessage> shopMessages = tabs.tabAdapter.tabs.get(0).arguments.getParcelableArrayList("com.torlanix.notify.bundle");
        assertEquals(3, shopMessages.size());
        assertEquals("Tea week", shopMessages.get(0).Title);
        ArrayList<NotifyMessage> memberMessages = tabs.tabAdapter.tabs.get(1).arguments.getParcelableArrayList("com.torlanix.notify.bundle");
        assertEquals("Your order ships", memberMessages.get(0).Title);
        // The announcement tab carries text under its own key instead of a message list.
        NotifyTabItem announce = tabs.tabAdapter.tabs.get(2);
        assertTrue(announce.arguments.getString("com.torlanix.notify.announce.bundle").startsWith("Tea, cups"));

        // the seed's message that names a screen the app does not have leads nowhere
        assertEquals("NoSuchScreen", shopMessages.get(2).TargetType);
        // resolveNotifyMessage gives null rather than a route for a TargetType it does not know,
        // so a caller must check before calling route.
        assertNull(new DeepLinkRouter().resolveNotifyMessage(shopMessages.get(2)));
    }

    @Test
    public void pushShowsANotificationThatOpensTheNamedScreen() {
        // setupService creates the service so that onMessageReceived can be called directly,
        // without the messaging library delivering anything.
        TorlaNixFirebaseListenerService service = Robolectric.setupService(TorlaNixFirebaseListenerService.class);
        // Going by the assertions below, "t" becomes the notification title and "o" the target,
        // given in lower case here and carried as "TradesOrder".
        service.onMessageReceived(new RemoteMessage(Map.of("t", "Your order ships", "message", "TG200102 leaves today", "o", "tradesorder")));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup is by notification id 1, the id the service posts this message under.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("Your order ships", shadowOf(shown).getContentTitle().toString());

        // The content intent is a PendingIntent; its shadow gives back the intent that a tap would
        // start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The tap starts the welcome page, and the redirect extra tells it to go on to
        // MainActivity.
        assertEquals(WelcomePageActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(MainActivity.class, tap.getSerializableExtra("com.torlanix.redirect.activity"));
        NotifyMessage carried = tap.getParcelableExtra("com.torlanix.gcm.notify.message");
        assertEquals("TradesOrder", carried.TargetType);
        // Routes the carried message the way the app does after the tap; TradesOrder leads to a
        // screen whose targetName extra names the orders fragment.
        Intent screen = routed(new DeepLinkRouter().resolveNotifyMessage(carried));
        assertEquals("com.torlanix.web.MyTradesOrderFragment", screen.getStringExtra("targetName"));
    }

    @Test
    public void pushWithoutATargetOnlyOpensTheApp() {
        TorlaNixFirebaseListenerService service = Robolectric.setupService(TorlaNixFirebaseListenerService.class);
        // Only a body: neither the "t" key nor the "o" key is present.
        service.onMessageReceived(new RemoteMessage(Map.of("message", "Happy holidays")));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1);
        // no title in the message: the app's name stands in
        assertEquals(service.getString(app.R.string.app_name), shadowOf(shown).getContentTitle().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        NotifyMessage carried = tap.getParcelableExtra("com.torlanix.gcm.notify.message");
        // With no "o" key the carried TargetType stays null, so the router has nothing to resolve
        // and the tap ends at MainActivity.
        assertNull(carried.TargetType);
        assertEquals(MainActivity.class, tap.getSerializableExtra("com.torlanix.redirect.activity"));
        assertNull(new DeepLinkRouter().resolveNotifyMessage(carried));
    }

    @Test
    public void tappedSalePagePushWithAPicturePutsTheProductOverTheMainScreen() {
        // the system starts the manifest's messaging service with the message's data
        Application app = ApplicationProvider.getApplicationContext();
        // Matches what the system delivers for a message: the messaging event action limited to
        // this package, with the data as string extras; "c" is the sale page id and image_url
        // points at the test server's product picture.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("t", "Tea week").putExtra("message", "Oolong 10% off").putExtra("o", "salepage").putExtra("c", "1003")
                .putExtra("image_url", "http://127.0.0.1:" + ShopServer.port() + "/img/product-1003.png");
        // Checks that the manifest declares this service for the action, so the intent reaches it
        // through resolution and not only by being named.
        assertEquals(TorlaNixFirebaseListenerService.class.getName(), app.getPackageManager().resolveService(message, 0).serviceInfo.name);
        // create followed by startCommand drives the service through its normal start path, not
        // through a direct onMessageReceived call.
        Robolectric.buildService(TorlaNixFirebaseListenerService.class, message).create().startCommand(0, 1);
        // the service handles the message on its own thread, where the picture loads
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the service's thread has loaded the picture and posted; an immediate read
        // would find no notification yet.
        TestShop.waitFor(() -> shadowOf(manager).getNotification(1) != null);
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("Tea week", shadowOf(shown).getContentTitle().toString());
        // A Bitmap under EXTRA_PICTURE shows that the downloaded image went into the notification.
        assertTrue(shown.extras.get(Notification.EXTRA_PICTURE) instanceof Bitmap);

        // the tap opens the welcome page, which starts the main screen with the product page on top of it
        Robolectric.buildActivity(WelcomePageActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
        // The welcome page starts its screens after setup has returned, hence the wait before
        // reading the started activities.
        TestShop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductPageActivity.class.getName(), product.getComponent().getClassName());
        // The "c" value arrives as an int extra; 0 is only the default that a missing extra would
        // give.
        assertEquals(1003, product.getIntExtra("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", 0));
        // getNextStartedActivity removes what it returns, so this second call reads the other
        // screen that the welcome page started.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

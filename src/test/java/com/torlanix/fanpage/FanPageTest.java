package com.torlanix.fanpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;
import com.torlanix.fanpage.event.FanpageViewClickEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launcher.ActivityLauncher;
import shopserver.ShopServer;

/**
 * The fan page screen as the sidebar opens it: the page's posts from the (Graph-shaped) shop server, a
 * post without a status type left out, and a photo post and a YouTube post opening their own screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class FanPageTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void fanPageShowsThePostsAndOpensPicturesAndVideos() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle.ismodifytitle", true);
        ActivityLauncher launcher = ActivityLauncher.forClass(FanPageFragment.class);
        launcher.extras = bundle;
        launcher.launch(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        ContentFragmentHolderActivity activity = Robolectric.buildActivity(ContentFragmentHolderActivity.class, started).setup().get();
        FanPageFragment page = (FanPageFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        for (int i = 0; i < 100 && page.recyclerView.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(page.recyclerView.getAdapter());
        // four posts on the server; the one without a status type is not shown
        assertEquals(3, page.fbDataList.size());
        assertEquals("New blue mugs on the shelf today.", page.fbDataList.get(0).message);

        // the photo post opens the large pictures with the page's token
        page.onEventMainThread(new FanpageViewClickEvent(page.fbDataList.get(0), 3));
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(FanPageLargePicActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("39996_9001", pictures.getStringExtra("id"));
        assertEquals("fanpage-app-token", pictures.getStringExtra("token"));

        // the YouTube post plays its video in the player screen
        page.onEventMainThread(new FanpageViewClickEvent(page.fbDataList.get(1), 3));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(FanPageYouTubeActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("tea0001", video.getStringExtra("videoName"));
        Robolectric.buildActivity(FanPageYouTubeActivity.class, video).setup();
    }
}

package com.torlanix.fanpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.google.gson.Gson;
import com.torlanix.base.facebook.model.FBAttachment;
import com.torlanix.fanpage.event.FanpageViewClickEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launcher.ActivityLauncher;

/**
 * The fan page screen as the sidebar opens it: the page's posts from the (Graph-shaped) shop server, a
 * post without a status type left out, and a photo post and a YouTube post opening their own screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class FanPageTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void fanPageShowsThePostsAndOpensPicturesAndVideos() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle.ismodifytitle", true);
        ActivityLauncher launcher = ActivityLauncher.forClass(FanPageFragment.class);
        launcher.extras = bundle;
        launcher.launch(host);
        FanPageFragment page = (FanPageFragment) TestShop.nextHolderFragment();
        TestShop.waitFor(() -> page.recyclerView.getAdapter() != null);
        // four posts on the server; the one without a status type is not shown
        assertEquals(3, page.fbDataList.size());
        assertEquals("New blue mugs on the shelf today.", page.fbDataList.get(0).message);
        // its time in the shop's zone, not the Graph API's text
        assertTrue(TestShop.hasText(page.recyclerView, "2026/12/10 16:00"));
        // and its picture at a full address, as the Graph API gives it
        assertTrue(page.fbDataList.get(0).picture.startsWith("http://127.0.0.1:"));

        // the photo post opens the large pictures with the page's token
        page.onEventMainThread(new FanpageViewClickEvent(page.fbDataList.get(0), 3));
        Intent pictures = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(FanPageLargePicActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("39996_9001", pictures.getStringExtra("id"));
        assertEquals("fanpage-app-token", pictures.getStringExtra("token"));
        // which shows the post's three photos from the page's attachments, the first of them
        FanPageLargePicActivity large = Robolectric.buildActivity(FanPageLargePicActivity.class, pictures).setup().get();
        TestShop.waitFor(() -> large.pagerAdapter != null);
        assertEquals(3, large.pagerAdapter.getCount());
        assertEquals("1/3", large.pageText.getText().toString());

        // the YouTube post plays its video in the player screen
        page.onEventMainThread(new FanpageViewClickEvent(page.fbDataList.get(1), 3));
        Intent video = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(FanPageYouTubeActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("tea0001", video.getStringExtra("videoName"));
        Robolectric.buildActivity(FanPageYouTubeActivity.class, video).setup();
    }

    @Test
    public void aPostsPhotosSurviveAParcel() {
        FBAttachment post = new Gson().fromJson("{\"subattachments\":{\"data\":[{\"media\":{\"image\":"
                + "{\"height\":2,\"src\":\"http://127.0.0.1/p.png\",\"width\":3}},\"target\":{\"id\":\"1\"}}]}}", FBAttachment.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(post, 0);
        parcel.setDataPosition(0);
        FBAttachment back = parcel.readParcelable(FBAttachment.class.getClassLoader());
        assertEquals("http://127.0.0.1/p.png", back.subattachments.data.get(0).media.image.src);
    }
}

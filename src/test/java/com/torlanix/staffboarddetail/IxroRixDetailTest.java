package com.torlanix.staffboarddetail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.prompt.CoroutineUtils;
import shopserver.ShopServer;

/** IxroRix (staff board work) detail: the work a staff board item opens, from the shop server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class IxroRixDetailTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void staffBoardWorkOpensItsDetail() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoroutineUtils.ixroRixDetailRequest("W101", "S1").navigate(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        ContentFragmentHolderActivity screen = Robolectric.buildActivity(ContentFragmentHolderActivity.class, started).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("Brews oolong every morning"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown.clear();
            texts(screen.getWindow().getDecorView(), shown);
        }
        // the work's staff member, store and words, as the shop server's board has them
        assertTrue(shown.toString(), shown.containsAll(List.of("Mei", "Torla Xinyi", "Brews oolong every morning")));
    }
}

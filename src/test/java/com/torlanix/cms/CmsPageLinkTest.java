/*
 * Opens CMS pages by link. MainActivity receives a view intent and routes it by starting
 * ContentFragmentHolderActivity; the test replays that intent and waits for a text that only the
 * server's page contains. The looper runs paused, so each step idles it explicitly, and the tall
 * screen qualifier lets more of the page lay out. texts collects TextView texts depth-first,
 * optionally from visible branches only.
 */
package com.torlanix.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.cms.CmsView;

/**
 * A custom CMS page and a hidden sale page opened by link (shopref://CustomPage/KEY, shopref://HiddenPage/KEY):
 * MainActivity routes the link to the page's fragment, which shows the server's page of that key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class, qualifiers = "w360dp-h2000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class CmsPageLinkTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void customPageByLink() throws Exception {
        Activity page = open("shopref://CustomPage/summer", "Canvas tote bag");
        List<String> texts = texts(page.getWindow().getDecorView(), true);
        assertTrue(texts.toString(), texts.containsAll(List.of("Summer picks", "Summer", "Cotton bath towel", "Canvas tote bag",
                "Summer sale ends in")));
    }

    @Test
    public void hiddenPageByLink() throws Exception {
        Activity page = open("shopref://HiddenPage/vip-2026", "Green tea sampler");
        List<String> texts = texts(page.getWindow().getDecorView(), true);
        assertTrue(texts.toString(), texts.containsAll(List.of("Members' private sale", "Private sale", "Oolong tea leaves 150 g",
                "Green tea sampler", "More for members")));
    }

    @Test
    public void aHiddenPageTheShopDoesNotHaveGetsTheDefaultTitleAndNoModules() throws Exception {
        // "summer" is a custom page, not a hidden one: the server has no hidden page of that key
        Activity page = open("shopref://HiddenPage/summer", "Special offers");
        RecyclerView list = page.findViewById(app.R.id.cms_view_recycler_view);
        // the title and the modules come in one answer: let the list lay out whatever came
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // With no modules the recycler lays out no children, so a child count of 0 shows the empty
        // answer.
        assertEquals(0, list.getChildCount());
        // Visibility is ignored here, so the default title counts even if it sits in a view that
        // is not visible.
        assertTrue(texts(page.getWindow().getDecorView(), false).contains(page.getString(app.R.string.hiddenpage_default_title)));
    }

    /** Starts MainActivity on the link and then the page it routes to; waits until the page shows the given text. */
    private static Activity open(String link, String shown) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The main looper is paused. Idling lets MainActivity finish routing and record its
        // started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Application application = ApplicationProvider.getApplicationContext();
        Intent next = shadowOf(application).getNextStartedActivity();
        // The link must route to the holder activity; any other target fails here, before the page
        // is built.
        assertEquals(ContentFragmentHolderActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ContentFragmentHolderActivity.class, next).setup().get();
        // The page fills after the server answers, so the test polls the visible texts until the
        // expected one appears.
        TestShop.waitFor(() -> texts(page.getWindow().getDecorView(), true).contains(shown));
        return page;
    }

    private static List<String> texts(View view, boolean visibleOnly) {
        List<String> out = new ArrayList<>();
        // When visibleOnly is set, a hidden view drops its whole subtree, because this check comes
        // before the recursion.
        if (visibleOnly && view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), visibleOnly));
        }
        return out;
    }
}

package com.torlanix.ixrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.prompt.CoroutineUtils;
import shopserver.ShopServer;

/** The staff works list as the CMS module's footer opens it, filled from the shop server's staff boards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class IxroRixListTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void listShowsTheServersStaffWorks() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoroutineUtils.ixroRixListRequest().route(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        ContentFragmentHolderActivity activity = Robolectric.buildActivity(ContentFragmentHolderActivity.class, started).setup().get();
        IxroRixListFragment list = (IxroRixListFragment) activity.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        RecyclerView recyclerView = list.requireView().findViewById(app.R.id.rv_ixrorix_list);
        for (int i = 0; i < 100 && (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(recyclerView.getAdapter());
        // a header, then the board's two works
        app.board.adapter.IxroRixAdapter adapter = (app.board.adapter.IxroRixAdapter) recyclerView.getAdapter();
        assertEquals(2, adapter.getCurrentList().size());
        assertEquals("Mei", adapter.getCurrentList().get(0).getStaffName());
        assertEquals("Hao", adapter.getCurrentList().get(1).getStaffName());
    }
}

/*
 * Robolectric tests of the hot sale ranking screen run with a paused looper and a tall screen, so
 * that every ranked row can lay out, and use the shop server that TestShop starts once for the
 * class. Each test builds HotSaleRankingActivity directly and waits through loaded until the list
 * has rows on screen. One test swaps the server's seed for a copy without the ranking. It restarts
 * the server on the same port and clears pooled connections, then undoes both in a finally block,
 * so the other tests see the normal seed.
 */
package com.torlanix.module.hotsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.productcard.ProductCardEntity;
import app.hotsale.HotSaleRankingAdapter;
import com.torlanix.TestShop;
import shopserver.ShopServer;

/**
 * The hot sale ranking screen (HotSaleRankingActivity) on the server's weekly ranking: products by units sold,
 * each opening its product page; a week with no sales shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class, qualifiers = "w360dp-h2000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class HotSaleRankingTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void rankedProductsOpenTheirProductPage() throws Exception {
        // setup() takes the activity through create, start and resume, which starts the ranking
        // load.
        Activity activity = Robolectric.buildActivity(HotSaleRankingActivity.class).setup().get();
        RecyclerView list = loaded(activity);
        List<String> titles = new ArrayList<>();
        // The adapter's current list holds the ranked products in display order.
        for (ProductCardEntity entity : ((HotSaleRankingAdapter) list.getAdapter()).getCurrentList()) titles.add(entity.getTitle());
        // seed hotSaleRanking.weekly: 1006 52, 1003 37, 1001 24, 1005 11 units; 1099 is no longer in the shop
        assertEquals(List.of("Canvas tote bag", "Oolong tea leaves 150 g", "Blue ceramic mug", "Cotton bath towel"), titles);
        // The ranking label is 1-based, so the first row shows "1".
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(app.R.id.hot_sale_item_ranking)).getText().toString());
        // its picture loads (the app puts "https:" before the ranking's picture address)
        android.widget.ImageView picture = list.getChildAt(0).findViewById(app.R.id.product_card_product_img);
        TestShop.waitFor(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        list.getChildAt(1).performClick();
        // Under the paused looper, the click's posted work only runs when the main looper is
        // advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals("com.torlanix.product.ProductPageActivity", next.getComponent().getClassName());
        // The second row is product 1003, and its id is carried in the product page's extras.
        assertTrue(String.valueOf(next.getExtras()).contains("1003"));
    }

    @Test
    public void aWeekWithoutSalesShowsTheEmptyView() throws Exception {
        // The seed path comes from the "shopserver.seed" property, falling back to the stub file.
        String seed = new String(Files.readAllBytes(new File(System.getProperty("shopserver.seed", "stubs/shop-seed.json")).toPath()),
                StandardCharsets.UTF_8);
        File empty = File.createTempFile("seed-no-ranking", ".json");
        // Renaming the key hides the ranking from the server, so the week has no sales.
        Files.write(empty.toPath(), seed.replace("\"hotSaleRanking\"", "\"hotSaleRankingOff\"").getBytes(StandardCharsets.UTF_8));
        // The previous value is kept so that the finally block can restore it.
        String before = System.getProperty("shopserver.seed");
        // The server comes back on the same port so the address the app already uses still reaches
        // it.
        int port = ShopServer.port();
        ShopServer.stop();
        System.setProperty("shopserver.seed", empty.getPath());
        ShopServer.start(port);
        // connections the app keeps open went to the server stopped above
        app.ApiClientManager.getInstance().okHttpClient.connectionPool().evictAll();
        try {
            Activity activity = Robolectric.buildActivity(HotSaleRankingActivity.class).setup().get();
            View emptyView = activity.findViewById(app.R.id.hot_sale_empty_img);
            TestShop.waitFor(() -> emptyView.getVisibility() == View.VISIBLE);
            assertEquals(0, ((RecyclerView) activity.findViewById(app.R.id.hot_sale_ranking_recyclerview)).getChildCount());
        } finally {
            ShopServer.stop();
            // System.setProperty throws on a null value, so an unset property has to be cleared
            // instead.
            if (before == null) System.clearProperty("shopserver.seed"); else System.setProperty("shopserver.seed", before);
            ShopServer.start(port);
            app.ApiClientManager.getInstance().okHttpClient.connectionPool().evictAll();
            // The temporary seed is only deleted after the server has been restarted on the
            // original seed.
            empty.delete();
        }
    }

    private static RecyclerView loaded(Activity activity) {
        RecyclerView list = activity.findViewById(app.R.id.hot_sale_ranking_recyclerview);
        // Waiting for child views, and not just for adapter data, means the rows are laid out and
        // can be found or clicked.
        TestShop.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void theRankingShowsAgainWhenItsViewIsMadeAnew() {
        Activity activity = Robolectric.buildActivity(HotSaleRankingActivity.class).setup().get();
        loaded(activity);
        // Rebuilds the view of the fragment in content_frame, so the list must be filled again
        // from the fragment's state or a new load.
        TestShop.remakeView(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(app.R.id.content_frame));
        RecyclerView list = loaded(activity);
        // The rebuilt list holds the same four ranked products as before.
        assertEquals(4, list.getAdapter().getItemCount());
    }
}

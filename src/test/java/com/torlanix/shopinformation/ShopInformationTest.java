package com.torlanix.shopinformation;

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
import com.torlanix.TestShop;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launcher.ActivityLauncher;

/** Shop information: its tabs (shop introduction, shopping info) from the shop server's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class ShopInformationTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    @Test
    public void tabsShowTheShopsInformation() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityLauncher.of(ShopInformationTabFragment.class).navigate(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        ContentFragmentHolderActivity screen = Robolectric.buildActivity(ContentFragmentHolderActivity.class, started).setup().get();
        ShopInformationTabFragment page = (ShopInformationTabFragment) screen.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        TestShop.waitFor(() -> page.viewPager.getAdapter() != null && page.viewPager.getAdapter().getCount() > 0);
        assertEquals(3, page.tabLayout.getTabCount());
        assertEquals(screen.getString(app.R.string.shop_information), page.tabLayout.getTabAt(0).getText().toString());
        assertEquals(screen.getString(app.R.string.shop_information_shopping), page.tabLayout.getTabAt(1).getText().toString());

        // the shopping info tab shows the shop's notice from the server
        page.viewPager.setCurrentItem(1);
        TestShop.waitFor(() -> find(page, ShopShoppingInfoWebFragment.class) != null);
        ShopShoppingInfoWebFragment shopping = find(page, ShopShoppingInfoWebFragment.class);
        assertTrue(shopping.getArguments().getString("com.torlanix.shopintroduction.shopping.info.notice.html").contains("Store pickup orders wait seven days"));
        // the shop introduction tab has the supplier of the seed
        ShopInformationWebFragment intro = find(page, ShopInformationWebFragment.class);
        assertEquals("Torla Trading Co.", ((com.torlanix.data.model.shopintroduction.ShopIntroduceData) intro.getArguments()
                .getParcelable("com.torlanix.shopintroduction.shop.introduction")).getSupplierName());
    }
}

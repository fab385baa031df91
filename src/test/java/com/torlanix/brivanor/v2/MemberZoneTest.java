package com.torlanix.brivanor.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.WelcomePageActivity;
import com.squareup.picasso.Picasso;
import app.brivanor.card.MemberCardViewHolder;
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment;
import com.torlanix.brivanor.BrivanorSettingFragment;
import com.torlanix.brivanor.v2.level.MemberLevelDescriptionFragment;
import com.torlanix.brivanor.v2.level.MemberLevelFragment;
import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointActivity;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.shop.s039996.R;
import i.a.h.a.model.BrivaNorItem;
import i.a.h.a.model.MemberCardData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ApiClientManager;
import app.launcher.ActivityLauncher;
import app.member.account.login.LoginState;
import app.prompt.CoroutineUtils;
import app.shop.router.route.RouteFinder;

import java.util.function.Predicate;

/** The member zone (the bottom navigation's member tab) of a member who logged in, from the shop server: card, level, points, and the rule for members without a full membership. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class MemberZoneTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /** Starts the app (the welcome page takes the shop's contract: member module, CRM tiers), logs in and opens the member zone as the member tab does. */
    private static BrivaNorFragmentV2 openZone(String phone, String password) {
        // the app's session outlives one test's application: each test starts logged out
        ApiClientManager.instance.getSettingsProvider().clearLoginData();
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(WelcomePageActivity.class).setup();
        TestShop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        LoginMainActivity login = TestShop.logIn(phone, password);
        ((ActivityLauncher) CoroutineUtils.brivaNorRequest()).launch(login);
        Fragment fragment = TestShop.nextHolderFragment();
        assertTrue(fragment instanceof BrivaNorFragmentV2);
        return (BrivaNorFragmentV2) fragment;
    }

    @Test
    public void memberZoneShowsTheMembersCardAndLinks() {
        BrivaNorFragmentV2 zone = openZone("0912345678", "tea-time-42");
        TestShop.waitFor(() -> zone.adapter.items != null && !zone.adapter.items.isEmpty());

        MemberCardData card = (MemberCardData) zone.adapter.items.get(0);
        assertEquals("Lin Mei", card.vipMemberInfo.getFullName());
        assertEquals("Silver", card.vipShopMemberCard.getName());
    }

    @Test
    public void theCardOpensTheMemberLevelAndTheLoyaltyPoints() {
        BrivaNorFragmentV2 zone = openZone("0912345678", "tea-time-42");
        // the level: the member's tier, its trades sum (store trades of the seed) and the next tier's condition
        MemberLevelFragment level = openLevel(zone);
        TestShop.waitFor(() -> "Silver".contentEquals(level.cardNameView.getText()));
        assertEquals("4,200", level.tradesView.getText().toString());
        assertTrue(TestShop.hasText(level.requireView(), "4200 / 10000"));
        // updated when the member zone's sum says (the seed's 2026/12/13 23:00)
        assertEquals(level.getString(R.string.member_level_updatetime, "2026/12/13"), level.updateTimeView.getText().toString());
        // its menu's level description: the shop's page
        level.onOptionsItemSelected(new RoboMenuItem(R.id.action_member_level_desc));
        Fragment description = TestShop.nextHolderFragment();
        assertTrue(description instanceof MemberLevelDescriptionFragment);
        assertTrue(description.requireArguments().getString("com.torlanix.extra.url").contains("/V2/VipMember/MemberLevelDescription"));

        // the points: balance, the lot expiring first, and the history
        zone.requireActivity().findViewById(R.id.membercard_loyalty_point_view).performClick();
        // the row opens the member points link, which the manifest gives to MemberLoyaltyPointActivity
        Application app = ApplicationProvider.getApplicationContext();
        Intent open = shadowOf(app).getNextStartedActivity();
        while (open != null && open.getComponent() != null) {
            open = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MemberLoyaltyPointActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        MemberLoyaltyPointActivity points = Robolectric.buildActivity(MemberLoyaltyPointActivity.class, open).setup().get();
        View screen = points.getWindow().getDecorView();
        TestShop.waitFor(() -> TestShop.hasText(screen, "155") && TestShop.hasText(screen, "+80"));
        assertTrue(TestShop.hasText(screen, "35"));
    }

    @Test
    public void theOtherInfoRowShowsTheShopsCustomRules() {
        BrivaNorFragmentV2 zone = openZone("0912345678", "tea-time-42");
        // the row is there only for a member with custom rules (Lin Mei has two)
        int[] row = {-1};
        TestShop.waitFor(() -> {
            for (int i = 0; zone.adapter.items != null && i < zone.adapter.items.size(); i++) {
                Object item = zone.adapter.items.get(i);
                if (item instanceof BrivaNorItem && ((BrivaNorItem) item).type == BrivaNorItem.ItemType.VipMemberOtherInfo) row[0] = i;
            }
            return row[0] >= 0;
        });
        zone.recyclerView.scrollToPosition(row[0]);
        TestShop.waitFor(() -> zone.recyclerView.findViewHolderForAdapterPosition(row[0]) != null);
        zone.recyclerView.findViewHolderForAdapterPosition(row[0]).itemView.performClick();

        View records = TestShop.nextHolderFragment().requireView();
        TestShop.waitFor(() -> TestShop.hasText(records, "Store visits this year"));
        assertTrue(TestShop.hasText(records, "12"));
        assertTrue(TestShop.hasText(records, "Workshop seats booked"));
    }

    @Test
    public void theSizeGuideRowOpensItsPage() {
        BrivaNorFragmentV2 zone = openZone("0912345678", "tea-time-42");
        tapRow(zone, item -> item.displayLink != null && "Size guide".equals(item.displayLink.getDisplayText()));
        assertTrue(TestShop.nextHolderFragment().requireArguments().getString("com.torlanix.extra.url").endsWith("/V2/Question/List"));
    }

    @Test
    public void afterLogOutTheCartIsAGuests() {
        BrivaNorFragmentV2 zone = openZone("0912345678", "tea-time-42");
        tapRow(zone, item -> item.type == BrivaNorItem.ItemType.Logout);
        TestShop.waitFor(() -> TestShop.dialogShows("Log out?"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestShop.waitFor(() -> !LoginState.isLoggedIn());
        // the login took the guest's cart into the member's: the guest's is empty now
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        TestShop.waitFor(() -> cart.findViewById(R.id.shopping_cart_preview_empty_view).getVisibility() == View.VISIBLE);
        // a guest's member tab: its login button says what it does
        RouteFinder.findRoute(R.string.routingLoginSimpleFragment).dispatch(cart, null);
        assertEquals(cart.getString(R.string.member_login_phone_button),
                ((TextView) TestShop.nextHolderFragment().requireView().findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void aCardImageArrivingAfterTheLevelPageClosedIsDropped() {
        MemberLevelFragment level = openLevel(openZone("0912345678", "tea-time-42"));
        // the member leaves the page before the card image has loaded
        level.getParentFragmentManager().beginTransaction().remove(level).commitNow();
        level.bitmapTarget.onBitmapLoaded(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
    }

    @Test
    public void theFavouriteStoreRowWithoutAStoreOpensTheStoreList() {
        BrivaNorFragmentV2 zone = openZone("0912345678", "tea-time-42");
        TestShop.waitFor(() -> zone.adapter.items != null && !zone.adapter.items.isEmpty()
                && zone.recyclerView.findViewHolderForAdapterPosition(0) instanceof MemberCardViewHolder);
        // the shop shows the favourite store row; Lin Mei has picked none
        MemberCardData card = (MemberCardData) zone.adapter.items.get(0);
        card.vipMemberDisplaySettingsData.IsEnableFavoriteLocation = true;
        MemberCardViewHolder holder = (MemberCardViewHolder) zone.recyclerView.findViewHolderForAdapterPosition(0);
        holder.bindMemberCard(card);
        holder.favStoreView.performClick();
        Application app = ApplicationProvider.getApplicationContext();
        Intent open = shadowOf(app).getNextStartedActivity();
        while (open != null && (open.getExtras() == null || open.getExtras().getString("targetName") == null)) {
            open = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(O2OLocationListFragment.class.getName(), open.getExtras().getString("targetName"));
    }

    /** The member level page that the card's level explanation opens, once the card has loaded. */
    private static MemberLevelFragment openLevel(BrivaNorFragmentV2 zone) {
        TestShop.waitFor(() -> zone.adapter.items != null && !zone.adapter.items.isEmpty()
                && ((MemberCardData) zone.adapter.items.get(0)).isCRM
                && zone.requireActivity().findViewById(R.id.membercard_level_explanation) != null);
        zone.requireActivity().findViewById(R.id.membercard_level_explanation).performClick();
        return (MemberLevelFragment) TestShop.nextHolderFragment();
    }

    /** Taps the zone's first row that the test picks, once the rows have loaded. */
    private static void tapRow(BrivaNorFragmentV2 zone, Predicate<BrivaNorItem> pick) {
        int[] row = {-1};
        TestShop.waitFor(() -> {
            for (int i = 0; zone.adapter.items != null && i < zone.adapter.items.size() && row[0] < 0; i++) {
                Object item = zone.adapter.items.get(i);
                if (item instanceof BrivaNorItem && pick.test((BrivaNorItem) item)) row[0] = i;
            }
            return row[0] >= 0;
        });
        zone.recyclerView.scrollToPosition(row[0]);
        TestShop.waitFor(() -> zone.recyclerView.findViewHolderForAdapterPosition(row[0]) != null);
        zone.recyclerView.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
    }

    @Test
    public void aMemberWithoutAFullMembershipIsSentToTheMemberInfoPage() {
        openZone("0922333444", "blue-mug-7");
        // Chen Wei's status is Normal: the zone sends him on to the member info page instead of showing the card
        Application app = ApplicationProvider.getApplicationContext();
        String[] opened = {null};
        TestShop.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getExtras() != null && next.getExtras().getString("targetName") != null) {
                opened[0] = next.getExtras().getString("targetName");
            }
            return opened[0] != null;
        });
        assertEquals(BrivanorSettingFragment.class.getName(), opened[0]);
    }
}

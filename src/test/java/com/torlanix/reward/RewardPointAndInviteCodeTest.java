/*
 * Opens the reward point and invite code pages through the route requests that push messages and
 * deep links build. Each route runs from a plain activity, and the page is read from the next
 * holder fragment. Each test logs the seed member in first, except the guest test. The guest test
 * clears the login data, because a login stays in place across the tests of this class. After
 * routing, the main looper is idled so that the holder fragment is shown, and server content is
 * then awaited by its text. One test edits the loaded detail and feeds it to the point fragment
 * again to check how the point cells are laid out.
 */
package com.torlanix.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.prompt.CoroutineUtils;
import app.core.rewardpoint.item.RewardGiftItem;
import com.torlanix.data.model.reward.RewardPointGiftList;
import app.ApiClientManager;
import com.torlanix.module.login.LoginMainActivity;

/** A logged-in member's reward point page and invite code pages, opened as the app's push/deep-link routes open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class RewardPointAndInviteCodeTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void memberSeesPointsAndGiftsOfARewardPointActivity() {
        TestShop.logIn("0912345678", "tea-time-42");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Tab index 1 of reward activity 8001; the cell layout test below opens index 0 of the
        // same activity.
        CoroutineUtils.rewardPointTabRequest(1, 8001).route(from);
        shadowOf(Looper.getMainLooper()).idle();
        View page = TestShop.nextHolderFragment().requireView();
        // the member's points of activity 8001 on one screen (a date header, the point cells, then the member's 7 points),
        // the text on the bottom button, and its gifts
        RecyclerView points = page.findViewById(R.id.mypoint_recyclerview);
        RecyclerView gifts = page.findViewById(R.id.reward_detail_recyclerview);
        // All three conditions are polled together, so the test goes on only when the points, the
        // button label and the gifts have all rendered.
        TestShop.waitFor(() -> TestShop.hasText(points, "Your points: 7")
                && TestShop.hasText(page.findViewById(R.id.reward_bottom_button_layout), "Exchange")
                && gifts.getAdapter() != null && TestShop.hasText(gifts, "Blue mug"));
        // a reached cell (1) and one not reached (8) stand on different colours
        assertNotEquals(((GradientDrawable) TestShop.withText(points, "1").getBackground()).getColor().getDefaultColor(),
                ((GradientDrawable) TestShop.withText(points, "8").getBackground()).getColor().getDefaultColor());
        // the white "Exchange" stands on the theme colour, not on a see-through button
        assertEquals(255, Color.alpha(((ColorDrawable) page.findViewById(R.id.reward_bottom_button_layout).getBackground()).getColor()));
        // the gift tab's header row opens the activity detail
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(TestShop.hasText(TestShop.nextHolderFragment().requireView(), "Show the member card at the counter."));
        // 7 points: the 12-point mug cannot be exchanged, the 5-point sampler opens the location wizard page
        assertFalse(gifts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.reward_can_exchange_text).hasOnClickListeners());
        gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.reward_can_exchange_text).performClick();
        View wizard = TestShop.nextHolderFragment().requireView();
        // The wizard page shows the member number and a gift code from the server.
        TestShop.waitFor(() -> TestShop.hasText(wizard, "M0000501") && TestShop.hasText(wizard, "RP8101"));
    }

    /** A second gift at the sampler's 5 points: the point cells still run 1, 2, 3, ... and cell 5 holds both gifts. */
    @Test
    public void twoGiftsAtOnePointKeepEachCellOnItsPoint() {
        TestShop.logIn("0912345678", "tea-time-42");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CoroutineUtils.rewardPointTabRequest(0, 8001).route(from);
        shadowOf(Looper.getMainLooper()).idle();
        RewardPointTabFragment tabs = (RewardPointTabFragment) TestShop.nextHolderFragment();
        // The detail field is filled once loading finishes, so the test waits for it before
        // editing.
        TestShop.waitFor(() -> tabs.detail != null);
        RewardPointGiftList towel = new RewardPointGiftList();
        towel.mName = "Tea towel";
        towel.mPoint = 5;
        // Inserted at index 1, so the new gift sits beside the 5-point sampler.
        tabs.detail.getRewardPointGiftLists().add(1, towel);
        // Feeds the same member points and the edited detail back in, so the adapter rebuilds its
        // items from them.
        tabs.myPointFragment.onRewardPointDetailLoaded(tabs.memberRewardPoint, tabs.detail);
        // after the date header, cell i is point i up to the 12-point mug
        for (int point = 1; point <= 12; point++) {
            // Item 0 is the date header, so item i holds point i. A second gift at 5 must not add
            // a cell that pushes 6 to 12 one place later.
            assertEquals(point, ((RewardGiftItem) tabs.myPointFragment.adapter.items.get(point)).point);
        }
        // The single cell for 5 points is marked as having a gift.
        assertTrue(((RewardGiftItem) tabs.myPointFragment.adapter.items.get(5)).hasGift);
    }

    @Test
    public void memberSeesTheInviteCodePage() {
        TestShop.logIn("0912345678", "tea-time-42");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The request takes no arguments; it opens the logged-in member's invite code page.
        CoroutineUtils.inviteCodeRequest().route(from);
        shadowOf(Looper.getMainLooper()).idle();
        View page = TestShop.nextHolderFragment().requireView();
        TestShop.waitFor(() -> TestShop.hasText(page, "INV0501"));
    }

    /** The invite route of a guest opens the login, which opens the invite page that it carries once the login is done. */
    @Test
    public void guestLogsInFromTheInviteRouteAndSeesTheInviteCodePage() {
        // a guest: the class's other tests leave a member logged in
        ApiClientManager.instance.getSettingsProvider().clearLoginData();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CoroutineUtils.inviteCodeRequest().route(from);
        shadowOf(Looper.getMainLooper()).idle();
        // The route started the login activity instead of the page. The helper logs in there, and
        // the invite page that the route carried opens afterwards.
        TestShop.logIn(TestShop.nextStarted(LoginMainActivity.class), "0912345678", "tea-time-42");
        View page = TestShop.nextHolderFragment().requireView();
        TestShop.waitFor(() -> TestShop.hasText(page, "INV0501"));
    }

    @Test
    public void memberSeesTheInviteRecords() {
        TestShop.logIn("0912345678", "tea-time-42");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CoroutineUtils.inviteCodeRequest().route(from);
        shadowOf(Looper.getMainLooper()).idle();
        View invite = TestShop.nextHolderFragment().requireView();
        // the invite code page's records link
        TestShop.waitFor(() -> TestShop.hasText(invite, "INV0501"));
        // The records link is found by the text of its string resource.
        TestShop.withText(invite, from.getString(R.string.start_core_invite_code_record)).performClick();
        View page = TestShop.nextHolderFragment().requireView();
        // the friend still in progress is listed; the ones whose invite ended are on the other tab
        TestShop.waitFor(() -> TestShop.hasText(page, from.getString(R.string.invite_code_user_name_phone_format, "Wang Hao", "0955***222")));
        // by when it is to finish: the invite promotion's end
        assertTrue(TestShop.hasText(page, "2027/03/31"));
        // A friend whose invite has ended does not appear on this tab.
        assertFalse(TestShop.hasText(page, from.getString(R.string.invite_code_user_name_phone_format, "Liu An", "0966***333")));
    }
}

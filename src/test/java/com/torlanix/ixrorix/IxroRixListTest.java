/*
 * Checks the staff works list under Robolectric against a test shop server that the class hooks
 * share across all its tests. Each test reaches the IxroRixListFragment through the route from
 * CoroutineUtils.ixroRixListRequest and waits for the list's items. It then checks what holds
 * after TestShop.remakeView: the adapter, a chosen filter shown in the tab and dropdown, and that
 * sharing does not run again. The filter and result state sit in an IxroRixViewModel keyed to the
 * host activity. Tests fetch it through a ViewModelProvider on requireActivity and drive the
 * screen by setting its values.
 */
package com.torlanix.ixrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.board.IxroRixResult;
import app.board.IxroRixViewModel;
import app.ixrorix.IxroRixFilter;
import app.ixrorix.IxroRixFilterGroup;
import app.prompt.CoroutineUtils;

/** The staff works list as the CMS module's footer opens it, filled from the shop server's staff boards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class IxroRixListTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void listShowsTheServersStaffWorks() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Routing from a plain host activity opens the list in a holder, and nextHolderFragment
        // returns it.
        CoroutineUtils.ixroRixListRequest().route(host);
        IxroRixListFragment list = (IxroRixListFragment) TestShop.nextHolderFragment();
        RecyclerView recyclerView = list.requireView().findViewById(app.R.id.rv_ixrorix_list);
        // getItemCount counts the header as well, so 3 means the header plus both works.
        // getCurrentList below holds only the two works.
        TestShop.waitFor(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() >= 3);
        // a header, then the board's two works
        app.board.adapter.IxroRixAdapter adapter = (app.board.adapter.IxroRixAdapter) recyclerView.getAdapter();
        assertEquals(2, adapter.getCurrentList().size());
        assertEquals("Mei", adapter.getCurrentList().get(0).getStaffName());
        assertEquals("Hao", adapter.getCurrentList().get(1).getStaffName());
    }

    @Test
    public void theWorksShowAgainWhenTheViewIsMadeAnew() {
        IxroRixListFragment list = openList();
        TestShop.remakeView(list);
        RecyclerView recyclerView = list.requireView().findViewById(app.R.id.rv_ixrorix_list);
        // The remade view's RecyclerView must get an adapter of its own before its items are
        // counted again.
        assertNotNull(recyclerView.getAdapter());
        TestShop.waitFor(() -> recyclerView.getAdapter().getItemCount() >= 3);
    }

    @Test
    public void aChosenFilterStaysShownWhenTheViewIsMadeAnew() {
        IxroRixListFragment list = openList();
        // An activity-scoped ViewModel outlives the fragment's view. The test relies on the screen
        // reading this same instance.
        IxroRixViewModel model = new ViewModelProvider(list.requireActivity()).get(IxroRixViewModel.class);
        // the board's filter options, as the server's filters give them
        model.getTabState().setValue(new IxroRixFilterGroup("Store", "Brand", "Height",
                List.of(new IxroRixFilter("secondaryId", null, null, "All"), new IxroRixFilter("secondaryId", List.of("301"), null, "Torla Xinyi")),
                List.of(), List.of()));
        // The option text carries two leading spaces and must match exactly.
        TestShop.withText(list.requireView().findViewById(app.R.id.dropdown_ixrorix_category), "  Torla Xinyi").performClick();
        // Waits until the reload started by the choice has finished before reading the tab button.
        TestShop.waitFor(() -> !model.isLoading().getValue());
        // The button shows the option's label without the leading spaces.
        assertEquals("Torla Xinyi", ((Button) list.requireView().findViewById(app.R.id.bn_board_tab_category)).getText().toString());

        // After the view is remade, both the button text and the checked radio option must come
        // back from the chosen filter.
        TestShop.remakeView(list);
        assertEquals("Torla Xinyi", ((Button) list.requireView().findViewById(app.R.id.bn_board_tab_category)).getText().toString());
        assertTrue(((RadioButton) TestShop.withText(list.requireView().findViewById(app.R.id.dropdown_ixrorix_category), "  Torla Xinyi")).isChecked());
    }

    /** The works list as the CMS module's footer opens it, once its header and works show. */
    private static IxroRixListFragment openList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoroutineUtils.ixroRixListRequest().route(host);
        IxroRixListFragment list = (IxroRixListFragment) TestShop.nextHolderFragment();
        // The view is looked up on each poll, and 3 items means the header plus two works.
        TestShop.waitFor(() -> ((RecyclerView) list.requireView().findViewById(app.R.id.rv_ixrorix_list)).getAdapter().getItemCount() >= 3);
        return list;
    }

    @Test
    public void aSharedListIsNotSharedAgainWhenTheViewIsMadeAnew() {
        IxroRixListFragment list = openList();
        Activity screen = list.requireActivity();
        // peekNextStartedActivity waits without consuming the intent. getNextStartedActivity then
        // consumes it, so the later check sees only launches made after the remake.
        TestShop.tapShareIcon(screen);
        TestShop.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        TestShop.remakeView(list);
        // Running the main looper's pending work gives a repeated share a chance to start before
        // the null check.
        shadowOf(Looper.getMainLooper()).idle();
        // the share sheet opens only on a tap
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aWorkChangedInANewListShowsOnItsOwnCard() {
        IxroRixListFragment list = openList();
        IxroRixViewModel model = new ViewModelProvider(list.requireActivity()).get(IxroRixViewModel.class);
        RecyclerView recyclerView = list.requireView().findViewById(app.R.id.rv_ixrorix_list);
        // Copied into a new list so that the edited result is a fresh value when set on the model.
        List<CmsIxroRixItem> works = new ArrayList<>(model.getResult().getValue().getItems());
        CmsIxroRixItem hao = works.get(1);
        // as a refresh brings it: Hao's work, now under her full name
        works.set(1, new CmsIxroRixItem(hao.getWorkId(), hao.getPrimaryId(), "Hao Wu", hao.getBrandName(), hao.getModelHeight(), hao.getImageUrl()));
        model.getResult().setValue(new IxroRixResult(works, model.getResult().getValue().getPaging()));
        TestShop.waitFor(() -> TestShop.hasText(recyclerView, "Hao Wu"));
        // The first work's card keeps its text beside the changed one.
        assertTrue(TestShop.hasText(recyclerView, "Mei"));
    }
}

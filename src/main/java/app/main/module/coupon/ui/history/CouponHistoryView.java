/*
 * A vertical LinearLayout that rebuilds its children from each history list it is given: one
 * TextView per entry with the coupon name and, on a second line, its used or not-used text, or a
 * single empty-list line. Each showHistory ends by telling the host, which is how the screen
 * learns a load has finished. The presenter and view model are only stored here.
 */
package app.main.module.coupon.ui.history;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponUsingListData;

import java.util.List;

import com.torlanix.shop.s039996.R;
import app.coupon.main.CouponMainViewModel;

/**
 * The member's coupons, one line each with its name and whether it is used; a line of text when
 * there are none. Tells its host when a load has ended.
 */
public class CouponHistoryView extends LinearLayout implements HistoryContractView {

    /** The screen that hosts the view; it ends its refresh when the history has loaded. */
    public interface Host {
        void onHistoryLoaded();
    }

    public final Host host;
    public CouponHistoryPresenter presenter;
    public CouponMainViewModel viewModel;

    public CouponHistoryView(Activity activity, Host host) {
        super(activity);
        this.host = host;
        setOrientation(VERTICAL);
    }

    public void setPresenter(CouponHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public void setViewModel(CouponMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void showHistory(List<ECouponUsingListData> history) {
        // Clearing first keeps repeated loads from stacking lines on top of the old ones.
        removeAllViews();
        // An empty list shows the empty title, and the loop below then adds nothing.
        if (history.isEmpty()) {
            addLine(getContext().getString(R.string.coupon_list_empty_title));
        }
        for (ECouponUsingListData item : history) {
            String state = getContext().getString(item.IsUsing ? R.string.coupon_store_item_used : R.string.coupon_store_item_not_used);
            addLine(item.ECouponName + "\n" + state);
        }
        // Called after every load, empty or not, so the host's refresh always ends.
        host.onHistoryLoaded();
    }

    private void addLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

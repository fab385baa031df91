/*
 * Builds its layout in code: a vertical column of spinner, empty text and a RecyclerView that
 * lists coupon cards through a private adapter. Callers set the presenter and call setupAdapter
 * with the category. The presenter then reads type to load, toggles the spinner and pushes results
 * through showCoupons. Card taps go back to the presenter.
 */
package app.core.modules.coupon.ui.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.coupon.CouponCategory;
import app.coupon.main.CouponMainViewModel;
import app.coupon.model.Coupon;
import app.coupon.ui.item.CouponCardView;
import app.tracking.AnalyticsTracker;

/**
 * The member's coupons of one category as a list of coupon cards, with a spinner while loading and
 * a line of text when there are none. A tapped card goes to the presenter.
 */
public class CouponListView extends LinearLayout {

    public final AnalyticsTracker screenTracker;
    public CouponMainViewModel viewModel;
    public CouponListPresenter presenter;
    /**
     * Null until setupAdapter is called; CouponListPresenter reads it to choose the category it
     * requests.
     */
    public CouponCategory type;

    private final ProgressBar progressBar;
    private final TextView emptyView;
    private final RecyclerView recyclerView;
    /**
     * One adapter for the whole life of the view; showCoupons only replaces its contents.
     */
    private final CouponAdapter adapter = new CouponAdapter();

    public CouponListView(Context context, AnalyticsTracker screenTracker) {
        super(context);
        this.screenTracker = screenTracker;
        setOrientation(VERTICAL);
        progressBar = new ProgressBar(context);
        // Hidden until showLoading(true) is called.
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView = new TextView(context);
        emptyView.setText(app.core.modules.coupon.R.string.coupon_list_empty_title);
        // Hidden until a load returns an empty list.
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewModel(CouponMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setPresenter(CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    public void setupAdapter(CouponCategory type) {
        this.type = type;
        // Coupons passed to showCoupons before this call are already in the adapter and appear as
        // soon as it is attached.
        recyclerView.setAdapter(adapter);
    }

    public void showLoading(boolean loading) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    public void showCoupons(List<Coupon> coupons) {
        // Replaces rather than appends: the old coupons are cleared first, then
        // notifyDataSetChanged redraws every row.
        adapter.coupons.clear();
        adapter.coupons.addAll(coupons);
        adapter.notifyDataSetChanged();
        // Example: an empty result shows the empty text, while a list with even one coupon hides
        // it.
        emptyView.setVisibility(coupons.isEmpty() ? VISIBLE : GONE);
    }

    private class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<Coupon> coupons = new ArrayList<>();

        @Override
        public int getItemCount() {
            return coupons.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CouponCardView card = new CouponCardView(parent.getContext());
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(card) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CouponCardView card = (CouponCardView) holder.itemView;
            card.bindCoupon(coupons.get(position));
            // The listener is set again on every bind, so a recycled card reports its current
            // coupon. Taps made before setPresenter is called are dropped.
            card.setOnClickCouponListener(coupon -> {
                if (presenter != null) {
                    presenter.onCouponClick(coupon);
                }
            });
        }
    }
}

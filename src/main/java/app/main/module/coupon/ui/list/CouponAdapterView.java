/*
 * A FrameLayout that fills itself with one RecyclerView of coupon cards for a category. The
 * presenter, set after construction, loads coupons when the inner list's onResume runs and hands
 * them back through showCoupons, which replaces the adapter's list and tells the host. Tapping a
 * card goes to the presenter's onCouponClick. Pressing a card's take button goes to the gift click
 * listener, when one is set.
 */
package app.main.module.coupon.ui.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.coupon.CouponCategory;
import app.coupon.model.Coupon;
import app.coupon.ui.item.TakeCouponItemView;
import app.tracking.AnalyticsTracker;

/**
 * The shop's coupons of one category as cards with a take button. Tells its host when a load has
 * ended; a take goes to the gift click listener, which checks the login first.
 */
public class CouponAdapterView extends FrameLayout {

    /** The screen that hosts the list; it ends its refresh when the list has loaded. */
    public interface Host {
        void onListLoaded();
    }

    /** Told which coupon's take button was pressed. */
    public interface OnGiftClickListener {
        void onGiftClick(Coupon item);
    }

    public final Host host;
    public final AnalyticsTracker gaTracker;
    public final CouponListView couponListView;
    public CouponPresenter presenter;
    private OnGiftClickListener giftClickListener;

    public CouponAdapterView(Context context, Host host, CouponCategory type, AnalyticsTracker gaTracker) {
        super(context);
        this.host = host;
        this.gaTracker = gaTracker;
        couponListView = new CouponListView(context, type);
        addView(couponListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public void setAdapterOnGiftClickListener(OnGiftClickListener listener) {
        giftClickListener = listener;
    }

    public void showCoupons(List<Coupon> coupons) {
        // Replaces the whole list in place so the adapter keeps its one list object;
        // notifyDataSetChanged then redraws every card.
        couponListView.adapter.coupons.clear();
        couponListView.adapter.coupons.addAll(coupons);
        couponListView.adapter.notifyDataSetChanged();
        // The host hears of every load, including the empty list that a failed load gives.
        host.onListLoaded();
    }

    /** The list of coupon cards of one category; it loads when its screen shows. */
    public class CouponListView extends RecyclerView {

        private final CouponCategory type;
        /**
         * Package-visible so the outer view can fill it in showCoupons.
         */
        final CouponAdapter adapter = new CouponAdapter();

        CouponListView(Context context, CouponCategory type) {
            super(context);
            this.type = type;
            setLayoutManager(new LinearLayoutManager(context));
            setAdapter(adapter);
        }

        public CouponCategory getType() {
            return type;
        }

        public void onResume() {
            // Nothing loads until a presenter is set.
            if (presenter != null) {
                presenter.loadCoupons(true);
            }
        }
    }

    class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<Coupon> coupons = new ArrayList<>();

        @Override
        public int getItemCount() {
            return coupons.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TakeCouponItemView item = new TakeCouponItemView(parent.getContext());
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setOnClickExchangeListener(coupon -> {
                // The listener is read on each press, not when the card was made, so a listener
                // set later still gets the presses; with none set, a press does nothing.
                if (giftClickListener != null) {
                    giftClickListener.onGiftClick(coupon);
                }
            });
            // An anonymous subclass because RecyclerView.ViewHolder is abstract; the card is
            // reached again through itemView.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Coupon coupon = coupons.get(position);
            TakeCouponItemView item = (TakeCouponItemView) holder.itemView;
            // The second argument is always false here, and the taken state comes from the coupon
            // itself.
            item.bindCoupon(coupon, false, coupon.isTaken);
            // Set again on every bind because cards are reused; the lambda holds this position's
            // coupon, so a recycled card opens the right detail.
            item.setOnClickListener(v -> presenter.onCouponClick(coupon));
        }
    }
}

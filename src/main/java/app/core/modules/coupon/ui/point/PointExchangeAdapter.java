/*
 * Supplies the list's rows straight from the presenter's coupons list, so the adapter keeps no
 * copy of its own. At construction it takes over the presenter's onCouponsChanged hook, so each
 * fresh load redraws the list. The activity's presenter must therefore already exist when the
 * adapter is built. Each bound card renders one coupon and forwards its exchange button.
 */
package app.core.modules.coupon.ui.point;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;

import app.coupon.model.Coupon;
import app.coupon.ui.item.PointExchangeCouponItemView;

/**
 * The coupons that points buy, one card each; the card's exchange button goes to
 * onItemClickListener. The rows are the screen's presenter's coupons.
 */
public class PointExchangeAdapter extends RecyclerView.Adapter<PointExchangeAdapter.CouponHolder> {

    public interface OnItemClickListener {
        void onItemClick(Coupon coupon);
    }

    public final CouponPointExchangeListActivity activity;
    public OnItemClickListener onItemClickListener;

    public PointExchangeAdapter(CouponPointExchangeListActivity activity) {
        this.activity = activity;
        // The presenter has a single hook, so a second adapter built for the same presenter would
        // replace this one.
        activity.presenter.onCouponsChanged = this::notifyDataSetChanged;
    }

    @Override
    public int getItemCount() {
        return activity.presenter.coupons.size();
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PointExchangeCouponItemView view = new PointExchangeCouponItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CouponHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        Coupon coupon = activity.presenter.coupons.get(position);
        holder.view.renderCoupon(coupon);
        // A new listener on each bind captures this position's coupon, so a recycled card never
        // exchanges the coupon it showed before. onItemClickListener is read at click time, so it
        // may be set after binding.
        holder.view.getExchangeButton().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(coupon);
            }
        });
    }

    public static class CouponHolder extends RecyclerView.ViewHolder {
        public final PointExchangeCouponItemView view;

        public CouponHolder(PointExchangeCouponItemView view) {
            super(view);
            this.view = view;
        }
    }
}

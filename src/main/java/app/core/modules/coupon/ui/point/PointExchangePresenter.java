/*
 * Drives the screen in two chained steps: a points request, then, only when it succeeds, a coupon
 * request. When the points fail, the coupons are never requested. Results land in currentPoint and
 * coupons, and the adapter reads coupons after onCouponsChanged fires. view is set from outside
 * and may be null; every callback checks it first, so replies that arrive without a view are
 * dropped.
 */
package app.core.modules.coupon.ui.point;

import android.content.DialogInterface;

import com.torlanix.data.model.brivanor.LoyaltyPointInfo;
import com.torlanix.data.model.brivanor.TotalBalancePointData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.coupon.model.Coupon;
import app.coupon.verify.ExchangeWay;

/**
 * The point-exchange list's logic: loads the member's points, then the coupons they can buy, and
 * exchanges a coupon. currentPoint stays null until the points have loaded.
 */
public class PointExchangePresenter {

    /**
     * Every reply's return code is compared against this value; any other code takes the error
     * path.
     */
    private static final String SUCCESS = "API0001";

    public final PointExchangeModel model;
    public PointExchangeView view;
    public BigDecimal currentPoint;
    public final List<Coupon> coupons = new ArrayList<>();
    /** Told when coupons has new contents; the list adapter redraws on it. */
    public Runnable onCouponsChanged;

    public PointExchangePresenter(PointExchangeModel model) {
        this.model = model;
    }

    public void loadPoints() {
        model.loadPoints(result -> {
            if (view == null) {
                return;
            }
            TotalBalancePointData data = result.Data;
            // On success the progress indicator stays up until the coupon request ends; only the
            // failure path hides it here.
            if (!SUCCESS.equals(result.ReturnCode) || data == null) {
                view.hideProgress();
                view.showErrorDialog();
                return;
            }
            // A missing total counts as zero, so after one good reply currentPoint is never null.
            currentPoint = data.TotalBalancePoint != null ? data.TotalBalancePoint : BigDecimal.ZERO;
            view.showTotalPoint(currentPoint);
            // The screen shows the points that expire first, with their expiry date.
            LoyaltyPointInfo earliest = data.EarliestExpirationPoint;
            view.showPoint(earliest != null && earliest.BalancePoint != null ? earliest.BalancePoint : BigDecimal.ZERO);
            view.showExpireDate(earliest != null ? earliest.ExpireDateTime : null);
            loadCoupons();
        }, error -> {
            if (view != null) {
                view.hideProgress();
                view.showErrorDialog();
            }
        });
    }

    private void loadCoupons() {
        model.loadCoupons(list -> {
            if (view == null) {
                return;
            }
            view.hideProgress();
            // Clearing before adding makes each load replace the rows. The adapter is told before
            // the empty view appears, so an empty load also removes stale cards.
            coupons.clear();
            coupons.addAll(list);
            if (onCouponsChanged != null) {
                onCouponsChanged.run();
            }
            if (list.isEmpty()) {
                view.showEmptyView();
            }
        }, error -> {
            if (view != null) {
                view.hideProgress();
                view.showErrorDialog();
            }
        });
    }

    public void exchange(Coupon coupon, ExchangeWay.Mode mode) {
        model.exchange(coupon, mode, result -> {
            if (view == null) {
                return;
            }
            if (SUCCESS.equals(result.getReturnCode())) {
                // No dialog exists at this point, so null is passed; every implementation of
                // onExchangeDialogOk must accept a null dialog.
                view.onExchangeDialogOk(null, DialogInterface.BUTTON_POSITIVE);
            } else {
                view.showErrorDialog();
            }
        }, error -> {
            if (view != null) {
                view.showErrorDialog();
            }
        });
    }
}

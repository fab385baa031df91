/*
 * The presenter calls showHistory once per load with the list, or with an empty list when loading
 * failed.
 */
package app.main.module.coupon.ui.history;

import com.torlanix.data.model.ecoupon.ECouponUsingListData;

import java.util.List;

/**
 * What the coupon history presenter shows: the member's coupons with their use state.
 */
public interface HistoryContractView {

    void showHistory(List<ECouponUsingListData> history);
}

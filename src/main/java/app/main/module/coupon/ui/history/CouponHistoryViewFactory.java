/*
 * Each get call reads the activity and host from their providers and builds a new history view
 * with them. The view leaves here with its presenter and view model unset, so the caller attaches
 * those through the setters.
 */
package app.main.module.coupon.ui.history;

import android.app.Activity;

import providerkit.api.ObjectProvider;

/**
 * Builds the history view for the activity and host that its providers give.
 */
public class CouponHistoryViewFactory implements ObjectProvider<CouponHistoryView> {

    private final ObjectProvider<? extends Activity> activityProvider;
    private final ObjectProvider<? extends CouponHistoryView.Host> hostProvider;

    public CouponHistoryViewFactory(ObjectProvider<? extends Activity> activityProvider, ObjectProvider<? extends CouponHistoryView.Host> hostProvider) {
        this.activityProvider = activityProvider;
        this.hostProvider = hostProvider;
    }

    @Override
    public CouponHistoryView get() {
        return new CouponHistoryView(activityProvider.get(), hostProvider.get());
    }
}

/*
 * Handles the two buttons of a prompt shown when a payment app is not installed: type 0 is the
 * download button and type 1 the next-time button. Each logs a select-content event with the same
 * id and view-type strings plus its own button label, then calls the matching method on the
 * optional PayAppNotInstallListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torlanix.shop.s039996.R;
import app.base.retail.pay.PayAppNotInstallListener;
import app.tracking.AnalyticsTracker;

public final class PayAppNotInstallClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers this instance runs.
    public final int type;
    public final Object context;
    public final Object listener;

    public PayAppNotInstallClickListener(int type, Object context, Object listener) {
        this.type = type;
        this.context = context;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The event is logged before the listener is checked, so it is recorded even when
                // no listener is set.
                AnalyticsTracker.getInstance().logSelectContent(((Context) this.context).getString(R.string.fa_pxpay_not_install_id), null, ((Context) this.context).getString(R.string.custom_view_pxpay_not_install_go_download), ((Context) this.context).getString(R.string.fa_pxpay_check_install_view_type), null, null);
                PayAppNotInstallListener listener = (PayAppNotInstallListener) this.listener;
                // With a null listener, the click only has its tracking effect.
                if (listener != null) {
                    listener.onDownloadClick();
                    return;
                }
                return;
            case 1:
                // Same call as type 0 except for the label string, which tells the two buttons
                // apart in analytics.
                AnalyticsTracker.getInstance().logSelectContent(((Context) this.context).getString(R.string.fa_pxpay_not_install_id), null, ((Context) this.context).getString(R.string.custom_view_pxpay_not_install_next_time), ((Context) this.context).getString(R.string.fa_pxpay_check_install_view_type), null, null);
                PayAppNotInstallListener listener1 = (PayAppNotInstallListener) this.listener;
                if (listener1 != null) {
                    listener1.onNextTimeClick();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}

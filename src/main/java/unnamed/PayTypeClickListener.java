/*
 * Click listener for the two pay-type buttons of a PXPayPayTypeSelectView, held in the field named
 * presenter. Each case logs a select-content analytics event built from context strings, then
 * switches the view's pay type to the matching AppConfig value, then notifies the view's listener
 * if one is set. Branch 0 is the member card and branch 1 the credit card.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.main.pxpay.PXPayPayTypeSelectView;
import app.tracking.AnalyticsTracker;

public final class PayTypeClickListener implements View.OnClickListener {
   public final int branch;
   public final Object presenter;
   public final Object context;

   public PayTypeClickListener(int branch, Object presenter, Object context) {
      this.branch = branch;
      this.presenter = presenter;
      this.context = context;
   }

   @Override
   public final void onClick(View view) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            throw null;
         }

         // The event is logged before the pay type changes. The listener is optional, so a view
         // without one still updates its own pay type.
         AnalyticsTracker.getInstance().logSelectContent(((Context)this.context).getString(R.string.fa_pxpay_type_select_id), null, ((Context)this.context).getString(R.string.costum_view_pxpay_pay_type_creditcard), ((Context)this.context).getString(R.string.fa_pxpay_check_install_view_type), null, null);
         PXPayPayTypeSelectView selectView = (PXPayPayTypeSelectView)this.presenter;
         PXPayPayTypeSelectView.updatePayType(selectView, AppConfig.creditCardPayType.getValue());
         PXPayPayTypeSelectView.OnPayTypeClickListener listener = ((PXPayPayTypeSelectView)this.presenter).listener;
         // The listener is read after updatePayType, so its callback runs once the view already
         // holds the new type.
         if (listener != null) {
            listener.onCreditCardClick();
         }
      } else {
         AnalyticsTracker.getInstance().logSelectContent(((Context)this.context).getString(R.string.fa_pxpay_type_select_id), null, ((Context)this.context).getString(R.string.costum_view_pxpay_pay_type_membercard), ((Context)this.context).getString(R.string.fa_pxpay_check_install_view_type), null, null);
         PXPayPayTypeSelectView selectView = (PXPayPayTypeSelectView)this.presenter;
         PXPayPayTypeSelectView.updatePayType(selectView, AppConfig.memberCardPayType.getValue());
         PXPayPayTypeSelectView.OnPayTypeClickListener listener = ((PXPayPayTypeSelectView)this.presenter).listener;
         if (listener != null) {
            listener.onMemberCardClick();
         }
      }

   }
}

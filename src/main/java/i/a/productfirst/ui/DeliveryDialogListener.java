/*
 * Replaces the fragment's open dialog with a delivery and payment dialog for the current sale
 * page, then records the click as an analytics event. The fragment's dialog field holds the one
 * open dialog, so each click dismisses the previous one first, and the new view reads the
 * fragment's salePageWrapper.
 */
package i.a.productfirst.ui;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import com.torlanix.shop.s039996.R;
import app.shop.productfirst.delivery.DeliveryPaymentDialog;
import app.delivery.payment.ui.DeliveryPaymentView;
import app.shop.base.view.adapter.ItemClickListener;
import app.shop.productfirst.ui.model.DeliveryItem;
import app.tracking.AnalyticsTracker;

/**
 * Click event listener which opens the delivery info dialog.
 */

public class DeliveryDialogListener implements ItemClickListener {
    public final ProductFirstScreenFragment fragment;

    public DeliveryDialogListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object o, int i) {
        // The clicked object must be a DeliveryItem; otherwise the cast throws before any dialog
        // changes.
        DeliveryItem deliveryItem = (DeliveryItem) o;
        // 关闭之前显示的对话框
        if (this.fragment.dialog != null) {
            this.fragment.dialog.dismiss();
        }
        // 显示新对话框
        FragmentActivity context = this.fragment.getActivity();
        SalePageWrapper salePageWrapper = this.fragment.salePageWrapper;
        DeliveryPaymentDialog deliveryPaymentDialog = new DeliveryPaymentDialog(context);
        DeliveryPaymentView deliveryPaymentView = new DeliveryPaymentView(context);
        // The view receives the sale page before it becomes the dialog's content.
        deliveryPaymentView.salePage = salePageWrapper;
        deliveryPaymentDialog.setContentView(deliveryPaymentView);
        // Keeping the new dialog in the fragment lets the next click dismiss it.
        this.fragment.dialog = deliveryPaymentDialog;
        this.fragment.dialog.show();

        // 更新一下分析跟踪对象
        AnalyticsTracker instance = AnalyticsTracker.getInstance();
        // Category and action names come from string resources read through the fragment's
        // context, so this step needs the fragment to have a context.
        instance.sendEvent(this.fragment.getContext().getString(R.string.ga_category_product_page),
                this.fragment.getContext().getString(R.string.ga_action_product_page_click_delivery));
    }
}

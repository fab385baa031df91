/*
 * Reacts to a click on a list item by replacing the fragment's current alternate dialog with a new
 * dialog that lists the fragment's applicable activities. The fragment is shared state: its
 * alternateDialog field holds the one open dialog, its applicableActivities list supplies the
 * rows, and it also receives the dialog's callbacks. Each click dismisses the old dialog before it
 * builds and shows the new one.
 */
package i.a.productfirst.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import com.torlanix.shop.s039996.R;
import app.shop.base.view.adapter.ItemClickListener;
import app.shop.base.view.adapter.SimpleItemAdapter;
import app.shop.productfirst.applicable.ApplicableActivityClickListener;
import app.shop.productfirst.applicable.ApplicableActivityDialog;
import app.shop.productfirst.applicable.ApplicableActivityView;
import app.shop.productfirst.applicable.ApplicableActivityViewHolder;
import app.ixrorix.model.DividerItem;

import java.util.ArrayList;

/**
 * Click event listener which opens the activity dialog.
 */

public class ActivityDialogListener implements ItemClickListener {
    public final ProductFirstScreenFragment fragment;

    public ActivityDialogListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object o, int i) {
        // The cast requires the clicked object to be a DividerItem; any other type throws
        // ClassCastException here, before any dialog is touched.
        DividerItem dividerItem = (DividerItem) o;
        // 检查状态，关闭原对话框
        if (this.fragment.alternateDialog != null) {
            this.fragment.alternateDialog.dismiss();
        }

        // 开启新对话框
        FragmentActivity context = this.fragment.getActivity();
        final ArrayList<ProductApplicableActivityDetailModel> arrayList = this.fragment.applicableActivities;
        ApplicableActivityDialog applicableActivityDialog = new ApplicableActivityDialog(context);
        ApplicableActivityView applicableActivityView = new ApplicableActivityView(context);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(applicableActivityView.getContext());
        // Because of the registerType call below, each ProductApplicableActivityDetailModel copied
        // into the adapter's items is drawn by an ApplicableActivityViewHolder inflated from the
        // product activity layout.
        SimpleItemAdapter simpleItemAdapter = new SimpleItemAdapter<>();

        // 注册视图类型
        simpleItemAdapter.registerType(ProductApplicableActivityDetailModel.class,
                ApplicableActivityViewHolder.class, R.layout.viewholer_product_activity,
                applicableActivityView);

        // 布置内容
        simpleItemAdapter.items.addAll(arrayList);
        applicableActivityView.recyclerView.setLayoutManager(linearLayoutManager);
        applicableActivityView.recyclerView.setAdapter(simpleItemAdapter);

        // 显示对话框
        applicableActivityDialog.listener = this.fragment;
        // The fragment becomes the dialog's listener, and clicks inside the view go through an
        // ApplicableActivityClickListener that wraps this same dialog.
        applicableActivityView.setOnActivityClickListener(new ApplicableActivityClickListener(applicableActivityDialog));

        applicableActivityDialog.setContentView(applicableActivityView);
        // Storing the dialog in the fragment before showing it lets the next click find and
        // dismiss it.
        this.fragment.alternateDialog = applicableActivityDialog;
        this.fragment.alternateDialog.show();
    }
}

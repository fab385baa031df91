/*
 * Handles a click on the product's category row in the second-screen fragment. After sending an
 * analytics event, it does one of two things. If the shared tree helper is empty, it starts
 * loading the shop's category list. Otherwise it builds and shows a dialog with a category filter
 * widget filled from the cached categories, plus a home button. The shown dialog is stored in
 * CategoryDialog's static state so CategoryDialogSelectListener can dismiss it, and that listener
 * is attached to the widget and its adapter.
 */
package app.product.secondscreen;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.data.model.category.Category;
import com.torlanix.product.secondscreen.ProductSecondScreenFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.core.base.ui.list.ItemClickListener;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;
import app.core.category.CategoryDialog;
import app.core.category.CategoryHomeClickListener;
import app.core.category.tree.CategoryFilterWidget;
import app.core.category.tree.CategoryListSubscriber;
import app.core.category.tree.CategoryTreeHelper;
import app.core.category.tree.item.CategoryItem;
import app.core.category.tree.item.CategoryItemWrapper;
import app.core.product.secondscreen.model.ProductCategoryModel;
import app.tracking.AnalyticsTracker;
import app.util3.CommonHelpers;

public class CategoryTreeClickHandler implements ItemClickListener {
    public final ProductSecondScreenFragment fragment;

    public CategoryTreeClickHandler(ProductSecondScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final Object item, final int position) {
        ProductCategoryModel model = (ProductCategoryModel) item;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            AnalyticsTracker.getInstance().sendEvent(
                this.fragment.getContext().getString(R.string.ga_category_product_page),
                this.fragment.getContext().getString(R.string.ga_action_product_page_click_category));

            int categoryId = this.fragment.categoryId;
            // The helper carries the context, the fragment's current category id for preselection,
            // and later the filter widget once it is built.
            CategoryDialog dialogHelper = new CategoryDialog(activity, categoryId);

            if (CategoryTreeHelper.getInstance().isEmpty()) {
                // No categories yet: load them instead of showing the dialog
                CategoryTreeHelper treeHelper = CategoryTreeHelper.getInstance();
                int shopId = AppConfig.instance.getVersionCode();
                // The result goes to a CategoryListSubscriber bound to the same helper instance
                // checked above; no dialog is shown on this click.
                CommonHelpers.applyFlowableTransform(TorlaNixApiClient.instance.apiService.getShopCategoryList(shopId))
                        .subscribeWith(new CategoryListSubscriber(treeHelper));
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(dialogHelper.context);
                AlertDialog dialog = dialogBuilder.create();
                dialog.setCanceledOnTouchOutside(true);
                // The dialog is shown before its content is set, because Window.setContentView
                // below replaces the builder's default layout on the shown window.
                dialog.show();
                CategoryDialog.CategoryDialogState dialogState = CategoryDialog.state;
                // The reference is stored so CategoryDialogSelectListener can dismiss this dialog
                // later; each new click overwrites any earlier reference.
                dialogState.dialog = dialog;

                View view = LayoutInflater.from(dialogHelper.context).inflate(R.layout.category_tree_layout, null);
                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.category_tree_layout);
                // Each cached Category is wrapped so the widget receives CategoryItem entries in
                // the helper's order.
                ArrayList<CategoryItem> list = new ArrayList<>();
                CategoryTreeHelper treeHelper = CategoryTreeHelper.getInstance();
                for (Category category : treeHelper.categories) {
                    list.add(new CategoryItemWrapper(category));
                }
                dialogHelper.filterWidget = new CategoryFilterWidget(dialogHelper.context, list, true);
                layout.addView(dialogHelper.filterWidget.view);

                Window window = dialog.getWindow();
                window.setContentView(view);
                // The fragment's current category is preselected only after the content view is
                // attached.
                dialogHelper.filterWidget.setSelectedCategory(dialogHelper.categoryId);

                TextView categoryHomeBtn = (TextView) window.findViewById(R.id.category_tree_title_home_layout);
                // Both state colours come from the same colour resource, so the home button's text
                // colour does not change with its state.
                UiUtilsKt.setTextColorStates(categoryHomeBtn,
                        CmsColor.getInstance().getStateColor(ApiClientManager.getAppResources().getColor(R.color.font_common_morelink)),
                        CmsColor.getInstance().getStateColor(ApiClientManager.getAppResources().getColor(R.color.font_common_morelink))
                );
                categoryHomeBtn.setOnClickListener(new CategoryHomeClickListener(dialogHelper));
            }

            // The listener is created on both paths but attached only when a widget exists, and it
            // goes to both the widget and its adapter so their callbacks reach one handler.
            CategoryDialogSelectListener selectListener = new CategoryDialogSelectListener(this, dialogHelper);
            if (dialogHelper.filterWidget != null) {
                dialogHelper.filterWidget.callback = selectListener;
                dialogHelper.filterWidget.adapter.callback = selectListener;
            }
        }
    }
}

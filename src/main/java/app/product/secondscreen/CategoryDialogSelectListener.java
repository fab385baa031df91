/*
 * Receives the category chosen in the dialog built by CategoryTreeClickHandler. It logs the choice
 * against the current sale page, passes the chosen category id to CoroutineUtils.openTelreMex when
 * the fragment still has an activity, and then dismisses the shared dialog. Dismissal of the tree
 * itself is ignored.
 */
package app.product.secondscreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.shop.s039996.R;
import app.core.category.CategoryDialog;
import app.core.category.tree.callback.CategorySelectCallback;
import app.core.category.tree.item.CategoryItem;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;

public class CategoryDialogSelectListener implements CategorySelectCallback {
    public final CategoryTreeClickHandler treeHandler;
    public final CategoryDialog dialogHelper;

    public CategoryDialogSelectListener(CategoryTreeClickHandler treeHandler, CategoryDialog dialogHelper) {
        this.treeHandler = treeHandler;
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onCategorySelected(CategoryItem item, int position) {
        // The event is logged before the activity check, so it is sent even when the fragment is
        // detached.
        AnalyticsTracker.getInstance().logSelectContent(
            treeHandler.fragment.getString(R.string.fa_category_tree),
            String.valueOf(item.getCategory().getCategoryId()),
            item.getCategory().getName(),
            treeHandler.fragment.getString(R.string.fa_sale_page),
            String.valueOf(treeHandler.fragment.salePageId),
            null);

        Fragment fragment = this.treeHandler.fragment;
        int categoryId = item.getCategory().getCategoryId();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            CoroutineUtils.openTelreMex(activity, categoryId, null);
        }
        // The dialog sits in static state that CategoryTreeClickHandler filled when it showed it;
        // clearing the reference afterwards stops a later selection from dismissing a dialog that
        // is already gone.
        CategoryDialog.CategoryDialogState dialogState = CategoryDialog.state;
        if (dialogState.dialog != null) {
            dialogState.dialog.dismiss();
        }
        dialogState.dialog = null;
    }

    @Override
    public void onDismiss(int position) {

    }
}

/*
 * A click dismisses the shared open category dialog and forgets it, then opens the sale page list
 * for category 0 with the helper's context.
 */
package app.core.category;

import android.view.View;

import app.prompt.CoroutineUtils;

/**
 * The home button of the category dialog: closes the dialog and opens the list of all the shop's sale
 * pages (category 0).
 */
public class CategoryHomeClickListener implements View.OnClickListener {

    private final CategoryDialog dialogHelper;

    public CategoryHomeClickListener(CategoryDialog dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(View v) {
        if (CategoryDialog.state.dialog != null) {
            CategoryDialog.state.dialog.dismiss();
            // Clearing the reference keeps a later click from dismissing a dialog that is already
            // closed.
            CategoryDialog.state.dialog = null;
        }
        CoroutineUtils.openTelreMex(dialogHelper.context, 0, null);
    }
}

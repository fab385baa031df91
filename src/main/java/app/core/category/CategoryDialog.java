/*
 * Gathers what the category tree dialog needs. The static state holds the Dialog that is open, so
 * listeners with no reference to this object, such as the home button, can dismiss it and clear
 * it.
 */
package app.core.category;

import android.app.Dialog;
import android.content.Context;

import app.core.category.tree.CategoryFilterWidget;

/**
 * The category tree dialog of the product page: its context, the category to mark as current,
 * and the tree widget it shows. The open dialog is kept in shared state so the tree's selection
 * can close it.
 */
public class CategoryDialog {

    /**
     * The category dialog that is open now, if any.
     */
    public static class CategoryDialogState {
        public Dialog dialog;
    }

    /**
     * One static instance shared by every CategoryDialog, so only one open dialog is tracked at a
     * time.
     */
    public static final CategoryDialogState state = new CategoryDialogState();

    public final Context context;
    public final int categoryId;
    public CategoryFilterWidget filterWidget;

    public CategoryDialog(Context context, int categoryId) {
        this.context = context;
        this.categoryId = categoryId;
    }
}

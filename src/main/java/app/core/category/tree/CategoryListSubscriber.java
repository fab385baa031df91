/*
 * Each category list received replaces the helper's categories. Errors go to the app's error
 * handler, and completion does nothing.
 */
package app.core.category.tree;

import com.torlanix.data.model.category.ShopCategoryList;

import app.util4.ErrorReporterKt;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Stores a loaded shop category list in the category tree helper.
 */
public class CategoryListSubscriber extends DisposableSubscriber<ShopCategoryList> {

    private final CategoryTreeHelper helper;

    public CategoryListSubscriber(CategoryTreeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onNext(ShopCategoryList list) {
        // If list.List is null, setCategories just clears the stored categories.
        helper.setCategories(list.List);
    }

    @Override
    public void onError(Throwable t) {
        ErrorReporterKt.handleError(t);
    }

    @Override
    public void onComplete() {
    }
}

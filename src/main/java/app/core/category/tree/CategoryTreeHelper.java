/*
 * A single eager instance keeps the top-level categories in a mutable list, and setCategories
 * replaces that list wholesale. isCuratorable searches the whole tree recursively for an id.
 */
package app.core.category.tree;

import com.torlanix.data.model.category.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shop's category tree once it has been loaded, for the category dialog and lists.
 */
public final class CategoryTreeHelper {

    private static final CategoryTreeHelper INSTANCE = new CategoryTreeHelper();

    public final ArrayList<Category> categories = new ArrayList<>();

    private CategoryTreeHelper() {
    }

    public static CategoryTreeHelper getInstance() {
        return INSTANCE;
    }

    public void setCategories(List<Category> list) {
        // Clearing first means a null list leaves the helper empty rather than holding stale
        // categories.
        categories.clear();
        if (list != null) {
            categories.addAll(list);
        }
    }

    public boolean isEmpty() {
        return categories.isEmpty();
    }

    public boolean isLoaded() {
        return !categories.isEmpty();
    }

    /**
     * A category of the shop's own tree lists its sale pages in the shop's curated order.
     */
    public Boolean isCuratorable(int categoryId) {
        // An id found three levels down still gives true. Before any load, the result is always
        // false. The result is boxed but never null.
        return find(categories, categoryId) != null;
    }

    /**
     * A pre-order search that returns the first match; a null child list counts as a leaf.
     */
    private static Category find(List<Category> list, int categoryId) {
        if (list == null) {
            return null;
        }
        for (Category category : list) {
            if (category.CategoryId == categoryId) {
                return category;
            }
            Category child = find(category.ChildList, categoryId);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}

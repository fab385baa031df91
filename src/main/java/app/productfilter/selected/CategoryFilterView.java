/*
 * Shows a category filter inside a card, with a title that names the current choice. setCategories
 * observes a LiveData list of categories. Each emission rebuilds the category list with an "all"
 * entry placed first. It then builds a new CategoryFilterWidget from wrapped items and puts it in
 * the card. It also attaches one CategoryClickAdapter to both the widget and the widget's adapter,
 * so clicks reach the view model set through setViewModel. selectCategory and setSelectedItem act
 * on the widget built by the latest emission.
 */
package app.productfilter.selected;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.shop.R;
import app.shop.productfilter.category.CategoryFilterWidget;
import app.shop.productfilter.category.item.CategoryItem;
import app.shop.productfilter.category.item.CategoryItemWrapper;
import app.search.filter.SearchCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterView extends LinearLayout {

    /**
     * Holds the synthetic "all" entry followed by the latest emitted categories. Each emission
     * rebuilds it.
     */
    public final ArrayList<SearchCategory> categories = new ArrayList<>();

    public Context context;

    public CategoryFilterWidget categoryWidget;
    /**
     * Read by CategoryClickAdapter when a category is clicked. It is only assigned through
     * setViewModel.
     */
    public SearchFilterViewModel viewModel;

    public TextView titleView;
    public CardView cardView;

    public CategoryFilterView(Context context) {
        super(context);
        this.context = context;

        // Because attachToRoot is true, the layout is added to this LinearLayout and the returned
        // view is this view. The two lookups below therefore search this view's own children.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.search_filter_category_layout, this, true);

        titleView = view.findViewById(R.id.search_filter_choose_category_choose);
        cardView = view.findViewById(R.id.category_cardview);
    }

    /**
     * Wraps each current category in a CategoryItemWrapper in list order, producing the item list
     * the widget is built from.
     */
    private ArrayList<CategoryItem> getWrappers() {
        ArrayList<CategoryItem> wrappers = new ArrayList<>();

        if (categories != null) {
            for (SearchCategory c : categories) {
                wrappers.add(new CategoryItemWrapper(c));
            }
        }
        return wrappers;
    }

    /**
     * Searches the category tree depth first, checking a category before its children. On a match
     * it shows the category's name as the title and marks the id in the widget. Example: for [A(id
     * 1, children [B(id 5)])] with id 5, A fails, the search recurses into A's children, and B's
     * name becomes the title. categoryWidget is only created by the first emission in
     * setCategories, so this must run after that emission.
     */
    public final void selectCategory(List<SearchCategory> categories, Integer selectedCategoryId) {

        for (SearchCategory category : categories) {

            if (category.id == selectedCategoryId) {
                titleView.setText(category.name);
                categoryWidget.setSelectedCategory(selectedCategoryId);
                return;
            }

            selectCategory(category.children, selectedCategoryId);
        }
    }

    public void setCategories(LiveData<List<SearchCategory>> categoriesData) {

        // The view's context is cast to LifecycleOwner, so it must be one, for example an
        // activity. The observer then stops when that lifecycle ends.
        categoriesData.observe((LifecycleOwner) getContext(), new Observer<List<SearchCategory>>() {

            @Override
            public void onChanged(List<SearchCategory> categories) {

                final CategoryFilterView handler = CategoryFilterView.this;

                // The parameter named categories shadows the field, so the field is reached
                // through CategoryFilterView.this.
                CategoryFilterView.this.categories.clear();

                // Synthetic "all" entry with id 0 and no children. It always sits at index 0,
                // ahead of the emitted categories.
                SearchCategory all = new SearchCategory(0,
                        getResources().getString(R.string.search_filter_category_all),
                        new ArrayList<>());

                handler.categories.add(all);
                CategoryFilterView.this.categories.addAll(categories);

                handler.categoryWidget = new CategoryFilterWidget(context, handler.getWrappers(), true);
                // Clears the card before adding the widget built from this emission. Otherwise
                // each emission would stack another widget in the card.
                handler.cardView.removeAllViews();
                handler.cardView.addView(handler.categoryWidget.view);
                // The same callback instance is given to the widget and to its adapter, so a click
                // reaches this view through either path.
                CategoryClickAdapter callback = new CategoryClickAdapter(CategoryFilterView.this);
                handler.categoryWidget.selectCallback = callback;
                handler.categoryWidget.adapter.selectCallback = callback;
            }
        });
    }

    /**
     * Like selectCategory, this needs categoryWidget to exist, which means at least one emission
     * must have arrived.
     */
    public void setSelectedItem(int categoryId) {
        categoryWidget.setSelectedCategory(categoryId);
    }

    public void setViewModel(SearchFilterViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

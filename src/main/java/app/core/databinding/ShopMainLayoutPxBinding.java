/*
 * Binds to a layout that already exists instead of inflating one: bind searches the given root for
 * the tab bar and the view pager and keeps both together with the root.
 */
package app.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.core.R;

/**
 * The views of the official shop's main layout (shop_main_layout_px).
 */
public final class ShopMainLayoutPxBinding {
    @NonNull
    private final View root;
    @NonNull
    public final TabLayout pxShopMainTab;
    @NonNull
    public final ViewPager2 pxShopMainViewPager;

    private ShopMainLayoutPxBinding(View root, TabLayout tab, ViewPager2 pager) {
        this.root = root;
        this.pxShopMainTab = tab;
        this.pxShopMainViewPager = pager;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShopMainLayoutPxBinding bind(@NonNull View root) {
        // The ids are searched within the given root, so both views must lie inside it.
        return new ShopMainLayoutPxBinding(root,
                root.findViewById(R.id.px_shop_main_tab),
                root.findViewById(R.id.px_shop_main_view_pager));
    }
}

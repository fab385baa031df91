/*
 * Styles a product page toolbar as it scrolls. The constructor installs the toolbar as the support
 * action bar with a centred custom image that starts fully transparent. applyScrollAlpha is then
 * called with a scroll fraction: it blends the back button's circle and any share view backgrounds
 * from a darkened theme colour to the main theme colour, scales the share icon when there is no
 * share view, tints the toolbar and title, and fades the image in. bindImage loads that image
 * unless censoring is enabled.
 */
package app.salepage;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.animation.ArgbEvaluatorCompat;

import com.torlanix.shop.s039996.R;
import app.share.ProductShareProvider;
import app.share.ProductShareProviderImpl;
import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.util.CensorHelper;
import app.util2.ImageLoader;

import kotlin.collections.CollectionsKt;

public class ProductToolbarHelper {
    public boolean dark;
    public AppCompatActivity activity;
    public Toolbar toolbar;
    public ImageView image;
    public ProductShareProvider shareProvider;

    public ProductToolbarHelper(AppCompatActivity activity, Toolbar toolbar, ImageView image, boolean dark, View.OnClickListener clickListener) {
        this.dark = dark;
        this.image = image;
        // Starts fully transparent so applyScrollAlpha can fade the image in as the page scrolls.
        this.image.setImageAlpha(0);
        this.activity = activity;
        this.toolbar = toolbar;
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(clickListener);
            activity.getSupportActionBar().setTitle("");
            activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // The 6 dp margin is converted to pixels and applied above and below the centred
            // custom view.
            int margin = UiUtilsKt.dpToPx(6.0F, activity.getResources().getDisplayMetrics());
            params.setMargins(0, margin, 0, margin);
            activity.getSupportActionBar().setCustomView(this.image, params);
        }

    }

    public void bindImage( ImageLoader imageLoader, String url) {
        if (CensorHelper.instance.isEnabled()) {
            // INVISIBLE keeps the view's space in the toolbar, and no image is loaded while
            // censoring is on.
            this.image.setVisibility(View.INVISIBLE);
        } else {
            imageLoader.load(url, this.image);
            this.image.setVisibility(View.VISIBLE);
        }

    }

    /**
     * scrollY is a fraction where 0 gives the starting colours and a transparent image and 1 gives
     * the main theme colour and a fully opaque image; 0.5 gives alpha 127 after int truncation.
     */
    public void applyScrollAlpha(float scrollY) {
        int initBgColor = CmsColor.getInstance().getDarkColor(this.activity.getResources().getColor(R.color.bg_item_navi), R.color.default_main_theme_color_darken);
        int initIconColor = CmsColor.getInstance().getThemeColor(ThemeKey.getMainKey(), R.color.default_main_theme_color);
        if (this.shareProvider != null) {
            ProductShareProviderImpl providerImpl = (ProductShareProviderImpl)this.shareProvider;
            for (View v : CollectionsKt.listOf((View)providerImpl.shareViews.getValue())) {
                if (v == null) {
                    // no share view: scale the action provider's icon instead
                    providerImpl.shareActionProvider.getValue().iconScale = scrollY;
                } else {
                    // The background must be a GradientDrawable; mutate keeps the colour change
                    // from reaching other views that share the same drawable state.
                    GradientDrawable drawable = (GradientDrawable)v.getBackground().mutate();
                    drawable.setColor(ArgbEvaluatorCompat.getInstance().evaluate(scrollY, initBgColor, initIconColor));
                }
            }
            // shareProvider must be a ProductShareProviderImpl or the cast above throws.
            this.image.setImageAlpha((int)(255.0F * scrollY));
        }

        Toolbar toolbar = this.toolbar;
        int titleColorKey = ThemeKey.getTitleKey();
        GradientDrawable background;
        Drawable icon;
        if (this.dark) {
            // The navigation icon must be a LayerDrawable with a GradientDrawable circle at layer
            // 0 and the arrow icon at layer 1; anything else throws ClassCastException.
            Drawable navigationIcon = toolbar.getNavigationIcon();
            background = (GradientDrawable)((LayerDrawable)navigationIcon).getDrawable(0);
            icon = ((LayerDrawable)navigationIcon).getDrawable(1);
        } else {
            Drawable navigationIcon = toolbar.getNavigationIcon();
            background = (GradientDrawable)((LayerDrawable)navigationIcon).getDrawable(0);
            icon = ((LayerDrawable)navigationIcon).getDrawable(1);
        }

        // The circle uses the same blend as the share view backgrounds, so both change colour
        // together.
        background.setColor(ArgbEvaluatorCompat.getInstance().evaluate(scrollY, initBgColor, initIconColor));
        // The icon's colour on its circle (darkened main to main colour) is passed as both tint arguments.
        UiUtilsKt.tintDrawable(icon, CmsColor.getInstance().getColorOn(initIconColor), CmsColor.getInstance().getColorOn(initIconColor));
        toolbar.setBackgroundColor(i.b.a.y.a.E(scrollY, CmsColor.getInstance().getThemeColor(ThemeKey.getMainKey(), R.color.default_main_theme_color)));
        toolbar.setTitleTextColor(i.b.a.y.a.E(scrollY, titleColorKey));
        this.image.setImageAlpha((int)(255.0F * scrollY));

    }
}

/*
 * Shows an HTML string passed in the launching intent inside a ProductPlusWebView, with a themed
 * toolbar and two custom zoom buttons. onCreate does all the setup in order: it colors the
 * toolbar, reads the HTML extra, wires the zoom buttons and the fade handler's layout, configures
 * the web view's settings and clients, and then loads the content. The web view field is created
 * here, paused and resumed with the activity, and destroyed and cleared in onDestroy.
 */
package com.torlanix.module.shoppingcart.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.torlanix.activity.RetrofitActivity;
import com.torlanix.product.productplus.TorlanixWebActivity;
import com.torlanix.product.productplus.ProductPlusWebView;

import app.core.AppHooks;
import com.torlanix.shop.s039996.R;
import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.core.modules.shoppingcart.ui.FocusChangeListener;
import app.core.modules.shoppingcart.ui.ProductPlusWebViewClient;
import app.core.modules.shoppingcart.ui.ToolbarNavigationListener;
import app.core.modules.shoppingcart.ui.ZoomInClickListener;
import app.core.modules.shoppingcart.ui.ZoomOutClickListener;
import app.extras.web.support.ErrorReporter;

public class ShoppingCartProductPlusWebActivity extends RetrofitActivity {

    /**
     * Public field, assigned from the layout in onCreate and set back to null after the view is
     * destroyed in onDestroy.
     */
    public ProductPlusWebView productPlusWebView;

    /**
     * A single handler instance is shared. onCreate gives it the zoom-button container, and the
     * web view receives the same instance through setMyHandler.
     */
    public TorlanixWebActivity.ControlsFadeHandler webHandler = new TorlanixWebActivity.ControlsFadeHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_plus_web_activity);
        // Toolbar setup runs only when the layout provides a toolbar. If it doesn't, the title,
        // theme colors and navigation listener are all skipped.
        Toolbar toolbar = findToolbarById2(R.id.activity_main_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setActionBarTitle2(getString(R.string.product_plus_web_actionbar_title));
            // Colors come from the CmsColor singleton, with the default theme resources as
            // fallbacks. The main color fills the toolbar and the sub color is used for the title
            // text.
            int mainColor = CmsColor.getInstance().getMainColor(this,
                    R.color.default_main_theme_color);
            int subColor = CmsColor.getInstance().getSubColor(this,
                    R.color.default_sub_theme_color);
            toolbar.setBackgroundColor(mainColor);
            toolbar.setTitleTextColor(subColor);
            setNavigationClickListener(new ToolbarNavigationListener(this));
        }

        // A missing extras bundle is replaced by an empty one, so the lookup yields null instead
        // of throwing. Despite its name, paramUrl is rendered below as HTML content, not fetched
        // as a URL.
        Bundle extras = getIntent().getExtras();
        String paramUrl = (extras == null ? new Bundle() : extras)
                .getString("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartWebArgumentProvider.content");

        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.id_linear_scale);
        // Stores the zoom-button container on the handler that is attached to the web view further
        // down.
        webHandler.linearLayout = (linearLayout);

        ImageButton mImgBtnUp = (ImageButton) findViewById(R.id.id_imgbtn_scale_zoomin);
        // Each button's background layer is tinted with the current theme key before its click
        // listener is set.
        UiUtilsKt.setLayerColor(mImgBtnUp, R.id.bg_btn_salepage_zoomin, ThemeKey.getThemeKey());
        mImgBtnUp.setOnClickListener(new ZoomInClickListener(this));

        ImageButton mImgBtnDown = (ImageButton) findViewById(R.id.id_imgbtn_scale_zoomout);
        UiUtilsKt.setLayerColor(mImgBtnDown, R.id.bg_btn_salepage_zoomout, ThemeKey.getThemeKey());
        mImgBtnDown.setOnClickListener(new ZoomOutClickListener(this));

        productPlusWebView = (ProductPlusWebView) findViewById(R.id.id_web_content);

        productPlusWebView.getSettings().setJavaScriptEnabled(true);
        productPlusWebView.getSettings().setLoadsImagesAutomatically(true);
        productPlusWebView.getSettings().setSupportZoom(true);

        // Built-in zoom stays on for pinch gestures while the platform's on-screen zoom controls
        // are hidden, so the two custom buttons are the only visible zoom controls.
        productPlusWebView.getSettings().setDisplayZoomControls(false);
        productPlusWebView.getSettings().setBuiltInZoomControls(true);

        productPlusWebView.setWebChromeClient(new WebChromeClient());

        // Lets the rendered page load both secure and insecure resources without the web view
        // blocking either.
        productPlusWebView.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        productPlusWebView.setOnFocusChangeListener(new FocusChangeListener(this));

        productPlusWebView.setWebViewClient(new ProductPlusWebViewClient(this));
        productPlusWebView.getSettings().setUseWideViewPort(true);
        // The base URL and history URL are null, so the string is rendered directly as UTF-8 HTML
        // with no base for resolving relative links.
        productPlusWebView.loadDataWithBaseURL(null, paramUrl, "text/html", "UTF-8", null);
        productPlusWebView.setMyHandler(webHandler);
        ErrorReporter.attachWebView(productPlusWebView);
        AppHooks.activityHooks.register(this, true);
    }

    @Override
    public void onDestroy() {

        // The null guard skips cleanup when the field is already cleared. Child views are removed
        // before destroy, and the field is nulled afterwards.
        if (productPlusWebView != null) {
            productPlusWebView.getSettings().setBuiltInZoomControls(true);
            productPlusWebView.removeAllViews();
            productPlusWebView.destroy();
            productPlusWebView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the web view while the activity is in the background. onResume reverses this.
        productPlusWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        productPlusWebView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the screen name is reported again each time the activity becomes
        // visible after being hidden.
        trackScreen(getString(R.string.product_plus_ga_screen_html));
    }

}

/*
 * Base activity for showing an HTML string in a ProductPlusWebView with floating zoom buttons that
 * fade out when idle. onCreate themes the toolbar, wires the zoom buttons, configures and loads
 * the web view, then links it to a ControlsFadeHandler that animates the button panel's alpha. The
 * web view posts messages to that handler on scroll, double tap and pinch, and this activity
 * receives the scale callbacks, which subclasses override. onResume hides the page behind a blur
 * image while sensitive mode is on.
 */
package com.torlanix.product.productplus;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.torlanix.activity.RetrofitActivity;

import com.torlanix.shop.s039996.R;
import app.prompt.AppUtils;
import app.main.product.webview.WebFadeInListener;
import app.product.webview.WebFocusListener;
import app.product.webview.WebProgressAnimatorListener;
import app.product.webview.WebUrlClient;
import app.product.webview.WebZoomInListener;
import app.product.webview.WebZoomOutListener;
import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.util.CensorHelper;
import app.support.monitor.web.ErrorReporter;

public abstract class TorlanixWebActivity extends RetrofitActivity implements ProductPlusWebView.ScaleCallback {

    public ProductPlusWebView webView;
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity, the main thread.
     */
    public ControlsFadeHandler fadeHandler = new ControlsFadeHandler();
    public ImageView blurImageView;

    public abstract void setupToolbarTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.product_plus_web_activity);

        // CMS Color
        Toolbar toolbar = findToolbarById(R.id.activity_main_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setupToolbarTitle();

            int mainThemeColor = CmsColor.getInstance()
                .getMainThemeColor(ThemeKey.getThemeKey(), R.color.default_main_theme_color);
            int subThemeColor = CmsColor.getInstance()
                .getSubThemeColor(ThemeKey.getThemeKey(), R.color.default_sub_theme_color);

            toolbar.setBackgroundColor(mainThemeColor);
            toolbar.setTitleTextColor(subThemeColor);
        }

        Bundle b = getIntent().getExtras();
        // The HTML to show arrives as an intent extra under this key; the activity expects to be
        // started with extras.
        String str = b.getString("com.torlanix.product.productplus.webviewContent");

        LinearLayout linearLayout = findViewById(R.id.id_linear_scale);
        // Assigned before setMyHandler posts its first message, since every message animates this
        // layout.
        fadeHandler.linearLayout = linearLayout;

        ImageButton zoomInBtn = findViewById(R.id.id_imgbtn_scale_zoomin);
        UiUtilsKt.setLayerColor(zoomInBtn, R.id.bg_btn_salepage_zoomin, ThemeKey.getThemeColor());
        zoomInBtn.setOnClickListener(new WebZoomInListener(this));

        ImageButton zoomOutBtn = findViewById(R.id.id_imgbtn_scale_zoomout);
        UiUtilsKt.setLayerColor(zoomOutBtn, R.id.bg_btn_salepage_zoomout, ThemeKey.getThemeColor());
        zoomOutBtn.setOnClickListener(new WebZoomOutListener(this));

        blurImageView = findViewById(R.id.product_plus_web_activity_blur_iv);
        webView = findViewById(R.id.id_web_content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setOnFocusChangeListener(new WebFocusListener(this));
        webView.setWebViewClient(new WebUrlClient(this));
        webView.getSettings().setUseWideViewPort(true);

        // With a null base URL the page loads as about:blank, so relative links and images in the
        // HTML do not resolve against any site.
        webView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);

        // From here on, scroll and gesture events drive the fade handler and scale events reach
        // this activity.
        webView.setMyHandler(fadeHandler);
        webView.setOnGestureListener(this);

        ErrorReporter.attachWebView(webView);
    }

    @Override
    public void onDestroy() {
        // The field is nulled after destroy so later calls see no view.
        if (this.webView != null) {
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a change to sensitive mode made elsewhere takes effect when
        // the user returns.
        if (CensorHelper.sensitiveMode.isEnabled()) {
            blurImageView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            blurImageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        webView.onResume();
    }

    /**
     * Drives the alpha of the zoom button panel: what 0 schedules a fade-out and what 1 fades in.
     * Each message cancels the running animator first, so at most one animator moves the panel at
     * a time.
     */
    public static class ControlsFadeHandler extends Handler {
        public LinearLayout linearLayout;
        public ObjectAnimator countdownAnimation;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: {
                    if (this.countdownAnimation != null) {
                        this.countdownAnimation.cancel();
                    }

                    // Each call restarts the countdown: after a trigger at time t the panel fades
                    // from 1 to 0 between t+3000 ms and t+3300 ms, and a newer trigger in between
                    // pushes that back.
                    this.countdownAnimation = ObjectAnimator.ofFloat(this.linearLayout, "alpha", 1f, 0f);
                    this.countdownAnimation.addListener(new WebProgressAnimatorListener(this));
                    this.countdownAnimation.setStartDelay(3_000);
                    this.countdownAnimation.setDuration(300);
                    this.countdownAnimation.start();

                    AppUtils.logCaller("---> webview fadeOut");
                    break;
                }

                case 1: {
                    if (this.countdownAnimation != null) {
                        this.countdownAnimation.cancel();
                    }

                    // Snaps the panel to transparent so the fade-in always runs the full 0 to 1
                    // range over 300 ms.
                    this.linearLayout.setAlpha(0);
                    AppUtils.logCaller("---> webview fadeIn");

                    this.countdownAnimation = ObjectAnimator.ofFloat(this.linearLayout, "alpha", 0f, 1f);
                    this.countdownAnimation.addListener(new WebFadeInListener(this));
                    this.countdownAnimation.setDuration(300);
                    this.countdownAnimation.start();
                    break;
                }
            }

        }
    }

}

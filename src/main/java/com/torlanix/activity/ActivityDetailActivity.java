/*
 * Shows a promotional activity's web page in a WebView, fetched by the id passed in the launching
 * intent. onCreate sets up the WebView, the toolbar and back handling. onResume applies the censor
 * state and, only while no detail is cached, requests the detail from the API; the response either
 * loads its URL and title or shows a closed-activity dialog. The share menu reads that cached
 * detail, so it does nothing until a response has arrived. The SalePageView callbacks mostly
 * forward to analytics or toggle the progress bar, and links tapped inside the page are routed to
 * app URL handlers.
 */
package com.torlanix.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.torlanix.base.views.dialog.LoadingDialogFragment;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.sku.ProductSKUDialogFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.common.util.helper.ErrorReporter;
import app.util3.CommonHelpers;
import app.shop.R;
import app.shop.activity.ActivityClosedClickListener;
import app.config.AppConfig;
import app.util.CensorHelper;
import app.dynamiclink.AnalyticsInfo;
import app.dynamiclink.DynamicLinkParameters;
import app.shop.base.menu.share.ShareMenuCallback;
import app.shop.base.menu.share.ShareMenuHelper;
import app.core.base.rx.BaseObserver;
import app.util2.AppLogger;
import app.util2.ShoppingCartCheckoutView;
import app.navigation.route.NavigationRoutes;
import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.prompt.AppUtils;
import app.home.ui.DefaultProductItemInfo;
import app.home.ui.ProductItemInfo;
import app.promotion.salepage.SalePageView;
import app.share.builder.ShareContentBuilder;
import app.shop.share.data.ActivityShareData;
import app.tracking.AnalyticsTracker;
import app.web.bridge.UrlHandler;
import app.web.bridge.UrlUtils;
import app.webview.handler.DefaultUrlHandler;
import app.webview.handler.NaviHandler;

import debugtools.DebugToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

public class ActivityDetailActivity extends RetrofitActivity implements SalePageView {
    /**
     * Set by the detail request in onResume and null until the first response arrives; while null,
     * sharing is ignored and each onResume repeats the request.
     */
    public ActivityDetail activityDetail;

    /**
     * Read from the launching intent in onCreate, then used for the detail request and for view
     * tracking.
     */
    public int activityId;
    public ProgressBar progressBar2;
    public ImageView blurImageView;
    public WebView webView;

    /**
     * A single instance reused by every share: shown before the short-link request and dismissed
     * on either success or failure.
     */
    public LoadingDialogFragment loadingDialog = new LoadingDialogFragment();

    @Override
    public void showLoadingView() {
        progressBar2.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialog(String category, String action, String label) {
        AnalyticsTracker.getInstance().sendEventParts(category, action, label);
    }

    @Override
    public void showSalePage(SalePageWrapper salePage, ProductItemInfo productItemInfo) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        salePage.getPrice().doubleValue();
        // Only logs a product view with the sale page's id and title; nothing is displayed.
        tracker.logProductView(salePage.getSalePageId(), salePage.getTitle());
    }

    @Override
    public void showEmptyView() {
        NavigationRoutes.openShoppingCart(this);
    }

    @Override
    public void showReturnCodeError(ReturnCode returnCode) {
        // The return code itself is not shown; only the progress indicator is hidden.
        progressBar2.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(@NonNull String message) {
        UiUtilsKt.showKnownDialog(this, message);
    }

    @Override
    public void showCartCount(int id) {
        Context context = getApplicationContext();
        // The id is a string resource id: its text is shown as a long toast, and then the progress
        // bar is hidden.
        CharSequence text = getString(id);
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        progressBar2.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.webview_with_activity);

        webView = (WebView) this.findViewById(R.id.webview_wv);
        blurImageView = (ImageView) this.findViewById(R.id.activity_page_blur_iv);
        progressBar2 = (ProgressBar) this.findViewById(R.id.activity_detail_progressbar);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // JavaScript and DOM storage are enabled so the page's scripts can run; pinch zoom is
        // allowed while the on-screen zoom buttons stay hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDisplayZoomControls(false);
        // HTTPS pages may not load HTTP sub-resources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        ErrorReporter.configureWebView(webView);

        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.activity_page_toolbar);
        // This goes through the NyActionBarActivity override, which rejects a toolbar titled with
        // anything other than the app name and clears the title; setActionBarTitle2 then needs the
        // action bar installed first.
        this.setSupportActionBar(toolbar);

        setActionBarTitle2(this.getString(R.string.app_name));

        Drawable navIcon = getResources().getDrawable(R.drawable.btn_navi_cancel);
        navIcon = UiUtilsKt.tintDrawable(navIcon, CmsColor.getInstance().getColor(ThemeKey.getDefault(), R.color.default_sub_theme_color), CmsColor.getInstance().getColor(ThemeKey.getDefault(), R.color.default_sub_theme_color));
        toolbar.setNavigationIcon(navIcon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                // The fragment in content_frame gets first chance at the back action; if it
                // reports the event as handled, the activity stays open.
                if (contentFragment != null && ((ShoppingCartCheckoutView) contentFragment).onBackPressed()) {
                    return;
                }
                // Otherwise falls through to the inherited back behaviour.
                ActivityDetailActivity.super.onBackPressed();
            }
        });

        // getInt yields 0 when the extras hold no "activityId" key.
        this.activityId = this.getIntent().getExtras().getInt("activityId");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        new ShareMenuHelper(this, menu, new ShareMenuCallback() {
            @Override
            public void onShare() {
                // Sharing needs the fetched detail for the id and the name, so taps made before
                // the API response are ignored.
                if (activityDetail == null) {
                    return;
                }
                AnalyticsTracker.getInstance().sendEventParts(
                    getString(R.string.ga_category_share_activity_detail),
                    getString(R.string.ga_action_share),
                    ActivityDetailActivity.this.activityDetail.getActivityDataDetail().getActivityId()
                );

                AnalyticsTracker.getInstance().logSelectContent(
                    getString(R.string.fa_share_button),
                    null,
                    null,
                    getString(R.string.fa_activity),
                    activityDetail.getActivityDataDetail().getActivityId(),
                    null
                );

                final ActivityShareData shareData = new ActivityShareData(
                    activityDetail.getActivityDataDetail().getActivityName(),
                    activityDetail.getActivityDataDetail().getActivityId()
                );

                loadingDialog.show(getSupportFragmentManager(), "");

                // The short link is built from the share URL plus campaign tags, and the campaign
                // name joins the fa_activity string with the id; id 42 gives "<fa_activity>[-42]".
                // Work runs on the io scheduler, results arrive on the main thread, and
                // throttleFirst drops any further emission within one second of the first.
                compositeDisposable.add(
                    ErrorReporter.createShortLink(new DynamicLinkParameters(
                        shareData.getShareUrl(),
                        new AnalyticsInfo(
                            getString(R.string.fa_utm_app_sharing),
                            getString(R.string.fa_utm_cpc),
                            getString(R.string.fa_activity) + "[-" + activityDetail.getActivityDataDetail().getActivityId() + "]",
                            null,
                            null
                        ),
                        null
                    ))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(url -> shareActivity(shareData, url), error -> loadingDialog.dismiss())
                );
            }

            @Override
            public void onRefresh() {
                // Only reloads the current page; the activity detail is not fetched again.
                webView.reload();
            }

            // Runs on the main thread once the short link arrives: it closes the loading dialog,
            // then hands the activity name and the link to the share builder.
            public void shareActivity(ActivityShareData shareData, String url) throws Exception {
                ActivityDetailActivity.this.loadingDialog.dismiss();
                ShareContentBuilder shareBuilder = new ShareContentBuilder();
                shareBuilder.title = shareData.name;
                shareBuilder.url = url;
                shareBuilder.build().share(ActivityDetailActivity.this);
            }
        }).show(true, true, false);



        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsTracker.getInstance().trackScreen(this.getString(R.string.ga_activity_detail));

        // Logged on every resume, with the activity id as a string in both the id and the name
        // slots.
        AnalyticsTracker.getInstance().logView(this.getString(R.string.fa_activity), String.valueOf(activityId), String.valueOf(activityId), false);

        // Checked on every resume, so a change in the censor state shows up on returning to the
        // screen; when censored, the blur image replaces the page.
        if (CensorHelper.INSTANCE.isCensored()) {
            blurImageView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            blurImageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

        // Any onNext stores the detail, so the request runs at most once per instance after a
        // response; if the request fails, the field stays null and the next resume tries again.
        if (activityDetail == null) {

            DebugToast.getInstance().show(this, getString(R.string.activity_detail_serial) + activityId);

            this.addDisposable(CommonHelpers
                    .applyFlowableTransform(TorlaNixApiClient.instance.webApiService.getActivityDetail(activityId, AppConfig.instance.getVersionCode()))
                    .subscribeWith(new BaseObserver<ActivityDetail>() {

                        @Override
                        public void onNext(ActivityDetail activityDetail) {

                            ActivityDetailActivity.this.activityDetail = activityDetail;

                            // Return code "API0001" with non-null data loads the activity URL and
                            // uses its name as the title. "API0003" shows a closed dialog whose OK
                            // button goes to ActivityClosedClickListener. Any other code leaves
                            // the page blank, although the detail is still cached.
                            if ("API0001".equals(activityDetail.getReturnCode()) && ActivityDetailActivity.this.activityDetail.getActivityDataDetail() != null) {
                                String url = ActivityDetailActivity.this.activityDetail.getActivityDataDetail().getActivityUrl();
                                webView.loadUrl(url);
                                ActivityDetailActivity.this.setActionBarTitle2(ActivityDetailActivity.this.activityDetail.getActivityDataDetail().getActivityName());
                            } else if ("API0003".equals(ActivityDetailActivity.this.activityDetail.getReturnCode())) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDetailActivity.this);
                                // Set up the message
                                builder.setMessage(ActivityDetailActivity.this.getString(R.string.activity_activity_is_closed));
                                // Set up the buttons
                                builder.setPositiveButton(ActivityDetailActivity.this.getString(R.string.ok), new ActivityClosedClickListener(ActivityDetailActivity.this));

                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                    }));
        }
    }

    /**
     * Sends in-page navigation to app URL handlers instead of letting the WebView follow links on
     * its own.
     */
    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            // Keeps the default WebViewClient handling, which cancels the load.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLogger.getInstance().logWebViewUrl(url, ActivityDetailActivity.this.getString(R.string.crashlytics_handle_message_activity_detail));

            UrlHandler urlHandler;

            // Login URLs go to NaviHandler and everything else to DefaultUrlHandler; both receive
            // this activity and the WebView.
            if (UrlUtils.isLoginUrl(url)) {
                urlHandler = new NaviHandler();
            } else {
                urlHandler = new DefaultUrlHandler();
            }

            try {
                // Returning true tells the WebView the URL was handled, so it does not load it. If
                // the handler throws, the message is logged and false lets the WebView load the
                // URL itself.
                urlHandler.handleUrl(ActivityDetailActivity.this, null, view, url);
            } catch (Exception ex) {
                AppUtils.logCaller(ex.getMessage());
                return false;
            }
            return true;
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);

            CookieManager.getInstance().getCookie(url);

            StringsKt.startsWith(url, "https://www.shop.example/login/ForgetPwd?", 0, false);
        }
    }

    @Override
    public void showPriceRange(int category, int action, int label) {
        // Resource ids are turned into strings before being sent as the event's category, action
        // and label.
        AnalyticsTracker.getInstance().sendEventParts(
                ActivityDetailActivity.this.getString(category),
                ActivityDetailActivity.this.getString(action),
                ActivityDetailActivity.this.getString(label)
        );
    }

    @Override
    public void showSalePageWithMode(SalePageWrapper salePage, ProductItemInfo productItemInfo) {
        // Opens the SKU picker for the sale page with a fresh DefaultProductItemInfo rather than
        // the passed productItemInfo, tagged "TagSKU", and then hides the progress bar.
        ProductSKUDialogFragment dialogFragment =
                ProductSKUDialogFragment.newInstance(salePage, new DefaultProductItemInfo(), null);
        dialogFragment.show(getSupportFragmentManager(), "TagSKU");
        progressBar2.setVisibility(View.GONE);
    }
}

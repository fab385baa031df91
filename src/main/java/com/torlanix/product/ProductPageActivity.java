/*
 * Shows one product sale page: it reads the page id, code and kind from the launching intent,
 * fetches the page through loadSalePage, and fills the screen when showSalePageData receives the
 * result. onCreate builds the views and restores saved fragments, and onResume starts the fetch
 * whenever either the first-screen fragment or salePageWrapper is missing. Most methods share
 * salePageWrapper, pageIndex, isShoppingCart, url and htmlContent. Cart mode (isShoppingCart)
 * changes the bottom button, the navigation icon, the web route and several other features. The
 * bottom button's mode comes from the product status and the back-in-stock state. Sharing goes
 * through a dynamic link whose result is handled on the main thread.
 */
package com.torlanix.product;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.base.views.dialog.LoadingDialogFragment;
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageNununiData;
import com.torlanix.data.model.salepagev2info.PointsPayPairs;
import com.torlanix.data.model.salepagev2info.Promotion;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.data.model.salepagev2info.TargetRegionType;
import com.torlanix.floatingtoolbox.view.FloatingToolbox;
import com.torlanix.graphql.api.backinstock.Android_getBackInStockQuery;
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;
import com.torlanix.product.productplus.ProductPlusWebActivity;
import com.torlanix.product.secondscreen.ProductSecondScreenFragment;
import com.torlanix.product.sku.ProductSKUDialogFragment;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.ui.ProductBottomButton;

import app.common.core.utils.ErrorReporter;
import app.ApiClientManager;
import app.MemberPrefs;
import app.main.R;
import app.backinstock.alert.BackInStockAlertManager;
import app.config.AppConfig;
import app.config.BackInStockType;
import app.core.base.data.cart.IShoppingCartDataManager;
import app.dynamiclink.AnalyticsInfo;
import app.dynamiclink.DynamicLinkParameters;
import app.dynamiclink.SocialMetaTag;
import app.main.base.helper.PromotionHelper;
import app.util.ShoppingCartCounter;
import app.livedata.SingleEventLiveData;
import app.core.base.analytics.AnalyticsLogger;
import app.main.base.menu.share.ProductShareMenu;
import app.preferences.NonGooglePlayPrefs;
import app.core.base.rx.CompositeDisposableHelper;
import app.util2.AppLogger;
import app.util2.ImageLoader;
import app.util.datetime.DateFormatUtils;
import app.util.errorcode.ErrorCodeFormat;
import app.navigation.route.NavigationRoutes;
import app.ui.theme.CmsColor;
import app.ui.theme.ElevationLevel;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.garvinor.GarviNorLayout;
import app.coupon.model2.ECouponDetailMapper;
import app.coupon.model2.PromotionFreeGiftFilter;
import app.home.ui.CartPageDisplay;
import app.main.display.ProductPageDisplay;
import app.salepage.BackInStockErrorHandler;
import app.salepage.BackInStockErrorLogger;
import app.salepage.BackInStockObserver;
import app.salepage.BackInStockSkuListMapper;
import app.salepage.ProductToolbarHelper;
import app.salepage.ProductViewListener;
import app.salepage.ProductViewTag;
import app.salepage.SalePageRepository;
import app.salepage.SalePageWrapperCallback;
import app.salepage.StringCallback;
import app.main.product.firstscreen.model.ProductShareInfo;
import app.ixrorix.model.PullUpItem;
import app.core.salepage.firstscreen.model.SkuItem;
import app.store.service.ServiceType;
import app.menu.types.ProductStatus;
import app.main.share.ShareMessageItem;
import app.main.share.ShareType;
import app.main.share.action.ShareIntentBuilder;
import app.main.share.content.SalePageShareContent;
import app.tracking.AnalyticsTracker;
import app.tracking.FacebookEvents;
import app.prompt.CoroutineUtils;
import app.prompt.DontShowAgainListener;
import app.prompt.RateClickListener;
import app.prompt.ResetLaunchCountListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import analytics.ScreenTracker;

import unnamed.ECouponFilterMapper;
import unnamed.PromotionDetailModelMapper;

/**
 * Receives the page data through showSalePageData and showSalePageTitle, web content through
 * onMessage, scroll and page changes through onScrollPosition and onPageSelected, and SKU requests
 * through onSalePageLoaded. Fields are public so that the helpers and fragments around it can read
 * them.
 */
public class ProductPageActivity
        extends AbsDataDroidProductActivity
        implements ProductViewListener, StringCallback,
        SalePageWrapperCallback,
        ShoppingCartAddShoppingCartBtn.ActivityCallback {

    public Toolbar toolbar;

    public ProductSKUDialogFragment skuDialogFragment;
    public ProductFirstScreenFragment firstScreenFragment;
    public ProductSecondScreenFragment secondScreenFragment;
    /**
     * Holds two pages, index 0 for the first screen and index 1 for the second; onPageSelected
     * switches the toolbar and the pull-up hint between them.
     */
    public ViewDragLayout dragLayout;
    public ProductToolbarHelper toolbarHelper;
    public ProductPageBottomButton bottomButton;
    /**
     * Shown together with progressBar until data arrives; its empty click listener in onCreate
     * makes it consume taps on the content underneath.
     */
    public View maskView;

    /**
     * Taken from the intent extras and added to the content-view analytics bundle only when it is
     * not null.
     */
    public String searchText;
    public ProgressBar progressBar;

    /**
     * 分享時顯示的 loading dialog
     */
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
    /**
     * Set to true as soon as the share-to-buy link request starts, then saved across recreation;
     * onResume uses it to mark the SKU row as shared and to tell the bottom button.
     */
    public boolean shareToFacebook;
    /**
     * Starts true and becomes false on the first showSalePageData; while false, each onResume
     * sends the page-view event again. It is saved and restored with the instance state.
     */
    public boolean sentGa;

    public SalePageKindDef salePageKind;

    /**
     * Only ever set to non-empty description HTML that does not contain an empty body element;
     * hasHtmlContent and the second screen depend on it.
     */
    public String htmlContent;
    /**
     * Empty until the first image is known, then the first image's URL with "https:" in front and
     * ".png" after; onResume binds it to the toolbar only when not empty, and share links use it
     * as the social image.
     */
    public String url;

    public SalePageWrapper salePageWrapper;
    public List<CmsIxroRixItem> ixroRixItems;
    public SalePageNununiData nununiData;
    public SalePageHotList hotList;
    /**
     * Built in showSalePageData in this order: gifts, then coupons, then promotions; cleared in
     * cart mode.
     */
    public ArrayList<ProductApplicableActivityDetailModel> applicableActivities;
    /**
     * Compared with the first SKU id as a string; when it holds that id, a sold-out page with the
     * alert action shows the cancel-alert mode.
     */
    public ArrayList<String> skuIdList;

    /**
     * Starts at FALSE; the service banner callback posts TRUE only while someone observes it.
     */
    public SingleEventLiveData<Boolean> visibilityLiveData = new SingleEventLiveData<>(Boolean.FALSE);

    public boolean isShoppingCart;
    /**
     * Lets the cart-count observer in onCreate ignore its first delivery.
     */
    public boolean skipFirstObserve;

    /**
     * Created lazily by updateServiceBanner the first time it is needed, then reused.
     */
    @Nullable
    public GarviNorLayout serviceBanner;
    @Nullable
    public String serviceType;

    /**
     * url starts as an empty string rather than null because onResume calls isEmpty on it; sentGa
     * starts true so no page view is re-sent on resume before data has arrived.
     */
    public ProductPageActivity() {
        salePageWrapper = null;
        ixroRixItems = null;
        nununiData = null;
        htmlContent = null;
        sentGa = true;
        isShoppingCart = false;
        skipFirstObserve = true;
        url = "";
    }

    /**
     * Static wrapper used as the completion callback of the back-in-stock add and remove calls, so
     * the button mode is recomputed after the alert changes.
     */
    public static void refreshProductStatus(ProductPageActivity activity) {
        activity.refreshButtonState();
    }

    /**
     * Builds the ordered list of tag labels for a page. Tags are added in a fixed order: target
     * region, member tier, points pay, app-only, hidden page, the two shipping-type tags, gift,
     * free shipping, purchase extra and overseas shipping. getGifts and getPromotions must not
     * return null, because both are used without a check.
     */
    public static ArrayList<String> getProductTags(Context context, SalePageWrapper salePage) {
        List<SalePageGift> giftList = salePage.getGifts();

        ArrayList<String> productTagList = new ArrayList<>();

        // The region tag is added at most once, because the loop stops at the first promotion
        // whose target region type is CountryRegion.
        for (Promotion promotion : salePage.getPromotions()) {
            if (TargetRegionType.from(promotion.getTargetRegionTypeDef()) == TargetRegionType.CountryRegion) {
                productTagList.add(context.getString(R.string.product_tags_target_region));
                break;
            }
        }

        String memberTierName = "";
        // Yields at most one member tag. With promotions A (tiers, first card "Gold") and B
        // (tiers), A sets the text from A's card name, and at B the text is already non-empty, so
        // it is replaced by the generic loyalty text and the loop stops. With only A, the "Gold"
        // text stays. Promotions without tiers are skipped.
        for (Promotion promotion : salePage.getPromotions()) {
            if (promotion.getPromotionTargetMemberTierList().isEmpty())
                continue;
            if (!ErrorReporter.isEmpty(memberTierName)) {
                memberTierName = context.getString(R.string.promotion_member_loyalty, context.getString(R.string.loyalty));
                break;
            }
            else {
                memberTierName = context.getString(R.string.promotion_member_loyalty,
                        PromotionHelper.getMemberCardName(context,
                                promotion.getPromotionTargetMemberTierList().get(0).getCrmShopMemberCardName()));
            }
        }
        if (!ErrorReporter.isEmpty(memberTierName)) {
            productTagList.add(memberTierName);
        }


        if (salePage.isPointsPayProduct()) {
            productTagList.add(context.getString(R.string.product_tags_points_pay));
        }
        if (salePage.isAPPOnlyPromotion()) {
            productTagList.add(context.getString(R.string.product_tags_app_only_promotion));
        }
        if (salePage.isHiddenSalePage()) {
            productTagList.add(context.getString(R.string.product_tag_exclusives));
        }
        // Both checks read ShippingTypeDef of the first major-list entry, so at most one of these
        // two tags is added. A null or empty major list adds neither.
        if (salePage.getMajorList() != null && !salePage.getMajorList().isEmpty() && salePage.getMajorList()
                .get(0).ShippingTypeDef == 7) {
            productTagList.add(context.getString(R.string.product_tag_regular_order));
        }
        if (salePage.getMajorList() != null && !salePage.getMajorList().isEmpty() && salePage.getMajorList()
                .get(0).ShippingTypeDef == 8) {
            productTagList.add(context.getString(R.string.product_tag_partial_pickup));
        }
        if (giftList.size() > 0) {
            productTagList.add(context.getString(R.string.product_tag_gift_with_purchase));
        }
        // The free-shipping tag is the page's own text, not a resource string, and it is skipped
        // when null.
        if (salePage.getFreeShippingTag() != null) {
            productTagList.add(salePage.getFreeShippingTag());
        }
        if (salePage.getIsPurchaseExtra()) {
            productTagList.add(context.getString(R.string.product_tag_purchase_extra));
        }
        if (salePage.getCanOverseaShipping()) {
            productTagList.add(context.getString(R.string.product_tag_oversea_shipping));
        }
        return productTagList;
    }

    /**
     * Used as the add-to-cart listener in cart mode; it asks the session manager for the cart with
     * the GetShoppingCart request type.
     */
    public static void openShoppingCart() {
        ApiClientManager.instance.getSessionManager().requestCart(IShoppingCartDataManager.CartRequestType.GetShoppingCart);
    }

    /**
     * 頁面流覽 GA
     */
    public final void trackSalePageView() {
        // ordinal 0: 一般商品頁, ordinal 1: 隱賣商品頁
        switch (this.salePageKind.ordinal()) {
            case 0:
                // Both branches send the same fields and differ only in the category string. The
                // image argument is the first main image's PicUrl, or an empty string when there
                // are none. getPrice must be non-null here.
                AnalyticsTracker.getInstance().logViewItem(this.salePageWrapper.getTitle(),
                        String.valueOf(this.salePageWrapper.getSalePageId()),
                        this.salePageWrapper.getPrice().doubleValue(),
                        ProductPageActivity.this.getString(R.string.fa_sale_page),
                        this.salePageWrapper.getShopCategoryText(),
                        this.salePageWrapper.getMainImageList().isEmpty() ? "" : this.salePageWrapper.getMainImageList()
                                .get(0).PicUrl);
                break;
            case 1:
                AnalyticsTracker.getInstance().logViewItem(this.salePageWrapper.getTitle(),
                        String.valueOf(this.salePageWrapper.getSalePageId()),
                        this.salePageWrapper.getPrice().doubleValue(),
                        ProductPageActivity.this.getString(R.string.fa_hidden_sale_page),
                        this.salePageWrapper.getShopCategoryText(),
                        this.salePageWrapper.getMainImageList().isEmpty() ? "" : this.salePageWrapper.getMainImageList()
                                .get(0).PicUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Only a fully scrolled ratio lifts the toolbar: 1.0 gives LevelOne, while 0.99 or 0 gives
     * LevelZero.
     */
    public final void updateToolbarElevation(float alpha) {
        if (alpha >= 1.0F) {
            ElevationLevel.elevate(this.toolbar, ElevationLevel.LevelOne);
        } else {
            ElevationLevel.elevate(this.toolbar, ElevationLevel.LevelZero);
        }
    }

    /**
     * Builds the message from the given text, or from the generic error string when message is
     * null, and then appends the code in brackets. For code "E" and null message the text is the
     * generic message, a line break, then "(" + the error-code label + ":E)". The dialog cannot be
     * cancelled, so the user must either reload, which calls loadSalePage again, or go back, which
     * finishes the activity.
     */
    public final void showErrorDialog(String code, @Nullable String message) {
        String msg = getResources().getString(R.string.salepage_error_message);
        if (message != null) {
            msg = message;
        }
        msg = msg + "\n(" + getResources().getString(R.string.alert_error_code) + ":" + code + ")";
        DialogInterface.OnClickListener reloadListener = (dialog, which) -> loadSalePage();
        DialogInterface.OnClickListener backListener = (dialog, which) -> finish();
        AlertDialogFragment dialogFragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", null);
        args.putString("message", msg);
        args.putBoolean("cancelable", false);
        args.putString("positiveButtonText", getString(R.string.action_reload));
        args.putString("negativeButtonText", getString(R.string.action_back));
        dialogFragment.setArguments(args);
        dialogFragment.positiveListener = reloadListener;
        dialogFragment.negativeListener = backListener;
        dialogFragment.show(getSupportFragmentManager(), "com.torlanix.dialogs.alertDialog");
    }

    /* Button related */

    @Override
    public void onRefresh() {
        // Slides the top view back to the origin with the drag helper, requests an animation frame
        // so the slide keeps running, and reports page 1 as selected to the layout.
        ViewDragLayout layout = this.dragLayout;
        layout.dragHelper.smoothSlideViewTo(layout.topView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(layout);
        layout.notifyPageSelected(1);
    }

    /**
     * Runs only outside cart mode, when the page has a service type and the shop is official; any
     * failed condition returns before a banner is built or loaded. It is called after page data
     * arrives, on every resume for official shops, and on cart-count changes after the first.
     */
    public final void updateServiceBanner() {
        if (isShoppingCart) {
            return;
        }
        if (serviceType == null) {
            return;
        }
        if (!AppConfig.instance.isOfficialShop()) {
            return;
        }
        if (serviceBanner == null) {
            // The first call adds the banner to the root RelativeLayout; the params cast works
            // because addView gives the child RelativeLayout params, and editing that same object
            // centres the banner above the bottom button with an 18 dp gap.
            RelativeLayout rootView = (RelativeLayout) findViewById(R.id.product_root_view);
            this.serviceBanner = new GarviNorLayout(ProductPageActivity.this, null, 0);
            serviceBanner.setViewFrom(getString(R.string.fa_sale_page));
            rootView.addView(serviceBanner);
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) serviceBanner.getLayoutParams();
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeParams.addRule(RelativeLayout.ABOVE, R.id.product_product_page_bottom_button);
            relativeParams.bottomMargin = UiUtilsKt.dpToPx(18.0F, getResources().getDisplayMetrics());
        }

        // Loads the price on every call, not only when the banner is new, so later cart changes
        // refresh it; the completion only posts TRUE when visibilityLiveData has observers.
        serviceBanner.loadShoppingPrice(ServiceType.Companion.from(serviceType), (Function0<Unit>) () -> {
            if (visibilityLiveData.hasObservers()) {
                visibilityLiveData.postValue(Boolean.TRUE);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Picks the bottom button's mode from the product status. Closed and unlisted pages show a
     * non-cancellable dialog whose OK finishes the activity, and the product button is hidden.
     * salePageWrapper must be set before this runs. Statuses other than NoStart, SoldOut and
     * Normal leave the mode as it was.
     */
    public final void updateBottomButtonState(ProductStatus productStatus) {
        if (productStatus == ProductStatus.IsClosed || productStatus == ProductStatus.UnListing) {
            String msg = getString(R.string.salepage_not_available);
            DialogInterface.OnClickListener okListener = (dialog, which) -> finish();
            AlertDialogFragment dialogFragment = new AlertDialogFragment();
            Bundle args = new Bundle();
            args.putString("title", null);
            args.putString("message", msg);
            args.putBoolean("cancelable", false);
            args.putString("positiveButtonText", getString(R.string.ok));
            args.putString("negativeButtonText", null);
            dialogFragment.setArguments(args);
            dialogFragment.positiveListener = okListener;
            dialogFragment.negativeListener = null;
            dialogFragment.show(getSupportFragmentManager(), "com.torlanix.dialogs.alertDialog");
        }
        bottomButton.setIsHiddenSalePage(salePageWrapper.isHiddenSalePage());
        int isBackInStock = 0;
        // The back-in-stock flag is only computed for pages without SKU choice, using the first
        // SKU id; pages with SKUs handle alerts through the SKU dialog.
        if (this.skuIdList != null && !this.salePageWrapper.hasSKU()) {
            String skuId = Integer.toString(this.salePageWrapper.getSKUPropertySetList().get(0).SaleProductSKUId);
            boolean isBackInStockAlert = this.skuIdList.contains(skuId);
            if (isBackInStockAlert) {
                isBackInStock = 1;
            }
        }
        String soldOutActionType = this.salePageWrapper.getSoldOutActionType();
        ProductBottomButton productButton = bottomButton.productBottomButton;
        if (productButton != null) {
            if (productStatus != ProductStatus.IsClosed && productStatus != ProductStatus.UnListing) {
                if (productStatus == ProductStatus.NoStart) {
                    productButton.setMode(ProductBottomButton.SalePageState.Not_Start);
                } else if (productStatus == ProductStatus.SoldOut) {
                    // soldOutActionType must not be null on a sold-out page, since
                    // equalsIgnoreCase is called on it. For example, a sold-out page with the
                    // alert action whose SKU id is in skuIdList gets Cancel_Back_In_Stock_Alert,
                    // and without that id it gets Back_In_Stock_Alert. Unknown action types fall
                    // back to Sold_Out.
                    if (soldOutActionType.equalsIgnoreCase(BackInStockType.BACK_IN_STOCK_ALERT.getValue())) {
                        if (isBackInStock != 0) {
                            productButton.setMode(ProductBottomButton.SalePageState.Cancel_Back_In_Stock_Alert);
                        } else {
                            productButton.setMode(ProductBottomButton.SalePageState.Back_In_Stock_Alert);
                        }
                    } else if (soldOutActionType.equalsIgnoreCase(BackInStockType.NO_RESTOCK.getValue())) {
                        productButton.setMode(ProductBottomButton.SalePageState.Sold_Out_No_Restock);
                    } else if (soldOutActionType.equalsIgnoreCase(BackInStockType.RESTOCK.getValue())) {
                        productButton.setMode(ProductBottomButton.SalePageState.Sold_Out_Restock);
                    } else {
                        productButton.setMode(ProductBottomButton.SalePageState.Sold_Out);
                    }
                } else if (productStatus == ProductStatus.Normal) {
                    // Share-to-buy is read from the page bound to the product button, not from
                    // salePageWrapper, so the page must be bound first for this branch to pick
                    // Share2Buy.
                    if (productButton.getSalePage() != null && productButton.getSalePage().isShareToBuy()) {
                        productButton.setMode(ProductBottomButton.SalePageState.Share2Buy);
                    } else {
                        productButton.setMode(ProductBottomButton.SalePageState.Normal);
                    }
                }
            } else {
                productButton.setVisibility(View.GONE);
            }
        }
    }

    /* Callback */

    @Override
    public void onMessage(@NonNull String content) {
        // In cart mode the content opens in the cart's product web view. Otherwise it is passed to
        // ProductPlusWebActivity as an extra. When memory is low, the main activity is opened and
        // a toast shown first, and the web activity is still started afterwards.
        if (isShoppingCart) {
            NavigationRoutes.openShoppingCartProductWebView(this, content);
        } else {
            Bundle extra = new Bundle();
            extra.putString("com.torlanix.product.productplus.webviewContent", content);
            Intent intent = new Intent(this, ProductPlusWebActivity.class);
            intent.putExtras(extra);
            if (ErrorReporter.isLowMemory()) {
                CoroutineUtils.openMainActivity(this);
                Toast.makeText(this, getString(R.string.low_memory), Toast.LENGTH_SHORT).show();
                startActivity(intent);
            } else {
                startActivity(intent);
            }
        }
    }

    /**
     * 顯示 SKU Dialog
     */
    @Override
    public void onSalePageLoaded(SalePageWrapper salePage) {
        // Dismisses any earlier SKU dialog so at most one is shown. The display object passed in
        // depends on cart mode. The back-in-stock tap also calls this for pages that have SKUs.
        if (this.skuDialogFragment != null) {
            this.skuDialogFragment.dismiss();
        }
        if (isShoppingCart) {
            this.skuDialogFragment = ProductSKUDialogFragment.newInstance(salePage, new CartPageDisplay(), null);
        } else {
            this.skuDialogFragment = ProductSKUDialogFragment.newInstance(salePage, new ProductPageDisplay(), null);
        }
        this.skuDialogFragment.show(getSupportFragmentManager(), "TagSKU");
    }

    /*
     ** ToolBar
     */

    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.DontChange;
    }

    @Override
    public void showSalePageTitle(@Nullable final String title) {
        // The title is treated as an error string and matched against ErrorCodeFormat's pattern;
        // its third group selects the message. A null or non-matching title gives an empty code
        // and the generic message. "01" and "02" both use the not-exist-or-closed text, and "05"
        // uses the not-started text. The dialog receives the original title, which may be null, as
        // its code.
        String mockTitle = "";
        if (title != null) {
            mockTitle = title;
        }
        Matcher matcher = ErrorCodeFormat.INSTANCE.getREGEX_PATTERN().toPattern().matcher(mockTitle);
        String errorCode = matcher.matches() ? matcher.group(3) : null;
        if (errorCode == null) {
            errorCode = "";
        }
        switch (errorCode) {
            case "01":
            case "02":
                showErrorDialog(title, getString(R.string.salepage_not_exist_or_closed));
                break;
            case "05":
                showErrorDialog(title, getResources().getString(R.string.salepage_not_start));
                break;
            default:
                showErrorDialog(title, null);
                break;
        }
    }

    /**
     * 當 SDK 取得 SalePageWrapper  & CMS Staff Board 之後，產生產品頁
     */
    @Override
    public void showSalePageData(final SalePageWrapper salePage, ArrayList<String> pictureDesc,
            SalePageHotList hotList, List<CmsIxroRixItem> ixroRixItems,
            final SalePageNununiData nununiData) {

        // After the first data arrives, sentGa stays false, so each later onResume re-sends the
        // page view; this method itself always sends one at its end.
        if (this.sentGa) {
            this.sentGa = false;
        }
        progressBar.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);

        // The wrapper is stored, and pageIndex replaced by the page's own id, before
        // refreshButtonState, because that method and the back-in-stock query read both fields.
        this.salePageWrapper = salePage;
        this.pageIndex = salePage.getSalePageId();

        refreshButtonState();

        this.ixroRixItems = ixroRixItems;
        this.nununiData = nununiData;
        this.hotList = hotList;

        // The page is bound to whichever bottom button exists before the mode is chosen again,
        // because the Normal branch of updateBottomButtonState reads the page back from the
        // product button; the earlier refreshButtonState call ran before this binding.
        if (bottomButton.productBottomButton != null) {
            bottomButton.productBottomButton.setSalePage(this.salePageWrapper);
        }
        if (bottomButton.addShoppingCartButton != null) {
            bottomButton.addShoppingCartButton.bindSalePage(this.salePageWrapper, this);
        }
        updateBottomButtonState(ProductStatus.valueOf(salePage.getStatusDef()));

        // Turns list HTML into plain items. "<ul><li>A</li><li></li><li>B</li></ul>" loses its ul
        // and li tags to give "A</li></li>B</li>", which splits on "</li>" into A, an empty string
        // and B (Java drops the trailing empty part), and removeEmptyStrings then leaves A and B.
        String[] shortDesc = removeEmptyStrings(salePage.getShortDescription().replace("<ul>", "")
                .replace("</ul>", "").replace("<li>", "").split("</li>"));

        // Stays null when no picture descriptions were given, and is passed to the first-screen
        // fragment as null in that case.
        String[] japanDesc = null;
        if (pictureDesc != null) {
            japanDesc = pictureDesc.toArray(new String[0]);
        }
        String[] productDesc = removeEmptyStrings(salePage.getSubDescript().replace("<ul>", "")
                .replace("</ul>", "").replace("<li>", "").split("</li>"));

        String htmlText = salePage.getSaleProductDescContent();
        // An empty description, or one holding an empty body element, leaves htmlContent as it
        // was, which may be a value restored from saved state.
        if (htmlText != null && !TextUtils.isEmpty(htmlText) && !htmlText
                .contains("<body></body>")) {
            this.htmlContent = htmlText;
        }

        // 整理適用活動：贈品、優惠券、促銷活動
        SalePageWrapper wrapper = this.salePageWrapper;
        List<Promotion> promotions = wrapper.getPromotions();
        ArrayList<Promotion> normalPromotions = new ArrayList<>();
        HashMap<String, ArrayList<Promotion>> promotionMap = new HashMap<>();
        if (promotions != null) {
            for (Promotion promotion : promotions) {
                // Only promotions whose period contains the current time are considered. Engine
                // promotions and discount promotions are kept. Any reach-quantity or reach-price
                // promotion that is not one of those is kept. The rest are kept only when they are
                // gift or buy-more promotions, and all others are dropped.
                if (DateFormatUtils.isInPeriod(promotion.getStartDateTime().getTimeLong(),
                        promotion.getEndDateTime().getTimeLong())) {
                    String typeName = promotion.getTypeDef().name();
                    String discountTypeName = promotion.getDiscountTypeDef().name();
                    if (promotion.isPromotionEngine()) {
                        normalPromotions.add(promotion);
                        continue;
                    }
                    if (PromotionHelper.isDiscountPromotion(typeName, discountTypeName)) {
                        normalPromotions.add(promotion);
                        continue;
                    }
                    if (!PromotionHelper.isReachQtyPromotion(typeName, discountTypeName)
                            && !PromotionHelper.isReachPricePromotion(typeName, discountTypeName)) {
                        if (PromotionHelper.isGiftPromotion(typeName, discountTypeName)) {
                            normalPromotions.add(promotion);
                            continue;
                        }
                        if (PromotionHelper.isBuyMorePromotion(typeName, discountTypeName)) {
                            normalPromotions.add(promotion);
                        }
                        continue;
                    }
                    normalPromotions.add(promotion);
                }
            }
        }
        // The map holds only this one key, so normalPromotionList is the normalPromotions list
        // built above.
        promotionMap.put("NormalPromotion", normalPromotions);
        ArrayList<Promotion> normalPromotionList = promotionMap.get("NormalPromotion");
        ArrayList activityList = new ArrayList<>();
        Iterable<SalePageGift> gifts = wrapper.getGifts();
        // The initial capacity is the gift count when gifts is a collection, and 10 otherwise.
        ArrayList<ProductApplicableActivityDetailModel> giftModels =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gifts, 10));
        for (SalePageGift gift : gifts) {
            giftModels.add(new ProductApplicableActivityDetailModel(gift));
        }
        activityList.addAll(giftModels);
        List<PointsPayPairs> pointsPayPairs = wrapper.getPointsPayPairs();
        PointsPayPairs firstPairs = CollectionsKt.firstOrNull(pointsPayPairs);
        // Coupons are added only when there is no points-pay pair or the first pair's points are 0
        // or less. With a first pair of 300 points, coupons are skipped and only the filtered
        // promotions are added below.
        if ((firstPairs != null ? firstPairs.getPairsPoints() : 0) <= 0) {
            List<ECouponShopECoupon> eCoupons = wrapper.getECoupons();
            ECouponShopECoupon shopECoupon;
            List<ECouponDetail> couponDetails;
            List couponModels;
            // Coupons come from the first shop coupon group only; they pass IS_VALID and then
            // IS_AVAILABLE before mapping. A null list, an empty list or a null ECouponList gives
            // no coupon entries.
            if (eCoupons != null && (shopECoupon = CollectionsKt.firstOrNull(eCoupons)) != null
                    && (couponDetails = shopECoupon.ECouponList) != null) {
                couponModels = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(SequencesKt.filter(
                        CollectionsKt.asSequence(couponDetails), ECouponFilterMapper.IS_VALID),
                        ECouponFilterMapper.IS_AVAILABLE), ECouponDetailMapper.INSTANCE));
            } else {
                couponModels = CollectionsKt.emptyList();
            }
            activityList.addAll(couponModels);
        }
        List<PointsPayPairs> pointsPayPairsForPromotion = wrapper.getPointsPayPairs();
        PointsPayPairs firstPairsForPromotion = CollectionsKt.firstOrNull(pointsPayPairsForPromotion);
        Sequence promotionSequence;
        // Uses the same first-pair test as the coupon step, but the other way round. Points-pay
        // pages keep only promotions that pass PromotionFreeGiftFilter and map them with
        // PromotionDetailModelMapper.ONE. All other pages map every normal promotion with ZERO.
        if ((firstPairsForPromotion != null ? firstPairsForPromotion.getPairsPoints() : 0) > 0) {
            if (normalPromotionList != null) {
                promotionSequence = SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(normalPromotionList),
                        PromotionFreeGiftFilter.INSTANCE), PromotionDetailModelMapper.ONE);
            } else {
                promotionSequence = null;
            }
        } else if (normalPromotionList != null) {
            promotionSequence = SequencesKt.map(CollectionsKt.asSequence(normalPromotionList), PromotionDetailModelMapper.ZERO);
        } else {
            promotionSequence = null;
        }
        // A null promotion sequence adds nothing, so activityList ends with gifts, the coupons
        // when allowed, then the mapped promotions.
        activityList.addAll(promotionSequence != null ? SequencesKt.toList(promotionSequence) : CollectionsKt.emptyList());
        this.applicableActivities = activityList;

        // The tags are computed from the full page before cart mode empties the activity list, so
        // cart pages still get their tags.
        ArrayList<String> freeGiftTags = ProductPageActivity.getProductTags(this, this.salePageWrapper);

        if (this.isShoppingCart) {
            this.applicableActivities.clear();
        }

        // The first image's PicUrl gets "https:" in front and ".png" after; the same form is used
        // for the picture pager in onCreate. The result is also kept in url for resume and share
        // links.
        if (this.salePageWrapper != null && !this.salePageWrapper.getImageList().isEmpty()) {
            url = "https:" + this.salePageWrapper.getImageList().get(0).PicUrl + ".png";
            toolbarHelper.bindImage(ImageLoader.with(this), url);
        }
        serviceType = salePageWrapper.getServiceTye();
        updateServiceBanner();

        boolean enableAddFavorite = !this.isShoppingCart;
        boolean showTabView = this.hasHtmlContent();
        boolean enableHotSale = !this.isShoppingCart;
        String youtubeURL = salePageWrapper.getSecondScreenYoutubeURL();
        // When both fragments already exist, for example after a restore or a reload, they refresh
        // themselves instead of being added again. Otherwise both are created from the current
        // values and added in one transaction. commitAllowingStateLoss lets the commit proceed
        // even after the state has been saved.
        if (this.firstScreenFragment != null && this.secondScreenFragment != null) {
            this.firstScreenFragment.setupAdapterItems();
            this.secondScreenFragment.updateViews();
        } else {
            this.firstScreenFragment = ProductFirstScreenFragment
                    .newInstance(this.isShoppingCart, this.pageIndex, freeGiftTags, shortDesc, japanDesc);
            this.secondScreenFragment = ProductSecondScreenFragment
                    .newInstance(this.pageIndex, youtubeURL, productDesc, this.htmlContent,
                            salePage.getShopCategoryId(), salePage.getShopCategoryText(), enableAddFavorite,
                            showTabView, enableHotSale);
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction
                    .add(R.id.product_first_screen_framelayout, this.firstScreenFragment)
                    .add(R.id.product_second_screen_framelayout, this.secondScreenFragment)
                    .commitAllowingStateLoss();
        }

        //送Facebook Log
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        double price = salePageWrapper.getPrice().doubleValue();
        salePageWrapper.getShopCategoryId();
        int currentSalePageId = salePageWrapper.getSalePageId();
        String title = salePageWrapper.getTitle();
        String currency = tracker.getCurrency();
        String description = tracker.formatProductName(title, currentSalePageId);
        // The content-view event carries the page id, a name built from title and id, the
        // currency, the search text when present, and a cart-item JSON for quantity 1 at the page
        // price, which is also the event value.
        Bundle fbBundle = new Bundle();
        fbBundle.putString("fb_content_type", FacebookEvents.Companion.getProductEventName());
        fbBundle.putInt("fb_content_id", currentSalePageId);
        fbBundle.putString("fb_description", description);
        fbBundle.putString("fb_currency", currency);
        if (searchText != null) {
            fbBundle.putString("fb_search_string", searchText);
        }
        fbBundle.putString("fb_content", FacebookEvents.buildCartItemJson(currentSalePageId, 1, price));
        AnalyticsLogger.getInstance().logEventWithValue(this, "fb_mobile_content_view", price, fbBundle);
        //送AppLogger Log
        AppLogger appLogger = AppLogger.Companion.getInstance();
        // Logs the id and title joined by an underscore, for example "123_Tee" for page 123 titled
        // Tee.
        appLogger.logIfEnabled(Log.INFO, "salepage_id", String.valueOf(currentSalePageId) + "_" + title);

        trackSalePageView();
    }

    /*
     ** Methods
     */

    public final void loadSalePage() {
        // The kind is recomputed from salePageType on every call, so the reload button and
        // onResume use the current extras. The id path sends pageIndex as text, the code path
        // sends salePageId, and kind 2 goes straight to showSalePageTitle(null), which shows the
        // generic error dialog.
        this.salePageKind = SalePageKindDef.from(this.salePageType);
        // ordinal 0: 以商品 ID 載入, ordinal 1: 以代碼載入, ordinal 2: 無法載入
        switch (this.salePageKind.ordinal()) {
            case 0:
                loadSalePageWithToggle(AppConfig.instance.getShopId(), String.valueOf(this.pageIndex));
                break;
            case 1:
                loadSalePageWithToggle(AppConfig.instance.getShopId(), this.salePageId);
                break;
            case 2:
                this.showSalePageTitle(null);
                break;
            default:
                break;
        }
    }

    public final void refreshButtonState() {
        // Does nothing until page data exists. The back-in-stock query runs only for a logged-in
        // member, on a page without SKUs, while it is sold out. It is built from the shop id, the
        // member code and the page id, runs on the IO scheduler, maps the result to a SKU list,
        // and is handed to BackInStockObserver. Its disposable is kept in the activity's set. The
        // button mode is then set at once from the current skuIdList, without waiting for the
        // query.
        if (this.salePageWrapper != null) {
            if (ErrorReporter.isLoggedIn() && !this.salePageWrapper.hasSKU()
                    && ProductStatus.valueOf(this.salePageWrapper.getStatusDef()) == ProductStatus.SoldOut) {
                String memberCode = new MemberPrefs().getMemberCode();
                String salePageIdText = Integer.toString(this.pageIndex);
                SalePageRepository repository = (SalePageRepository) this.salePageRepository;
                Flowable flowable = TorlaNixApiClient.queryGraphQL(
                        new Android_getBackInStockQuery(AppConfig.instance.getShopId(), memberCode, salePageIdText));
                Flowable backInStockFlowable = UiUtilsKt.withErrorHandler(UiUtilsKt.applyIoScheduler(flowable),
                        new BackInStockErrorHandler(repository))
                        .map(BackInStockSkuListMapper.INSTANCE)
                        .doOnError(BackInStockErrorLogger.INSTANCE);
                addDisposable((Disposable) backInStockFlowable.subscribeWith(new BackInStockObserver(this)));
            }
            ProductStatus status = ProductStatus.valueOf(this.salePageWrapper.getStatusDef());
            updateBottomButtonState(status);
        }
    }

    @Override
    public void onScrollPosition(int position) {
        // The first screen's scroll ratio drives both the toolbar elevation and its alpha, so the
        // two stay in step while scrolling.
        float alpha = this.firstScreenFragment.calculateScrollRatio();
        updateToolbarElevation(alpha);
        this.toolbarHelper.applyScrollAlpha(alpha);
    }

    /**
     * Keeps the order and drops null and empty entries; whitespace-only entries stay. For example,
     * A, "" and B give A and B.
     */
    public final String[] removeEmptyStrings(String[] data) {
        ArrayList<String> result = new ArrayList<>();
        for (String s : data) {
            if (!TextUtils.isEmpty(s)) {
                result.add(s);
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * False in cart mode even when description HTML exists, which disables the second screen's tab
     * view and the elevation resets tied to it.
     */
    public final boolean hasHtmlContent() {
        return this.htmlContent != null && !this.isShoppingCart;
    }

    public void openEditIntent(SalePageWrapper salePageWrapper, String ImageUrl4InstagramSinglePicAPIReady,
            String link) throws Exception {

        // The loading dialog is dismissed first. The calendar entry is tried with ACTION_EDIT, and
        // any exception retries with ACTION_INSERT. A second failure is only printed, so no
        // exception leaves this method.
        loadingDialog.dismiss();
        try {
            CoroutineUtils.addSaleEventToCalendar(this, Intent.ACTION_EDIT, salePageWrapper,
                    ImageUrl4InstagramSinglePicAPIReady, link);
        } catch (Exception e) {
            try {
                CoroutineUtils.addSaleEventToCalendar(this, Intent.ACTION_INSERT, salePageWrapper,
                        ImageUrl4InstagramSinglePicAPIReady, link);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void onLoadError(Throwable throwable) throws Exception {
        loadingDialog.dismiss();
    }

    /**
     * The dynamic link returned by the share request becomes the shared link, with the content's
     * message as text. Hiding the progress bar ends the wait started in shareSalePage.
     */
    public void onShareResult(SalePageShareContent params, String code) throws Exception {
        ShareIntentBuilder builder = new ShareIntentBuilder();
        builder.message = params.message;
        builder.link = code;
        builder.build().share(this);
        progressBar.setVisibility(View.GONE);
    }

    public void onFinishClicked(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the first-screen fragment only when it exists.
        super.onActivityResult(requestCode, resultCode, data);
        if (this.firstScreenFragment != null) {
            this.firstScreenFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @TargetApi(21)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.product_plus_plus);

        NonGooglePlayPrefs nonGooglePlayPrefs = NonGooglePlayPrefs.Companion.getInstance(this);
        boolean isNonGooglePlay = nonGooglePlayPrefs.isNonGooglePlay();
        // The rating prompt runs only when the install is not flagged by isNonGooglePlay. The
        // launch count and first-launch time live in their own preference file. Once the user
        // chooses not to be asked again, nothing is counted any more.
        if (!isNonGooglePlay) {

            // App Rater
            final String PREF_APP_RATER = "com.torlanix.utils.appRater";
            final String PREF_DATE_FIRST_LAUNCH = "dateFirstLaunch";
            final String PREF_LAUNCH_COUNT = "launchCount";
            final String PREF_DONT_SHOW_AGAIN = "dontShowAgain";
            final long DAYS_UNTIL_PROMPT = 0L;
            final long LAUNCHES_UNTIL_PROMPT = 20L;

            SharedPreferences prefs = this.getSharedPreferences(PREF_APP_RATER, Context.MODE_PRIVATE);
            if (!prefs.getBoolean(PREF_DONT_SHOW_AGAIN, false)) {
                SharedPreferences.Editor editor = prefs.edit();

                // Increment launch counter
                long launchCount = prefs.getLong(PREF_LAUNCH_COUNT, 0) + 1;
                editor.putLong(PREF_LAUNCH_COUNT, launchCount);

                // Get date of first launch
                Long dateFirstLaunch = prefs.getLong(PREF_DATE_FIRST_LAUNCH, 0);
                if (dateFirstLaunch == 0) {
                    dateFirstLaunch = System.currentTimeMillis();
                    editor.putLong(PREF_DATE_FIRST_LAUNCH, dateFirstLaunch);
                }

                // Wait for enough launches before opening
                if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
                    if (System.currentTimeMillis() > dateFirstLaunch + (DAYS_UNTIL_PROMPT)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.app_rate_dialog_title);
                        builder.setMessage(getString(R.string.app_rate_dialog_description, getString(R.string.app_name)));
                        // The three buttons get the same editor, and apply below writes the new
                        // count and first-launch time whether or not the dialog was shown.
                        builder.setPositiveButton(R.string.app_rate_dialog_rate, new RateClickListener(this, editor));
                        builder.setNeutralButton(R.string.app_rate_dialog_later, new ResetLaunchCountListener(editor));
                        builder.setNegativeButton(R.string.app_rate_dialog_no_thanks, new DontShowAgainListener(editor));
                        builder.show();
                    }
                }
                editor.apply();
            }
        }

        // Missing extras become an empty bundle, so later reads fall back to defaults:
        // isShoppingCart keeps false, pageIndex reads 0, and the strings read null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }

        View root = findViewById(R.id.product_root_view);
        root.setBackgroundColor(ThemeKey.getBackgroundColor());

        this.dragLayout = (ViewDragLayout) findViewById(R.id.product_view_drag_layout);

        progressBar = (ProgressBar) findViewById(R.id.product_progressbar);
        progressBar.setVisibility(View.VISIBLE);

        maskView = findViewById(R.id.product_maskview);
        maskView.setVisibility(View.VISIBLE);
        maskView.setOnClickListener(v -> {
        });

        {
            bottomButton = (ProductPageBottomButton) findViewById(R.id.product_product_page_bottom_button);

            this.isShoppingCart = bundle.getBoolean(
                    "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.IsShoppingCart",
                    this.isShoppingCart);

            // Only one of the two stubs is inflated, so exactly one of productBottomButton and
            // addShoppingCartButton is set. Every later use checks both for null.
            if (!this.isShoppingCart) {
                ((ViewStub) bottomButton.findViewById(R.id.layout_product_bottom_button_stub_bottom_button)).inflate();
                bottomButton.productBottomButton = (ProductBottomButton) bottomButton
                        .findViewById(R.id.layout_product_bottom_button_stub_bottom_button_bottomButton);
            } else {
                ((ViewStub) bottomButton.findViewById(R.id.layout_product_bottom_button_stub_add_shopping_cart_button)).inflate();
                bottomButton.addShoppingCartButton = (ShoppingCartAddShoppingCartBtn) bottomButton
                        .findViewById(R.id.layout_product_bottom_button_stub_bottom_button_add_shoppingcart_button);
            }
        }

        ProductBottomButton.ButtonActionListener buttonActionListener = new ProductPageActivityListener() {
            @Override
            public void onShareToBuyDialogClick(DialogInterface dialog, int which) {
                // Shows the loading dialog and requests a dynamic link for the share-to-buy share
                // type, tagged with the page id. throttleFirst keeps only the first link in any
                // one second. On success the link is shared, and on error the dialog is just
                // dismissed. shareToFacebook is set at once, before any link arrives, so the next
                // onResume marks the SKU row as shared.
                loadingDialog.show(getSupportFragmentManager(), "");
                CompositeDisposableHelper disposableHelper = ProductPageActivity.this.disposables;
                Disposable disposable = ErrorReporter.createDynamicLink(
                        new DynamicLinkParameters(
                                new ShareMessageItem().build(ShareType.SalePageShareFb, String.valueOf(pageIndex)),
                                new AnalyticsInfo(getString(R.string.fa_utm_app_sharing), getString(R.string.fa_utm_fb_sharing),
                                        getString(R.string.fa_sale_page) + "[-" + pageIndex + "]", null, null),
                                new SocialMetaTag(null, url, salePageWrapper.getTitle())))
                        .throttleFirst(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(link -> {
                            loadingDialog.dismiss();
                            CoroutineUtils.shareToFacebook(ProductPageActivity.this, link);
                        }, throwable -> loadingDialog.dismiss());
                disposableHelper.compositeDisposable.add(disposable);
                shareToFacebook = true;
            }

            @Override
            public void onBackInStockAlertClick(View view) {
                // Pages with SKUs open the SKU dialog so a SKU can be chosen. Otherwise a
                // logged-in member gets an alert added for the page id and first SKU id, with a
                // refresh of the button state when done, and a guest is shown the login dialog.
                // The progress bar is hidden again before this method returns.
                progressBar.setVisibility(View.VISIBLE);
                if (salePageWrapper.hasSKU()) {
                    ProductPageActivity.this.onSalePageLoaded(salePageWrapper);
                } else {
                    BackInStockAlertManager manager = new BackInStockAlertManager(ProductPageActivity.this);
                    if (ErrorReporter.isLoggedIn()) {
                        salePageWrapper.getTitle();
                        manager.setLastSalePageId(null);
                        manager.setLastSkuId(null);
                        manager.addAlert(Integer.toString(pageIndex),
                                Integer.toString(salePageWrapper.getSKUPropertySetList().get(0).SaleProductSKUId),
                                () -> refreshProductStatus(ProductPageActivity.this));
                    } else {
                        manager.showLoginDialog();
                    }
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelBackInStockAlertClick(View view) {
                // Removes the alert for the page id and first SKU id, then recomputes the button
                // state; unlike the add path there is no login check.
                BackInStockAlertManager manager = new BackInStockAlertManager(ProductPageActivity.this);
                salePageWrapper.getTitle();
                manager.setLastSalePageId(null);
                manager.setLastSkuId(null);
                manager.removeAlert(Integer.toString(pageIndex),
                        Integer.toString(salePageWrapper.getSKUPropertySetList().get(0).SaleProductSKUId),
                        () -> refreshProductStatus(ProductPageActivity.this));
            }
        };

        ShoppingCartAddShoppingCartBtn.OnAddShoppingCartListener cartListener = ProductPageActivity::openShoppingCart;
        if (bottomButton.productBottomButton != null) {
            bottomButton.productBottomButton.setOnButtonClickListener(buttonActionListener);
        }
        if (bottomButton.addShoppingCartButton != null) {
            bottomButton.addShoppingCartButton.setOnAddShoppingCartListener(cartListener);
        }

        toolbar = (Toolbar) this.findViewById(R.id.product_toolbar);
        ImageView shareButton = (ImageView) LayoutInflater.from(this)
                .inflate(R.layout.product_customtoolbar, null);
        // Tapping the toolbar image opens the picture pager at index 0 with every main image, each
        // turned into a full URL with "https:" and ".png". Nothing happens before page data with
        // main images exists.
        shareButton.setOnClickListener(v -> {
            ArrayList<String> imgUrls = new ArrayList<>();
            if (salePageWrapper != null && salePageWrapper.getMainImageList() != null) {
                for (SalePageImage image : salePageWrapper.getMainImageList()) {
                    imgUrls.add("https:" + image.PicUrl + ".png");
                }
                CoroutineUtils.openLargePicturePager(ProductPageActivity.this, imgUrls, 0, null, -1);
            }
        });

        LayerDrawable navIcon;
        View.OnClickListener navOnClickListener;
        // In cart mode the navigation icon is a back icon inset inside the background and acts as
        // back. Otherwise it is the hamburger icon and toggles the menu.
        if (this.isShoppingCart) {
            StateListDrawable closeIcon = UiUtilsKt
                    .createStateDrawable(this, R.string.icon_common_back,
                            CmsColor.getInstance().getColor(ThemeKey.getSubThemeColorKey(), R.color.default_sub_theme_color));
            navIcon = new LayerDrawable(new Drawable[]{
                    getDrawable(R.drawable.btn_product_plus_plus_navi_background),
                    closeIcon
            });
            navOnClickListener = (v -> onBackPressed());
            int margin = UiUtilsKt.getDimensionPixels(R.dimen.icon_layer_inset);
            navIcon.setLayerInset(1, margin, margin, margin, margin);
        } else {
            navIcon = new LayerDrawable(new Drawable[]{
                    getDrawable(R.drawable.btn_product_plus_plus_navi_background),
                    this.hamburgerIcon
            });
            navOnClickListener = v -> this.toggle();
        }
        toolbarHelper = new ProductToolbarHelper(this, this.toolbar, shareButton, this.isShoppingCart, navOnClickListener);

        // The toolbar starts fully transparent with alpha 0; scrolling and page changes raise it
        // later.
        this.toolbar.setBackgroundColor(Color.TRANSPARENT);
        this.toolbar.setTitleTextColor(Color.TRANSPARENT);
        this.toolbar.setNavigationIcon(navIcon);
        this.toolbarHelper.applyScrollAlpha(0f);

        // The page id, search text, code and kind are read from the extras; the code and kind
        // decide which load path loadSalePage takes.
        this.pageIndex = bundle
                .getInt("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId");
        this.searchText = bundle
                .getString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SearchText");
        this.salePageId = bundle
                .getString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.Code");
        this.salePageType = bundle
                .getString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageKindDef");

        ScreenTracker.getInstance()
                .trackScreen(this, this.getString(R.string.product_plus_serial) + this.pageIndex);

        Fragment savedFirstFragment;
        // Fragments saved by onSaveInstanceState are taken back under the same keys. A restored
        // first screen means content is already shown, so the progress bar and mask are hidden.
        // Anything that is not the expected type is treated as absent.
        if (savedInstanceState == null) {
            savedFirstFragment = null;
        } else {
            savedFirstFragment = this.getSupportFragmentManager()
                    .getFragment(savedInstanceState, "saved.state.key.first.fragment");
        }
        if (savedFirstFragment instanceof ProductFirstScreenFragment) {
            this.firstScreenFragment = (ProductFirstScreenFragment) savedFirstFragment;
        } else {
            this.firstScreenFragment = null;
        }

        if (this.firstScreenFragment != null) {
            progressBar.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
        }

        Fragment savedSecondFragment;
        if (savedInstanceState == null) {
            savedSecondFragment = null;
        } else {
            savedSecondFragment = this.getSupportFragmentManager()
                    .getFragment(savedInstanceState, "saved.state.key.second.fragment");
        }
        this.secondScreenFragment = savedSecondFragment instanceof ProductSecondScreenFragment
                ? (ProductSecondScreenFragment) savedSecondFragment : null;

        dragLayout.setOnScreenSelectedListener(this::onPageSelected);
        ViewGroup toolBox = (FloatingToolbox) findViewById(R.id.product_floating_toolbox);
        // The floating toolbox is hidden in cart mode.
        if (isShoppingCart) {
            toolBox.setVisibility(View.GONE);
        }
        if (AppConfig.instance.isOfficialShop()) {
            // For official shops, cart-count changes refresh the service banner. The first
            // delivery is skipped, because onResume already calls updateServiceBanner for official
            // shops.
            ShoppingCartCounter.shoppingCartCount.observe(this, val -> {
                if (skipFirstObserve) {
                    skipFirstObserve = false;
                } else {
                    updateServiceBanner();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Hidden pages get no share menu, and the toolbar state is left unchanged here.
        if (this.salePageKind == SalePageKindDef.Hidden) {
            return true;
        }
        ProductShareMenu shareMenu = new ProductShareMenu(this, menu, this::shareSalePage);
        this.toolbarHelper.shareProvider = shareMenu;
        // The share icon starts at scale 0. When description HTML exists, page 0 takes its
        // elevation from the current scroll ratio and any other page gets elevation 0, and the
        // alpha follows the scroll ratio on both.
        shareMenu.shareProviderLazy.getValue().iconScale = 0.0F;

        if (this.firstScreenFragment != null) {
            float alpha = this.firstScreenFragment.calculateScrollRatio();
            int page = this.dragLayout.getCurrentPageIndex();
            if (this.hasHtmlContent()) {
                switch (page) {
                    case 0:
                        this.updateToolbarElevation(alpha);
                        break;
                    default:
                        updateToolbarElevation(0);
                        break;
                }
                this.toolbarHelper.applyScrollAlpha(alpha);
            }
        }
        return true;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this after onStart, so these saved values replace those read from the
        // extras in onCreate before onResume runs. A page id of 0 or a null code here would change
        // what loadSalePage requests.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            this.pageIndex = savedInstanceState.getInt("saved.state.key.salepage.id");
            this.salePageId = savedInstanceState.getString("saved.state.key.salepage.code");
            this.shareToFacebook = savedInstanceState.getBoolean("saved.state.key.share.to.facebook");
            this.sentGa = savedInstanceState.getBoolean("saved.state.key.sent.ga");
            this.htmlContent = savedInstanceState.getString("saved.state.key.html.content");
            this.url = savedInstanceState.getString("saved.state.key.url");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        {
            // After recreation the fragments may be restored while salePageWrapper is still null,
            // so the page is fetched again whenever either one is missing.
            if (this.firstScreenFragment == null || this.salePageWrapper == null) {
                this.loadSalePage();
            }
        }
        {
            ShoppingCartCounter.INSTANCE.loadShoppingCartCount(null);
            // After a share-to-buy, the SKU row is flagged as shared and only that adapter
            // position is redrawn. It is found by identity, for example at index 4, and
            // notifyItemChanged(4) updates that row only.
            if (this.firstScreenFragment != null && this.shareToFacebook) {
                SkuItem skuItem = this.firstScreenFragment.skuItem;
                if (skuItem != null && firstScreenFragment.isShareToBuy) {
                    skuItem.isShared = true;
                    List<ProductViewTag> adapterItems =
                            this.firstScreenFragment.adapter.delegate.items;
                    for (int i = 0; i < adapterItems.size(); ++i) {
                        ProductViewTag adapterItem = adapterItems.get(i);
                        if (adapterItem == this.firstScreenFragment.skuItem) {
                            this.firstScreenFragment.adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
            this.bottomButton.setIsShared(this.shareToFacebook);
        }
        // The page is bound to the bottom button again on each resume, before refreshButtonState
        // chooses the mode from it.
        if (this.salePageWrapper != null) {
            if (bottomButton.productBottomButton != null) {
                bottomButton.productBottomButton.setSalePage(this.salePageWrapper);
            }
            if (bottomButton.addShoppingCartButton != null) {
                bottomButton.addShoppingCartButton.bindSalePage(this.salePageWrapper, this);
            }
        }
        this.refreshButtonState();
        if (!this.url.isEmpty()) {
            toolbarHelper.bindImage(ImageLoader.with(this), this.url);
        }
        if (this.salePageWrapper != null && !this.sentGa) {
            this.trackSalePageView();
        }
        if (AppConfig.instance.isOfficialShop()) {
            updateServiceBanner();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fragments are stored under the keys onCreate reads back, and the scalar fields under
        // the keys onRestoreInstanceState reads.
        super.onSaveInstanceState(outState);
        if (this.firstScreenFragment != null) {
            this.getSupportFragmentManager()
                    .putFragment(outState, "saved.state.key.first.fragment", this.firstScreenFragment);
        }
        if (this.secondScreenFragment != null) {
            this.getSupportFragmentManager()
                    .putFragment(outState, "saved.state.key.second.fragment", this.secondScreenFragment);
        }
        outState.putBoolean("saved.state.key.share.to.facebook", this.shareToFacebook);
        outState.putInt("saved.state.key.salepage.id", this.pageIndex);
        outState.putString("saved.state.key.salepage.code", this.salePageId);
        outState.putBoolean("saved.state.key.sent.ga", this.sentGa);
        outState.putString("saved.state.key.html.content", this.htmlContent);
        outState.putString("saved.state.key.url", this.url);
    }

    @Override
    public void onStart() {
        super.onStart();

        // 記錄瀏覽過的商品，最多保留 20 筆
        int currentId = this.pageIndex;
        // The browse record is shared under this file name.
        SharedPreferences sharedPreferences = getSharedPreferences("com.torlanix.shared.preference", Context.MODE_MULTI_PROCESS);
        // The record is a comma-separated list of page ids, oldest first, holding at most 20 ids.
        // Comparing against "," plus the record means id 12 does not count as already last when
        // the record ends in 112. If the current id is already last, nothing is written.
        String record = sharedPreferences.getString("com.torlanix.browse.record", "");
        String idText = Integer.toString(currentId);
        if (!("," + record).endsWith("," + currentId)) {
            String newRecord;
            if (record.isEmpty()) {
                newRecord = "" + currentId;
            } else {
                // The LinkedHashSet keeps order and drops duplicates. Record "3,7,9" with id 7
                // becomes "3,9,7", because a present id moves to the end. Record "3,9" with id 5
                // becomes "3,9,5". At exactly 20 ids the oldest, the first one, is dropped before
                // adding.
                String[] ids = record.split(",");
                LinkedHashSet<String> idSet = new LinkedHashSet<>();
                Collections.addAll(idSet, ids);
                if (idSet.contains(idText)) {
                    idSet.remove(idText);
                } else if (idSet.size() == 20) {
                    idSet.remove(idSet.iterator().next());
                }
                idSet.add(idText);
                StringBuffer buffer = new StringBuffer();
                Iterator<String> iterator = idSet.iterator();
                while (iterator.hasNext()) {
                    buffer.append(iterator.next());
                    if (iterator.hasNext()) {
                        buffer.append(",");
                    }
                }
                newRecord = buffer.toString();
            }
            sharedPreferences.edit().putString("com.torlanix.browse.record", newRecord).apply();
        }
    }

    public void onPageSelected(int currentItem) {
        // Page 0 restores the scroll-driven elevation and alpha, shows the pull-up hint and hides
        // the second screen's gap view; page 1 makes the toolbar opaque, drops its elevation when
        // HTML exists, hides the hint and shows the gap view.
        if (currentItem == 0) {
            float alpha = this.firstScreenFragment.calculateScrollRatio();
            this.updateToolbarElevation(alpha);
            this.toolbarHelper.applyScrollAlpha(alpha);
            if (this.firstScreenFragment != null) {
                // The hint row's isVisible flag is always updated. Its text view is changed
                // directly only when findViewByPosition returns a laid-out row, because rows that
                // are off-screen give null.
                int pleasePullUpPos = this.firstScreenFragment.adapter.indexOfType(PullUpItem.class);
                PullUpItem pullUpItem = (PullUpItem) this.firstScreenFragment.adapter.getItem(pleasePullUpPos);
                pullUpItem.isVisible = true;
                View view = this.firstScreenFragment.recyclerView.getLayoutManager()
                        .findViewByPosition(pleasePullUpPos);
                if (view != null) {
                    view.findViewById(R.id.viewholder_product_please_pull_up_textview)
                            .setVisibility(View.VISIBLE);
                }
            }
            if (this.secondScreenFragment != null) {
                this.secondScreenFragment.gapView.container.setVisibility(View.INVISIBLE);
            }
        } else if (currentItem == 1) {
            if (this.hasHtmlContent()) {
                this.updateToolbarElevation(0);
            }
            this.toolbarHelper.applyScrollAlpha(1f);
            if (this.firstScreenFragment != null) {
                int pleasePullUpPos = this.firstScreenFragment.adapter.indexOfType(PullUpItem.class);
                PullUpItem pullUpItem = (PullUpItem) this.firstScreenFragment.adapter.getItem(pleasePullUpPos);
                pullUpItem.isVisible = false;
                View view = this.firstScreenFragment.recyclerView.getLayoutManager()
                        .findViewByPosition(pleasePullUpPos);
                if (view != null) {
                    view.findViewById(R.id.viewholder_product_please_pull_up_textview)
                            .setVisibility(View.INVISIBLE);
                }
            }
            if (this.secondScreenFragment != null) {
                this.secondScreenFragment.gapView.container.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
     *** UI Callback
     */

    public void shareSalePage() {
        // The progress bar is shown before the null check, and it is hidden again by onShareResult
        // or by the error handler.
        progressBar.setVisibility(View.VISIBLE);
        if (this.salePageWrapper == null) {
            return;
        }
        Resources resources = ApiClientManager.getAppResources();
        ProductShareInfo params = ProductShareInfo
                .create(this.pageIndex, this.salePageWrapper,
                        getProductTags(this, this.salePageWrapper));
        // Cart mode and the normal page log the share under different analytics categories; both
        // also send the select-content event with the page id.
        if (this.isShoppingCart) {
            AnalyticsTracker.getInstance()
                    .sendEventParts(resources.getString(R.string.ga_category_share_shopppingcart_product_page),
                            resources.getString(R.string.ga_action_share),
                            String.valueOf(params.salePageId));
        } else {
            AnalyticsTracker.getInstance()
                    .sendEventParts(resources.getString(R.string.ga_category_share_product_page),
                            resources.getString(R.string.ga_action_share),
                            String.valueOf(params.salePageId));
        }
        AnalyticsTracker.getInstance().logSelectContent(resources.getString(R.string.fa_share_button),
                null, null, resources.getString(R.string.fa_sale_page), String.valueOf(params.salePageId), null);

        SalePageShareContent shareContent = new SalePageShareContent(params.title, params.salePageId);
        CompositeDisposableHelper disposableHelper = this.disposables;
        // The link is built from the content's deep link, with campaign tags that include the page
        // id and url as the social image. throttleFirst keeps only the first result in a second.
        // The subscription is stored in the activity's composite.
        Disposable disposable = ErrorReporter.createDynamicLink(
                new DynamicLinkParameters(
                        shareContent.getDeepLink(),
                        new AnalyticsInfo(resources.getString(R.string.fa_utm_app_sharing), resources.getString(R.string.fa_utm_cpc),
                                resources.getString(R.string.fa_sale_page) + "[-" + params.salePageId + "]", null, null),
                        new SocialMetaTag(null, url, salePageWrapper.getTitle())))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(link -> onShareResult(shareContent, link), throwable -> progressBar.setVisibility(View.GONE));
        disposableHelper.compositeDisposable.add(disposable);
    }

    /**
     * The bottom button's back-in-stock alert taps.
     */
    public interface BottomButtonActionListener extends ProductBottomButton.ButtonActionListener {
        void onBackInStockAlertClick(View view);

        void onCancelBackInStockAlertClick(View view);
    }

    /**
     * What the bottom button reports to this page: the share-to-buy answer and the back-in-stock
     * alert taps.
     */
    public abstract class ProductPageActivityListener implements BottomButtonActionListener {
        /**
         * Points to the enclosing activity; the anonymous subclass in onCreate reaches the
         * activity through ProductPageActivity.this instead.
         */
        public final ProductPageActivity activity = ProductPageActivity.this;

        /**
         * Called with the share-to-buy dialog and the pressed button; the implementation in
         * onCreate uses neither and always starts the share.
         */
        public abstract void onShareToBuyDialogClick(DialogInterface dialog, int which);
    }
}

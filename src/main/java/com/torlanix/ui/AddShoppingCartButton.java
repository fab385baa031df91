/*
 * A button that runs an add-to-cart flow through an AddToCartPresenter it builds itself. It also
 * serves as that presenter's SalePageView and as a Dismissable for the SKU sheet. Clicks go to an
 * AddToCartClickListener, and the view methods here then either forward to the optional
 * AddShoppingCartCallback, send analytics, show dialogs and toasts, open the cart, or open a
 * ProductSKUDialogFragment. The public setters write the sale page, SKU, mode and lifecycle owner
 * into the presenter or its repository, so the view keeps no selection state of its own.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.sku.ProductSKUDialogFragment;

import com.torlanix.shop.s039996.R;
import app.navigation.route.NavigationRoutes;
import app.ui.theme.UiUtilsKt;
import app.cart.dialog.Dismissable;
import app.prompt.AppUtils;
import app.tracking.AnalyticsTracker;
import app.home.ui.AddToCartClickListener;
import app.core.ui.AddToCartState;
import app.home.ui.ProductItemInfo;
import app.promotion.salepage.AddToCartPresenter;
import app.promotion.salepage.SalePageLoader;
import app.promotion.salepage.SalePageView;

public class AddShoppingCartButton extends AppCompatButton implements SalePageView, Dismissable {

    /**
     * Built in the constructor with a fresh AddToCartState and SalePageLoader, and never replaced.
     * Every setter below delegates to it.
     */
    public AddToCartPresenter presenter;

    /**
     * Stays null until setonAddShoppingCartListener is called, so each callback use checks for
     * null first.
     */
    public AddShoppingCartCallback listener;

    public AddShoppingCartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        AddToCartState state = new AddToCartState();
        presenter = new AddToCartPresenter(state, this, new SalePageLoader());
        this.setOnClickListener(new AddToCartClickListener(this, 1000L));
    }

    @Override
    public void showLoadingView() {
        if (listener != null) {
            listener.onLoading();
        }
    }

    @Override
    public void showDialog(String primaryText, String secondaryText, String thirdText) {
        // No dialog is shown here: the three strings go out as the parts of one analytics event.
        AnalyticsTracker.getInstance().sendEventParts(primaryText, secondaryText, thirdText);
    }

    @Override
    public void showSalePage(SalePageWrapper salePageWrapper, ProductItemInfo mode) {
        AnalyticsTracker mTracker = AnalyticsTracker.getInstance();
        salePageWrapper.getPrice().doubleValue();
        // The product view is logged for every mode, before the mode check, so buy-now still
        // records it.
        mTracker.logProductView(salePageWrapper.getSalePageId(), salePageWrapper.getTitle());
        // Only the first SKU property set is used. An empty list throws IndexOutOfBoundsException,
        // and that happens before the buy-now return.
        SKUPropertySet skuPropertySet = salePageWrapper.getSKUPropertySetList().get(0);

        // Buy-now returns here, so only the other modes reach logAddToCart. Wish-list,
        // promotion-detail and any unknown name all fall through.
        switch (mode.getName()) {
            case "com.torlanix.product.BUY_NOW":
                // buy-now is not tracked as an add-to-cart here
                return;
            case "com.torlanix.product.WISH_LIST_ADD_TO_CART":
            case "com.torlanix.product.PROMOTION_DETAIL":
            default:
                break;
        }

        String productDetailTrackLabel;
        // The mode picks the analytics label: wish list and promotion detail get their own
        // strings, and any other name gets the sale page string.
        switch (mode.getName()) {
            case "com.torlanix.product.WISH_LIST_ADD_TO_CART":
                productDetailTrackLabel = getContext().getString(R.string.fa_wish_list);
                break;
            case "com.torlanix.product.BUY_NOW":
                productDetailTrackLabel = null;
                break;
            case "com.torlanix.product.PROMOTION_DETAIL":
                productDetailTrackLabel = getContext().getString(R.string.fa_promotion_detail);
                break;
            default:
                productDetailTrackLabel = getContext().getString(R.string.fa_sale_page);
        }

        // Logs quantity 1 of the first SKU, with an empty string in the sixth slot. The image is
        // the first main image URL, or an empty string when the list is empty.
        AnalyticsTracker.getInstance().logAddToCart(
                1L,
                String.valueOf(salePageWrapper.getSalePageId()),
                salePageWrapper.getTitle(),
                salePageWrapper.getPrice().doubleValue(),
                String.valueOf(skuPropertySet.SaleProductSKUId),
                "",
                productDetailTrackLabel,
                salePageWrapper.getShopCategoryText(),
                salePageWrapper.getMainImageList().isEmpty() ? "" : salePageWrapper.getMainImageList().get(0).PicUrl);
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void showEmptyView() {
        // An empty result opens the shopping cart screen instead of showing an empty state in this
        // view.
        NavigationRoutes.openShoppingCart(this.getContext());
    }

    @Override
    public void showReturnCodeError(ReturnCode mReturnCode) {
        if (listener != null) {
            listener.onError(mReturnCode);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        UiUtilsKt.showKnownDialog(getContext(), message);
    }

    @Override
    public void showCartCount(int cartCount) {
        AppUtils.showLongToast(getContext(), getContext().getString(cartCount));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending requests are cleared unless the lifecycle owner is still resumed
        LifecycleOwner lifecycleOwner = this.presenter.getLifecycleOwner();
        Lifecycle lifecycle = lifecycleOwner != null ? lifecycleOwner.getLifecycle() : null;
        Lifecycle.State currentState = lifecycle != null ? lifecycle.getCurrentState() : null;
        // A missing owner or lifecycle gives a null state, which also differs from RESUMED. So
        // pending requests are cleared in every case except an owner that is resumed right now.
        if (currentState != Lifecycle.State.RESUMED) {
            this.presenter.getMRepo().disposables.compositeDisposable.clear();
        }
    }

    /**
     * Stores the view-level callback. setAddShoppingCartListener below instead hands a
     * bottom-button listener to the presenter.
     */
    public void setonAddShoppingCartListener(AddShoppingCartCallback listener) {
        this.listener = listener;
    }

    public void setAddShoppingCartListener(ProductBottomButton.AddCartListener listener) {
        this.presenter.setBottomButtonCallback(listener);
    }

    @Override
    public void showPriceRange(int p0, int p1, int p2) {
        AnalyticsTracker.getInstance().sendEventParts(this.getContext().getString(p0), this.getContext().getString(p1), this.getContext().getString(p2));
    }

    @Override
    public void showSalePageWithMode(SalePageWrapper salePageWrapper, ProductItemInfo mode) {
        // The sheet gets this button as parentDialog, which links it to this Dismissable.
        ProductSKUDialogFragment bottomSheetDialog = ProductSKUDialogFragment.newInstance(salePageWrapper, mode, null);
        try {
            bottomSheetDialog.parentDialog = this;
            // The cast needs the view's context to be an AppCompatActivity. When it is not, the
            // ClassCastException is swallowed and no sheet appears.
            bottomSheetDialog.show(((AppCompatActivity) (this.getContext())).getSupportFragmentManager(), "TagSKU");
        } catch (ClassCastException ignored) {
        }
    }

    public void setLifecycleOwner(LifecycleOwner value) {
        this.presenter.setLifecycleOwner(value);
    }

    public void setSalePageId(int salePageId) {
        this.presenter.setQuantity(salePageId);
    }

    public void setSkuId(int skuId) {
        this.presenter.setSkuId(skuId);
    }

    public void setSalePageWrapper(SalePageWrapper salePageWrapper) {
        // Writes straight into the presenter's repository field rather than through a presenter
        // setter.
        this.presenter.getMRepo().salePageWrapper = salePageWrapper;
    }

    public void setMode(ProductItemInfo mode) {
        this.presenter.setMMode(mode);
    }

    /**
     * onLoading and onDismiss are no-ops by default, so a subclass only has to implement onError.
     */
    public abstract static class AddShoppingCartCallback {

        public void onLoading() {
        }

        public abstract void onError(ReturnCode returnCode);

        public void onDismiss() {
        }

    }
}

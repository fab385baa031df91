/*
 * Card showing one sale page in the buy-extra strip. SalePageAdapter fills salePage, position and
 * the ids on productPresenter before any click. The card then serves as the view for
 * AddToCartPresenter, turning its callbacks into analytics events, toasts, the SKU picker dialog
 * or a dismissal of all buy-extra UI. setBuyExtraComponent must run before the add-to-cart button
 * is tapped, because productPresenter is created there.
 */
package app.shoppingcart.buyextra;

import android.content.Context;
import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.data.model.shoppingcart.buyextra.SalePage;
import com.torlanix.product.sku.ProductSKUDialogFragment;

import com.torlanix.shop.s039996.R;
import app.cart.dialog.Dismissable;
import app.home.ui.ProductItemInfo;
import app.promotion.salepage.AddToCartPresenter;
import app.promotion.salepage.SalePageLoader;
import app.promotion.salepage.SalePageView;
import app.prompt.AppUtils;
import app.tracking.AnalyticsTracker;
import app.ui.theme.CmsColor;
import app.lib.common.ext.ViewExtKt;

import base.util.ErrorReporter;

import kotlin.Unit;

public class SalePageItemView extends CardView implements SalePageView, Dismissable {

    public Context context;

    public int position;

    public BuyExtraPresenter presenter;

    public TextView addCartButton;

    public ImageView imageView;

    public TextView nameText;

    public TextView priceText;

    public TextView suggestPriceText;

    public AddToCartPresenter productPresenter;

    public SalePage salePage;

    public SalePageItemView(Context context) {
        super(context);

        this.context = context;
        FrameLayout.inflate(context, R.layout.shoppingcart_buy_extra_sale_page, this);
        // Compat padding with zero radius and no corner-overlap handling gives square cards that
        // keep room for the card shadow.
        setUseCompatPadding(true);
        setRadius(0.0F);
        setPreventCornerOverlap(false);

        addCartButton = findViewById(R.id.tv_sale_page_add_car);
        CmsColor.getInstance().applyButtonTheme(addCartButton);
        // Clicks go through setThrottledClickListener with a 1000 ms window; productPresenter is
        // read when tapped, not captured here.
        ViewExtKt.setThrottledClickListener(addCartButton, 1000L, view -> {
            productPresenter.addToCart();
            return Unit.INSTANCE;
        });

        imageView = findViewById(R.id.sale_page_image);
        nameText = findViewById(R.id.sale_page_name);
        suggestPriceText = findViewById(R.id.sale_page_suggest_price);
        // OR-ing the flag adds the strike-through while keeping any paint flags already set.
        suggestPriceText.setPaintFlags(suggestPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceText = findViewById(R.id.sale_page_price);
    }

    public SalePage getSalePageData() {
        return salePage;
    }

    public int getPosition() {
        return position;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getPriceText() {
        return priceText;
    }

    public TextView getSuggestPriceText() {
        return suggestPriceText;
    }

    public ImageView getImage() {
        return imageView;
    }

    /**
     * Logs a product-click event and opens the sale page; nothing is put in the cart here. The
     * reported position is 1-based, so a card at adapter position 0 is logged as 1, and the label
     * carries the sale page id and title.
     */
    public static void onAddToCartClick(SalePageItemView card) {
        int pos = card.position + 1;
        AnalyticsTracker.getInstance().sendEventParts(
                card.getContext().getString(R.string.ga_navibar_action_shoppingcart),
                card.getContext().getString(R.string.ga_action_buy_extra_click_product, pos),
                card.getContext().getString(
                        R.string.ga_label_buy_extra_click_product, card.salePage.getId(), card.salePage.getTitle()));
        card.presenter.openSalePage(card.salePage);
    }

    public final void onCartButtonClick() {
        int pos = position + 1;
        AnalyticsTracker.getInstance().sendEventParts(
                getContext().getString(R.string.ga_navibar_action_shoppingcart),
                getContext().getString(R.string.ga_action_buy_extra_click_cart, pos),
                getContext().getString(
                        R.string.ga_label_buy_extra_click_cart, salePage.getId(), salePage.getTitle()));
        // Runs after the analytics event and notifies every dismiss listener registered on the
        // router.
        presenter.dismissAll();
    }

    public void setBuyExtraComponent(BuyExtraPresenter presenter) {
        this.presenter = presenter;
        // Each call replaces productPresenter; the item info comes from the presenter, so the
        // plain and threshold strips each supply their own kind.
        this.productPresenter = new AddToCartPresenter(
                presenter.createPresenterLoader(),
                this,
                new SalePageLoader());
    }

    /**
     * Dismissal follows the same path as a cart-button click: a cart-click event, then dismissal
     * of all listeners.
     */
    @Override public void dismiss() {
        onCartButtonClick();
    }

    @Override public void showMessage(@NonNull String message) {
        ErrorReporter.showMessage(getContext(), message);
    }

    @Override
    public void showCartCount(int cartCount) {
        // cartCount is used as a string resource id, so it must name a string resource.
        AppUtils.showLongToast(getContext(), getContext().getString(cartCount));
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showReturnCodeError(ReturnCode returnCode) {
        // Any return code error ends in the cart-click path, logging and dismissing all listeners
        // rather than showing the code.
        onCartButtonClick();
    }

    @Override public void showDialog(final String category, final String action, final String label) {
        // Sends the three strings as an analytics event; no dialog is shown.
        AnalyticsTracker.getInstance().sendEventParts(category, action, label);
    }

    @Override public void showPriceRange(final int category, final int action, final int label) {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
        // The three ints are string resource ids, resolved before sending.
        analyticsTracker.sendEventParts(getContext().getString(category), getContext().getString(action), getContext().getString(label));
    }

    @Override
    public void showSalePage(SalePageWrapper salePageWrapper, ProductItemInfo parameter) {
        AnalyticsTracker.getInstance().logProductView(salePageWrapper.getSalePageId(), salePageWrapper.getTitle());

        // Takes the first SKU property set, so the wrapper must hold at least one.
        SKUPropertySet skuPropertySet = salePageWrapper.getSKUPropertySetList().get(0);
        // Logs an add-to-cart with quantity 1, the first SKU id, the shopping-cart list name and
        // the first main image URL, or an empty string when there are no images.
        AnalyticsTracker.getInstance().logAddToCart(
                1L,
                String.valueOf(salePageWrapper.getSalePageId()),
                salePageWrapper.getTitle(),
                salePageWrapper.getPrice().doubleValue(),
                String.valueOf(skuPropertySet.SaleProductSKUId),
                "",
                getContext().getString(R.string.fa_shopping_cart),
                salePageWrapper.getShopCategoryText(),
                salePageWrapper.getMainImageList().isEmpty() ?
                        "" :
                        salePageWrapper.getMainImageList().get(0).PicUrl);
    }

    @Override
    public void showSalePageWithMode(SalePageWrapper salePageWrapper, ProductItemInfo parameter) {
        ProductSKUDialogFragment skuDialogFragment = ProductSKUDialogFragment.newInstance(
                salePageWrapper, parameter, null);
        try {
            skuDialogFragment.parentDialog = this;
            // The cast needs the card's context to be an AppCompatActivity; otherwise the
            // ClassCastException is caught and no dialog appears.
            skuDialogFragment.show(((AppCompatActivity)getContext()).getSupportFragmentManager(), "TagSKU");
        } catch (ClassCastException e) { }
    }
}

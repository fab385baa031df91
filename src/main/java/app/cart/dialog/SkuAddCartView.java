/*
 * Builds the SKU picker from a SalePageWrapper once the view is attached. bind turns each SKU's
 * property name set into an option button and builds a SkuHelper that maps those names to SKU ids
 * and stock. SkuHelper then answers stock questions for the quantity cap, for alertStatus and for
 * the confirm button text. salePageData must be set before the view is attached, because bind runs
 * only from onAttachedToWindow and only once. Subscriptions collected in disposables are cleared
 * when the view leaves the window.
 */
package app.cart.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torlanix.data.model.salepage.SKUProperty;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepagev2info.PointsPayPairs;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.sku.SkuButton;
import com.torlanix.product.ui.ProductPriceView;
import com.torlanix.ui.AutoPlacePointsPayView;
import com.torlanix.ui.AutoPlaceView;
import com.torlanix.ui.QtyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.R;
import app.config.BackInStockType;
import app.core.base.rx.CompositeDisposableHelper;
import app.home.ui.PointsPayAdapter;
import app.home.ui.ProductItemInfo;
import app.home.ui.SkuPropertyLayout;
import price.format.FormattedPrice;
import price.format.PriceFormatHelper;
import unnamed.QtyStepperClickListener;

/**
 * The SKU picker of a sale page: its price, the option buttons, the points-pay choices, the stock
 * and the quantity, and the button that adds the picked SKU and quantity to the cart (or asks for a
 * back-in-stock alert). Its content is built once salePageData and mode are set and it is shown.
 */
public class SkuAddCartView extends LinearLayout implements SkuHelper.SkuSelectionListener {

    /** Where the picker was opened from. */
    public enum AddCartType {
        AddCart, BuyNow, PromotionDetail
    }

    /** What the confirm button does for a sold-out SKU. */
    public enum AlertStatus {
        NONE, NOTIFICATION, CANCEL
    }

    /** One points-pay choice: its button text, the points it costs and its id. */
    public static class PointsPayItem {
        public final String pointsPayValue;
        public final int points;
        public final int pointsPayId;

        PointsPayItem(String pointsPayValue, int points, int pointsPayId) {
            this.pointsPayValue = pointsPayValue;
            this.points = points;
            this.pointsPayId = pointsPayId;
        }
    }

    /**
     * Must be set before attachment; otherwise onAttachedToWindow builds nothing.
     */
    public SalePageWrapper salePageData;
    /**
     * viewTypeForFA reads its name, and AddCartSubscriber reads its isVisible to decide whether
     * the cart opens after a successful add.
     */
    public ProductItemInfo mode;
    public AddCartType addCartType = AddCartType.AddCart;

    /**
     * Null until bind runs; onAttachedToWindow relies on that null to build the content only once,
     * so later attachments keep the existing buttons.
     */
    public SkuHelper skuHelper;
    /**
     * Holds the options picked when bind finished. alertStatus reads this field rather than the
     * live rows, so it reflects a later pick only once the field is updated.
     */
    public String selectedPropSet;
    public String lastSelectedProp;
    /**
     * True when the sold-out action is the back-in-stock alert; the same flag lets SkuHelper allow
     * sold-out SKUs to be picked.
     */
    public boolean isBackInStockAlert;
    /**
     * Filled by bindPointsPay; entry i belongs to the i-th points-pay button, which is why
     * PointsPayClickListener is given i.
     */
    public final List<PointsPayItem> pointsPayItems = new ArrayList<>();
    public final CompositeDisposableHelper disposables = new CompositeDisposableHelper();

    public final ProductPriceView priceView;
    public final TextView stockQty;
    public final AutoPlaceView firstAutoPlaceView;
    public final AutoPlacePointsPayView pointsPayView;
    public final QtyLayout qtyLayout;
    public final ProgressBar progressBar;
    public final Button confirmButton;

    public SkuAddCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.sku_add_cart_view, this);
        priceView = findViewById(R.id.sku_add_cart_price);
        stockQty = findViewById(R.id.sku_add_cart_stock_qty);
        firstAutoPlaceView = findViewById(R.id.sku_add_cart_first_level);
        pointsPayView = findViewById(R.id.sku_add_cart_points_pay);
        qtyLayout = findViewById(R.id.sku_add_cart_qty);
        progressBar = findViewById(R.id.sku_add_cart_progress);
        confirmButton = findViewById(R.id.sku_add_cart_confirm);

        // Both steppers use the same listener class and this view; only the first argument tells
        // them apart.
        qtyLayout.setMinusListener(new QtyStepperClickListener(1, this));
        qtyLayout.setPlusListener(new QtyStepperClickListener(0, this));
        confirmButton.setOnClickListener(new AddToCartAction(this, 500L));
    }

    public static QtyLayout qtyLayoutOf(SkuAddCartView view) {
        return view.qtyLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached before salePageData is set stays empty until it is attached again with
        // data.
        if (skuHelper == null && salePageData != null) {
            bind();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Subscriptions still pending when the view leaves the window are cleared before the
        // detach completes.
        disposables.compositeDisposable.clear();
        super.onDetachedFromWindow();
    }

    /** Builds the option buttons of the sale page's SKUs and picks the first one in stock. */
    private void bind() {
        // Only a parsed value equal to BACK_IN_STOCK_ALERT turns the alert on; any other result
        // leaves it off.
        isBackInStockAlert = BackInStockType.Companion.fromString(salePageData.getSoldOutActionType())
                == BackInStockType.BACK_IN_STOCK_ALERT;

        List<SKUPropertySet> skus = salePageData.getSKUPropertySetList();
        Map<String, Integer> skuIdByProp = new HashMap<>();
        Map<String, String> propertyNames = new HashMap<>();
        Map<Integer, String> imageUrls = new HashMap<>();
        List<SalePageImage> images = salePageData.getMainImageList();
        // With no main images, every SKU gets an empty picture URL.
        String mainPicUrl = images != null && !images.isEmpty() ? images.get(0).PicUrl : "";
        ArrayList<SKUProperty> properties = new ArrayList<>();
        for (SKUPropertySet sku : skus) {
            // A SKU with no property name set is keyed by the empty string. Two SKUs with the same
            // name keep only the later id, because put overwrites.
            String prop = sku.PropertyNameSet != null ? sku.PropertyNameSet : "";
            skuIdByProp.put(prop, sku.SaleProductSKUId);
            propertyNames.put(prop, prop);
            // Every SKU is given the sale page's first main picture, not a picture of its own.
            imageUrls.put(sku.SaleProductSKUId, mainPicUrl);
            SKUProperty property = new SKUProperty();
            property.Name = prop;
            properties.add(property);
        }
        skuHelper = new SkuHelper(skus, skuIdByProp, propertyNames, imageUrls, isBackInStockAlert);

        SkuPropertyLayout adapter = new SkuPropertyLayout(getContext(), properties);
        LinearLayout row = null;
        for (SKUProperty property : properties) {
            // A new row starts every four buttons: six options give one row of four and one row of
            // two.
            if (row == null || row.getChildCount() == 4) {
                row = new LinearLayout(getContext());
                firstAutoPlaceView.addView(row);
            }
            SkuButton button = new SkuButton(getContext(), null);
            button.setText(property.Name);
            // The tag carries the option name on the button itself.
            button.setTag(property.Name);
            button.setOnClickListener(new FirstLevelClickListener(this, firstAutoPlaceView));
            // Each button takes the item width that SkuPropertyLayout computed for these
            // properties.
            row.addView(button, new LinearLayout.LayoutParams(adapter.itemWidth, LayoutParams.WRAP_CONTENT));
            adapter.views.add(button);
        }
        firstAutoPlaceView.setAdapter(adapter);
        firstAutoPlaceView.setSalePageSKUHelper(skuHelper);
        firstAutoPlaceView.setCallback(this);
        // When the sale page has no SKUs, no change notice is sent to the empty rows.
        if (!adapter.views.isEmpty()) {
            firstAutoPlaceView.notifySkuChanged();
        }
        // Captured after the first change notice, so it holds whatever pick that notice left.
        selectedPropSet = getSelectedProp();

        // A points-pay product shows one choice per price instead of the plain price block.
        if (salePageData.isPointsPayProduct()) {
            bindPointsPay();
        } else {
            priceView.priceTextViews.bindPrices(salePageData.getPrice(), salePageData.getSuggestPrice(),
                    salePageData.getPointsPayPairs());
        }
        // Runs last, after selectedPropSet is stored, because alertStatus reads that field.
        updateConfirmButton();
    }

    /** One button for the plain price and one for each points-pay pair; the first is picked. */
    private void bindPointsPay() {
        // The plain price always comes first, with 0 points and id 0, so the list is never empty
        // and get(0) below always finds a button.
        pointsPayItems.add(new PointsPayItem(formatPrice(salePageData.getPrice()), 0, 0));
        List<PointsPayPairs> pairs = salePageData.getPointsPayPairs();
        if (pairs != null) {
            for (PointsPayPairs pair : pairs) {
                // For example, a pair of 100 points and a price of 50 fills the string resource
                // with 100 and with 50 formatted with its currency symbol.
                pointsPayItems.add(new PointsPayItem(getContext().getString(R.string.sku_points_pay_option,
                        pair.getPairsPoints(), formatPrice(pair.getPairsPrice())), pair.getPairsPoints(), pair.getPointsPayId()));
            }
        }
        LinearLayout row = new LinearLayout(getContext());
        // Vertical, so the choices stack one per line, unlike the horizontal option rows.
        row.setOrientation(VERTICAL);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < pointsPayItems.size(); i++) {
            SkuButton button = new SkuButton(getContext(), null);
            button.setText(pointsPayItems.get(i).pointsPayValue);
            button.setTag(pointsPayItems.get(i).pointsPayValue);
            button.setOnClickListener(new PointsPayClickListener(this, pointsPayView, i));
            row.addView(button);
            views.add(button);
        }
        pointsPayView.addView(row);
        pointsPayView.setAdapter(new PointsPayAdapter(views));
        pointsPayView.setVisibility(VISIBLE);
        // Clicking the first button runs its listener, so the plain price starts out picked.
        views.get(0).performClick();
    }

    private static String formatPrice(java.math.BigDecimal price) {
        FormattedPrice formatted = PriceFormatHelper.Companion.parse(price);
        // Every price label is shown with its currency symbol.
        formatted.showCurrencySymbol = true;
        return formatted.toString();
    }

    /** The options picked in the option rows, joined in level order. */
    @Override
    public String getSelectedProp() {
        String prop = firstAutoPlaceView.getPropName();
        // With no pick the result is the empty string, which getSkuId maps to a SKU keyed by an
        // empty name, or else to 0.
        return prop != null ? prop : "";
    }

    /** A new pick: the quantity may go up to what is for sale of the picked SKU. */
    @Override
    public void onSkuSelected() {
        // With a quantity of 5 and 3 for sale, the quantity drops to 3. When the options name no
        // SKU or none is for sale, maxQty is 0 and the quantity is left as it is.
        int maxQty = skuHelper.getMaxQty(skuHelper.getSkuId(getSelectedProp()));
        qtyLayout.setMaxQty(maxQty);
        if (qtyLayout.getQty() > maxQty && maxQty > 0) {
            qtyLayout.setQty(maxQty);
        }
    }

    public AddCartType skuType() {
        return addCartType;
    }

    /** The screen the picker was opened from, as the analytics events name it. */
    public String viewTypeForFA() {
        // Gives the empty string when mode is null or has no name.
        return mode != null && mode.getName() != null ? mode.getName() : "";
    }

    /** A sold-out SKU of a back-in-stock sale page asks for an alert. */
    public AlertStatus alertStatus() {
        // Only NOTIFICATION or NONE come from here. Sold out means a selling quantity of exactly
        // 0, which an unknown SKU also yields.
        if (isBackInStockAlert && skuHelper.getSellingQty(skuHelper.getSkuId(selectedPropSet)) == 0) {
            return AlertStatus.NOTIFICATION;
        }
        return AlertStatus.NONE;
    }

    /** The confirm button adds to the cart, or asks for an alert when the picked SKU is sold out. */
    public void updateConfirmButton() {
        confirmButton.setText(alertStatus() == AlertStatus.NOTIFICATION
                ? R.string.btn_back_in_stock_alert : R.string.home_product_card_add_to_cart);
    }

    /** The work is done: the sheet that holds the picker closes. */
    public void notifyCallbackConfirm() {
        Fragment fragment;
        // findFragment throws IllegalStateException when the view is not inside a fragment; then
        // there is nothing to close, so the method returns.
        try {
            fragment = FragmentManager.findFragment(this);
        } catch (IllegalStateException e) {
            return;
        }
        // Only a dialog fragment is dismissed; inside a plain fragment the picker stays on screen.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }
}

/*
 * Shows one promotion product card: an image pager, a title, a price with a struck-through
 * suggested price, and an add-to-cart button. The constructor inflates the layout and finds the
 * child views once. setData fills them from a SalePageShort each time a product is bound. Clicks
 * on the image or on the card call toSalePage on the listener, and the button's error callback
 * calls addToCart. The listener is read when the event fires, so it can be set before or after
 * setData.
 */
package app.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.torlanix.base.views.productinfo.ProductImagePagerView;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.ui.AddShoppingCartButton;

import com.torlanix.shop.s039996.R;
import app.cart.AddToCartListener;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;
import app.util.PointsPriceBinder;

import java.util.Arrays;

/**
 * Because the children are public fields, code that holds the card can reach each part directly.
 */
public class PromotionItemView extends RelativeLayout {

    public View mustBuyLine;
    public ProductImagePagerView imagePager;
    public TextView titleView;
    public TextView priceView;
    public TextView suggestPriceView;
    public AddShoppingCartButton addCartButton;

    public View rootView;
    /**
     * This stays null until setAddShoppingCartListener is called. Each callback checks for null,
     * so until then the events do nothing.
     */
    public AddToCartListener addCartListener;

    public PromotionItemView(Context context) {
        super(context);

        // Because attachToRoot is true, inflate returns this view itself. rootView and this are
        // the same object, and the layout's views become direct children.
        this.rootView = LayoutInflater.from(this.getContext()).inflate(
                R.layout.promotion_item_layout, this, true);
        this.setBackgroundColor(Color.WHITE);

        ViewCompat.setElevation(this, 1);

        this.mustBuyLine = this.rootView.findViewById(R.id.must_buy_item_line);
        this.imagePager = (ProductImagePagerView) this.rootView
                .findViewById(R.id.promotion_item_pic);
        this.titleView = (TextView) this.rootView
                .findViewById(R.id.promotion_item_title);
        this.priceView = (TextView) this.rootView
                .findViewById(R.id.promotion_item_price);
        this.suggestPriceView = (TextView) this.rootView
                .findViewById(R.id.promotion_item_suggest_price);
        // The OR keeps any paint flags already set and only adds strike-through, so the suggested
        // price always shows crossed out.
        this.suggestPriceView.setPaintFlags(this.suggestPriceView
                .getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        this.addCartButton = (AddShoppingCartButton) this.rootView
                .findViewById(R.id.promotion_item_add_shopping_cart);
    }

    public View getImagePagerView() {
        return this.imagePager;
    }

    /**
     * The button decides how to show itself from the ProductItemInfo; this card only passes it on.
     */
    public void setAddShoppingCartBtnMode(ProductItemInfo info) {
        this.addCartButton.setMode(info);
    }

    public void setAddShoppingCartListener(AddToCartListener listener) {
        this.addCartListener = listener;
    }

    public void setData(SalePageShort data) {
        // PicList is wrapped in a fixed-size list view of the same array and is not copied.
        this.imagePager.setImageUrls(Arrays.asList(data.PicList));
        this.titleView.setText(data.Title);

        // Formatting both prices is left to PointsPriceBinder. The third argument is passed as
        // null.
        new PointsPriceBinder(priceView, suggestPriceView).bindPrices(data.Price, data.SuggestPrice, null);

        // The text colour starts from the font_item_addtobuy resource and goes through CmsColor,
        // which may swap in a themed colour. The border below goes through the same step, so text
        // and border match.
        this.addCartButton.setTextColor(CmsColor.getInstance().resolveColor(ContextCompat
                .getColor(getContext(), R.color.font_item_addtobuy)));

        // A new white rounded rectangle is built on every call: a 1dp stroke in the resolved
        // colour and a 5dp corner radius, both turned into pixels for this display.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#ffffff"));
        drawable.setStroke(UiUtilsKt.dpToPx(1.0f, getResources()
                .getDisplayMetrics()), CmsColor.getInstance().resolveColor(getResources().getColor(
                R.color.font_item_addtobuy)));
        drawable.setCornerRadius(UiUtilsKt.dpToPx(5.0f, getResources()
                .getDisplayMetrics()));
        this.addCartButton.setBackground(drawable);
        this.addCartButton.setSalePageId(data.SalePageId);

        // The button does not take focus, so it does not pull focus away from the card around it.
        this.addCartButton.setFocusable(false);
        // The tag holds the bound SalePageShort, so code that only has the button can still find
        // its product.
        this.addCartButton.setTag(data);
        this.addCartButton.setSalePageId(data.SalePageId);
        // Only onError is overridden here. A failed add-to-cart result is sent to the listener's
        // addToCart.
        this.addCartButton
                .setonAddShoppingCartListener(new AddShoppingCartButton.AddShoppingCartCallback() {
                    @Override
                    public void onError(ReturnCode returnCode) {
                        if (PromotionItemView.this.addCartListener != null) {
                            PromotionItemView.this.addCartListener.addToCart();
                        }
                    }
                });

        // One listener object is shared by the image pager and the card root, so both act the same
        // way. Calling setData again replaces them.
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PromotionItemView.this.addCartListener != null) {
                    PromotionItemView.this.addCartListener.toSalePage();
                }
            }
        };
        this.imagePager.setOnClickListener(clickListener);
        this.rootView.setOnClickListener(clickListener);
    }

}

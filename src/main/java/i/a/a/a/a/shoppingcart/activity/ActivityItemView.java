/*
 * Shows one promotion row in the shopping cart: a state label, a title and a clickable root. bind
 * sets the text, colors and listeners from a SalePagePromotionList. Both the root click and the
 * title touch lead to navigateToPromotion, which maps the promotion's condition types to a type
 * name and reports it with the promotion id to the cart listener. bind resets every listener and
 * icon it may set, so a row can be bound again with different data.
 */
package i.a.a.a.a.shoppingcart.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import com.torlanix.shop.s039996.R;
import app.core.base.helper.PromotionChecker;
import app.ui.theme.UiUtilsKt;
import app.core.module.shoppingcart.ui.adapter.CheckSalePageAdapter;

public class ActivityItemView extends RelativeLayout {

    public View itemView;
    public TextView stateView;
    public TextView titleView;
    public RelativeLayout rootLayout;
    /**
     * Captured before any bind changes the title color, so matched rows can restore the layout's
     * original colors.
     */
    private final ColorStateList defaultTitleColors;

    public ActivityItemView(Context context) {
        super(context);
        // Inflating with a null parent drops the root element's layout parameters, and addView
        // then gives the view default ones.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.shoppingcart_activities_view_layout, null);
        itemView = layout;
        stateView = layout.findViewById(R.id.item_activity_state);
        titleView = layout.findViewById(R.id.item_activity_title);
        defaultTitleColors = titleView.getTextColors();
        rootLayout = layout.findViewById(R.id.activity_root_layout);
        addView(layout);
    }

    private int getActivityDisableColor() {
        return itemView.getContext().getResources().getColor(R.color.icon_text_shoppingcart_activities_disable);
    }

    private int getActivityEnableColor() {
        return itemView.getContext().getResources().getColor(R.color.icon_text_shoppingcart_activities_enable);
    }

    /**
     * The checks run in order and the first match wins, so a promotion that passes several checks
     * reports the earliest type. Both total-price checks report TotalPrice, and when nothing
     * matches, including the promotion-engine flag, the listener is not called.
     */
    public final void navigateToPromotion(SalePagePromotionList salePagePromotion, CheckSalePageAdapter.CartSalePageListener cartSalePageListener) {
        String promotionConditionType = salePagePromotion.getPromotionConditionTypeDef();
        String promotionConditionDiscountType = salePagePromotion.getPromotionConditionDiscountTypeDef();

        if (PromotionChecker.isReachQtyPromotion(promotionConditionType, promotionConditionDiscountType)) {
            cartSalePageListener.onPromotionClick(salePagePromotion.getPromotionId(), "ReachQty");
        } else if (PromotionChecker.isTotalPricePromotion(promotionConditionType, promotionConditionDiscountType)) {
            cartSalePageListener.onPromotionClick(salePagePromotion.getPromotionId(), "TotalPrice");
        } else if (PromotionChecker.isTotalQtyPromotion(promotionConditionType, promotionConditionDiscountType)) {
            cartSalePageListener.onPromotionClick(salePagePromotion.getPromotionId(), "TotalQty");
        } else if (PromotionChecker.isTotalPriceDiscountPromotion(promotionConditionType, promotionConditionDiscountType)) {
            cartSalePageListener.onPromotionClick(salePagePromotion.getPromotionId(), "TotalPrice");
        } else if (salePagePromotion.isPromotionEngine()) {
            cartSalePageListener.onPromotionClick(salePagePromotion.getPromotionId(), "PromotionEngine");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bind(boolean isCheckMutual, final SalePagePromotionList _data, final CheckSalePageAdapter.CartSalePageListener cartSalePageListener) {

        if (_data.getIsConditionMatched()) {
            stateView.setText(itemView.getContext().getString(R.string.shoppingcart_activity_match));
            stateView.setTextColor(getActivityEnableColor());
            titleView.setTextColor(defaultTitleColors);
            // Clears the touch listener and icon that an earlier non-matching bind may have left.
            titleView.setOnTouchListener(null);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            stateView.setText(itemView.getContext().getString(R.string.shoppingcart_activity_non_match));
            stateView.setTextColor(getActivityDisableColor());
            titleView.setTextColor(getActivityDisableColor());

            // The question icon and dialog appear only when the caller asks for the mutual check
            // and the calculate type equals Incompatible, ignoring case.
            if (isCheckMutual && ("Incompatible".equalsIgnoreCase(_data.getCalculateTypeDef()))) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.question_icon, 0);
                // Only ACTION_UP acts. Returning true for every event consumes all touches on the
                // title, so the title gets no ordinary click handling.
                titleView.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // touch on the right drawable
                        if (event.getRawX() >= (titleView.getRight() - titleView
                            .getTotalPaddingRight())) {
                            // A release whose raw X is at or beyond the title's right edge minus
                            // its total right padding shows the exclusive-promotion dialog; a
                            // release elsewhere on the title navigates like a row click.
                            UiUtilsKt.showSimpleDialog(getContext(), getContext().getString(R.string.promotion_mutually_exclusive_dialog_title),
                                getContext().getString(R.string.promotion_mutually_exclusive_dialog_message), getContext().getString(android.R.string.ok), (dialog, which) -> dialog.dismiss(), null, null, null);
                            return true;
                        } else {
                            navigateToPromotion(_data, cartSalePageListener);
                        }
                    }
                    return true;
                });
            } else {
                titleView.setOnTouchListener(null);
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        titleView.setText(_data.getTitle());

        // Only an explicit false disables the row click; a null flag leaves navigation enabled.
        if (_data.getEnabledDetailRedirect() != null && !_data.getEnabledDetailRedirect()) {
            rootLayout.setOnClickListener(null);
        } else {
            rootLayout.setOnClickListener(view -> navigateToPromotion(_data, cartSalePageListener));
        }

    }

}

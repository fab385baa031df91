/*
 * Lists sort orders as radio buttons inside a dropdown panel. populateButtons fills the group for
 * one of the order-type sets. A button click reports its OrderType to the registered listener and
 * then collapses the dropdown that DropdownLayout passed in through setISearchDropdownView.
 * setDefaultCheck marks the button whose type string matches.
 */
package com.torlanix.search.result.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.torlanix.shop.s039996.R;
import app.cache.OrderType;
import app.cache.OrderTypeListener;
import app.cache.SalePageOrderType;
import app.cache.SearchOrderType;
import i.a.search.filter.order.DropdownActions;
import i.a.search.filter.order.DropdownView;
import i.a.search.filter.order.OrderRadioButton;
import i.a.search.filter.order.SearchDropdownHost;

public class SearchOrderLayout extends LinearLayout implements SearchDropdownHost, DropdownActions {
    public RadioGroup radioGroup;
    public OrderTypeListener orderListener;
    public DropdownView dropdown;

    public SearchOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.search_order_layout, this, true);
        this.radioGroup = (RadioGroup) contentView.findViewById(R.id.radio_group);

    }

    /**
     * The listener is called before the collapse starts. The dropdown must be a DropdownLayout,
     * because it is cast before collapse is called.
     */
    public OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (orderListener != null){
                orderListener.onOrderTypeSelected(((OrderRadioButton) v).getData());
            }

            if (dropdown != null){
                ((DropdownLayout)dropdown).collapse(null);
            }
        }
    };

    /**
     * The group is cleared first, so calling this again replaces the buttons rather than adding to
     * them.
     */
    public void populateButtons(Context context, int orderType, boolean includeDivider){
        radioGroup.removeAllViews();

        // Types 0 and 2 use the sale-page orders, and CURATOR is shown only when includeDivider
        // is true. Type 1 uses the search orders. Any other value leaves the group empty.
        if (orderType == 0 || orderType == 2){
            for (OrderType type : SalePageOrderType.values()) {
                // CURATOR is compared by its type string.
                if (!SalePageOrderType.CURATOR.getOrderType().equals(type.getOrderType()) || includeDivider) {
                    radioGroup.addView(createOrderButton(context, type));
                }
            }
        }else if (orderType == 1){
            for (OrderType type : SearchOrderType.values()) {
                radioGroup.addView(createOrderButton(context, type));
            }
        }
    }

    /**
     * Each button carries its OrderType, shows the type's display string and shares the one click
     * listener.
     */
    public final OrderRadioButton createOrderButton(Context context, OrderType orderType){
        OrderRadioButton btn = new OrderRadioButton(context, null, R.style.OrderRadioButtonStyle);
        btn.setData(orderType);
        btn.setButtonText(orderType.getOrderTypeString());
        btn.setOnClickListener(itemClickListener);

        return btn;
    }

    /**
     * Checks the first button whose type string equals the argument, and stops there. If none
     * match, no button is changed. Every child is assumed to be an OrderRadioButton, as
     * populateButtons adds.
     */
    public void setDefaultCheck(String orderType){
        OrderRadioButton child;
        for (int i = 0; i < radioGroup.getChildCount(); i++){
            child = (OrderRadioButton) radioGroup.getChildAt(i);
            if (child.getData().getOrderType().equals(orderType)){
                child.setChecked(true);
                break;
            }
        }
    }

    public void setOrderListItemClickListener(OrderTypeListener l){
        this.orderListener = l;
    }

    @Override
    public void setISearchDropdownView(DropdownView view) {
        this.dropdown = view;
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }
}

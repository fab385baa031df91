/*
 * A reusable row that inflates its layout into itself and keeps the icon, consumption text,
 * subtitle and arrow views in public fields, which callers fill through the setters. The
 * constructor does the inflation and view lookup, so each setter can use those views directly.
 */
package com.torlanix.brivanor.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.promotion.drawable.ArrowDrawable;
import com.torlanix.shop.s039996.R;

/**
 * Row showing an icon, a shop consumption value, an optional subtitle and a grey arrow, inflated
 * from brivanor_consume_view.
 */
public class BrivanorConsumeView extends RelativeLayout {
    public ImageView iconView;
    public TextView subTitleView;
    public TextView shopConsumeView;
    public ImageView arrowView;

    public BrivanorConsumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.brivanor_consume_view, this, true);
        iconView = (ImageView) view.findViewById(R.id.brivanor_buydetail_shop);
        subTitleView = (TextView) view.findViewById(R.id.brivanor_buydetail_shop_consume_subtitle);
        shopConsumeView = (TextView) view.findViewById(R.id.brivanor_buydetail_shop_consume);
        arrowView = (ImageView) view.findViewById(R.id.brivanor_buydetail_arrow);
        // The arrow is drawn in code in a fixed grey rather than coming from the layout, so its
        // colour is the same in every use of the row.
        ArrowDrawable arrowDrawable = new ArrowDrawable(Color.parseColor("#999999"));
        arrowView.setImageDrawable(arrowDrawable);
    }

    public void setArrowShow(boolean show) {
        if (show) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden arrow also frees its space in the row.
            arrowView.setVisibility(View.GONE);
        }
    }

    public void setIcon(int resId) {
        iconView.setImageDrawable(getContext().getResources().getDrawable(resId));
    }

    public void setShopConsume(String shopConsume) {
        shopConsumeView.setText(shopConsume);
    }

    /**
     * Takes styled text, so spans such as colour or size on the consumption value are kept.
     */
    public void setSpannableShopConsume(SpannableStringBuilder spannableStringBuilder) {
        shopConsumeView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    public void setSubTitle(String title) {
        // A null or empty subtitle hides the view completely instead of leaving a blank line.
        if (title != null && !title.isEmpty()) {
            subTitleView.setVisibility(VISIBLE);
            subTitleView.setText(title);
        } else {
            subTitleView.setVisibility(GONE);
        }
    }
}

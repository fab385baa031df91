/*
 * Vertical LinearLayout that holds a filtered list of cart promotions. filterActivities walks the
 * given promotions in order and appends to filteredActivities every promotion that is not hidden
 * and either runs on the promotion engine or is a reach-price or reach-quantity discount or free
 * gift. All other promotions are dropped.
 */
package com.torlanix.module.shoppingcart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import app.core.base.promotion.PromotionTypeHelper;

import java.util.ArrayList;

public class ShoppingCartActivitiesView extends LinearLayout {

	/**
	 * Written only by filterActivities, which appends and never clears, so repeated calls
	 * accumulate entries.
	 */
	public ArrayList<SalePagePromotionList> filteredActivities;

	public ShoppingCartActivitiesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
	}

	public final void filterActivities(ArrayList<SalePagePromotionList> tempActivities) {
		for (SalePagePromotionList activity : tempActivities) {
			String temp = activity.getPromotionConditionTypeDef();
			String type = activity.getPromotionConditionDiscountTypeDef();
			// The hidden check runs first, so a hidden promotion is skipped even when it is an
			// engine promotion.
			if (PromotionTypeHelper.isHiddenPromotion(temp, type)) {
				continue;
			}

			if (activity.isPromotionEngine()) {
				this.filteredActivities.add(activity);
				continue;
			}

			if (PromotionTypeHelper.isReachPriceDiscount(activity.getPromotionConditionTypeDef(), activity.getPromotionConditionDiscountTypeDef())
					|| PromotionTypeHelper.isReachQtyDiscount(temp, type)
					|| PromotionTypeHelper.isReachPriceFreeGift(temp, type)
					|| PromotionTypeHelper.isReachQtyFreeGift(temp, type)) {
				this.filteredActivities.add(activity);
			}
		}
	}
}

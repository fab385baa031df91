/*
 * Builds the read-only rule page for a reach-quantity promotion from a PromotionDetail passed in
 * the fragment arguments. onCreateView binds the title, a formatted start-to-end date range and
 * the detail text. It then inflates one TextView that holds every rule as a dotted line plus a
 * closing "circular added" line, and fills a description string with four formatted prices.
 * onActivityCreated only sets the action bar title. The public view fields are assigned inside
 * onCreateView, so they hold nothing before it runs.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torlanix.base.views.appcompat.ActionBarFragment;
import com.torlanix.data.model.promotion.PromotionDetail;

import com.torlanix.shop.s039996.R;
import app.util.datetime.DateFormatter;
import price.format.FormattedPrice;
import price.format.PriceFormatHelper;
import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;

import java.math.BigDecimal;

public class ShoppingCartReachQtyPromoteRuleFragment extends ActionBarFragment {

	public TextView titleText;
	public TextView dateText;
	public TextView detailText;
	public LinearLayout ruleLayout;
	public TextView descriptionText;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setActionBarTitle(getString(R.string.shoppingcart_reachqty_rule_title));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shoppingcart_reachqty_promoterule, null);
		// The arguments bundle and the parcelable under "promotion_detial" are used without a null
		// check, so both must be present when the view is created.
		PromotionDetail promotion = getArguments().getParcelable("promotion_detial");

		titleText = view.findViewById(R.id.shoppingcart_reachqty_promoterule_title);
		titleText.setTextColor(CmsColor.getInstance().getColor(ThemeKey.getTitleColorKey()));
		dateText = view.findViewById(R.id.shoppingcart_reachqty_promoterule_date);
		detailText = view.findViewById(R.id.shoppingcart_reachqty_promoterule_detail);
		ruleLayout = view.findViewById(R.id.shoppingcart_reachqty_promoterule_rule);
		descriptionText = view.findViewById(R.id.shoppingcart_reachqty_promoterule_description);

		titleText.setText(promotion.PromotionDetail.Title);
		// Start and end times arrive as strings and are parsed with Long.parseLong, so a
		// non-numeric value throws NumberFormatException here.
		DateFormatter dateFormatter = new DateFormatter(Long.parseLong(promotion.PromotionDetail.StartTime.getTime()),
				Long.parseLong(promotion.PromotionDetail.EndTime.getTime()));
		dateFormatter.format();
		dateText.setText(dateFormatter.toString());
		detailText.setText(promotion.PromotionDetail.Detail);

		// attachToRoot is false, so inflate returns the rule TextView itself rather than
		// ruleLayout, and the view is added to ruleLayout explicitly further down.
		TextView ruleView = (TextView) inflater.inflate(R.layout.shoppingcart_reachqty_promoterule_rule_layout, ruleLayout, false);
		StringBuilder detailStringBuilder = new StringBuilder();
		// Only rules after the first get the nextline string in front of them. For rules A and B
		// the text is the dotted A, then nextline, then the dotted B. An empty rule list leaves
		// the builder empty.
		for (String rule : promotion.PromotionDetail.Rules) {
			if (detailStringBuilder.length() == 0) {
				detailStringBuilder.append(getString(R.string.product_salepage_startwith_dot, rule));
			} else {
				detailStringBuilder.append(getContext().getString(R.string.nextline));
				detailStringBuilder.append(getString(R.string.product_salepage_startwith_dot, rule));
			}

		}
		// Marks where the rule lines end, before the extra line is appended. The red span covers
		// offsets 0 up to this value, so with no rules the span is empty.
		int ruleColorEnd = detailStringBuilder.length();

		detailStringBuilder.append(getContext().getString(R.string.nextline));
		detailStringBuilder.append(getString(R.string.product_salepage_startwith_dot,
				getString(R.string.shoppingcart_circular_added)));

		SpannableString spanString = new SpannableString(detailStringBuilder);

		// only the rule lines are colored, the trailing "circular added" line keeps the default color
		spanString.setSpan(new ForegroundColorSpan(
				ContextCompat.getColor(getContext(), R.color.cms_color_regularRed)),
				0, ruleColorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ruleView.setText(spanString);

		ruleLayout.addView(ruleView);

		// Four FormattedPrice objects are built from the same amount with currency display turned
		// on. Their toString values fill the four placeholders of the description string, which is
		// then rendered as HTML.
		FormattedPrice firstPrice = PriceFormatHelper.parse(BigDecimal.valueOf(100));
		firstPrice.showCurrency = true;
		FormattedPrice secondPrice = PriceFormatHelper.parse(BigDecimal.valueOf(100));
		secondPrice.showCurrency = true;
		FormattedPrice thirdPrice = PriceFormatHelper.parse(BigDecimal.valueOf(100));
		thirdPrice.showCurrency = true;
		FormattedPrice fourthPrice = PriceFormatHelper.parse(BigDecimal.valueOf(100));
		fourthPrice.showCurrency = true;

		descriptionText.setText(Html.fromHtml(getString(R.string.select_coupon_caculate_description,
				firstPrice.toString(),
				secondPrice.toString(),
				thirdPrice.toString(),
				fourthPrice.toString())));

		return view;
	}
}

/*
 * Shows one promotion's name, active period, rules, description, member tier and excluded-items
 * notice from a PromotionV2Data parcelable. The parcelable is nested inside a bundle within the
 * intent extras, and every view is filled once in onCreate.
 */
package com.torlanix.module.promotion.ui.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torlanix.activity.NyBaseDrawerActivity;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;

import core.app.AppLifecycleHelper;
import com.torlanix.shop.s039996.R;
import core.app.base.promotion.PromotionTypes;
import app.util.datetime.DateFormatter;
import app.ui.theme.UiUtilsKt;
import core.app.modules.promotion.ui.detail.InfoDrawerHandler;

/**
 * Shows a promotion's period, rules, description and member tier
 */
public class PromoteInfoActivity extends NyBaseDrawerActivity {

    public PromotionV2Data promotionData;
    public TextView titleText;
    public TextView excludeText;
    public TextView timeText;
    public TextView rulesText;
    public TextView crmMemberLevelText;
    public TextView descriptionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.promoteinfo_activity_layout);

        // Extract object from arguments here
        Bundle args = this.getIntent().getExtras();
        // Missing extras become an empty bundle before the nested bundle is looked up.
        if(args == null) {
            args = new Bundle();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.setActionBarTitle(R.string.strings_promote_promote_activity_infp);
        this.setDrawerHandler(new InfoDrawerHandler(this));

        // The real arguments sit in a nested bundle under this key and replace args, and the
        // parcelable is read from that nested bundle.
        args = args.getBundle("com.torlanix.base.utils.navigator.argument.provider.PromotionInfoArgumentProvider.RealArgument");
        this.promotionData = args.getParcelable(Constants.PROMOTE_DATA);
        this.titleText = findViewById(R.id.promote_info_title);
        this.excludeText = findViewById(R.id.promote_info_exclude);
        this.timeText = findViewById(R.id.promote_info_time_between);
        this.rulesText = findViewById(R.id.promote_info_rules);
        this.crmMemberLevelText = findViewById(R.id.promote_crm_member_level);
        this.descriptionText = findViewById(R.id.promote_info_description);
        this.titleText.setText(promotionData.getName());

        //活动有效期间
        String startDate = this.promotionData.getStartDateTime().getTime();
        String endDate = this.promotionData.getEndDateTime().getTime();
        // Regular promotions hide the period, while others parse the start and end as long values,
        // so both strings must be numeric.
        if (this.promotionData.isRegular()) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            DateFormatter dateFormatter = new DateFormatter(Long.parseLong(startDate), Long.parseLong(endDate));
            dateFormatter.format();
            timeText.setText(dateFormatter.toString());
        }

        //活动规则
        String promotionRequirement = UiUtilsKt.buildPromotionText(this, promotionData);
        rulesText.setText(promotionRequirement);

        // Description
        this.descriptionText.setText(promotionData.getDescription());

        // The member tier is shown only for the type E check, and it reads the first entry of the
        // target tier list, so that list must not be empty.
        if (PromotionTypes.isPromotionTypeE(promotionData.getTypeDef(), promotionData.getDiscountTypeDef())) {
            crmMemberLevelText.setVisibility(View.VISIBLE);
            String levelName = getString(R.string.strings_promote_crm_member,
                                         promotionData.getPromotionTargetMemberTierList()
                                                 .get(0).getCrmShopMemberCardName());
            crmMemberLevelText.setText(levelName);
        } else {
            crmMemberLevelText.setVisibility(View.GONE);
        }

        //是否有攆除的商品
        excludeText.setVisibility(promotionData.isHasExcludedSalePage() ? View.VISIBLE : View.GONE);

        // Always attaches with false, unlike the other screens, which pass their shopping cart
        // flag.
        AppLifecycleHelper.helper.attach(this, false);
    }

    /**
     * Holds the key under which the parcelable is stored in the nested bundle.
     */
    private static final class Constants {
        static final String PROMOTE_DATA = "com.torlanix.promoteinfo.activity.data";
    }
}

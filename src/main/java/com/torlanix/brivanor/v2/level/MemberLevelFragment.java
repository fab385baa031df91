/*
 * Shows a member's current card tier and what it takes to renew it or to reach higher tiers.
 * onCreate reads the tier, the shop card data and an optional calculation description from the
 * arguments. onCreateView inflates the views, sets a rounded placeholder card image and attaches
 * an empty LevelPagerAdapter. onResume fills the screen through prepareLevelDescriptionInfo only
 * while that adapter is still empty. Higher tiers appear as tabs over a pager whose pages list
 * renewal rules and upgrade progress, and the menu item opens the level description web page.
 */
package com.torlanix.brivanor.v2.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.torlanix.base.views.appcompat.ActionBarFragment;
import com.torlanix.base.views.toolbartab.SlidingTabLayout;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.brivanor.CrmMemberTier;
import com.torlanix.data.model.brivanor.CrmShopMemberCardData;
import com.torlanix.data.model.brivanor.MemberCardInfo;
import com.torlanix.data.model.brivanor.MemberRenewCondition;
import com.torlanix.data.model.brivanor.MemberUpgradeCondition;
import com.torlanix.views.TorlanixEmptyView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.ApiClientManager;
import app.DrawableIds;
import app.MenuIds;
import com.torlanix.shop.s039996.R;
import app.base.provider.context.ApplicationProvider;
import app.util2.ImageLoader;
import app.util.datetime.DateFormatUtils;
import app.util.datetime.DateFormatter;
import price.format.FormattedPrice;
import price.format.PriceFormatHelper;
import app.ui.theme.CmsColor;
import app.ui.theme.ElevationLevel;
import app.ui.theme.UiUtilsKt;
import app.ui.theme.MemberTierSettingsKt;
import app.config.AppConfigFlags;
import app.member.widget.UpgradeConditionView;
import i.a.h.a.level.LevelDescriptionClickListener;
import i.a.h.a.level.MemberLevelUpgradeView;
import i.a.h.a.level.TradesType;
import i.a.h.a.level.UpgradeType;
import app.launcher.ActivityLauncher;
import app.tracking.AnalyticsTracker;
import core.util.text.ErrorReporter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.TimeZone;

public class MemberLevelFragment extends ActionBarFragment {

    public TorlanixEmptyView upgradeEmptyView;

    /**
     * Read from the arguments in onCreate; prepareLevelDescriptionInfo reads both the tier and the
     * card data, so the caller must supply them.
     */
    public CrmMemberTier memberTier;
    /**
     * Optional text shown on every pager page; it is an empty string when the argument is absent.
     */
    public String tierCalculateDescription;
    public CrmShopMemberCardData cardData;
    /**
     * The entry of the card list whose Level equals the tier's level, found in
     * prepareLevelDescriptionInfo.
     */
    public MemberCardInfo memberCardInfo;

    public ScrollView scrollView;
    public Group highestLayout;
    public ImageView cardImageView;
    public TextView upgradeTitleView;
    public TextView updateTimeView;
    public TextView cardNameView;
    public TextView expirationView;
    public TextView tradesTitleView;
    public TextView tradesView;
    public TextView tradesLimitView;
    public TextView renewRuleView;
    public TextView detailView;

    public SlidingTabLayout tabLayout;
    public MemberLevelViewPager viewPager;
    public LevelPagerAdapter adapter;

    /**
     * The card image replaces the placeholder only when loading succeeds; on failure the
     * placeholder stays. An image that arrives after the fragment has left its activity is dropped.
     */
    public Target bitmapTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (isAdded()) {
                cardImageView.setImageDrawable(createRoundedBitmap(bitmap));
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    /**
     * Rounds the corners by 10 dp converted to pixels for the current display. It is used for both
     * the placeholder and the loaded card image, so the two look the same.
     */
    public final RoundedBitmapDrawable createRoundedBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        roundedBitmapDrawable.setCornerRadius(
                UiUtilsKt.dpToPx(10.0F,
                        getResources().getDisplayMetrics()));
        return roundedBitmapDrawable;
    }

    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelZero;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(R.string.brivanor_member_level_description);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        memberTier = getArguments().getParcelable("CrmMemberTier");
        cardData = getArguments().getParcelable("CrmShopMemberCardData");
        tierCalculateDescription = getArguments().getString(
                "MemberTierCalculateDescription", "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The help icon is a state drawable built from an icon string, tinted with the colour
        // CmsColor resolves from the btn_navi_cardqa colour and the default sub-theme colour.
        inflater.inflate(MenuIds.member_level_menu, menu);
        MenuItem desc = menu.findItem(R.id.action_member_level_desc);
        Drawable icon = UiUtilsKt.createStateDrawable(
                getContext(),
                R.string.icon_question,
                CmsColor.getInstance().getColor(
                        ApplicationProvider.getInstance().getAppContext().getColor(R.color.btn_navi_cardqa),
                        R.color.default_sub_theme_color));
        desc.setIcon(icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.member_level_desc_layout, container, false);

        tabLayout = rootView.findViewById(R.id.member_level_desc_tab);
        // Tabs wrap their content and get a margin of 16 dp, converted to pixels first.
        int tabMargin = UiUtilsKt.dpToPx(16.0F, getResources().getDisplayMetrics());
        tabLayout.tabMode = SlidingTabLayout.TabMode.WrapWithMargin;
        tabLayout.tabMargin = new SlidingTabLayout.TabMargin(0, tabMargin);

        viewPager = rootView.findViewById(R.id.member_level_desc_pager);
        scrollView = rootView.findViewById(R.id.member_level_desc_scrollview);
        upgradeEmptyView = rootView.findViewById(R.id.member_level_upgrade_view);

        highestLayout = rootView.findViewById(R.id.member_level_highest_layout);
        cardImageView = rootView.findViewById(R.id.member_level_desc_card_card_img);
        upgradeTitleView = rootView.findViewById(R.id.member_level_desc_upgrade_title);
        updateTimeView = rootView.findViewById(R.id.member_level_desc_card_updatetime);
        cardNameView = rootView.findViewById(R.id.member_level_desc_card_cardname);
        expirationView = rootView.findViewById(R.id.member_level_desc_card_expiration);
        tradesTitleView = rootView.findViewById(R.id.member_level_desc_card_trades_title);
        tradesView = rootView.findViewById(R.id.member_level_desc_card_trades);
        tradesLimitView = rootView.findViewById(R.id.member_level_desc_card_trades_limit);
        renewRuleView = rootView.findViewById(R.id.member_level_desc_card_renew_rule);
        detailView = rootView.findViewById(R.id.member_level_desc_card_detail);

        adapter = new LevelPagerAdapter();
        viewPager.setAdapter(adapter);

        // The default card image is shown, rounded, until the remote card image arrives.
        Bitmap placeholder = BitmapFactory.decodeResource(
                getResources(), DrawableIds.bg_member_defaultcard);
        cardImageView.setImageDrawable(createRoundedBitmap(placeholder));

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the description screen as MemberLevelDesc with an empty card name, so that screen
        // keeps its inherited title and loads the URL from the app config passed under the url
        // extra key.
        if (item.getItemId() == R.id.action_member_level_desc) {
            FragmentActivity activity = getActivity();
            Bundle args = new Bundle();
            args.putString("DescType", MemberLevelDescriptionFragment.DescType.MemberLevelDesc.toString());
            args.putString("MemberCardName", "");
            args.putString("com.torlanix.extra.url", AppConfigFlags.getMemberLevelDescriptionUrl());
            ActivityLauncher launcher = ActivityLauncher.of(MemberLevelDescriptionFragment.class);
            launcher.arguments = args;
            launcher.launch(activity);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is empty only until its first fill, so repeated resumes do not append the
        // same items again. When the tier's card is not found or the tier is the highest, the
        // adapter stays empty and this runs again on every resume.
        if (adapter.getCount() == 0) {
            CrmShopMemberCardData data = cardData;
            CrmMemberTier tier = memberTier;
            prepareLevelDescriptionInfo(data, tier);
        }
    }

    /**
     * Looks up the card whose level matches the tier. If none matches, it shows only the empty
     * view. Otherwise it loads the card image and shows the update time, the trades sum and its
     * end date, the expiry and renewal rule, and the optional detail link. It finishes with either
     * the highest-level notice or the tabs for higher levels.
     */
    private void prepareLevelDescriptionInfo(CrmShopMemberCardData data, CrmMemberTier tier) {
        boolean unknown = true;
        for (MemberCardInfo cardInfo : data.MemberCardList) {
            if (cardInfo.Level == tier.MemberCardLevel) {
                memberCardInfo = cardInfo;
                unknown = false;
                break;
            }
        }

        // No card has the tier's level, so the detail scroll view gives way to the empty view and
        // nothing else is filled.
        if (unknown) {
            scrollView.setVisibility(View.GONE);
            upgradeEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        // The tier's image path gets the https: scheme put in front before loading; bitmapTarget
        // then swaps in the rounded result.
        String imagePath = new StringBuilder("https:")
                .append(tier.MemberCardImagePath).toString();
        ImageLoader.getInstance(getContext()).loadInto(imagePath, bitmapTarget);

        updateTimeView.setText(getString(R.string.member_level_updatetime,
                tier.DailySummary.UpdatedDate));
        cardNameView.setText(tier.MemberCardName);

        tradesTitleView.setText(getContext().getString(R.string.member_level_trades_sum_title_v1));
        FormattedPrice tradesSum = PriceFormatHelper.parse(tier.DailySummary.TradesSum);
        tradesSum.hideSign = true;
        tradesView.setText(tradesSum.toString());
        tradesView.setTextColor(CmsColor.getInstance().getTextColor(
                ContextCompat.getColor(getContext(), R.color.cms_color_black_40)));

        TorlanixDate torlanixDate = tier.TradesSumEndDateTime;
        // A missing end date gives an empty date. An end date that formats as 9999/12/31 is shown
        // as the "forever" string instead of a date.
        String intervalDate = torlanixDate != null ?
                new DateFormatter(torlanixDate).toString() : "";
        if (intervalDate.equals("9999/12/31")) {
            intervalDate = ApiClientManager.getAppContext()
                    .getString(R.string.brivanor_forever);
        }

        tradesLimitView.setText(getString(R.string.member_level_limitdate, intervalDate));

        // The lowest tier shows the permanent text for both expiry and renewal; every other tier
        // shows its end date and a renewal amount.
        if (!MemberTierSettingsKt.isTierLowestLevel(tier, cardData)) {
            TorlanixDate expiryDay = tier.EndDateTime;
            // The time zone id is "GMT" followed by the tier's timezone string, so the date is
            // shown in the tier's offset rather than the device's.
            String expiryDate = DateFormatUtils.format(
                    expiryDay.getTimeLong(),
                    DateFormatUtils.getDefaultPattern(),
                    TimeZone.getTimeZone("GMT" + expiryDay.getTimezone()));
            expirationView.setText(getString(R.string.member_level_expirydate, expiryDate));

            // Renew amount is the first renew condition of the current level's card
            BigDecimal renewAmount = BigDecimal.ZERO;
            // Scans every card with this level and takes the value of the first renew condition of
            // the first card whose list is not empty. If no such card has conditions, the amount
            // stays zero.
            for (MemberCardInfo cardInfo : cardData.MemberCardList) {
                if (cardInfo.Level == tier.MemberCardLevel) {
                    if (cardInfo.RenewConditionList != null && cardInfo.RenewConditionList.size() > 0) {
                        renewAmount = cardInfo.RenewConditionList.get(0).Value;
                        break;
                    }
                }
            }
            FormattedPrice renewPrice = PriceFormatHelper.parse(renewAmount);
            renewPrice.hideSign = true;
            renewRuleView.setText(getString(R.string.member_level_renew_rule, expiryDate,
                    renewPrice.toString()));
        } else {
            expirationView.setText(getString(R.string.member_level_expirydate,
                    getString(R.string.member_level_permanent)));
            renewRuleView.setText(R.string.member_level_permanent);
        }

        // The detail link appears only when the card setting has a description; a click goes to
        // LevelDescriptionClickListener with this fragment and the tier.
        if (!ErrorReporter.isEmpty(data.MemberCardSetting.Description)) {
            detailView.setVisibility(View.VISIBLE);
            detailView.setOnClickListener(new LevelDescriptionClickListener(this, tier));
        } else {
            detailView.setVisibility(View.GONE);
        }

        scrollView.setVisibility(View.VISIBLE);

        // The highest level is the largest Level in the list, starting from 0. Example: levels 1,
        // 2 and 3 give 3, so a tier at level 3 sees the highest-level notice and no tabs.
        int cardLevel = 0;
        for (MemberCardInfo cardInfo : data.MemberCardList) {
            if (cardInfo.Level > cardLevel) {
                cardLevel = cardInfo.Level;
            }
        }
        if (tier.MemberCardLevel == cardLevel) {
            highestLayout.setVisibility(View.VISIBLE);
            upgradeTitleView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            // Other tiers fill the adapter first, then bind the tabs, which take their titles from
            // the pager.
            viewPager.setVisibility(View.VISIBLE);
            adapter.setMemberCardInfo(tier, data.MemberCardList);
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records a screen view each time the fragment starts.
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.ga_member_level_page));
    }

    /**
     * Pager over the tiers from the next level upward. Each page is built on demand from items and
     * memberTier and removed from the container when destroyed.
     */
    public class LevelPagerAdapter extends PagerAdapter {

        public CrmMemberTier memberTier;
        public ArrayList<LevelItem> items = new ArrayList<>();

        /**
         * Builds the page for one level: the renewal rule title, the optional calculation
         * description, the card's HTML description, the renewal condition lines and the upgrade
         * progress views. It then adds the page to the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MemberLevelUpgradeView levelUpgradeView = new MemberLevelUpgradeView(getContext());
            LevelItem item = items.get(position);
            CrmMemberTier tier = memberTier;
            String calculateDescription = tierCalculateDescription;
            MemberCardInfo cardInfo = item.cardInfo;

            levelUpgradeView.renewRuleTitleView.setText(levelUpgradeView.getContext()
                    .getString(R.string.member_level_upgrade_renew_rule, cardInfo.Name));
            // The calculation description and its label are made visible only when the fragment
            // received a non-empty one; otherwise they keep the layout's visibility.
            if (calculateDescription != null && !calculateDescription.isEmpty()) {
                levelUpgradeView.calculateDescriptionView.setText(calculateDescription);
                levelUpgradeView.calculateDescriptionView.setVisibility(View.VISIBLE);
                levelUpgradeView.calculateDescriptionLabel.setVisibility(View.VISIBLE);
            }

            if (!cardInfo.Description.isEmpty()) {
                levelUpgradeView.detailTitleView.setText(levelUpgradeView.getContext()
                        .getString(R.string.member_level_upgrade_detail_desc, cardInfo.Name));
                // The card description is HTML, loaded with a null base URL as text/html in UTF-8.
                levelUpgradeView.detailWebView.loadDataWithBaseURL(null, cardInfo.Description, "text/html", "UTF-8", null);
                levelUpgradeView.detailTitleView.setVisibility(View.VISIBLE);
                levelUpgradeView.detailWebView.setVisibility(View.VISIBLE);
            } else {
                levelUpgradeView.detailTitleView.setVisibility(View.GONE);
                levelUpgradeView.detailWebView.setVisibility(View.GONE);
            }

            ArrayList<MemberRenewCondition> renewConditions = cardInfo.RenewConditionList;
            // Each condition of type TradesSum or OneDayTradesSum adds a line of text with its
            // formatted amount. A nextline string is inserted before every condition after the
            // first text.
            if (renewConditions != null && !renewConditions.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (MemberRenewCondition condition : cardInfo.RenewConditionList) {
                    if (builder.length() > 0) {
                        builder.append(levelUpgradeView.getContext().getString(R.string.nextline));
                    }
                    if (TradesType.TradesSum.name().equals(condition.Type)) {
                        Context context = levelUpgradeView.getContext();
                        FormattedPrice price = PriceFormatHelper.parse(condition.Value);
                        price.hideSign = true;
                        builder.append(context.getString(
                                R.string.member_level_renew_condition_trades_sum, price.toString()));
                        continue;
                    }
                    if (TradesType.OneDayTradesSum.name().equals(condition.Type)) {
                        Context context = levelUpgradeView.getContext();
                        FormattedPrice price = PriceFormatHelper.parse(condition.Value);
                        price.hideSign = true;
                        builder.append(context.getString(
                                R.string.member_level_renew_condition_oneday_trades_sum, price.toString()));
                    }
                }
                levelUpgradeView.renewConditionView.setText(builder.toString());
            } else {
                // A card without renewal conditions shows the permanent text.
                levelUpgradeView.renewConditionView.setText(levelUpgradeView.getContext()
                        .getString(R.string.member_level_permanent));
            }

            // Tier-by-tier conditions only apply to the next level; direct upgrades apply to all
            for (MemberUpgradeCondition condition : cardInfo.UpgradeConditionList) {
                // Example: with current level 2 and pages for levels 3 (highlighted) and 4, a
                // TierByTier condition shows on the level 3 page only, while DirectUpgrade shows
                // on both. Conditions of any other upgrade type are skipped.
                boolean tierByTier = UpgradeType.TierByTier.name().equals(condition.UpgradeType) && item.highlighted;
                if (!tierByTier && !UpgradeType.DirectUpgrade.name().equals(condition.UpgradeType)) {
                    continue;
                }
                UpgradeConditionView conditionView = new UpgradeConditionView(levelUpgradeView.getContext());
                if (TradesType.TradesSum.name().equals(condition.Type)) {
                    conditionView.setTitle(levelUpgradeView.getContext()
                            .getString(R.string.member_level_condition_trades_sum));
                    // Progress compares the tier's running trades sum with the condition's target
                    // value.
                    conditionView.setProgress(tier.DailySummary.TradesSum, condition.Value);
                    levelUpgradeView.upgradeConditionLayout.addView(conditionView);
                    continue;
                }
                if (TradesType.OneDayTradesSum.name().equals(condition.Type)) {
                    conditionView.setTitle(levelUpgradeView.getContext()
                            .getString(R.string.member_level_condition_oneday_trades_sum));
                    // One-day progress always starts from zero, since no one-day figure from the
                    // tier is used.
                    conditionView.setProgress(BigDecimal.ZERO, condition.Value);
                    levelUpgradeView.upgradeConditionLayout.addView(conditionView);
                }
            }

            container.addView(levelUpgradeView);
            return levelUpgradeView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            LevelItem item = items.get(position);
            // Tab titles are the card names.
            return item.cardInfo.Name;
        }

        /**
         * Keeps the tier for instantiateItem and appends an item for each card whose level is at
         * or above the next level, marking only that next level as highlighted. It then notifies
         * the pager of the change.
         */
        void setMemberCardInfo(CrmMemberTier memberTier, ArrayList<MemberCardInfo> list) {
            this.memberTier = memberTier;

            int currentLevel = memberTier.MemberCardLevel;
            // "First" means first in list order, so this finds the next level when the list is in
            // ascending level order. Example: levels 1, 2, 3 and 4 with current level 2 give 3.
            // With current level 4 nothing is greater, so levelToShow stays Integer.MAX_VALUE and
            // no item is added.
            int levelToShow = Integer.MAX_VALUE;

            // The first level above the current one is the next level to reach
            for (MemberCardInfo info : list) {
                int level = info.Level;
                if (level > currentLevel) {
                    levelToShow = level;
                    break;
                }
            }

            for (MemberCardInfo info : list) {
                int level = info.Level;
                if (level >= levelToShow) {
                    LevelItem item = new LevelItem(info, level == levelToShow);
                    items.add(item);
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * One pager page: the card shown and whether it is the next level to reach, which decides
     * whether tier-by-tier conditions appear on it.
     */
    public static class LevelItem {
        public MemberCardInfo cardInfo;
        public boolean highlighted;

        public LevelItem(MemberCardInfo cardInfo, boolean highlighted) {
            this.cardInfo = cardInfo;
            this.highlighted = highlighted;
        }
    }
}

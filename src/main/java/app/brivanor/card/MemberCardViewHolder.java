/*
 * Binds one member card row: the constructor looks up every child view once, then bindMemberCard
 * fills them from a MemberCardData on each bind. It picks between a CRM layout, with tier image,
 * tier name, expiry and level help, and a non-CRM layout, with a fixed card image and the shop
 * name. Optional sections for loyalty points, sticker points and the favorite store are shown or
 * wired by the display settings. Tap handlers route to the points, store or tier screens. Theme
 * colors come from the CmsColor singleton, with resource colors as fallbacks.
 */
package app.brivanor.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.brivanor.StickerPointInfo;
import com.torlanix.data.model.brivanor.VipShopMemberCard;
import com.torlanix.ui.MemberCardView;

import app.AppContextHolder;
import com.torlanix.shop.s039996.R;
import app.ThemeIds;
import app.common.ErrorReporter;
import app.config.AppConfig;
import i.a.h.a.model.MemberCardData;
import app.navi.action.ActionRouter;
import app.core.base.ui.viewholder.BaseViewHolder;
import app.navigation.route.NavigationRoutes;
import app.prompt.CoroutineUtils;
import app.shopinfo.ShopInfoPreferences;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;
import app.ui.theme.MemberTierSettingsKt;
import app.util.datetime.DateFormatUtils;
import app.util2.PriceFormats;
import app.util3.CommonHelpers;

import java.util.TimeZone;

public class MemberCardViewHolder extends BaseViewHolder {
    public View rootView;
    public MemberCardView memberCardView;

    public TextView usernameText;
    public TextView levelText;
    public ImageView levelExplanationIcon;
    public TextView expirationText;

    public TextView usernameTextNonCrm;
    public TextView levelTextNonCrm;

    public View crmInfoLayout;
    public View nonCrmInfoLayout;

    public ConstraintLayout loyaltyPointLayout;
    public TextView loyaltyPointText;
    public TextView loyaltyArrowText;

    public LinearLayout favStoreView;
    public TextView favStoreTitle;
    public TextView favStoreName;
    public TextView favStoreArrow;

    public ConstraintLayout stickerPointLayout;
    public TextView stickerPointText;

    /**
     * Preferences wrapper built from the item view's context; only its prefs are read, to get the
     * shop name shown in the non-CRM layout.
     */
    public ShopInfoPreferences imageHelper;

    public MemberCardViewHolder(final View view) {
        super(view);
        this.rootView = view;
        this.memberCardView = view.findViewById(R.id.membercard_card_view);
        this.usernameText = view.findViewById(R.id.membercard_username_text);
        this.levelText = view.findViewById(R.id.membercard_level_text);
        this.expirationText = view.findViewById(R.id.membercard_expiration_date);
        this.levelExplanationIcon = view.findViewById(R.id.membercard_level_explanation);

        this.usernameTextNonCrm = view.findViewById(R.id.membercard_username_text_non_crm);
        this.levelTextNonCrm = view.findViewById(R.id.membercard_level_text_non_crm);

        this.crmInfoLayout = view.findViewById(R.id.membercard_info_layout);
        this.nonCrmInfoLayout = view.findViewById(R.id.membercard_info_layout_non_crm);

        this.loyaltyPointLayout = view.findViewById(R.id.membercard_loyalty_point_view);
        this.loyaltyPointText = view.findViewById(R.id.membercard_loyalty_point);
        this.loyaltyArrowText = view.findViewById(R.id.membercard_loyalty_arrow);

        this.favStoreView = view.findViewById(R.id.membercard_fav_store_view);
        this.favStoreTitle = view.findViewById(R.id.membercard_fav_store_title);
        this.favStoreName = view.findViewById(R.id.membercard_fav_store_name);
        this.favStoreArrow = view.findViewById(R.id.membercard_fav_store_arrow);

        this.stickerPointLayout = view.findViewById(R.id.membercard_sticker_point_layout);
        this.stickerPointText = view.findViewById(R.id.membercard_sticker_point);

        this.imageHelper = new ShopInfoPreferences(view.getContext());
    }

    @Override
    public void bind(Object data, int position) {
        // The cast throws ClassCastException if the adapter passes any other item type; the
        // position is not used.
        MemberCardData dataObj = (MemberCardData) data;
        this.bindMemberCard(dataObj);
    }

    /**
     * 點擊跳轉到集點頁
     */
    public void onLoyaltyPointClick(View v) {
        // Uses the root view's context to start the route; the tapped view is ignored, and the
        // signature matches a click listener so it can be passed as a method reference.
        Context context = this.rootView.getContext();
        NavigationRoutes.memberPointsRoute().navigate(context);
    }

    /**
     * 點擊跳轉常用店鋪
     */
    public void onFavStoreClick(MemberCardData data, View v) {
        // The location id is turned into text and parsed back as an int, so an id that is not a
        // decimal number in int range throws NumberFormatException; bindMemberCard attaches this
        // handler only when the favorite location is non-null and named.
        String id = data.vipMemberInfo.getFavoriteLocation().getId().toString();
        ActionRouter actionRouter = CoroutineUtils.o2oStoreDetailRequest(Integer.parseInt(id));
        Context context = this.itemView.getContext();
        actionRouter.navigate(context);
    }

    /**
     * 點擊顯示會員等級說明
     */
    public void onLevelExplanationClick(MemberCardData data, View v) {
        Context context = this.itemView.getContext();
        // Hands the tier, the shop card data and the tier calculation text to the level screen;
        // all come from the MemberCardData captured by the listener lambda at bind time.
        CoroutineUtils.openMemberLevel(
                context,
                data.crmMemberTier,
                data.crmShopMemberCardData,
                data.memberTierCalculateDescription
        );
    }

    /**
     * Binds the necessary member card data to the views
     */
    @SuppressLint("SetTextI18n")
    public void bindMemberCard(MemberCardData data) {
        // Sub theme color falls back to the member card font color; it is applied only in the
        // non-CRM branch.
        int subThemeColor = CmsColor.getInstance().getSubThemeColor(
                AppContextHolder.getAppResources().getColor(R.color.font_member_card),
                R.color.default_sub_theme_color);

        // Title color shared by the loyalty arrow and the CRM level text.
        int titleOn11Color = CmsColor.getInstance().getTextColor(
                AppContextHolder.getAppResources().getColor(R.color.font_Title_on11Color));
        // True only when the setting is on and both the point data and its total are non-null, so
        // formatPrice never receives a null total.
        boolean isLoyaltyPointViewEnable = data.vipMemberDisplaySettingsData.IsShowLoyaltyPointInfo &&
                data.totalBalancePointData != null && data.totalBalancePointData.getTotalBalancePoint() != null;

        // 積點資訊
        if (data.vipMemberDisplaySettingsData.IsShowLoyaltyPointInfo) {
            if (isLoyaltyPointViewEnable) {
                this.loyaltyPointLayout.setVisibility(View.VISIBLE);
                this.loyaltyPointText.setText(
                        PriceFormats.formatPrice(data.totalBalancePointData.getTotalBalancePoint()));
                this.loyaltyArrowText.setTextColor(titleOn11Color);

                // 點擊集點跳頁
                this.loyaltyPointLayout.setOnClickListener(this::onLoyaltyPointClick);
            } else {
                // Setting is on but no total is available, so the row is hidden rather than
                // showing an empty value.
                this.loyaltyPointLayout.setVisibility(View.GONE);
            }
        }

        // 貼點
        StickerPointInfo stickerPointInfo = data.stickerPointInfo;
        // The Boolean flag is null-checked before unboxing, so a missing flag hides the row
        // instead of throwing.
        if (stickerPointInfo != null && stickerPointInfo.getShouldShowStickerPoint() != null && stickerPointInfo.getShouldShowStickerPoint()) {
            this.stickerPointLayout.setVisibility(View.VISIBLE);
            // The builder starts from an empty string; a present point is formatted with
            // formatPrice, while a null point appends the int 0, so the text reads 0 without price
            // formatting.
            this.stickerPointText.setText(CommonHelpers.newBuilderWithString("")
                    .append(stickerPointInfo.getStickerPoint() != null ? PriceFormats.formatPrice(stickerPointInfo.getStickerPoint()) : 0)
                    .toString());
        } else {
            this.stickerPointLayout.setVisibility(View.GONE);
        }

        // 常用店鋪
        if (data.vipMemberDisplaySettingsData.IsEnableFavoriteLocation) {
            // The row becomes visible whenever the setting is on; what a tap does depends on
            // whether a named favorite exists.
            this.favStoreView.setVisibility(View.VISIBLE);
            // A location without a name is treated as no favorite and gets the store list route.
            if (data.vipMemberInfo.getFavoriteLocation() != null &&
                    !ErrorReporter.isNullOrEmpty(data.vipMemberInfo.getFavoriteLocation().getName())) {
                // brivanor setting open, with value
                this.favStoreName.setText(data.vipMemberInfo.getFavoriteLocation().getName());
                // Named favorites draw the store name and arrow in black; the no-favorite path
                // leaves these colors as they are.
                this.favStoreName.setTextColor(itemView.getContext().getResources().getColor(R.color.cms_color_black));
                this.favStoreArrow.setTextColor(itemView.getContext().getResources().getColor(R.color.cms_color_black));

                // The lambda captures this bind's data, so re-binding replaces the listener with
                // one for the new item.
                this.favStoreView.setOnClickListener(v -> onFavStoreClick(data, v));
            } else {
                // brivanor setting open, without value
                this.favStoreView.setOnClickListener(v -> {
                    // With no favorite, the tap opens the store list to choose one from.
                    ActionRouter actionRouter = CoroutineUtils.o2oLocationListRequest(AppConfig.INSTANCE.getVersionCode());
                    Context context = this.itemView.getContext();
                    actionRouter.navigate(context);
                });
            }
        }

        // 從 CMS Color 撈顏色出來設定背景色
        GradientDrawable g = new GradientDrawable();
        // Two stops, the theme background color then the gradient color, each resolved through
        // CmsColor with a resource fallback; a new drawable is built on every bind.
        g.setColors(
                // start and end of gradient color
                new int[]{
                        CmsColor.getInstance().getBackgroundColor(AppContextHolder.getAppResources().getColor(R.color.bg_stylecolor)),
                        CmsColor.getInstance().getBackgroundColor(AppContextHolder.getAppResources().getColor(R.color.bg_gradient))
                });
        g.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // radius of gradient
        g.setGradientRadius(270);

        // set gradient to a view
        rootView.setBackground(g);
        // isCRM decides which info layout is visible; exactly one of the two is shown after this
        // block.
        if (data.isCRM) {
            crmInfoLayout.setVisibility(View.VISIBLE);
            nonCrmInfoLayout.setVisibility(View.GONE);

            // set crm member card image
            this.memberCardView.setCardImg(data.crmMemberTier.MemberCardImagePath);
            // The CRM branch dereferences crmMemberTier, so it must be non-null whenever isCRM is
            // true.
            this.levelText.setText(data.crmMemberTier.MemberCardName);
            this.levelText.setTextColor(titleOn11Color);

            // A null or empty full name falls back to the greeting string.
            if (!ErrorReporter.isNullOrEmpty(data.vipMemberInfo.getFullName())) {
                this.usernameText.setText(data.vipMemberInfo.getFullName());
            } else {
                this.usernameText.setText(R.string.brivanor_hello_welcom);
            }
            this.usernameText.setTextColor(CmsColor.getInstance().getTextColor(
                    AppContextHolder.getAppResources().getColor(R.color.font_Title_on11Color)));


            // EndDateTime is dereferenced only on the non-permanent path.
            TorlanixDate date = data.crmMemberTier.EndDateTime;
            String dateResult;
            // Permanent tiers show a fixed label instead of a date.
            if (MemberTierSettingsKt.isPermanentTier(data.crmMemberTier, data.crmShopMemberCardData)) {
                dateResult = AppContextHolder.getAppResources().getString(R.string.member_level_permanent);
            } else {
                String format;
                long timeLong = date.getTimeLong();
                format = DateFormatUtils.getDefaultDateFormat();
                // The zone id is GMT followed by the date's timezone value, e.g. a value of +08:00
                // gives GMT+08:00; java.util.TimeZone returns GMT for an id it cannot parse.
                String timeZone = "GMT" + date.getTimezone();
                // Formats the end time in the tier's own zone rather than the device zone, using
                // the app's default date pattern.
                dateResult = DateFormatUtils.formatDate(timeLong, format, TimeZone.getTimeZone(timeZone));
            }

            // The date text, or the permanent label, is inserted into the expiration string
            // resource.
            this.expirationText.setText(
                    AppContextHolder.getAppResources().getString(
                            R.string.brivanor_membercard_expiration, dateResult));
            this.expirationText.setTextColor(CmsColor.getInstance().getTextColor(
                    AppContextHolder.getAppResources().getColor(R.color.font_Title_on11Color)));

            // Level help is wired only in the CRM layout, since the non-CRM branch has no tier
            // data.
            this.levelExplanationIcon.setOnClickListener(v -> onLevelExplanationClick(data, v));
            // The same level icon color is passed for both tint arguments.
            this.levelExplanationIcon.setBackground(UiUtilsKt.createTintedDrawable(
                    R.drawable.icon_member_card_level,
                    CmsColor.getInstance().getLevelIconColor(AppContextHolder.getAppResources().getColor(R.color.font_Title_on11Color)),
                    CmsColor.getInstance().getLevelIconColor(AppContextHolder.getAppResources().getColor(R.color.font_Title_on11Color))));
        } else {
            crmInfoLayout.setVisibility(View.GONE);
            nonCrmInfoLayout.setVisibility(View.VISIBLE);

            // set non crm member card image
            this.memberCardView.setCardImg(ThemeIds.bg_sidebar_card);
            if (!ErrorReporter.isNullOrEmpty(data.vipMemberInfo.getFullName())) {
                this.usernameTextNonCrm.setText(data.vipMemberInfo.getFullName());
            } else {
                this.usernameTextNonCrm.setText(R.string.brivanor_hello_welcom);
            }
            // Shop name comes from the shop-info preferences; when the key is absent the empty
            // default still fills the card name format.
            String shopName = this.imageHelper.prefs.getString(
                    "com.torlanix.shopinfo.key", "");
            this.levelTextNonCrm.setText(AppContextHolder.getAppResources().getString(
                    R.string.membercard_card_name_non_crm, shopName));
            this.usernameTextNonCrm.setTextColor(subThemeColor);
            this.levelTextNonCrm.setTextColor(subThemeColor);
        }

        // vipShopMemberCard is read only when VIP checkout is on, because the && short-circuits
        // before getBarcodeValue.
        VipShopMemberCard data1 = data.vipShopMemberCard;

        // there is a barcode: show the barcode icon and make the member card view clickable
        if (AppConfig.INSTANCE.isVipCheckout() && !ErrorReporter.isNullOrEmpty(data1.getBarcodeValue())) {
            this.memberCardView.barcodeIcon.setVisibility(View.VISIBLE);
            // set member card view clickable
            this.memberCardView.setEnableClick(true);
        } else {
            // Without VIP checkout or a barcode, the icon is hidden and card taps are disabled, so
            // a recycled view is reset on both counts.
            this.memberCardView.barcodeIcon.setVisibility(View.GONE);
            this.memberCardView.setEnableClick(false);
        }
    }
}

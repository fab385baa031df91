/*
 * Binds one BrivaNorItem into a list row made of a title and an optional notice badge. bindItem
 * first sets an accessibility description chosen by the item's type, then a long if-else chain on
 * the same type picks the title text and calls setNotice. setNotice either shows the notice with
 * accent or tag styling, or hides it. A few branches read the item's member data, tier or display
 * link, or the app's enabled feature modules, to decide whether a notice appears. The two
 * TextViews are looked up once in the constructor and rewritten on every bind.
 */
package app.brivanor.card;

import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import app.ApiClientManager;
import app.main.R;
import app.config.AppConfig;
import app.config.data.FeatureModule;
import app.core.base.ui.viewholder.BaseViewHolder;
import app.util.datetime.DateFormatUtils;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;
import app.ui.theme.MemberTierSettingsKt;
import app.brivanor.MemberStatusType;
import i.a.h.a.model.BrivaNorItem;

import com.torlanix.data.model.brivanor.CrmMemberTier;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.brivanor.VipMemberDisplayLinkData;

public class BrivaNorItemViewHolder extends BaseViewHolder {

    /**
     * Both drawables are recolored and given 2dp rounded corners again on each bindItem call.
     */
    public GradientDrawable generalBackground = new GradientDrawable();
    public GradientDrawable emphasisBackground = new GradientDrawable();
    /**
     * Refreshed from the item view's resources at the start of each bind and used to turn the 2dp
     * corner radius into pixels.
     */
    public DisplayMetrics displayMetrics;
    public TextView titleView;
    public TextView noticeView;

    public BrivaNorItemViewHolder(View itemView) {
        super(itemView);

        // Looked up once here so that each bind only rewrites the same two TextViews and does not
        // search the view tree again.
        titleView = (TextView) itemView.findViewById(R.id.brivanor_item_title);
        noticeView = (TextView) itemView.findViewById(R.id.brivanor_item_notice);
    }

    @Override
    public void bind(Object item, int position) {
        // The adapter must only hand this holder BrivaNorItem objects; any other type throws
        // ClassCastException here.
        bindItem((BrivaNorItem) item);
    }

    /**
     * Chooses how setNotice colors a shown notice: Emphasis gets the accent color and any other
     * value gets the tag style. A null resource id hides the notice whatever style is passed.
     */
    public enum NoticeStyle {
        General,
        Emphasis,
        None
    }

    public void bindItem(BrivaNorItem item) {

        displayMetrics = itemView.getResources().getDisplayMetrics();

        generalBackground.setColor(CmsColor.getInstance().getThemeColor(0xffffffff));
        generalBackground.setCornerRadius(UiUtilsKt.dpToPx(2, displayMetrics));

        emphasisBackground.setColor(CmsColor.getInstance().getAccentColor(0xffffffff));
        emphasisBackground.setCornerRadius(UiUtilsKt.dpToPx(2, displayMetrics));

        String contentDesc;
        // Only eleven of the item types get a spoken description; all others, such as OpenCard or
        // LevelDescription, fall to default. A null type makes this switch throw
        // NullPointerException.
        switch (item.type) {
            case LoyaltyPoint:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_loyalty_point);
                break;
            case CouponPointExchange:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_redeem_point);
                break;
            case RewardPoint:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_location_point);
                break;
            case MemberInfo:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_info);
                break;
            case ShopQA:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_qa);
                break;
            case LocationBook:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_receiver);
                break;
            case Invoice:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_invoice);
                break;
            case ChangePassword:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_password);
                break;
            case Logout:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_logout);
                break;
            case MemberRight:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_right);
                break;
            case Question:
                contentDesc = ApiClientManager.appContext.getString(R.string.content_des_member_zone_item_question);
                break;
            default:
                // Setting null, rather than skipping the call, clears any description an earlier
                // bind left on this same item view.
                contentDesc = null;
                break;
        }
        itemView.setContentDescription(contentDesc);

        // title
        if (item.type == BrivaNorItem.ItemType.NonVIPOpenCard) {
            // Every ItemType constant has a branch in this chain, and each branch calls setNotice
            // exactly once. For NonVIPOpenCard the title is the same either way; the General "new"
            // notice shows only when member data is present and isNormalType accepts its status.
            VipMemberDataRoot vipMemberData = item.vipMemberData;
            if (vipMemberData != null &&
                    MemberTierSettingsKt.isNormalType(vipMemberData.getDatum().getVipMember().getStatusTypeDef())) {
                titleView.setText(R.string.brivanor_store_opengift);
                setNotice(R.string.brivanor_item_notice_new, NoticeStyle.General);
            } else {
                titleView.setText(R.string.brivanor_store_opengift);
                setNotice(null, NoticeStyle.None);
            }
        } else if (item.type == BrivaNorItem.ItemType.OpenCard) {
            titleView.setText(R.string.brivanor_store_opengift);
            setNotice(R.string.brivanor_item_notice_new, NoticeStyle.General);
        } else if (item.type == BrivaNorItem.ItemType.Birthday) {
            titleView.setText(R.string.brivanor_birthday_gift);
            setNotice(R.string.brivanor_item_notice_new, NoticeStyle.General);
        } else if (item.type == BrivaNorItem.ItemType.RewardPoint) {
            titleView.setText(R.string.brivanor_reward_point_title);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.MemberInfo) {
            VipMemberDataRoot vipMemberData = item.vipMemberData;

            // pass stays false when the member data or its status is missing, which leads to the
            // Emphasis not-completed notice.
            boolean pass = false;
            if (vipMemberData != null) {
                String statusTypeDef = vipMemberData.getDatum().getVipMember().getStatusTypeDef();
                if (statusTypeDef != null) {
                    // The required level starts at Normal and is raised by the enabled modules.
                    // LocationMember is checked first, so it wins over MemberModule when both are
                    // enabled.
                    int levelOfVip = MemberStatusType.Normal.getMemberStatusLevel();
                    if (AppConfig.instance.isModuleEnabled(FeatureModule.LocationMember)) {
                        levelOfVip = MemberStatusType.LocationVip.getMemberStatusLevel();
                    } else if (AppConfig.instance.isModuleEnabled(FeatureModule.MemberModule)) {
                        levelOfVip = MemberStatusType.Vip.getMemberStatusLevel();
                    }
                    // The member passes when its status level is at least the required one. For
                    // example, with only MemberModule enabled, a status whose level is below Vip's
                    // shows the not-completed notice.
                    int levelOfReceiver = MemberStatusType.getMemberStatusLevelByMemberStatus(statusTypeDef);
                    pass = (levelOfReceiver >= levelOfVip);
                }
            }

            if (pass) {
                titleView.setText(R.string.brivanor_memberdata);
                setNotice(null, NoticeStyle.None);
            } else {
                titleView.setText(R.string.brivanor_memberdata);
                setNotice(R.string.brivanor_not_completed, NoticeStyle.Emphasis);
            }
        } else if (item.type == BrivaNorItem.ItemType.LevelDescription) {
            titleView.setText(R.string.brivanor_member_level_description);

            CrmMemberTier crmTier = item.crmTier;

            // The Emphasis "important" notice appears only when a tier is present and isWithinDays
            // accepts its end time with a 60-day window; otherwise the notice is hidden.
            if (crmTier != null
                    && DateFormatUtils.isWithinDays(crmTier.EndDateTime.getTimeLong(), 60)) {
                setNotice(R.string.brivanor_important, NoticeStyle.Emphasis);
            } else {
                setNotice(null, NoticeStyle.None);
            }
        } else if (item.type == BrivaNorItem.ItemType.Question) {
            titleView.setText(R.string.brivanor_question);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.ShopQA) {
            titleView.setText(R.string.brivanor_shop_qa);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.LocationBook) {
            titleView.setText(R.string.brivanor_location_book);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.Invoice) {
            titleView.setText(R.string.brivanor_invoice_book);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.CreditCardCommon) {
            titleView.setText(R.string.brivanor_credit_card_common);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.ChangePassword) {
            titleView.setText(R.string.brivanor_change_password_title);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.VipMemberDisplayLink) {
            // displayLink must be set for this type, because getDisplayText is called on it
            // without a null check.
            VipMemberDisplayLinkData displayLink = item.displayLink;
            titleView.setText(displayLink.getDisplayText());
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.CosmedVipMemberDisplayLink) {
            VipMemberDisplayLinkData displayLink = item.displayLink;
            titleView.setText(displayLink.getDisplayText());
            // Unlike the other branches, this one also recolors the title, passing the regular red
            // resource color into the theme color lookup.
            titleView.setTextColor(CmsColor.getInstance().getThemeColor(ApiClientManager.getAppResources().getColor(R.color.cms_color_regularRed)));
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.VipMemberOtherInfo) {
            titleView.setText(R.string.brivanor_member_other_info);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.LoyaltyPoint) {
            titleView.setText(R.string.brivanor_loyalty_point);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.CouponPointExchange) {
            titleView.setText(R.string.brivanor_coupon_point_exchange);
            setNotice(R.string.brivanor_item_notice_new, NoticeStyle.General);
        } else if (item.type == BrivaNorItem.ItemType.RegularOrder) {
            titleView.setText(R.string.brivanor_regular_order);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.Logout) {
            titleView.setText(R.string.action_logout);
            setNotice(null, NoticeStyle.None);
        } else if (item.type == BrivaNorItem.ItemType.MemberRight) {
            titleView.setText(R.string.action_memberright);
            setNotice(null, NoticeStyle.None);
        }
    }

    /**
     * resId is boxed so that null can mean no notice: the view then becomes GONE, takes no layout
     * space, and style is ignored. With an id, the view is made visible and given the text.
     * Emphasis then colors it from the accent color, computed with the view's current text color,
     * while General and None both receive the tag style.
     */
    public final void setNotice(Integer resId, NoticeStyle style) {
        if (resId != null) {
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText(resId);

            if (NoticeStyle.Emphasis.equals(style)) {
                noticeView.setTextColor(CmsColor.getInstance().getAccentColor(noticeView.getCurrentTextColor()));
            } else {
                CmsColor.getInstance().applyTagStyle(noticeView);
            }
        } else {
            noticeView.setVisibility(View.GONE);
        }
    }

}

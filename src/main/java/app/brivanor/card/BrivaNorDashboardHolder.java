/*
 * Renders one member dashboard card, using views looked up once in the constructor. Those views
 * are a trades-sum headline with an optional tappable detail list, order shipping counts, an
 * unread-notification badge and a full-cost gift prompt. The constructor also wires fixed
 * navigation clicks for orders, notifications, browsing history and e-coupons, each sending an
 * analytics event. bind casts the item and hands it to updateView. updateView picks the trades-sum
 * content from the display settings, the enabled flag and the member status, builds
 * MemberConsumeInfo rows and passes them to bindTradesSum, then fills the shipping, badge and gift
 * sections in that order.
 */
package app.brivanor.card;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.constraintlayout.widget.Group;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.brivanor.CrmMemberTier;
import com.torlanix.data.model.brivanor.FullCostGiftData;
import com.torlanix.data.model.brivanor.ShippingStatusData;
import com.torlanix.data.model.brivanor.TradesInfo;
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData;
import com.torlanix.data.model.brivanor.VipMemberChannelList;
import com.torlanix.data.model.brivanor.VipMemberData;
import com.torlanix.brivanor.models.MemberConsumeInfo;

import app.kit.ui.click.ErrorReporter;
import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.config.data.FeatureModule;
import app.core.base.ui.viewholder.BaseViewHolder;
import app.util.datetime.DateFormatUtils;
import app.util.datetime.DateFormatter;
import price.format.FormattedPrice;
import price.format.PriceFormatHelper;
import app.ui.theme.CmsColor;
import app.coupon.nav.args.AppRoutes;
import app.brivanor.ConsumeInfoType;
import app.brivanor.MemberStatusType;
import i.a.h.a.model.BrivaNorInfo;
import app.notify.tab.NotifyMessageType;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.TimeZone;

public class BrivaNorDashboardHolder extends BaseViewHolder {

    /**
     * Taken from the item view and used for strings, colors, navigation and shared preferences in
     * every method below.
     */
    public Context context;
    public LinearLayout giftLayout = null;
    public TextView giftDateText = null;
    public TextView giftCostText = null;
    public TextView tradesSumTitleText = null;

    public TextView tradesSumText = null;

    /**
     * Shown only when bindTradesSum's last argument is true, and cleared and hidden otherwise.
     */
    @VisibleForTesting
    public TextView tradesSumLimitTimeText = null;
    public TextView tradesSumUpdateTimeText = null;
    public ImageView tradesSumArrow = null;
    public TextView waitForShippingCountText = null;
    public TextView shippingCountText = null;
    public TextView deliveryCountText = null;
    public TextView partialShippingText = null;
    /**
     * Its visibility is recomputed on every bind from a shared-preferences flag, not from the
     * bound data.
     */
    public TextView notifyBadge = null;
    /**
     * Container for the whole trades-sum section. It is hidden when nothing should be shown, and
     * it carries the detail-screen click listener only while the arrow is visible.
     */
    public View tradesSumLayout = null;

    public BrivaNorDashboardHolder(@NonNull View view) {
        super(view);

        context = view.getContext();

        giftLayout = view.findViewById(R.id.brivanor_dashboard_gift_bg);
        giftDateText = view.findViewById(R.id.brivanor_dashboard_gift_date);
        giftCostText = view.findViewById(R.id.brivanor_dashboard_gift_cost);
        tradesSumTitleText = view.findViewById(R.id.brivanor_dashboard_trades_sum_title);
        tradesSumText = view.findViewById(R.id.brivanor_dashboard_trades_sum);
        tradesSumUpdateTimeText = view.findViewById(R.id.brivanor_dashboard_trades_sum_updatetime);
        tradesSumLimitTimeText = view.findViewById(R.id.brivanor_dashboard_trades_sum_limittime);
        tradesSumArrow = view.findViewById(R.id.brivanor_dashboard_trades_sum_arrow);

        // The three order-status rows reuse one item layout with the same child ids, so each row's
        // title is set once here and only its count view is kept for setCountText.
        View waitingForShipping = view.findViewById(R.id.brivanor_dashboard_order_status_wait_for_shipping);
        TextView waitingForShippingTitle = waitingForShipping.findViewById(R.id.dashboard_order_status_item_text);
        waitingForShippingTitle.setText(R.string.brivanor_dashboard_order_wait_for_shipping);
        waitForShippingCountText = waitingForShipping.findViewById(R.id.dashboard_order_status_item_count);

        View shipping = view.findViewById(R.id.brivanor_dashboard_order_status_shipping);
        TextView shippingTitle = shipping.findViewById(R.id.dashboard_order_status_item_text);
        shippingTitle.setText(R.string.brivanor_dashboard_order_shipping);
        shippingCountText = shipping.findViewById(R.id.dashboard_order_status_item_count);

        View delivery = view.findViewById(R.id.brivanor_dashboard_order_status_delivery);
        TextView deliveryTitle = delivery.findViewById(R.id.dashboard_order_status_item_text);
        deliveryTitle.setText(R.string.brivanor_dashboard_order_delivery);
        deliveryCountText = delivery.findViewById(R.id.dashboard_order_status_item_count);

        partialShippingText = view.findViewById(R.id.brivanor_dashboard_order_status_partial_shipping);

        // The headline color is resolved once here, while the count colors are set per bind in
        // setCountText.
        tradesSumText.setTextColor(CmsColor.getInstance().resolveColor(
                view.getResources().getColor(R.color.cms_color_black)));

        Button button = view.findViewById(R.id.brivanor_dashboard_order_button);
        CmsColor.getInstance().applyButtonColor(button);
        button.setOnClickListener(v -> CoroutineUtils.openMyTradesOrders(context));

        // The three Group listeners share one shape: navigate first, then send a three-part
        // analytics event built from string resources.
        ErrorReporter.setDebouncedClickListener((Group) view.findViewById(R.id.brivanor_dashboard_notify), v -> {
            CoroutineUtils.openNotifyTab(context, NotifyMessageType.MemberMessage);
            AnalyticsTracker.getInstance().sendEventParts(
                    context.getString(R.string.ga_ui_action),
                    context.getString(R.string.ga_member),
                    context.getString(R.string.ga_member_notify));
        });

        ErrorReporter.setDebouncedClickListener((Group) view.findViewById(R.id.brivanor_dashboard_history), v -> {
            CoroutineUtils.openSalePageHistory(context);
            AnalyticsTracker.getInstance().sendEventParts(
                    context.getString(R.string.ga_ui_action),
                    context.getString(R.string.ga_member),
                    context.getString(R.string.ga_member_history));
        });

        ErrorReporter.setDebouncedClickListener((Group) view.findViewById(R.id.brivanor_dashboard_ecoupon), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the coupon screen under the "myecoupon" route key with no extra arguments.
                AppRoutes.routeCouponMainActivity("myecoupon", null).navigate(context, null);
                AnalyticsTracker.getInstance().sendEventParts(
                        context.getString(R.string.ga_ui_action),
                        context.getString(R.string.ga_member),
                        context.getString(R.string.ga_member_ecoupon));
            }
        });

        notifyBadge = view.findViewById(R.id.brivanor_dashboard_notify_badge);
        tradesSumLayout = view.findViewById(R.id.brivanor_dashboard_trades_sum_layout);
    }

    /**
     * rawData must be a BrivaNorInfo; any other type fails the cast.
     */
    @Override
    public void bind(Object rawData, int position) {
        BrivaNorInfo data = ((BrivaNorInfo) rawData);
        // position is not used; all rendering depends on the bound data alone.
        updateView(data);
    }

    /**
     * Turns each VIP channel into a detail row in the channel list's order. Rows take the
     * channel's name and value, and their type is LOCATION or OTHER. A null or empty channel list
     * yields an empty list, never null, so callers can pass the result straight to bindTradesSum.
     */
    public final ArrayList<MemberConsumeInfo> getMemberConsumeInfoList(VipMemberData vipMemberData) {
        ArrayList<MemberConsumeInfo> arrayList = new ArrayList<>();

        if (vipMemberData.getVipMemberChannelList() != null && vipMemberData.getVipMemberChannelList().size() > 0) {

            for (VipMemberChannelList bean : vipMemberData.getVipMemberChannelList()) {
                String item1;
                String item2;
                String item3;
                MemberConsumeInfo memberConsumeInfo = new MemberConsumeInfo();

                item1 = bean.getChannelName();
                item2 = bean.getChannelValue();
                // Only the channel type is lowercased, so LOCATION's name must itself be lowercase
                // to ever match. getChannelType must be non-null here or toLowerCase throws.
                if (ConsumeInfoType.LOCATION.getName().equals(bean.getChannelType().toLowerCase())) {
                    item3 = ConsumeInfoType.LOCATION.getName();
                } else {
                    item3 = ConsumeInfoType.OTHER.getName();
                }
                memberConsumeInfo.title = item1;
                memberConsumeInfo.value = item2;
                memberConsumeInfo.type = item3;
                arrayList.add(memberConsumeInfo);
            }
        }
        return arrayList;
    }

    public void updateView(@NonNull BrivaNorInfo data) {
        // data.tradesInfo must be non-null. Its update time feeds the headline, while the detail
        // rows below read vipMemberData's own TradesInfo instead.
        TradesInfo tradesInfo = data.tradesInfo;
        String tradesDate = tradesInfo.getLastTradesDataUpdatedDateTime();

        // isVipMember becomes true only when at least one of the two member modules is enabled and
        // the status equals Vip or LocationVip, ignoring case. A null status leaves it false.
        boolean isVipMember = false;
        if (AppConfig.instance.isModuleEnabled(FeatureModule.LocationMember) ||
                AppConfig.instance.isModuleEnabled(FeatureModule.MemberModule)) {
            String statusTypeDef = data.vipMemberData.getVipMember().getStatusTypeDef();
            boolean isVip = statusTypeDef != null &&
                    (MemberStatusType.Vip.getName().equalsIgnoreCase(statusTypeDef) ||
                            MemberStatusType.LocationVip.getName().equalsIgnoreCase(statusTypeDef));
            if (isVip) {
                isVipMember = true;
            }
        }

        VIPMemberDisplaySettingsData displaySettingData = data.displaySettings;
        // The label lets the branch with neither sum setting hide the section and break out, so
        // shipping, badge and gift binding still run afterwards.
        tradesSumSection:
        if (displaySettingData == null) {
            tradesSumLayout.setVisibility(View.GONE);
        } else {

            // Stays empty when there is no tier or no end date, so the limit label is then
            // formatted with an empty date.
            String tradesLimitDate = "";
            CrmMemberTier crmMemberTier = data.crmTier;
            if (crmMemberTier != null && crmMemberTier.TradesSumEndDateTime != null) {
                tradesLimitDate = new DateFormatter(crmMemberTier.TradesSumEndDateTime).toString();

                // This exact formatted date is replaced by the localized brivanor_forever string
                // before it reaches any label.
                if (tradesLimitDate.equals("9999/12/31")) {
                    Resources res = ApiClientManager.getAppResources();
                    tradesLimitDate = res.getString(R.string.brivanor_forever);
                }
            }

            // In the enabled path the tier sum wins over the total sum when both settings are on.
            // The tier branch needs data.crmTier and its DailySummary to be non-null.
            if (data.enabled) {
                BigDecimal tradesSum;
                String tradesSumTitle;

                if (displaySettingData.IsShowTierTradesSum) {
                    CrmMemberTier crmTier = data.crmTier;

                    tradesSum = crmTier.DailySummary.TradesSum;
                    tradesSumTitle = context.getString(
                            R.string.brivanor_trades_sum_with_name, crmTier.MemberCardName);

                } else if (displaySettingData.IsShowTotalTradesSum) {
                    VipMemberData memberData = data.vipMemberData;
                    TradesInfo vipTradesInfo = memberData.getTradesInfo();

                    // The headline is store plus online. For example, a location sum of 1200 and a
                    // mobile sum of 300 give 1500.
                    tradesSum = vipTradesInfo.getLocationTradesSum().add(
                            vipTradesInfo.getMobileTradesSum());
                    tradesSumTitle = context.getString(R.string.brivanor_consumedetail_title_crm);

                } else {
                    tradesSumLayout.setVisibility(View.GONE);
                    break tradesSumSection;
                }

                CrmMemberTier crmMemberTier2 = data.crmTier;
                VipMemberData vipMemberData = data.vipMemberData;

                // Detail rows are added in this order: the tier row if the tier setting is on,
                // then total, online, a store or point row depending on status, and the footer
                // last.
                ArrayList<MemberConsumeInfo> arrayList = new ArrayList<>();

                if (displaySettingData.IsShowTierTradesSum) {
                    MemberConsumeInfo memberConsumeInfo = new MemberConsumeInfo();

                    memberConsumeInfo.title = context.getString(
                            R.string.brivanor_trades_sum_with_colon_and_name, crmMemberTier2.MemberCardName);
                    // The enabled path formats detail amounts with PriceFormatHelper.format, while
                    // the headline in bindTradesSum uses parseUnconverted.
                    FormattedPrice tierPrice = PriceFormatHelper.format(crmMemberTier2.DailySummary.TradesSum);
                    tierPrice.withCurrency = true;
                    memberConsumeInfo.value = tierPrice.toString();
                    memberConsumeInfo.type = ConsumeInfoType.ONLINE.getName();
                    memberConsumeInfo.limitDate = context.getString(
                            R.string.brivanor_limitdate, tradesLimitDate);

                    arrayList.add(memberConsumeInfo);
                }

                MemberConsumeInfo memberConsumeInfo2 = new MemberConsumeInfo();

                memberConsumeInfo2.title = context.getString(R.string.brivanor_consumedetail_title_crm);
                FormattedPrice totalPrice = PriceFormatHelper.format(
                        vipMemberData.getTradesInfo().getLocationTradesSum()
                                .add(vipMemberData.getTradesInfo().getMobileTradesSum()));
                totalPrice.withCurrency = true;
                memberConsumeInfo2.value = totalPrice.toString();
                memberConsumeInfo2.type = ConsumeInfoType.TOTAL.getName();

                arrayList.add(memberConsumeInfo2);

                MemberConsumeInfo memberConsumeInfo3 = new MemberConsumeInfo();

                memberConsumeInfo3.title = context.getString(R.string.brivanor_buydetail_total_consume_online);
                FormattedPrice onlinePrice = PriceFormatHelper.format(
                        vipMemberData.getTradesInfo().getMobileTradesSum());
                onlinePrice.withCurrency = true;
                memberConsumeInfo3.value = onlinePrice.toString();
                memberConsumeInfo3.type = ConsumeInfoType.ONLINE.getName();

                arrayList.add(memberConsumeInfo3);

                // Vip adds a store row under the total-consume title. LocationVip adds the same
                // amount under the point title with isPoint set. Any other or null status adds no
                // store row, since equalsIgnoreCase returns false for null.
                if (MemberStatusType.Vip.getName().equalsIgnoreCase(
                        vipMemberData.getVipMember().getStatusTypeDef())) {
                    MemberConsumeInfo memberConsumeInfo4 = new MemberConsumeInfo();

                    memberConsumeInfo4.title = context.getString(R.string.brivanor_buydetail_total_consume);
                    FormattedPrice storePrice = PriceFormatHelper.format(
                            vipMemberData.getTradesInfo().getLocationTradesSum());
                    storePrice.withCurrency = true;
                    memberConsumeInfo4.value = storePrice.toString();
                    memberConsumeInfo4.type = ConsumeInfoType.STORE.getName();

                    arrayList.add(memberConsumeInfo4);

                } else if (MemberStatusType.LocationVip.getName().equalsIgnoreCase(
                        vipMemberData.getVipMember().getStatusTypeDef())) {
                    MemberConsumeInfo memberConsumeInfo5 = new MemberConsumeInfo();

                    memberConsumeInfo5.title = context.getString(R.string.brivanor_consume_point_title);
                    FormattedPrice storePrice = PriceFormatHelper.format(
                            vipMemberData.getTradesInfo().getLocationTradesSum());
                    storePrice.withCurrency = true;
                    memberConsumeInfo5.value = storePrice.toString();
                    memberConsumeInfo5.type = ConsumeInfoType.STORE.getName();
                    memberConsumeInfo5.isPoint = true;

                    arrayList.add(memberConsumeInfo5);
                }

                // The label and the raw update string are joined with no separator, and the footer
                // row has no value.
                String a4 = context.getString(R.string.brivanor_buydetail_lastupdate)
                        + vipMemberData.getTradesInfo().getLastTradesDataUpdatedDateTime();

                MemberConsumeInfo memberConsumeInfo6 = new MemberConsumeInfo();

                memberConsumeInfo6.title = a4;
                memberConsumeInfo6.type = ConsumeInfoType.FOOTER.getName();

                arrayList.add(memberConsumeInfo6);

                ArrayList<MemberConsumeInfo> arrayList2;

                // In the enabled path only LocationVip members get channel rows. Everyone else
                // passes an empty list.
                String statusTypeDef = data.vipMemberData.getVipMember().getStatusTypeDef();
                if (MemberStatusType.LocationVip.getName().equalsIgnoreCase(statusTypeDef)) {
                    arrayList2 = getMemberConsumeInfoList(data.vipMemberData);
                } else {
                    arrayList2 = new ArrayList<>();
                }

                // The arrow and detail screen need both a VIP status and the total-sum setting,
                // even when the headline came from the tier. data.enabled is always true here, so
                // the limit-date label is shown.
                bindTradesSum(tradesSum, tradesSumTitle, tradesDate, tradesLimitDate,
                        arrayList,
                        arrayList2,
                        isVipMember && displaySettingData.IsShowTotalTradesSum,
                        data.enabled);

            } else {

                // When not enabled, the section appears only under the total-sum setting, and the
                // tier setting is ignored.
                if (!displaySettingData.IsShowTotalTradesSum) {
                    tradesSumLayout.setVisibility(View.GONE);
                } else {

                    // The headline sums the top-level tradesInfo, while the rows below sum
                    // memberData's TradesInfo.
                    BigDecimal tradesSum = tradesInfo.getLocationTradesSum().add(tradesInfo.getMobileTradesSum());
                    String tradesSumTitle = context.getString(R.string.brivanor_trades_sum);

                    String statusTypeDef = data.vipMemberData.getVipMember().getStatusTypeDef();
                    // Unlike the enabled path, this compares the lowercased status to a string
                    // resource, so statusTypeDef must be non-null here.
                    boolean isLocationVip = context.getString(R.string.member_zone_location_vip).equals(statusTypeDef.toLowerCase());

                    VipMemberData memberData = data.vipMemberData;

                    ArrayList<MemberConsumeInfo> arrayList = new ArrayList<>();// 組數據View
                    MemberConsumeInfo memberConsumeInfo = new MemberConsumeInfo();

                    memberConsumeInfo.title = context.getString(
                            R.string.brivanor_consumedetail_title);
                    // This branch uses parseUnconverted rather than format, matching the headline
                    // formatter in bindTradesSum.
                    FormattedPrice totalPrice = PriceFormatHelper.parseUnconverted(
                            memberData.getTradesInfo().getLocationTradesSum()
                                    .add(memberData.getTradesInfo().getMobileTradesSum()));
                    totalPrice.withCurrency = true;
                    memberConsumeInfo.value = totalPrice.toString();
                    memberConsumeInfo.type = ConsumeInfoType.TOTAL.getName();

                    // Inserting at 0, 1 and 2 into the initially empty list is the same as
                    // appending in order. With the footer the list ends with four rows.
                    arrayList.add(0, memberConsumeInfo);

                    MemberConsumeInfo memberConsumeInfo3 = new MemberConsumeInfo();

                    memberConsumeInfo3.title = context.getString(R.string.brivanor_buydetail_total_consume_online);
                    FormattedPrice onlinePrice = PriceFormatHelper.parseUnconverted(
                            memberData.getTradesInfo().getMobileTradesSum());
                    onlinePrice.withCurrency = true;
                    memberConsumeInfo3.value = onlinePrice.toString();
                    memberConsumeInfo3.type = ConsumeInfoType.ONLINE.getName();

                    arrayList.add(1, memberConsumeInfo3);

                    MemberConsumeInfo memberConsumeInfo4 = new MemberConsumeInfo();

                    if (isLocationVip) {
                        memberConsumeInfo4.title = context.getString(R.string.brivanor_consume_point_title);
                    } else {
                        memberConsumeInfo4.title = context.getString(R.string.brivanor_buydetail_total_consume);
                    }
                    // The store row always exists in this path. Only its title and isPoint change
                    // for LocationVip.
                    memberConsumeInfo4.isPoint = isLocationVip;
                    FormattedPrice storePrice = PriceFormatHelper.parseUnconverted(
                            memberData.getTradesInfo().getLocationTradesSum());
                    storePrice.withCurrency = true;
                    memberConsumeInfo4.value = storePrice.toString();
                    memberConsumeInfo4.type = ConsumeInfoType.STORE.getName();

                    arrayList.add(2, memberConsumeInfo4);

                    String a4 = context.getString(R.string.brivanor_buydetail_lastupdate)
                            + memberData.getTradesInfo().getLastTradesDataUpdatedDateTime();

                    MemberConsumeInfo memberConsumeInfo6 = new MemberConsumeInfo();

                    memberConsumeInfo6.title = a4;
                    memberConsumeInfo6.type = ConsumeInfoType.FOOTER.getName();

                    arrayList.add(memberConsumeInfo6);

                    // Channel rows are built for every status here, not only LocationVip.
                    ArrayList<MemberConsumeInfo> arrayList2 = getMemberConsumeInfoList(data.vipMemberData);

                    // data.enabled is false on this path, so bindTradesSum hides the limit-date
                    // label.
                    bindTradesSum(tradesSum, tradesSumTitle, tradesDate, tradesLimitDate, arrayList, arrayList2, isVipMember && displaySettingData.IsShowTotalTradesSum, data.enabled);
                }
            }
        }

        ShippingStatusData shippingStatusData = data.shippingStatus;
        // When shipping status is null, the count views and the partial label keep whatever they
        // were last set to.
        if (shippingStatusData != null) {
            setCountText(waitForShippingCountText, shippingStatusData.WaitingToShippingCount);
            setCountText(shippingCountText, shippingStatusData.ShippingFinishCount);
            setCountText(deliveryCountText, shippingStatusData.ShippingArrivedCount);

            if (shippingStatusData.HasPartialShippingFinish) {
                partialShippingText.setVisibility(View.VISIBLE);
            } else {
                partialShippingText.setVisibility(View.GONE);
            }
        }

        // Read from private shared preferences on every bind. A missing key defaults to false and
        // hides the badge.
        Boolean hasUnreadNotifyMessage = context
                .getSharedPreferences("com.torlanix.notify.message", Context.MODE_PRIVATE)
                .getBoolean("com.torlanix.notifymessage.has.new.notify.message", false);

        if (hasUnreadNotifyMessage) {
            notifyBadge.setVisibility(View.VISIBLE);
        } else {
            notifyBadge.setVisibility(View.GONE);
        }

        FullCostGiftData fullCostGiftData = data.fullCostGift;
        // Returning here is safe only because the gift section is the last one bound. Anything
        // added after it would be skipped when there is no gift data.
        if (fullCostGiftData == null) {
            giftLayout.setVisibility(View.GONE);
            return;
        }

        final TorlanixDate date = fullCostGiftData.getEndDateTime();

        String datePattern = DateFormatUtils.getDatePattern();
        // The zone id is "GMT" plus the date's timezone string. If Java cannot parse that id,
        // TimeZone.getTimeZone falls back to GMT.
        TimeZone timeZone = TimeZone.getTimeZone("GMT" + date.getTimezone());
        String formattedDate = DateFormatUtils.formatDate(date.getTimeLong(), datePattern, timeZone);

        giftLayout.setVisibility(View.VISIBLE);
        giftDateText.setText(context.getString(R.string.brivanor_dashboard_gift_date, formattedDate));

        FormattedPrice stillNeedCost = PriceFormatHelper.format(fullCostGiftData.getStillNeedCost());
        stillNeedCost.withCurrency = true;
        // The gift amount is getGiftCount applied to the presents list, formatted as a price with
        // currency like the remaining cost.
        FormattedPrice giftCount = PriceFormatHelper.format(fullCostGiftData.getGiftCount(
                fullCostGiftData.getWillGetPresents()));
        giftCount.withCurrency = true;

        // The resource is filled with both amounts and then parsed as HTML, so markup in the
        // resource styles the result.
        giftCostText.setText(Html.fromHtml(
                context.getString(
                        R.string.brivanor_dashboard_gift_cost,
                        stillNeedCost.toString(),
                        giftCount.toString()
                )
        ));
    }

    /**
     * Shows the count as plain text: any positive count turns red, and zero or a negative count
     * shows black. For example, 3 gives a red "3" and 0 gives a black "0".
     */
    public final void setCountText(TextView textView, final int count) {
        textView.setText(String.valueOf(count));
        if (count > 0) {
            textView.setTextColor(context.getResources().getColor(R.color.cms_color_regularRed));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.cms_color_black));
        }
    }

    /**
     * Fills the headline and toggles the limit label and arrow. The click listener is replaced on
     * every call, so a reused holder never opens the detail screen with lists from an earlier
     * bind.
     */
    @VisibleForTesting
    public void bindTradesSum(BigDecimal amount, String name, final String updateDate,
            final String limitDate, final ArrayList<MemberConsumeInfo> consumeInfoList,
            final ArrayList<MemberConsumeInfo> channelList, boolean isShowArrow,  boolean crmShowTotalTradesSum) {
        // The headline amount is formatted with parseUnconverted, with currency shown.
        FormattedPrice totalPrice = PriceFormatHelper.parseUnconverted(amount);
        totalPrice.withCurrency = true;
        String tradesSumTotal = totalPrice.toString();

        tradesSumLayout.setVisibility(View.VISIBLE);
        tradesSumTitleText.setText(name);
        SpannableString s = new SpannableString(tradesSumTotal);
        // 16 + 4 gives 20. With the dip flag true, the size is scaled by screen density.
        s.setSpan(new AbsoluteSizeSpan(16 + 4, true), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Concatenating the single span returns a CharSequence that keeps the size span.
        tradesSumText.setText(TextUtils.concat(s));
        tradesSumUpdateTimeText.setText(ApiClientManager.getAppResources()
                .getString(R.string.memberzon_update, updateDate));

        if (crmShowTotalTradesSum) {
            tradesSumLimitTimeText.setText(ApiClientManager.getAppResources()
                    .getString(R.string.brivanor_limitdate, limitDate));
            tradesSumLimitTimeText.setVisibility(View.VISIBLE);
        } else {
            // Text is cleared as well as hidden, so a stale date cannot reappear if only
            // visibility changes later.
            tradesSumLimitTimeText.setText("");
            tradesSumLimitTimeText.setVisibility(View.GONE);
        }

        if (isShowArrow) {
            tradesSumArrow.setVisibility(View.VISIBLE);
            // The listener captures both lists. A tap sends the analytics event and then opens the
            // consume-record screen with them.
            tradesSumLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.getInstance().sendEventParts(
                            context.getString(R.string.ga_category_ui_action),
                            context.getString(R.string.ga_action_location_member),
                            context.getString(R.string.ga_label_consume_record));
                    CoroutineUtils.showConsumeRecord(context, consumeInfoList, channelList,
                            context.getString(R.string.brivanor_buydetail_actionbartitle));
                }
            });
        } else {
            tradesSumArrow.setVisibility(View.GONE);
            // Removes the listener so taps do nothing. This does not reset the view's clickable
            // state.
            tradesSumLayout.setOnClickListener(null);
        }

    }
}

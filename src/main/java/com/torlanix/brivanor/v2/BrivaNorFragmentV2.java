/*
 * Builds and drives a member page: a vertical RecyclerView list of cards and menu rows made from a
 * BrivaNorState that the view model pushes through its settings LiveData. onCreate creates the
 * MemberHelper and the view model, onCreateView maps each item class to a view holder and
 * subscribes to the view model's LiveData streams, and onResume shows the progress bar and asks
 * for a refresh. Each non-null state reaches renderBrivaNor. That method either starts the
 * member-info redirect through the dialog LiveData, or rebuilds the whole item list in the
 * configured menu order and saves member data. Row taps go through one DialogHelper listener that
 * branches on the item type and often reads memberState rather than the tapped row, while
 * savedState, shared by onCreate, onSaveInstanceState and renderBrivaNor, keeps a restored screen
 * from redirecting.
 */
package com.torlanix.brivanor.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.base.views.dialog.ErrorDialogFragment;
import com.torlanix.data.model.brivanor.BrivanorSettingList;
import com.torlanix.data.model.brivanor.PresentStatus;
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings;
import com.torlanix.data.model.brivanor.VipMemberCustomRuleList;
import com.torlanix.data.model.brivanor.VipMemberData;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.brivanor.VipMemberDisplayLink;
import com.torlanix.data.model.brivanor.VipMemberDisplayLinkData;
import com.torlanix.brivanor.MemberzonChangePasswordFragment;
import com.torlanix.brivanor.models.MemberConsumeInfo;
import com.torlanix.reward.RewardPointListFragment;
import com.torlanix.web.CosmedWebViewWithControlsFragment;
import com.torlanix.web.FamilyWebViewWithControlsFragment;
import com.torlanix.web.MyCreditCardsFragment;
import com.torlanix.web.MyInvoiceBooksFragment;
import com.torlanix.web.QuestionFragment;
import com.torlanix.web.QuestionInsertFragment;

import app.common.util.network.NetworkUtils;
import app.ApiClientManager;
import app.main.ActivityHelper;
import com.torlanix.shop.s039996.R;
import app.shop.api.AppConfigFlags;
import app.config.AppConfig;
import app.config.MemberLevelType;
import app.config.MemberMenuType;
import app.config.data.FeatureModule;
import app.core.base.ui.adapter.ItemClickListener;
import app.navigation.route.NavigationRoutes;
import app.shop.base.ui.theme.ApiMemberHelper;
import app.ui.theme.CmsColor;
import app.ui.theme.ElevationLevel;
import app.invitecode.InviteCodePrefs;
import app.launcher.ActivityLauncher;
import app.member.sync.MemberHelper;
import app.login.manager.LoginFlowManager;
import app.brivanor.ConsumeInfoType;
import app.brivanor.MemberStatusType;
import app.brivanor.viewmodel.CancelDialogClickListener;
import app.brivanor.viewmodel.CloseDialogClickListener;
import app.brivanor.viewmodel.ConfirmDialogClickListener;
import app.brivanor.viewmodel.DismissDialogClickListener;
import app.brivanor.viewmodel.MarketLinkClickListener;
import app.brivanor.viewmodel.MemberCardAdapter;
import app.brivanor.viewmodel.MemberCardClickListener;
import app.brivanor.viewmodel.BrivaNorActivityClickListener;
import app.brivanor.viewmodel.BrivaNorPreferences;
import app.brivanor.viewmodel.BrivaNorSettings;
import app.brivanor.viewmodel.BrivaNorSettingsClickListener;
import app.brivanor.viewmodel.BrivaNorState;
import app.brivanor.viewmodel.BrivaNorV2ViewModel;
import app.brivanor.viewmodel.BrivaNorViewModelFactory;
import app.brivanor.viewmodel.RateAppClickListener;
import app.brivanor.card.MemberCardViewHolder;
import app.brivanor.card.BrivaNorDashboardHolder;
import app.brivanor.card.BrivaNorItemViewHolder;
import app.brivanor.card.PromotionDiscountViewHolder;
import app.brivanor.card.PromotionEmptyViewHolder;
import i.a.h.a.model.MemberCardData;
import i.a.h.a.model.BrivaNorInfo;
import i.a.h.a.model.BrivaNorItem;
import i.a.h.a.model.PhantomMessage;
import i.a.h.a.model.Placeholder;
import i.a.h.a.model.PromotionDiscountHolder;
import app.prompt.CoroutineUtils;
import app.router.NyRouter;
import app.coupon.nav.args.AppRoutes;
import app.tracking.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * A member page fragment on top of RetrofitActionBarFragment. onActivityCreated passes
 * MemberHelper's retrofit params to it. This only works because onCreate, which runs earlier in
 * the fragment lifecycle, has already created dataSaver.
 */
public class BrivaNorFragmentV2 extends RetrofitActionBarFragment {

    /**
     * Created in onCreateView. renderBrivaNor replaces its items list as a whole on every render.
     * Several click branches look up rows by position in this list, so the list must stay the one
     * that is on screen.
     */
    public MemberCardAdapter<Object> adapter;
    /**
     * Made visible in every onResume and hidden only at the end of a full render. The redirect
     * path in renderBrivaNor returns before that point, so it leaves the bar showing.
     */
    public ProgressBar progressBar;
    /**
     * Created in onCreate from the context. It supplies the member level, the custom-rule flag and
     * the retrofit params. It also stores the data root, full name and gender after a render of a
     * member whose status is not the normal type.
     */
    public MemberHelper dataSaver;
    /**
     * Holds the restore bundle from onCreate and is replaced in onSaveInstanceState. While it is
     * non-null, renderBrivaNor never sends the user to the member info page, so a restored
     * screen does not redirect again.
     */
    public Bundle savedState;
    /**
     * Read once in onCreate from BrivaNorPreferences.isCheckMemberInfoOpened(). When true, it
     * alone meets the membership part of the redirect check in renderBrivaNor, whatever the
     * member level is.
     */
    public boolean isFeatureEnabled = false;

    public RecyclerView recyclerView;
    /**
     * Obtained in onCreate through ViewModelProvider scoped to this fragment, with a factory that
     * holds dataSaver. Its LiveData streams feed every observer set up in onCreateView.
     */
    public BrivaNorV2ViewModel viewModel;
    /**
     * The last state given to renderBrivaNor. Click handlers read it later, so it can differ
     * from the state the tapped row was built from.
     */
    public BrivaNorState memberState;

    /**
     * Static entry point that runs the same logout steps, analytics event included, on the given
     * fragment instance.
     */
    public static void performLogout(BrivaNorFragmentV2 fragment) {
        fragment.logout();
    }

    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelZero;
    }

    /**
     * Either redirects or renders. The redirect sets the settings LiveData to null, sets the
     * dialog LiveData to true and returns. The render builds the head rows in a fixed order:
     * member card, dashboard, the promotion row when isCrmMemberTierInvalid() is true, and the
     * invite placeholder when MGO is enabled. Menu rows follow in the order given by AppConfig.
     * The list then goes to the adapter and member data is saved. LiveData observers call this
     * method on the main thread.
     */
    public void renderBrivaNor(BrivaNorState state) {
        // Stored before the redirect check because isVipMemberInfoShown reads memberState, so the
        // check uses this state's display settings. Example: with the network up, no saved state,
        // IsShowVipMemberInfo true, MemberModule enabled and an empty member level, the page
        // redirects. With only LocationMember enabled and a level equal to LocationVip's name in
        // any case, it renders, unless isFeatureEnabled is true.
        memberState = state;
        // Members without a complete membership are sent to the member info page instead
        if (NetworkUtils.isNetworkAvailable(getContext()) && savedState == null && isVipMemberInfoShown() && (
                (AppConfig.instance.isModuleEnabled(FeatureModule.MemberModule) && dataSaver.getMemberLevel()
                        .isEmpty()) || (AppConfig.instance.isModuleEnabled(FeatureModule.MemberModule)
                        && dataSaver.getMemberLevel().equalsIgnoreCase(MemberStatusType.Normal.getName())) || (
                        AppConfig.instance.isModuleEnabled(FeatureModule.LocationMember)
                        && !dataSaver.getMemberLevel().equalsIgnoreCase(MemberStatusType.LocationVip.getName()))
                || isFeatureEnabled)) {
            // Clears the shared static isSettingLoaded flag before the redirect. The surrounding
            // check only skips a write when the flag is already false.
            if (BrivaNorSettings.isSettingLoaded) {
                BrivaNorSettings.isSettingLoaded = false;
            }
            // LiveData hands its last value to any observer that subscribes later. Clearing it to
            // null means a recreated view gets nothing to render, because the observer ignores
            // null states, instead of getting this state again.
            viewModel.getSettingsLiveData().setValue(null);
            // The dialog observer in onCreateView reacts to this true value: it calls clearDialog
            // and opens the member settings page. setValue must run on the main thread.
            viewModel.getDialogLiveData().setValue(Boolean.TRUE);
            return;
        }
        // Raw Object list because the adapter chooses a view holder by each item's class:
        // MemberCardData, BrivaNorInfo, PromotionDiscountHolder, Placeholder or BrivaNorItem.
        List<Object> items = new ArrayList<>();

        // Member card
        MemberCardData data = new MemberCardData();
        // The card reads memberState's vip member data, displaySettings.Data and the other fields
        // without null checks. The state must therefore carry them, or building the card throws.
        data.memberTierCalculateDescription = memberState.memberTierCalculateDescription;
        data.vipMemberInfo = memberState.getVipMemberData().getVipMemberInfo();
        data.vipShopMemberCard = memberState.getVipMemberData().getVipShopMemberCard();
        data.totalBalancePointData = memberState.totalBalancePoint;
        data.vipMemberDisplaySettingsData = memberState.displaySettings.Data;
        data.stickerPointInfo = memberState.getVipMemberData().getStickerPointInfo();

        // When the view model's isCrmMemberTierInvalid() returns true, the card takes the CRM tier
        // and CRM shop card data and is flagged isCRM. The same call also sets the dashboard's
        // enabled flag and decides whether the promotion row and the level description row appear.
        if (viewModel.isCrmMemberTierInvalid()) {
            data.crmMemberTier = memberState.crmMemberTierData.Data;
            data.crmShopMemberCardData = memberState.crmShopMemberCard.Data;
            data.isCRM = true;
        } else {
            data.isCRM = false;
        }
        items.add(data);

        //BrivaNor Dashboard
        BrivaNorInfo info = new BrivaNorInfo();
        info.tradesInfo = memberState.getVipMemberData().getTradesInfo();
        info.vipMemberData = memberState.getVipMemberData();
        info.shippingStatus = memberState.shippingStatus.Data;
        info.crmTier = memberState.crmMemberTierData.Data;
        // fullCostGift is the only dashboard source checked for null here; a missing gift becomes
        // a null field rather than an exception.
        info.fullCostGift = memberState.fullCostGift == null ? null : memberState.fullCostGift.Data;
        info.enabled = viewModel.isCrmMemberTierInvalid();
        info.displaySettings = memberState.displaySettings.Data;
        items.add(info);

        if (viewModel.isCrmMemberTierInvalid()) {
            PromotionDiscountHolder promotionDiscountHolder = new PromotionDiscountHolder();
            // The whole crmMemberPromotion value goes into the holder; it is not filtered or
            // unwrapped here.
            promotionDiscountHolder.promotionDiscount = memberState.crmMemberPromotion;
            items.add(promotionDiscountHolder);
        }

        // The invite placeholder is drawn by PromotionEmptyViewHolder with the invite code
        // entrance layout.
        InviteCodePrefs prefs = new InviteCodePrefs(requireContext());
        if (prefs.isMGOEnabled()) {
            items.add(new Placeholder());
        }

        // A null order adds no menu rows, so the page shows only the head rows. Each entry becomes
        // one menu type through MemberMenuType.Companion.valueOf, and rows follow the list order.
        // If the order names the logout type before the invoice type, the logout row sits above
        // the invoice row. A type listed twice adds its rows twice.
        List<String> memberOrder = AppConfig.instance.getMemberMenuOrder();
        if (null != memberOrder) {
            for (String type : memberOrder) {
                MemberMenuType menuType = MemberMenuType.Companion.valueOf(type);
                // A new list on each pass; a case that adds nothing leaves it empty, and the empty
                // check after the switch skips it.
                List<Object> display = new ArrayList<>();
                switch (menuType) {
                    case MEMBER_INFO: // member info
                        display = new ArrayList<>();
                        // The member info row needs the VIP member info setting to be shown (true
                        // when no display settings exist) and either LocationMember or
                        // MemberModule enabled. The row carries the whole data root.
                        if (isVipMemberInfoShown() && (AppConfig.instance.isModuleEnabled(FeatureModule.LocationMember)
                                || AppConfig.instance.isModuleEnabled(FeatureModule.MemberModule))) {
                            BrivaNorItem item = new BrivaNorItem(BrivaNorItem.ItemType.MemberInfo);
                            item.vipMemberData = memberState.vipMemberDataRoot;
                            display.add(item);
                        }
                        break;
                    case REGULAR_ORDER_MANAGEMENT: // regular buying
                        display = new ArrayList<>();
                        // Only settings with return code "API0001" count. Every enabled entry
                        // named exactly "RegularPurchase" adds its own row, so two such entries
                        // give two rows.
                        if (memberState.brivanorSettings != null &&
                                "API0001".equals(memberState.brivanorSettings.getReturnCode())) {
                            for (BrivanorSettingList setting : memberState.brivanorSettings.getData()) {
                                if ("RegularPurchase".equals(setting.getName())
                                        && setting.isEnable()) {
                                    display.add(new BrivaNorItem(BrivaNorItem.ItemType.RegularOrder));
                                }
                            }
                        }
                        break;
                    case PRESENT_OPEN_CARD: // opencard present
                        display = new ArrayList<>();
                        // The status type decides between two rows. A normal-type member gets the
                        // non-VIP open card row, which also needs the VIP member info setting
                        // shown. Any other member gets the plain open card row. Both need
                        // isPresentEnabled to pass, and getVipMember() must not be null.
                        if (ApiMemberHelper.isNormalType(memberState.getVipMemberData().getVipMember().getStatusTypeDef())) {
                            // Normal member
                            if (isPresentEnabled(memberState.nonVipOpenCardPresentStatus) && isVipMemberInfoShown()) {
                                BrivaNorItem item = new BrivaNorItem(BrivaNorItem.ItemType.NonVIPOpenCard);
                                item.vipMemberData = memberState.vipMemberDataRoot;
                                display.add(item);
                            }
                        } else {
                            if (isPresentEnabled(memberState.openCardPresentStatus)) {
                                display.add(new BrivaNorItem(BrivaNorItem.ItemType.OpenCard));
                            }
                        }
                        break;
                    case PRESENT_BIRTHDAY: // birthday present
                        display = new ArrayList<>();
                        // The birthday row appears only when its present status passes
                        // isPresentEnabled: message exactly "Success" and EnablePresentBtn true.
                        if (isPresentEnabled(memberState.birthdayPresentStatus)) {
                            display.add(new BrivaNorItem(BrivaNorItem.ItemType.Birthday));
                        }
                        break;
                    case LOYALTY_POINT:
                        display = new ArrayList<>();
                        // Reads displaySettings.Data directly, so these settings must be present
                        // whenever this menu type is in the order.
                        if (memberState.displaySettings.Data.IsShowLoyaltyPointInfo) {
                            display.add(new BrivaNorItem(BrivaNorItem.ItemType.LoyaltyPoint));
                        }
                        break;
                    case REWARD_POINT:
                        display = new ArrayList<>();
                        // The reward point row depends only on the LocationWizard module, not on
                        // any field of the state.
                        if (AppConfig.instance
                                .isModuleEnabled(FeatureModule.LocationWizard)) {
                            display.add(new BrivaNorItem(BrivaNorItem.ItemType.RewardPoint));
                        }
                        break;
                    case COUPON_POINT_EXCHANGE:
                        display = new ArrayList<>();
                        // Unlike the loyalty, question and credit card cases, this one checks
                        // displaySettings and its Data for null before reading the flag.
                        if (memberState.displaySettings != null &&
                                memberState.displaySettings.Data != null &&
                                memberState.displaySettings.Data.IsShowPointExchangeECoupon) {
                            display.add(new BrivaNorItem(BrivaNorItem.ItemType.CouponPointExchange));
                        }
                        break;
                    case LEVEL_DESCRIPTION: // level description
                        display = new ArrayList<>();
                        // Same gate as the promotion row. The row keeps the CRM tier so its view
                        // holder can draw it.
                        if (viewModel.isCrmMemberTierInvalid()) {
                            BrivaNorItem item = new BrivaNorItem(BrivaNorItem.ItemType.LevelDescription);
                            item.crmTier = memberState.crmMemberTierData.Data;
                            display.add(item);
                        }
                        break;
                    case VIP_OTHER_INFO:
                        display = new ArrayList<>();
                        VipMemberData vipMemberData = memberState.getVipMemberData();
                        // Needs the custom-rule flag and a non-empty rule list. The row then holds
                        // one entry per rule in list order and a footer as the last entry.
                        // Example: two rules give three entries, the two rules and then the
                        // footer.
                        if (dataSaver.isCustomRuleEnabled()
                                && vipMemberData.getVipMemberCustomRuleList() != null
                                && !vipMemberData.getVipMemberCustomRuleList().isEmpty()) {
                            MemberConsumeInfo footerInfo;
                            ArrayList<MemberConsumeInfo> infos = new ArrayList<>();
                            for (VipMemberCustomRuleList customRule : vipMemberData.getVipMemberCustomRuleList()) {
                                MemberConsumeInfo consumeInfo = new MemberConsumeInfo();
                                consumeInfo.title = customRule.getRuleTitle();
                                consumeInfo.value = customRule.getRuleValue();
                                // Inside this branch isCustomRuleEnabled() has just returned true,
                                // so each rule entry gets isPoint true.
                                consumeInfo.isPoint = dataSaver.isCustomRuleEnabled();
                                consumeInfo.type = (ConsumeInfoType.CUSTOM.getName());
                                infos.add(consumeInfo);
                            }
                            // The resource text is joined directly to the update time with no
                            // separator. getTradesInfo() must not be null here.
                            String lastUpdatedText =
                                    getContext().getString(
                                            R.string.brivanor_buydetail_lastupdate)
                                            + vipMemberData.getTradesInfo().getLastTradesDataUpdatedDateTime();
                            footerInfo = new MemberConsumeInfo();
                            footerInfo.title = lastUpdatedText;
                            footerInfo.type = ConsumeInfoType.FOOTER.getName();
                            infos.add(footerInfo);

                            BrivaNorItem item = new BrivaNorItem(BrivaNorItem.ItemType.VipMemberOtherInfo);
                            item.consumeInfos = infos;
                            display.add(item);
                        }
                        break;
                    case CUSTOM_LINK:
                        // The session config must not be null. One session config value selects
                        // the alternate display-link item type; every other value uses
                        // VipMemberDisplayLink. Both are built by buildDisplayLinkItems with the
                        // same filter.
                        boolean isCosmed = AppConfig.instance.getSessionConfig()
                                .equals(MemberLevelType.COSMED);
                        VipMemberDisplayLink vipMemberDisplayLink = memberState.vipMemberDisplayLink;
                        display = new ArrayList<>();
                        if (isCosmed) {
                            display.addAll(buildDisplayLinkItems(vipMemberDisplayLink,
                                    BrivaNorItem.ItemType.CosmedVipMemberDisplayLink));
                        } else {
                            display.addAll(buildDisplayLinkItems(vipMemberDisplayLink,
                                    BrivaNorItem.ItemType.VipMemberDisplayLink));
                        }
                        break;
                    case QUESTION: // question
                        display = new ArrayList<>();
                        // The question row follows the display setting's isShowQuestionInsert
                        // flag; displaySettings.Data must be present.
                        if (memberState.displaySettings
                                .Data
                                .isShowQuestionInsert()) {
                            display.add(new BrivaNorItem(BrivaNorItem.ItemType.Question));
                        }
                        break;
                    case SHOP_QA: // shop qa
                        display = new ArrayList<>();
                        // The shop QA, location book, invoice, member right, change password and
                        // logout rows have no condition. They appear whenever their type is in the
                        // menu order.
                        display.add(new BrivaNorItem(BrivaNorItem.ItemType.ShopQA));
                        break;
                    case LOCATION_BOOK: // location book
                        display = new ArrayList<>();
                        display.add(new BrivaNorItem(BrivaNorItem.ItemType.LocationBook));
                        break;
                    case INVOICE: // invoice
                        display = new ArrayList<>();
                        display.add(new BrivaNorItem(BrivaNorItem.ItemType.Invoice));
                        break;
                    case MEMBER_RIGHT: // member_right
                        display = new ArrayList<>();
                        display.add(new BrivaNorItem(BrivaNorItem.ItemType.MemberRight));
                        break;
                    case CREDIT_CARD_COMMON: // credit card
                        display = new ArrayList<>();
                        // The credit card row follows isShowCreditCard on the display settings;
                        // the same non-null requirement applies.
                        if (memberState.displaySettings
                                .Data
                                .isShowCreditCard()) {
                            display.add(new BrivaNorItem(BrivaNorItem.ItemType.CreditCardCommon));
                        }
                        break;
                    case CHANGE_PASSWORD: // change password
                        display = new ArrayList<>();
                        display.add(new BrivaNorItem(BrivaNorItem.ItemType.ChangePassword));
                        break;
                    case LOGOUT: // logout
                        display = new ArrayList<>();
                        display.add(new BrivaNorItem(BrivaNorItem.ItemType.Logout));
                        break;
                    // NONE and any unmatched type add no row.
                    case NONE:
                    default:
                }
                if (!display.isEmpty()) {
                    items.addAll(display);
                }
            }
        }
        // Replacing the list and calling notifyDataSetChanged redraws every row. Click handlers
        // that index adapter.items by position then see this new list.
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // Member data is saved only when a member module is on and the status type is present and
        // not the normal type. The full name and gender are saved only if member info exists. A
        // normal member's root is never saved here.
        if (AppConfig.instance.isModuleEnabled(FeatureModule.LocationMember)
                || AppConfig.instance.isModuleEnabled(FeatureModule.MemberModule)) {
            VipMemberDataRoot dataRoot = memberState.vipMemberDataRoot;
            if (dataRoot.getDatum() != null
                    && dataRoot.getDatum().getVipMember() != null
                    && dataRoot.getDatum().getVipMember().getStatusTypeDef() != null
                    && !ApiMemberHelper.isNormalType(dataRoot.getDatum().getVipMember().getStatusTypeDef())) {
                dataSaver.saveDataRoot(dataRoot);
                if (dataRoot.getDatum().getVipMemberInfo() != null) {
                    dataSaver.saveFullName(dataRoot.getDatum().getVipMemberInfo().getFullName());
                    dataSaver.saveGender(dataRoot.getDatum().getVipMemberInfo().getGender());
                }
            }
        }
        // Hidden only after the list is built and shown; the redirect path returns before this.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Runs after the logout confirmation: logs out as logout() does.
     */
    public void onLogoutConfirmed(boolean confirmed) {
        // A false argument does nothing, so declining leaves the session intact.
        if (confirmed) {
            logout();
        }
    }

    /**
     * Keeps link entries in their source order. The response must have return code "API0001" and
     * non-empty data, and each entry must be enabled with position toggles containing
     * "MemberPersonalSection". Example: three entries, where one is disabled and one lacks that
     * toggle, give one row. The link object itself must not be null.
     */
    public final List<Object> buildDisplayLinkItems(VipMemberDisplayLink vipMemberDisplayLink,
            BrivaNorItem.ItemType itemType) {
        List<Object> dItems = new ArrayList<>();
        if ("API0001".equals(vipMemberDisplayLink.getReturnCode())) {
            if (vipMemberDisplayLink
                    .getData() != null && vipMemberDisplayLink
                    .getData()
                    .size() > 0) {
                for (VipMemberDisplayLinkData data : vipMemberDisplayLink.getData()) {
                    if (data.getIsEnable() && data.getPositionToggles() != null && data
                            .getPositionToggles()
                            .contains("MemberPersonalSection")) {
                        BrivaNorItem item = new BrivaNorItem(itemType);
                        item.displayLink = data;
                        dItems.add(item);
                    }
                }
            }
        }
        return dItems;
    }

    /**
     * Returns false for a null status, a null or differently spelled message (the "Success" match
     * is case-sensitive), null data, or EnablePresentBtn false; only all four checks passing gives
     * true.
     */
    public final boolean isPresentEnabled(PresentStatus presentStatus) {
        return (presentStatus != null && presentStatus.Message != null && presentStatus.Message
                .equals("Success") && presentStatus.Data != null && presentStatus.Data.EnablePresentBtn);
    }

    /**
     * Returns true before the first render, when memberState is null, and when no display settings
     * arrived, so the member info row and the redirect stay on by default. When settings exist,
     * their Data must not be null.
     */
    public final boolean isVipMemberInfoShown() {
        if (memberState != null) {
            VIPMemberDisplaySettings displaySettings = memberState.displaySettings;
            if (displaySettings != null) {
                return displaySettings
                        .Data.IsShowVipMemberInfo;
            }
        }
        return true;
    }

    /**
     * A null event is ignored. A phantom member is logged out at once without a confirmation
     * dialog. Any other member makes the view model's call() run instead.
     */
    public void onLogoutEvent(PhantomMessage event) {
        if (event != null) {
            boolean isPhantom = event.isPhantom();
            if (isPhantom) {
                // isPhantom is always true at this point, so this call always logs out.
                onLogoutConfirmed(isPhantom);
            } else {
                viewModel.call();
            }
        }
    }

    /**
     * Shows a dialog only for a non-null true value. The dialog cannot be cancelled and has one OK
     * button handled by BrivaNorSettingsClickListener. getActivity() must not be null, so this
     * must run while the fragment is attached.
     */
    public void showSystemBusyDialog(Boolean appBusy) {
        if (appBusy != null && appBusy) {
            FragmentActivity activity = getActivity();
            String message = activity.getString(R.string.alert_system_busy);
            BrivaNorSettingsClickListener positiveListener = new BrivaNorSettingsClickListener(this);
            String positiveText = activity.getString(R.string.ok);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            AlertDialogFragment fragment = new AlertDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", null);
            bundle.putString("message", message);
            bundle.putBoolean("cancelable", false);
            bundle.putString("positiveButtonText", positiveText);
            bundle.putString("negativeButtonText", null);
            fragment.setArguments(bundle);
            fragment.positiveListener = positiveListener;
            fragment.negativeListener = null;
            // This tag is shared with the update-suggestion and logout dialogs shown from the row
            // clicks.
            fragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
        }
    }

    /**
     * Sends the logout analytics event and clears the stored login data. It then either routes to
     * the main login screen, when tracking is enabled, or shows a prompt. Clearing comes first so
     * the next screen no longer sees the old session.
     */
    public final void logout() {
        AnalyticsTracker.getInstance()
                .sendEventParts(getString(R.string.ga_category_ui_action),
                        getString(R.string.ga_action_member),
                        getString(R.string.ga_label_logout));
        ApiClientManager.instance.getSettingsProvider().clearLoginData();
        if (AppConfig.instance.isTrackingEnabled()) {
            AppRoutes.routeLoginMain().navigate(getActivity(), null);
        } else {
            CoroutineUtils.showPrompt(getActivity());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setRetrofitParams(dataSaver.getRetrofitParams());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a first creation and non-null when the system restores the fragment, which is
        // what blocks the redirect in renderBrivaNor.
        this.savedState = savedInstanceState;
        dataSaver = new MemberHelper(getContext());
        // Read once per creation; a change to this preference while the fragment is alive is not
        // picked up until it is created again.
        isFeatureEnabled = new BrivaNorPreferences().isCheckMemberInfoOpened();
        BrivaNorViewModelFactory viewModelFactory = new BrivaNorViewModelFactory(dataSaver);
        // Scoped to this fragment, so the same view model survives a configuration change and
        // keeps its LiveData values.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BrivaNorV2ViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false; the fragment host adds the returned
        // view, and the layout's root layout attributes are not applied.
        View view = inflater.inflate(R.layout.brivanor_layout_v2, null, false);
        progressBar = view.findViewById(R.id.brivanor_progressbar);
        recyclerView = view.findViewById(R.id.brivanor_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The gradient background resource colour is passed through CmsColor.resolveColor before
        // it is set, so the theme helper can replace it.
        recyclerView.setBackgroundColor(
                CmsColor.getInstance().resolveColor(view.getResources().getColor(R.color.bg_gradient)));

        // Each registration maps one item class to a view holder class, a layout and a click
        // listener. The class of each object in the items list picks its row type.
        adapter = new MemberCardAdapter<>();
        adapter.registerViewHolder(MemberCardData.class, MemberCardViewHolder.class,
                R.layout.brivanor_membercard_viewholder, null);
        adapter.registerViewHolder(BrivaNorInfo.class, BrivaNorDashboardHolder.class,
                R.layout.brivanor_dashboard_viewholder, new ItemClickListener() {
                    @Override
                    public void onItemClick(Object data, int position) {
                        final BrivaNorInfo item = (BrivaNorInfo) data;
                    }
                });
        adapter.registerViewHolder(PromotionDiscountHolder.class, PromotionDiscountViewHolder.class,
                R.layout.brivanor_level_exclusive_promotion_viewholder, new ItemClickListener() {

                    @Override
                    public void onItemClick(Object data, int position) {
                        final PromotionDiscountHolder promotionDiscountHolder = (PromotionDiscountHolder) data;
                    }
                });
        adapter.registerViewHolder(Placeholder.class, PromotionEmptyViewHolder.class,
                R.layout.brivanor_invite_code_entrance_viewholder, new ItemClickListener() {
                    @Override
                    public void onItemClick(Object data, int position) {
                        final Placeholder item = (Placeholder) data;
                    }
                });
        // The only listener that acts on taps. Inside it, this is the DialogHelper instance, which
        // is what the dialog button listeners receive; they reach the fragment through its
        // fragment field. Branches test item.type in turn, and a type matching none of them does
        // nothing.
        adapter.registerViewHolder(BrivaNorItem.class, BrivaNorItemViewHolder.class,
                R.layout.brivanor_item_viewholder, new DialogHelper() {
                    @Override
                    public void onItemClick(Object data, int position) {
                        final BrivaNorItem item = (BrivaNorItem) data;
                        // Sends the missing-data analytics event and shows an error dialog with an
                        // empty title and the open card notice. Its button goes to
                        // BrivaNorActivityClickListener.
                        if (item.type == BrivaNorItem.ItemType.NonVIPOpenCard) {
                            AnalyticsTracker.getInstance()
                                    .sendEventParts(getString(R.string.ga_category_ui_action),
                                            getString(R.string.ga_action_member),
                                            getString(R.string.ga_label_open_card_button_missing_data));
                            FragmentActivity activity = getActivity();
                            activity.getString(R.string.dialog_error_title);
                            String message = activity.getString(R.string.membercard_opencard_notice);
                            BrivaNorActivityClickListener listener = new BrivaNorActivityClickListener(this);
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            ErrorDialogFragment fragment = new ErrorDialogFragment();
                            fragment.listener = listener;
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "");
                            bundle.putString("message", message);
                            fragment.setArguments(bundle);
                            fragment.show(fragmentManager, "com.torlanix.dialog.errorDialog");
                        } else if (item.type == BrivaNorItem.ItemType.OpenCard) {
                            AnalyticsTracker.getInstance()
                                    .sendEventParts(getString(R.string.ga_category_ui_action),
                                            getString(R.string.ga_action_member),
                                            getString(R.string.ga_label_open_card_button_information_already));
                            // Reads the source from memberState, the latest state, not from the
                            // tapped row. A SourceId that is not a number, or is null, becomes 0:
                            // "12" gives 12, "abc" gives 0.
                            int sourceId;
                            try {
                                sourceId = Integer.valueOf(memberState.openCardPresentStatus.Data.SourceId);
                            } catch (NumberFormatException e) {
                                String errorText = "NumberFormatException " + e;
                                sourceId = 0;
                            }
                            // "Coupon" opens the coupon detail for sourceId and "ECoupon" opens
                            // the coupon product page. Both matches are case-sensitive. Any other
                            // type, null included, shows the update suggestion dialog, whose OK
                            // dismisses and whose update button goes to the market link listener.
                            if ("Coupon".equals(memberState.openCardPresentStatus.Data.SourceType)) {
                                AppRoutes.routeCouponDetail(sourceId, 0L, "arg_from_other")
                                        .navigate(getActivity(), null);
                            } else if ("ECoupon"
                                    .equals(memberState.openCardPresentStatus.Data.SourceType)) {
                                AppRoutes.routeCouponProduct(sourceId, 0L, "arg_from_other")
                                        .navigate(getActivity(), null);
                            } else {
                                FragmentActivity activity = getActivity();
                                String message = activity.getString(R.string.alert_suggest_update_to_download);
                                DismissDialogClickListener positiveListener = new DismissDialogClickListener(this);
                                String positiveText = activity.getString(R.string.ok);
                                MarketLinkClickListener negativeListener = new MarketLinkClickListener(this);
                                String negativeText = activity.getString(R.string.infomodule_update);
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                AlertDialogFragment fragment = new AlertDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", null);
                                bundle.putString("message", message);
                                bundle.putBoolean("cancelable", false);
                                bundle.putString("positiveButtonText", positiveText);
                                bundle.putString("negativeButtonText", negativeText);
                                fragment.setArguments(bundle);
                                fragment.positiveListener = positiveListener;
                                fragment.negativeListener = negativeListener;
                                fragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
                            }
                        } else if (item.type == BrivaNorItem.ItemType.Birthday) {
                            AnalyticsTracker.getInstance()
                                    .sendEventParts(getString(R.string.ga_category_ui_action),
                                            getString(R.string.ga_action_member),
                                            getString(R.string.ga_label_birthday_present_has_data));
                            // Same parsing and fallback to 0 as the open card branch, read from
                            // the birthday present status.
                            int sourceId;
                            try {
                                sourceId = Integer.valueOf(memberState.birthdayPresentStatus.Data.SourceId);
                            } catch (NumberFormatException e) {
                                String errorText = "NumberFormatException " + e;
                                sourceId = 0;
                            }
                            if ("Coupon".equals(memberState.birthdayPresentStatus.Data.SourceType)) {
                                AppRoutes.routeCouponDetail(sourceId, 0L, "arg_from_other")
                                        .navigate(getActivity(), null);
                            } else if ("ECoupon"
                                    .equals(memberState.birthdayPresentStatus.Data.SourceType)) {
                                // Unlike the open card branch, an "ECoupon" birthday present opens
                                // the coupon main screen with fixed arguments and does not use
                                // sourceId.
                                AppRoutes.routeCouponMainActivity("myecoupon", "ecoupon")
                                        .navigate(getActivity(), null);
                            } else {
                                FragmentActivity activity = getActivity();
                                String message = activity.getString(R.string.alert_suggest_update_to_download);
                                // The other-type fallback has the same dialog text and buttons as
                                // the open card case, but uses the cancel and rate-app listeners.
                                CancelDialogClickListener positiveListener = new CancelDialogClickListener(this);
                                String positiveText = activity.getString(R.string.ok);
                                RateAppClickListener negativeListener = new RateAppClickListener(this);
                                String negativeText = activity.getString(R.string.infomodule_update);
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                AlertDialogFragment fragment = new AlertDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", null);
                                bundle.putString("message", message);
                                bundle.putBoolean("cancelable", false);
                                bundle.putString("positiveButtonText", positiveText);
                                bundle.putString("negativeButtonText", negativeText);
                                fragment.setArguments(bundle);
                                fragment.positiveListener = positiveListener;
                                fragment.negativeListener = negativeListener;
                                fragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
                            }
                        } else if (item.type == BrivaNorItem.ItemType.RewardPoint) {
                            AnalyticsTracker.getInstance()
                                    .sendEventParts(getString(R.string.ga_category_ui_action),
                                            getString(R.string.ga_action_member),
                                            getString(R.string.ga_label_reward_point));
                            // Opens the reward point list through ActivityLauncher with an empty
                            // argument bundle.
                            FragmentActivity activity = getActivity();
                            Bundle bundle = new Bundle();
                            ActivityLauncher launcher = ActivityLauncher.forClass(RewardPointListFragment.class);
                            launcher.arguments = bundle;
                            launcher.start(activity);
                        } else if (item.type == BrivaNorItem.ItemType.MemberInfo) {
                            // Does nothing when the data root is missing. Otherwise the analytics
                            // label depends on whether the status type is normal, and both cases
                            // open the member settings page.
                            if (memberState.vipMemberDataRoot != null) {
                                if (ApiMemberHelper
                                        .isNormalType(memberState.getVipMemberData().getVipMember().getStatusTypeDef())) {
                                    AnalyticsTracker.getInstance()
                                            .sendEventParts(getString(R.string.ga_category_ui_action),
                                                    getString(R.string.ga_action_member),
                                                    getString(R.string.ga_label_member_button_missing_data));
                                } else {
                                    AnalyticsTracker.getInstance()
                                            .sendEventParts(getString(R.string.ga_category_ui_action),
                                                    getString(R.string.ga_action_member),
                                                    getString(
                                                            R.string.ga_label_member_button_information_already));
                                }
                                CoroutineUtils.openBrivanorSetting(getActivity());
                            }
                        } else if (item.type == BrivaNorItem.ItemType.LevelDescription) {
                            // Passes the CRM tier, the CRM shop card and the tier description from
                            // the latest state; all three objects with Data must be present.
                            CoroutineUtils
                                    .openMemberLevel(getActivity(), memberState.crmMemberTierData.Data,
                                            memberState.crmShopMemberCard.Data,
                                            memberState.memberTierCalculateDescription);
                        } else if (item.type == BrivaNorItem.ItemType.Question) {
                            // The question, shop QA, invoice and credit card branches each start
                            // their screen with an empty argument bundle.
                            ActivityLauncher launcher = ActivityLauncher.forClass(QuestionInsertFragment.class);
                            launcher.arguments = new Bundle();
                            launcher.start(getActivity());
                        } else if (item.type == BrivaNorItem.ItemType.ShopQA) {
                            ActivityLauncher launcher = ActivityLauncher.forClass(QuestionFragment.class);
                            launcher.arguments = new Bundle();
                            launcher.start(getActivity());
                        } else if (item.type == BrivaNorItem.ItemType.LocationBook) {
                            CoroutineUtils.myLocationBooksRequest().navigate(getActivity());
                        } else if (item.type == BrivaNorItem.ItemType.Invoice) {
                            ActivityLauncher launcher = ActivityLauncher.forClass(MyInvoiceBooksFragment.class);
                            launcher.arguments = new Bundle();
                            launcher.start(getActivity());
                        } else if (item.type == BrivaNorItem.ItemType.CreditCardCommon) {
                            ActivityLauncher launcher = ActivityLauncher.forClass(MyCreditCardsFragment.class);
                            launcher.arguments = new Bundle();
                            launcher.start(getActivity());
                        } else if (item.type == BrivaNorItem.ItemType.ChangePassword) {
                            // Normal login opens the change password screen. The two other login
                            // kinds each show a dialog saying the password cannot be changed, with
                            // different message text and button listeners. If none of the three
                            // checks is true, the tap does nothing.
                            if (LoginFlowManager.getInstance().isNormalLogin()) {
                                ActivityLauncher launcher =
                                        ActivityLauncher.forClass(MemberzonChangePasswordFragment.class);
                                launcher.arguments = new Bundle();
                                launcher.start(getActivity());
                            } else if (LoginFlowManager.getInstance()
                                    .isFacebookLogin()) {
                                new AlertDialog.Builder(getActivity()).setTitle(
                                        getString(R.string.brivanor_cant_change_password))
                                        .setMessage(
                                                getString(R.string.brivanor_change_password_fb_alert))
                                        .setPositiveButton(
                                                getString(R.string.login_process_confirm),
                                                new ConfirmDialogClickListener(this))
                                        .show();
                            } else if (LoginFlowManager.getInstance()
                                    .isThirdPartyLogin()) {
                                new AlertDialog.Builder(getActivity()).setTitle(
                                        getString(R.string.brivanor_cant_change_password))
                                        .setMessage(getString(
                                                R.string.brivanor_change_password_thirdparty_alert))
                                        .setPositiveButton(
                                                getString(R.string.login_process_confirm),
                                                new CloseDialogClickListener(this))
                                        .show();
                            }
                        } else if (item.type == BrivaNorItem.ItemType.VipMemberDisplayLink) {
                            // Reads the row from adapter.items by position rather than from data.
                            // position must be within the list.
                            BrivaNorItem currentItem = (BrivaNorItem) adapter.items
                                    .get(position);
                            // The link's group name is used as the URL and passed through
                            // AppConfigFlags.buildUrl before it opens.
                            String url = currentItem.displayLink.getGroupName();
                            // Branches follow the declaration order of the shop types
                            switch (AppConfig.instance.getSessionConfig().ordinal()) {
                                case 0:
                                    // Ordinal 0 opens the general web view with controls, with
                                    // false passed as its last argument.
                                    CoroutineUtils.openWebViewWithControls(getActivity(), AppConfigFlags.buildUrl(url), false);
                                    break;
                                case 1: {
                                    FragmentActivity activity = getActivity();
                                    Bundle bundle = new Bundle();
                                    // Ordinals 1 and 2 put the built URL under the same extra key
                                    // and start different web view fragments.
                                    bundle.putString("com.torlanix.extra.url", AppConfigFlags.buildUrl(url));
                                    ((ActivityLauncher) CoroutineUtils.createFragmentRoute(
                                            CosmedWebViewWithControlsFragment.class, bundle)).start(activity);
                                    break;
                                }
                                case 2: {
                                    FragmentActivity activity = getActivity();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("com.torlanix.extra.url", AppConfigFlags.buildUrl(url));
                                    ((ActivityLauncher) CoroutineUtils.createFragmentRoute(
                                            FamilyWebViewWithControlsFragment.class, bundle)).start(activity);
                                    break;
                                }
                                case 3:
                                    // Ordinal 3 hands the built URL to openUri rather than to an
                                    // in-app web view fragment.
                                    CoroutineUtils.openUri(getActivity(), AppConfigFlags.buildUrl(url));
                                    break;
                                // An ordinal above 3 opens nothing, so adding shop types to the
                                // enum needs a new case here.
                                default:
                            }
                        } else if (item.type == BrivaNorItem.ItemType.CosmedVipMemberDisplayLink) {
                            // Always opens the alternate web view fragment, whatever the session
                            // config.
                            BrivaNorItem currentItem = (BrivaNorItem) adapter.items
                                    .get(position);
                            String url = currentItem.displayLink.getGroupName();
                            FragmentActivity activity = getActivity();
                            Bundle bundle = new Bundle();
                            bundle.putString("com.torlanix.extra.url", AppConfigFlags.buildUrl(url));
                            ((ActivityLauncher) CoroutineUtils.createFragmentRoute(
                                    CosmedWebViewWithControlsFragment.class, bundle)).start(activity);
                        } else if (item.type == BrivaNorItem.ItemType.VipMemberOtherInfo) {
                            BrivaNorItem currentItem = (BrivaNorItem) adapter.items
                                    .get(position);
                            // Shows the row's consume entries (rules and footer) under the
                            // other-info title; the third argument is passed as null.
                            CoroutineUtils
                                    .showConsumeRecord(getActivity(), currentItem.consumeInfos, null,
                                            getString(R.string.brivanor_member_other_info));
                        } else if (item.type == BrivaNorItem.ItemType.LoyaltyPoint) {
                            NavigationRoutes.memberPointsRoute().navigate(getActivity());
                        } else if (item.type == BrivaNorItem.ItemType.CouponPointExchange) {
                            NyRouter.routeFromStringRes(R.string.routingCouponPointExchangeListActivity)
                                    .navigate(getActivity(), null);
                        } else if (item.type == BrivaNorItem.ItemType.RegularOrder) {
                            FragmentActivity activity = getActivity();
                            CoroutineUtils.regularOrderRequest().navigate(activity);
                        } else if (item.type == BrivaNorItem.ItemType.MemberRight) {
                            // Opens the member rights page only when a state with a data root has
                            // been rendered.
                            if (memberState != null && memberState.vipMemberDataRoot != null) {
                                CoroutineUtils.openMemberRight(getActivity(), false);
                            }
                        } else if (item.type == BrivaNorItem.ItemType.Logout) {
                            // Asks for confirmation in a dialog that cannot be cancelled. OK goes
                            // to MemberCardClickListener; the cancel button has no listener.
                            FragmentActivity activity = getActivity();
                            String message = activity.getString(R.string.user_confirm_logout);
                            MemberCardClickListener positiveListener = new MemberCardClickListener(this);
                            String positiveText = activity.getString(R.string.ok);
                            String negativeText = activity.getString(R.string.cancel);
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            AlertDialogFragment fragment = new AlertDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", null);
                            bundle.putString("message", message);
                            bundle.putBoolean("cancelable", false);
                            bundle.putString("positiveButtonText", positiveText);
                            bundle.putString("negativeButtonText", negativeText);
                            fragment.setArguments(bundle);
                            fragment.positiveListener = positiveListener;
                            fragment.negativeListener = null;
                            fragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
                        }
                    }
                });
        // Set before the observers are added, so the first render, which can come as soon as the
        // observer is registered, already has an attached adapter.
        recyclerView.setAdapter(adapter);
        // Null states are skipped. renderBrivaNor sets null on purpose before it redirects.
        viewModel.getSettingsLiveData().observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                renderBrivaNor(state);
            }
        });
        // Each phantom member event goes to onLogoutEvent, which logs out or defers to the view
        // model.
        viewModel.getPhantomMemberLiveData().observe(getViewLifecycleOwner(), this::onLogoutEvent);

        // Error values drive the system busy dialog; only true shows it.
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), this::showSystemBusyDialog);
        viewModel.getDialogLiveData().observe(getViewLifecycleOwner(), show -> {
            if (show != null && show) {
                // clearDialog runs before the settings page opens; the observer acts only on a
                // non-null true value.
                viewModel.clearDialog();
                CoroutineUtils.openBrivanorSetting(getActivity());
            }
        });
        // Logs out on every value the update LiveData emits; the show value itself is not checked.
        viewModel.getUpdateLiveData().observe(getViewLifecycleOwner(), show -> logout());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().logView(getString(R.string.fa_vip_member), null, null, false);
        ActivityHelper.getInstance().update(getActivity());
        // Every resume shows the bar and asks for a refresh, so coming back to the page renders it
        // again with a new state.
        progressBar.setVisibility(View.VISIBLE);
        // Only starts the refresh. The state arrives later through the settings LiveData observer
        // set in onCreateView.
        viewModel.refreshBrivaNor(getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After any save, savedState stays non-null. Every later render of this instance,
        // including one after a plain resume, then skips the redirect.
        this.savedState = outState;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen is tracked on each start, while the view log in onResume runs on each resume.
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.ga_member_page));
    }

    /**
     * The menu rows' click listener; the dialog button listeners it creates reach this fragment
     * through it.
     */
    public abstract class DialogHelper implements ItemClickListener {
        /**
         * Captures the enclosing fragment so listeners built with the helper as their argument can
         * reach the fragment.
         */
        public final BrivaNorFragmentV2 fragment = BrivaNorFragmentV2.this;
    }

}

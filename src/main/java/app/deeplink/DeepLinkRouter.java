/*
 * Turns push-notification messages, layout-template targets and URLs into ActionRouter navigation
 * objects. resolveNotifyMessage and resolveTemplate first ask NyRouter, then switch on the enum
 * ordinal of the target type, and hand URL-like targets to resolveUrl. resolveUrl tries, in order,
 * tel: links, a router lookup, the e-coupon dynamic link, a host check, ref-shop paths and a long
 * ordered chain of path regexes. A null result means no native screen; resolveTemplate and notify
 * ordinal 42 then open the link in a web view. Many branches use ErrorReporter.isNewRouteEnabled()
 * to choose between a newer request and an older fragment redirect or login route.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torlanix.activity.ActivityDetailActivity;
import com.torlanix.category.TelreMexFragment;
import com.torlanix.category.tagcategory.TagCategoryFragment;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.layout.LayoutTargetInfo;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.invitecode.record.InviteCodeRecordFragment;
import com.torlanix.brivanor.BrivanorSettingFragment;
import com.torlanix.brivanor.v2.BrivaNorFragmentV2;
import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointFragment;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment;
import com.torlanix.px.telremex.PxTelreMexMainFragment;
import com.torlanix.reward.RewardPointTabFragment;
import com.torlanix.search.result.SearchResultFragment;
import com.torlanix.search.result.SearchResultFragmentArgument;
import com.torlanix.utils.SalePageProductFilterArgument;
import com.torlanix.web.BindingFavoriteLocationFragment;
import com.torlanix.web.MyInvoiceDetailFragment;
import com.torlanix.web.MyInvoiceDetailV2Fragment;
import com.torlanix.web.MyTradesOrderDetailFragment;
import com.torlanix.web.MyTradesOrderDetailV2Fragment;
import com.torlanix.web.MyTradesOrderFragment;
import com.torlanix.web.PrivacyFragment;
import com.torlanix.web.QuestionFragment;
import com.torlanix.web.QuestionInsertFragment;
import com.torlanix.web.RegularOrderFragment;
import com.torlanix.web.ThirdPartyPaymentRedirectFragment;
import com.torlanix.web.WebViewWithControlsFragment;

import app.ApiClientManager;
import app.R;
import app.cache.SalePageOrderType;
import app.core.shopmain.CustomPageStoreChecker;
import app.firebase.DynamicLinkHandler;
import app.launch.ActivityIntentRoute;
import app.launcher.ActivityLauncher;
import app.config.AppConfig;
import app.config.MemberLevelType;
import app.navi.config.types.CustomLinkType;
import app.config.data.FeatureModule;
import app.main.navi.type.infomodule.InfoModuleType2;
import app.navi.notify.NotifyTargetType;
import app.navi.route.CrashReporter;
import app.navi.route.DialRouter;
import app.core.base.ui.CategoryType;
import app.navi.route.StringUtils;
import app.navigation.route.FragmentRouter;
import app.navigation.route.NavigationRoutes;
import route.navigation.RouteNavigation;
import app.ui.theme.UiUtilsKt;
import app.navi.target.IntentTargetRegistry;
import app.navi.target.action.ActionRouter;
import app.notify.tab.NotifyMessageType;
import app.web.bridge.PayType;
import app.prompt.AppUtils;
import app.prompt.CoroutineUtils;
import app.prompt.SalePageUrlParser;
import app.router.NyRouter;
import app.coupon.nav.args.LoginMainActivityArgs;
import app.tracking.AnalyticsTracker;
import app.ws.AppConfigFlags;
import app.px.service.ServiceType;
import app.menu.types.ListMode;
import support.android.kit.utils.ErrorReporter;
import app.util3.CommonHelpers;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

public class DeepLinkRouter implements IntentTargetRegistry{

    /**
     * Extra arguments used by notify ordinal 61 and nothing else. When non-null they are read as
     * LoginMainActivityArgs to rebuild a login route for the real fragment. When null, that target
     * resolves to null. The caller must set it before calling resolveNotifyMessage; nothing in
     * this class clears it.
     */
    public Bundle bundle = null;

    /**
     * Compiles regexp on each call, takes the first match found anywhere in path and parses the
     * chosen group as an int; -999 means no match. For example "/(\\d+)/{0,1}" on
     * "/salepage/index/123" gives 123, while "/(\\d+)/(\\d+)/{0,1}" with group 2 on
     * "/articledetail/12/345" gives 345. A digit run too long for an int makes Integer.valueOf
     * throw NumberFormatException to the caller.
     */
    public static int extractId(String regexp, int group, String path) {
        Matcher matcher = Pattern.compile(regexp).matcher(path);
        if (matcher.find()) {
            return Integer.valueOf(matcher.group(group));
        } else {
            return -999;
        }
    }

    /**
     * Percent-decodes with UTF-8 and keeps the case, unlike the lower-cased decodeUrl local in
     * resolveUrl. The UnsupportedEncodingException path returns the input unchanged. A malformed
     * escape such as a lone "%" makes URLDecoder throw IllegalArgumentException to the caller.
     */
    public static String decodeUrl(String parseUrl) {
        try {
            parseUrl = URLDecoder.decode(parseUrl, Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            // keep the undecoded string
        }
        return parseUrl;
    }

    /**
     * Only the -999 no-match sentinel from extractId counts as invalid.
     */
    public static boolean isValidId(int id) {
        return id != -999;
    }

    /**
     * Compares a URL host with a configured host, ignoring case. An equal name matches, and so
     * does a subdomain, because the suffix test includes the dot. With a configured value
     * "a.b:8080" the port is stripped, so "a.b" and "x.a.b" match but "xa.b" does not. A null
     * host, or a null or empty configured value, gives false, so a setting that is not set never
     * matches.
     */
    private static boolean isHostOf(String host, String configuredHost) {
        if (host == null || configuredHost == null || configuredHost.isEmpty()) {
            return false;
        }
        String lowerHost = host.toLowerCase();
        // A configured host may carry a port (host:port); the URL's host never does.
        String expected = configuredHost.toLowerCase().replaceFirst(":\\d+$", "");
        return lowerHost.equals(expected) || lowerHost.endsWith("." + expected);
    }

    /**
     * Wraps a fragment for resolveTemplate in a FragmentRouter that targets the content_frame
     * container with back-stack mode AddStack.
     */
    public final FragmentRouter toFragmentRoute(Fragment fragment) {
        FragmentRouter route = new FragmentRouter();
        route.fragment = fragment;
        route.containerId = R.id.content_frame;
        route.backStackMode = FragmentRouter.BackStackMode.AddStack;
        return route;
    }

    /**
     * Reads the list mode from the single character at index 6 of the target property. A property
     * shorter than 7 characters gives null.
     */
    public final ListMode getListMode(LayoutTargetInfo target) {
        // The null and length checks keep substring from throwing. A property of seven or more
        // characters gives ListMode.getListMode of its seventh character.
        if ((target != null) && (target.getTargetProperty() != null) && (target.getTargetProperty().length() > 6)) {
            return ListMode.getListMode(target.getTargetProperty().substring(6, 7));
        }
        return null;
    }

    /**
     * Reads the sort type from the character at index 2 of the target property. An unknown letter
     * throws IllegalArgumentException from valueOf, and resolveTemplate turns that into null. A
     * property shorter than 3 characters gives null.
     */
    public final SalePageOrderType getSortType(LayoutTargetInfo target) {
        // valueOf needs an exact constant name, so the single character must equal a
        // SalePageOrderType name in the same case.
        if ((target != null) && (target.getTargetProperty() != null) && (target.getTargetProperty().length() > 2)) {
            return SalePageOrderType.valueOf(target.getTargetProperty().substring(2, 3));
        }
        return null;
    }

    /**
     * Resolves the target of a push notification message.
     *
     * @param message
     * @return null = unsupported target
     */
    public ActionRouter resolveNotifyMessage(NotifyMessage message) {
        // Everything below runs inside this try. A missing comma-separated part, a non-numeric
        // field given to Integer.valueOf, or any other exception is recorded with CrashReporter,
        // and the method then returns the same null as for an unsupported target.
        try {
            // A null message or a null TargetType skips all handling and ends in the final null.
            if (message != null && message.TargetType != null) {
                // TargetType is matched against NotifyTargetType by constant name. A name with no
                // matching constant returns null before the router is asked.
                NotifyTargetType targetType = ErrorReporter.findEnumByName(message.TargetType, NotifyTargetType.values());
                if (targetType == null) {
                    return null;
                }
                String customField = message.CustomField1;
                // Any route NyRouter resolves for the message wins over the switch below. Only a
                // null result goes on to the per-target cases.
                RouteMeta routeMeta = NyRouter.resolve(message);
                if (routeMeta != null) {
                    return new RouteNavigation(routeMeta);
                }
                // The cases are NotifyTargetType ordinals, not names, so inserting or reordering
                // constants in that enum changes which branch each target takes. Ordinals without
                // a case, such as 7, 10 and 11, return null through default. Cases that break
                // instead of returning go on to the question-insert route after the switch.
                switch (targetType.ordinal()) {
                    case 0:
                        // The Shop and Mall categories use the same request builder and differ
                        // only in CategoryType. The id is parsed from CustomField1, and the last
                        // two arguments stay null.
                        return CoroutineUtils.telreMexRequestDefault(AppUtils.parseIntTrimmed(customField), CategoryType.Shop, null, null);
                    case 1:
                        return CoroutineUtils.telreMexRequestDefault(AppUtils.parseIntTrimmed(customField), CategoryType.Mall, null, null);
                    case 2:
                        return CoroutineUtils.notifyTabRequest(NotifyMessageType.NormalMessage);
                    case 3:
                        // CustomField1 holds either a numeric sale page id or a code. An all-digit
                        // value such as "123" goes to salePageRequest(123). The digit test must
                        // run first because the code pattern below also accepts digits.
                        if (customField.trim().matches("(\\d+)")) {
                            int salePageId = extractId("(\\d+)", 1, customField.trim());
                            if (isValidId(salePageId)) {
                                return CoroutineUtils.salePageRequest(salePageId);
                            }
                            break;
                        }
                        // The code pattern accepts one run of characters that are neither
                        // whitespace nor slash, such as "Ab12". URI.create returns that same text
                        // as the path, and the whole match is passed on with its case kept. A
                        // value containing a slash or a space fails this test and breaks to the
                        // question-insert route.
                        if (customField.trim().matches("([\\d\\S&&[^/]]+)")) {
                            String path = URI.create(customField.trim()).getPath();
                            Matcher matcher = Pattern.compile("([\\d\\S&&[^/]]+)").matcher(path);
                            if (matcher.find()) {
                                return CoroutineUtils.hiddenSalePageByCodeRequest(matcher.group());
                            }
                        }
                        break;
                    case 4:
                        break;
                    case 5:
                        // Here and in the later paired cases, the flag selects the newer request
                        // builder. The older form passes a null bundle to the content redirect.
                        if (ErrorReporter.isNewRouteEnabled()) {
                            return CoroutineUtils.myTradesOrdersRequest();
                        }
                        return CoroutineUtils.contentRedirectRequest(MyTradesOrderFragment.class, null);
                    case 6: {
                        // The home route is cast to ActivityIntentRoute so that fromNotification
                        // can be set. If openHome returned another type, the ClassCastException
                        // would be caught below and the method would return null.
                        ActivityIntentRoute route = (ActivityIntentRoute) CoroutineUtils.openHome();
                        route.fromNotification = true;
                        return route;
                    }
                    case 8:
                        // CustomField1 is appended to a fixed short-link prefix, and the result
                        // opens in the in-app web view.
                        return CoroutineUtils.webViewWithControlsRequest("https://goo.gl/" + customField);
                    case 9:
                        // The location list receives AppConfig's getVersionCode value; the message
                        // supplies nothing here.
                        return CoroutineUtils.o2oLocationListRequest(AppConfig.instance.getVersionCode());
                    case 12:
                        // Article, video and album details (ordinals 12 to 14) share one route
                        // builder. The lower-cased enum constant name is the module type,
                        // CustomField1 is the id, and the status text comes from the matching
                        // FeatureModule.
                        return NavigationRoutes.infoModuleDetailRoute(targetType.name().toLowerCase(), AppUtils.parseIntTrimmed(customField), AppConfig.instance.getStatusText(FeatureModule.Article));
                    case 13:
                        return NavigationRoutes.infoModuleDetailRoute(targetType.name().toLowerCase(), AppUtils.parseIntTrimmed(customField), AppConfig.instance.getStatusText(FeatureModule.Video));
                    case 14:
                        return NavigationRoutes.infoModuleDetailRoute(targetType.name().toLowerCase(), AppUtils.parseIntTrimmed(customField), AppConfig.instance.getStatusText(FeatureModule.Album));
                    case 15: {
                        if (ErrorReporter.isNewRouteEnabled()) {
                            return CoroutineUtils.myTradesOrderDetailRequest(customField);
                        }
                        // In the legacy form, CustomField1 must hold at least three
                        // comma-separated values, which fill the three placeholders of the
                        // trades-order detail URL format in order. With fewer values, parts[2]
                        // throws and the catch returns null. The page opens through the login
                        // route.
                        String[] parts = customField.split(",");
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url", String.format(AppConfigFlags.getTradesOrderDetailUrlFormat(), parts[0], parts[1], parts[2]));
                        return NavigationRoutes.loginRouteWithArguments(MyTradesOrderDetailFragment.class.getName(), bundle);
                    }
                    case 16: {
                        if (ErrorReporter.isNewRouteEnabled()) {
                            // Both forms put the same V2 detail URL under the extra URL key. Only
                            // the wrapper differs: a content redirect in the new form and a login
                            // route in the old one.
                            Bundle bundle = new Bundle();
                            bundle.putString("com.torlanix.extra.url", AppConfigFlags.getTradesOrderDetailV2Url(customField));
                            return CoroutineUtils.contentRedirectRequest(MyTradesOrderDetailV2Fragment.class, bundle);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url", AppConfigFlags.getTradesOrderDetailV2Url(customField));
                        return NavigationRoutes.loginRouteWithArguments(MyTradesOrderDetailV2Fragment.class.getName(), bundle);
                    }
                    case 17: {
                        if (ErrorReporter.isNewRouteEnabled()) {
                            return CoroutineUtils.myInvoiceDetailRequest(customField);
                        }
                        // The legacy invoice detail needs five comma-separated values, used in
                        // order for the five placeholders of the invoice URL format. Fewer values
                        // throw, and the method returns null.
                        String[] parts = customField.split(",");
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url",
                                String.format(AppConfigFlags.getInvoiceDetailUrlFormat(), parts[0], parts[1], parts[2], parts[3], parts[4]));
                        return CoroutineUtils.contentRedirectRequest(MyInvoiceDetailFragment.class, bundle);
                    }
                    case 18: {
                        // CustomField1 is split into prefix, source and number. For "ts,app,123"
                        // the query becomes "123?tsCode=ts&source=app"; a "tm" prefix uses tmCode
                        // instead. Any other prefix leaves query as an empty string, and that
                        // empty string is what gets passed to getInvoiceDetailV2Url.
                        String[] parts = customField.split(",");
                        String query = "";
                        if (StringUtils.areEqual(parts[0], "ts")) {
                            query = String.format("%s?tsCode=%s&source=%s", parts[2], parts[0], parts[1]);
                        } else if (StringUtils.areEqual(parts[0], "tm")) {
                            query = String.format("%s?tmCode=%s&source=%s", parts[2], parts[0], parts[1]);
                        }
                        String invoiceUrl = AppConfigFlags.getInvoiceDetailV2Url(query);
                        if (ErrorReporter.isNewRouteEnabled()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("com.torlanix.extra.url", invoiceUrl);
                            return CoroutineUtils.contentRedirectRequest(MyInvoiceDetailV2Fragment.class, bundle);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.extra.url", AppConfigFlags.getInvoiceDetailV2Url(query));
                        return CoroutineUtils.contentRedirectRequest(MyInvoiceDetailV2Fragment.class, bundle);
                    }
                    case 28:
                        return NavigationRoutes.hotsaleRoute();
                    case 30: {
                        // The search opens with CustomField1 as the first argument, empty strings
                        // for the six other text fields and an empty list. The argument is stored
                        // as a parcelable under the search-result argument key.
                        SearchResultFragmentArgument argument = new SearchResultFragmentArgument(customField, "", "", "", "",
                                "", "", new ArrayList());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("com.torlanix.search.result.ARG", argument);
                        ActivityLauncher launcher = ActivityLauncher.of(SearchResultFragment.class);
                        launcher.arguments = bundle;
                        return launcher;
                    }
                    case 31:
                        return NavigationRoutes.infoModuleListRoute(InfoModuleType2.Article, AppConfig.instance.getStatusText(FeatureModule.Article));
                    case 32:
                        return NavigationRoutes.infoModuleListRoute(InfoModuleType2.Video, AppConfig.instance.getStatusText(FeatureModule.Video));
                    case 33:
                        return NavigationRoutes.infoModuleListRoute(InfoModuleType2.Album, AppConfig.instance.getStatusText(FeatureModule.Album));
                    case 34:
                        // Integer.valueOf parses CustomField1 directly, so a non-numeric value
                        // throws NumberFormatException and the catch returns null. Ordinal 45
                        // below behaves the same way.
                        return NavigationRoutes.promotionRoute(Integer.valueOf(customField), false);
                    case 35:
                        return NavigationRoutes.promotionListRoute();
                    case 36: {
                        Bundle bundle = new Bundle();
                        // The activity detail screen is started directly as an activity, with the
                        // parsed id in the activityId extra.
                        bundle.putInt("activityId", AppUtils.parseIntTrimmed(customField));
                        ActivityIntentRoute route = new ActivityIntentRoute();
                        route.activityClass = ActivityDetailActivity.class;
                        route.extras = bundle;
                        return route;
                    }
                    case 37: {
                        // The analytics event is sent before the flag check, so it fires for both
                        // forms. The new form passes 0 and the id to rewardPointTabRequest. The
                        // legacy form puts the id under the reward point activity key.
                        AnalyticsTracker.getInstance().sendEventParts(
                                ApiClientManager.appContext.getString(R.string.ga_category_reward_point),
                                ApiClientManager.appContext.getString(R.string.ga_action_push_press),
                                ApiClientManager.appContext.getString(R.string.ga_label_receive_and_click_notify_sms));
                        if (ErrorReporter.isNewRouteEnabled()) {
                            return CoroutineUtils.rewardPointTabRequest(0, Integer.valueOf(customField));
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("rewardpoint.activity.id", AppUtils.parseIntTrimmed(customField));
                        return CoroutineUtils.contentRedirectRequest(RewardPointTabFragment.class, bundle);
                    }
                    case 39:
                        if (ErrorReporter.isNewRouteEnabled()) {
                            return CoroutineUtils.brivaNorRequest();
                        }
                        return CoroutineUtils.contentRedirectRequest(BrivaNorFragmentV2.class, new Bundle());
                    case 40:
                        if (ErrorReporter.isNewRouteEnabled()) {
                            return NavigationRoutes.memberPointsRoute();
                        }
                        return NavigationRoutes.loginRouteWithArguments(MemberLoyaltyPointFragment.class.getName(), new Bundle());
                    case 41:
                        if (ErrorReporter.isNewRouteEnabled()) {
                            return CoroutineUtils.regularOrderRequest();
                        }
                        return NavigationRoutes.loginRouteWithArguments(RegularOrderFragment.class.getName(), new Bundle());
                    case 42: {
                        // A URL target first goes through resolveUrl so that known shop links open
                        // natively. Only when that returns null is the URL shown in the web view.
                        ActionRouter navigation = resolveUrl(customField);
                        if (navigation != null) {
                            return navigation;
                        }
                        return CoroutineUtils.webViewWithControlsRequest(customField);
                    }
                    case 43: {
                        // CustomField1 is the page key. If CustomPageStoreChecker has a retail
                        // store entry for it, that entry's route is used; otherwise the generic
                        // custom page request is used.
                        CustomPageStoreChecker customPageStoreChecker = new CustomPageStoreChecker(ApiClientManager.appContext);
                        if (customPageStoreChecker.hasRetailStoreEntry(customField)) {
                            return NavigationRoutes.retailStoreEntryRoute(customPageStoreChecker.getRetailStoreEntry(customField));
                        }
                        return CoroutineUtils.customPageRequest(customField);
                    }
                    case 44:
                        return CoroutineUtils.hiddenSalePageRequest(customField);
                    case 45:
                        return NavigationRoutes.newPromotionRoute(Integer.valueOf(customField), false);
                    case 46:
                    case 47:
                        return CoroutineUtils.webViewWithControlsRequest(customField);
                    case 48:
                        return CoroutineUtils.inviteCodeRequest();
                    // Ordinals 50, 51, 53 to 57 and 60 all hand CustomField1 to the pay-ready
                    // route. Ordinal 52 instead redirects to the third-party payment fragment,
                    // passing the PayType name as the type and the field as the data.
                    case 50:
                    case 51:
                    case 53:
                    case 54:
                    case 55:
                    case 56:
                    case 57:
                    case 60:
                        return NavigationRoutes.payReadyRoute(customField);
                    case 52: {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.torlanix.thirdpartypaymentredirect.type", PayType.JKOPay.name());
                        bundle.putString("com.torlanix.thirdpartypaymentredirect.data", customField);
                        return CoroutineUtils.contentRedirectRequest(ThirdPartyPaymentRedirectFragment.class, bundle);
                    }
                    case 61:
                        // Only this target reads the bundle field. Without it the target is
                        // unsupported and returns null.
                        if (this.bundle != null) {
                            LoginMainActivityArgs args = LoginMainActivityArgs.fromBundle(this.bundle);
                            return NavigationRoutes.loginRouteWithArguments(args.getRealFragmentName(), args.getRealArguments());
                        }
                        return null;
                    default:
                        return null;
                }
                // Reached by target 4 and by target 3 when no sale page id or code was found
                if (ErrorReporter.isNewRouteEnabled()) {
                    // The question-insert page opens with its tab argument set to the string "1".
                    Bundle bundle = new Bundle();
                    bundle.putString("com.torlanix.web.QuestionInsertFragment.tab", "1");
                    return CoroutineUtils.contentRedirectRequest(QuestionInsertFragment.class, bundle);
                }
                Bundle bundle = new Bundle();
                bundle.putString("com.torlanix.web.QuestionInsertFragment.tab", "1");
                return CoroutineUtils.contentRedirectRequest(QuestionInsertFragment.class, bundle);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Resolves the target of a layout template.
     *
     * @param data
     * @param tabOrder
     *            only used with Home
     * @return null = unsupported target
     */
    public ActionRouter resolveTemplate(LayoutTemplateData data, int tabOrder) {
        // only links of the home target are checked against the current shop's ref id
        boolean checkRefShopId;
        // Only IllegalArgumentException is caught here. NumberFormatException from parseInt or
        // valueOf on a non-numeric target id is a subclass of it, and so is the exception from
        // getSortType's valueOf, so all of these are logged and return null. Other exceptions,
        // such as a NullPointerException from missing target info, reach the caller.
        try {

            // The target type is matched against InfoModuleType2 by constant name. A name with no
            // match returns null.
            InfoModuleType2 type = ErrorReporter.findEnumByName(data.getTargetInfo().getTargetType(), InfoModuleType2.values());
            if (type == null) {
                return null;
            }

            // Routes known to the router take precedence
            final RouteMeta routeMeta = NyRouter.resolve(data);
            // Unlike resolveNotifyMessage, this method ignores a RouteMeta marked unknown and lets
            // the switch decide.
            if (routeMeta != null && !routeMeta.isUnknown()) {
                return new RouteNavigation(routeMeta);
            }

            // The cases are InfoModuleType2 ordinals, so reordering that enum remaps them. Most
            // cases return directly. Only ordinals 4 and 12 break out to the link handling below,
            // with checkRefShopId set to true and false respectively.
            switch (type.ordinal()) {
                case 0:
                    // The target id must parse as an int. Otherwise the IllegalArgumentException
                    // handler returns null.
                    return CoroutineUtils.salePageRequest(Integer.parseInt(data.getTargetInfo().getTargetId()));
                case 1:
                    // An official shop gets PxTelreMexMainFragment with only the id and sort type.
                    // Otherwise TelreMexFragment also receives CategoryType.Mall and the list mode
                    // read from the target property.
                    if (AppConfig.instance.isOfficialShop()) {
                        return toFragmentRoute(
                                PxTelreMexMainFragment.newInstance(Integer.parseInt(data.getTargetInfo().getTargetId()), getSortType(data.getTargetInfo()))
                        );
                    }
                    return toFragmentRoute(TelreMexFragment.newInstance(Integer.parseInt(data.getTargetInfo().getTargetId()), CategoryType.Mall, getListMode(data.getTargetInfo()), getSortType(data.getTargetInfo())));
                case 2:
                    // This case makes the same choice as the previous one, but uses
                    // CategoryType.Shop for the non-official fragment.
                    if (AppConfig.instance.isOfficialShop()) {
                        return toFragmentRoute(
                                PxTelreMexMainFragment.newInstance(Integer.parseInt(data.getTargetInfo().getTargetId()), getSortType(data.getTargetInfo()))
                        );
                    }
                    return toFragmentRoute(
                            TelreMexFragment.newInstance(Integer.parseInt(data.getTargetInfo().getTargetId()), CategoryType.Shop, getListMode(data.getTargetInfo()), getSortType(data.getTargetInfo()))
                    );
                case 3:
                    return CoroutineUtils.openHome();
                case 4:
                    // A home target without a link opens the home tab at tabOrder; this is the
                    // only use of tabOrder. With a link, it goes on to URL handling with the ref
                    // shop check turned on.
                    if (data.getLink() == null) {
                        return CoroutineUtils.openHomeTab(tabOrder);
                    }
                    checkRefShopId = true;
                    break;
                case 5: {
                    // The target id is stored in the fragment's bundle as its shop id argument
                    // before the fragment is wrapped.
                    int shopId = Integer.parseInt(data.getTargetInfo().getTargetId());

                    Fragment fragment = new O2OLocationListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.torlanix.o2oshop.shoplist.ShopId", shopId);
                    fragment.setArguments(bundle);
                    return toFragmentRoute(fragment);
                }
                case 7: {
                    int id = Integer.parseInt(data.getTargetInfo().getTargetId());
                    // Article, video and album (ordinals 7 to 9) share the info-module detail
                    // route, keyed by the lower-cased constant name.
                    return NavigationRoutes.infoModuleDetailRoute(type.name().toLowerCase(), id, AppConfig.instance.getStatusText(FeatureModule.Article));
                }
                case 8: {
                    int id = Integer.parseInt(data.getTargetInfo().getTargetId());
                    return NavigationRoutes.infoModuleDetailRoute(type.name().toLowerCase(), id, AppConfig.instance.getStatusText(FeatureModule.Video));
                }
                case 9: {
                    int id = Integer.parseInt(data.getTargetInfo().getTargetId());
                    return NavigationRoutes.infoModuleDetailRoute(type.name().toLowerCase(), id, AppConfig.instance.getStatusText(FeatureModule.Album));
                }
                case 12:
                    // A URL target without a link is unsupported. With a link, it goes to URL
                    // handling without the ref shop check.
                    if (data.getLink() == null) {
                        return null;
                    }
                    checkRefShopId = false;
                    break;
                case 13:
                    return NavigationRoutes.hotsaleRoute();
                case 15:
                    return NavigationRoutes.promotionRoute(Integer.valueOf(data.getTargetInfo().getTargetId()), false);
                case 16:
                    return NavigationRoutes.promotionListRoute();
                case 17:
                    return CoroutineUtils.activityDetailRequest(Integer.valueOf(data.getTargetInfo().getTargetId()));
                case 18:
                    return NavigationRoutes.newPromotionRoute(Integer.valueOf(data.getTargetInfo().getTargetId()), false);
                default:
                    return null;
            }
        } catch (IllegalArgumentException e) {
            AppUtils.logCaller("unknown type? " + e.getMessage());
            return null;
        }

        // If URI.create rejects the link, targetLink stays null. That skips both the host
        // prefixing and the ref check, but the raw link still goes to resolveUrl.
        URI targetLink = null;
        try {
            targetLink = URI.create(data.getLink());
        } catch (IllegalArgumentException ignored) {
        }

        try {
            if (targetLink != null && targetLink.getHost() == null) {
                // A link without a host, such as "/salepage/index/5", is made absolute with http
                // and WebServer2 and written back into data, so the caller's template object now
                // holds the new link. targetLink is not parsed again, so the ref check below runs
                // only for links that already had a host.
                data.setLink("http://" + AppConfig.instance.getWebServer2() + data.getLink());
            }

            // URL type
            if (checkRefShopId && targetLink != null && targetLink.getHost() != null) {
                // The alternation contains the shop host, the official shop URL and WebServer2,
                // inserted as regex text, and only the http scheme matches. Group 2 is the shop
                // number after /ref/. For ".../ref/12/x" with a getVersionCode of 34, "12" differs
                // from "34", so the home page opens instead of the link being resolved.
                String regx = "http://(" + AppConfig.instance.getShopHost() + "|" + AppConfig.instance.getOfficialShopUrl() + "|" + AppConfig.instance.getWebServer2() + ")" + "/ref/(\\d+)(/{0,1}|/.*)";
                if (data.getLink().matches(regx)) {
                    Matcher m = Pattern.compile(regx).matcher(data.getLink());
                    // The matches call has already shown that the whole link fits the pattern.
                    // find therefore succeeds once, and the loop body runs for that single match.
                    while (m.find()) {
                        if (!m.group(2).equals(String.valueOf(AppConfig.instance.getVersionCode()))) {
                            return CoroutineUtils.openHome();
                        }
                    }
                }
            }
            // resolveUrl receives the link, which may have been prefixed above. A null answer
            // means no native screen, so the link is shown in the web view.
            ActionRouter navigation = resolveUrl(data.getLink());
            if (navigation != null) {
                return navigation;
            } else {
                return CoroutineUtils.webViewWithControlsRequest(data.getLink());
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from this part is logged and the method returns null.
            // That includes a NumberFormatException thrown out of resolveUrl.
            AppUtils.logCaller("unknown type? " + e.getMessage());
        }
        return null;
    }

    /**
     * Match url
     * @param url
     * @return null = unsupported url
     */
    public ActionRouter resolveUrl(String url) {
        if (url == null) {
            return null;
        }

        // Phone links are handled before any parsing and become a DialRouter over the whole url.
        if (url.startsWith("tel:")) {
            return new DialRouter(url);
        }

        // The router is asked with the raw url first, and any known route wins over everything
        // below.
        RouteMeta urlRouteMeta = NyRouter.Lookup.INSTANCE.findRoute(url);
        if (!urlRouteMeta.isUnknown()) {
            return new RouteNavigation(urlRouteMeta);
        }
        URL urlObj;
        String decodeUrl = null;
        try {
            // From here on, matching works on the decoded, lower-cased url, so every path pattern
            // below is written in lower case. A malformed escape, or a url that java.net.URL
            // cannot parse, returns null.
            decodeUrl = URLDecoder.decode(url, Charsets.UTF_8.name()).toLowerCase();
            urlObj = new URL(decodeUrl);
        } catch (MalformedURLException | UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }

        if (urlObj.getPath() == null) {
            return null;
        }

        // A url containing the e-coupon server text goes to DynamicLinkHandler. This substring
        // test on the raw url runs before the host check, so it applies to any host.
        if (url.contains(AppConfig.instance.getECouponServer2())) {
            return new DynamicLinkHandler(url);
        }

        // Only hosts equal to, or subdomains of, the shop host, the official shop URL, WebServer2
        // or the fan page setting are handled. Any other host returns null, which lets the shown
        // callers open it in a web view.
        boolean isCustomUrl = isHostOf(urlObj.getHost(), AppConfig.instance.getShopHost())
                || isHostOf(urlObj.getHost(), AppConfig.instance.getOfficialShopUrl())
                || isHostOf(urlObj.getHost(), AppConfig.instance.getWebServer2())
                || isHostOf(urlObj.getHost(), AppConfig.instance.getFbFanPageUrl());
        if (!isCustomUrl) {
            return null;
        }

        // path comes from java.net.URL over the lower-cased decoded url and drives the long chain
        // after the ref block. The ref block itself tests the android Uri path of the same string.
        String path = urlObj.getPath();

        Uri uri = Uri.parse(decodeUrl);
        if(uri == null) return null;

        final RegexIntExtractor regexExtractor = new RegexIntExtractor();

        String uriPath = uri.getPath();
        // This block handles ref links for this shop. The path must be /ref/ or /v2/official/ref/,
        // followed by the getVersionCode value, then nothing or a slash-led rest. With a value of
        // 34, "/ref/34/salepage/5" enters the block and never reaches the chain below.
        // "/ref/35/salepage/5" skips the block and is tried against that chain instead.
        if (uriPath != null && Pattern.compile("/(ref|v2/official/ref)/" + AppConfig.instance.getVersionCode() + "(/|/\\S*|)").matcher(uriPath).matches()) {
            ActionRouter navigation = null;
            // Inside the block, the raw url is lower-cased but not decoded. Its path is checked
            // first against the router, then against the configured ref patterns and the fixed
            // fragments below, in order; the first match decides.
            final Uri according_url = Uri.parse(url.toLowerCase());
            if (according_url != null) {
                final String according_path = according_url.getPath();
                if (according_path != null) {
                    RouteMeta routeMeta = NyRouter.Lookup.INSTANCE.findRoute(according_path);
                    if (!routeMeta.isUnknown()) {
                        navigation = new RouteNavigation(routeMeta);
                    } else if(ErrorReporter.isPathMatch(according_path, AppConfigFlags.getWebPathRefShopSalePage())) {
                        // The sale page id is taken from the path by regexExtractor. If it yields
                        // null, navigation stays null, and because this branch lies outside the
                        // home fallback, the method returns null.
                        Number id = regexExtractor.findGroupInt("/salepage/(\\d+)/{0,1}", 1, according_path);
                        if(id != null) {
                            navigation = CoroutineUtils.salePageRequest(id.intValue());
                        }
                    } else {
                        if(ErrorReporter.isPathMatch(according_path, AppConfigFlags.getWebPathRefCustomPage())) {
                            // The page key is read from the path of the original url, which is
                            // neither lower-cased nor decoded, so its case is kept. Group 2 of the
                            // configured custom-page pattern is the key. If that pattern finds no
                            // match, control falls through to the home fallback at the end of the
                            // block.
                            String pagePath = Uri.parse(url).getPath();
                            if (pagePath == null) {
                                return navigation;
                            }
                            Matcher m = Pattern.compile(AppConfigFlags.getWebPathRefCustomPage()).matcher(pagePath);
                            if (m.find()) {
                                String pageKey = m.group(2);
                                Context context = ApiClientManager.appContext;
                                CustomPageStoreChecker customPageStoreChecker = new CustomPageStoreChecker(context);
                                if (customPageStoreChecker.hasRetailStoreEntry(pageKey)) {
                                    return NavigationRoutes.retailStoreEntryRoute(customPageStoreChecker.getRetailStoreEntry(pageKey));
                                } else {
                                    return CoroutineUtils.customPageRequest(pageKey);
                                }
                            }
                        } else if(ErrorReporter.isPathMatch(according_path, AppConfigFlags.getWebPathRefHiddenPage())) {
                            // Hidden sale pages follow the same rule: the key is group 2 of the
                            // configured pattern over the original url path, and the home fallback
                            // applies when nothing is found.
                            String pagePath = Uri.parse(url).getPath();
                            if (pagePath == null) {
                                return navigation;
                            }
                            Matcher m = Pattern.compile(AppConfigFlags.getWebPathRefHiddenPage()).matcher(pagePath);
                            if (m.find()) {
                                String pageKey = m.group(2);

                                return CoroutineUtils.hiddenSalePageRequest(pageKey);
                            }
                        } else if(ErrorReporter.isPathMatch(according_path, AppConfigFlags.getWebPathRefShopSalePageCode())) {
                            // Sale page codes work the same way: group 2 over the original-case
                            // path becomes the code passed to hiddenSalePageByCodeRequest.
                            String pagePath = Uri.parse(url).getPath();
                            if (pagePath == null) {
                                return navigation;
                            }
                            Matcher m = Pattern.compile(AppConfigFlags.getWebPathRefShopSalePageCode()).matcher(pagePath);
                            if (m.find()) {
                                return CoroutineUtils.hiddenSalePageByCodeRequest(m.group(2));
                            }
                        } else if (CommonHelpers.appendAndMatch(new StringBuilder(), "/mallsalepagecategory/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRefShopMallCategory()", according_path)) {
                            // The fixed-path branches from here call CommonHelpers.appendAndMatch
                            // with three arguments: a builder that is either empty or starts with
                            // the optional "/v2/official" group, a path fragment, and a string.
                            // Mall category ids go to the Mall request. A null id returns null
                            // rather than the home fallback.
                            Number categoryId = regexExtractor.findGroupInt("/mallsalepagecategory/(\\d+)/{0,1}", 1, according_path);
                            if(categoryId != null) {
                                navigation = CoroutineUtils.telreMexRequestDefault(categoryId.intValue(), CategoryType.Mall, null, null);
                            }
                            return navigation;
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/shopsalepagecategory/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRefShopShopCategory()", according_path)) {
                            Number categoryId = regexExtractor.findGroupInt("/shopsalepagecategory/(\\d+)/{0,1}", 1, according_path);
                            if(categoryId != null) {
                                navigation = CoroutineUtils.telreMexRequestDefault(categoryId.intValue(), CategoryType.Shop, null, null);
                            }
                            return navigation;
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/locationlist/{0,1}", "TorlaNixWSConfig.getWebPathRefShopLocationList()", according_path)) {
                            return CoroutineUtils.o2oLocationListRequest(AppConfig.instance.getVersionCode());
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/couponlist/{0,1}", "TorlaNixWSConfig.getWebPathRefShopCouponList()", according_path) || CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/coupon/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRefShopCoupon()", according_path)) {
                            // The coupon list and coupon detail paths return navigation while it
                            // is still null, so no native screen is chosen. The e-coupon branch
                            // below does the same.
                            return navigation;
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/article/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRefShopArticle()", according_path)) {
                            Number id = regexExtractor.findGroupInt("/article/(\\d+)/{0,1}", 1, according_path);
                            if(id != null) {
                                int intId = id.intValue();
                                String statusText = AppConfig.instance.getStatusText(FeatureModule.Article);

                                navigation = NavigationRoutes.infoModuleDetailRoute("article".toLowerCase(), intId, statusText);
                            }
                            return navigation;
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/video/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRefShopVideo()", according_path)) {
                            Number id = regexExtractor.findGroupInt("/video/(\\d+)/{0,1}", 1, according_path);
                            if(id != null) {
                                int intId = id.intValue();
                                String statusText = AppConfig.instance.getStatusText(FeatureModule.Video);

                                navigation = NavigationRoutes.infoModuleDetailRoute("video".toLowerCase(), intId, statusText);
                            }
                            return navigation;
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/album/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRefShopAlbum()", according_path)) {
                            Number id = regexExtractor.findGroupInt("/album/(\\d+)/{0,1}", 1, according_path);
                            if(id != null) {
                                int intId = id.intValue();
                                String statusText = AppConfig.instance.getStatusText(FeatureModule.Album);

                                navigation = NavigationRoutes.infoModuleDetailRoute("album".toLowerCase(), intId, statusText);
                            }
                            return navigation;
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/ecoupon/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRefShopEcoupon()", according_path) || CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/ecouponlist/{0,1}", "TorlaNixWSConfig.getWebPathRefShopEcouponList()", according_path) || CommonHelpers.appendAndMatch(new StringBuilder(), "/myecoupon/{0,1}", "TorlaNixWSConfig.getWebPathRefShopMyEcoupon()", according_path)) {
                            return navigation;
                        } else if (CommonHelpers.appendAndMatch(new StringBuilder(), "/hotsaledaily/{0,1}", "TorlaNixWSConfig.getWebPathRefRankingDaily()", according_path)) {
                            return NavigationRoutes.hotsaleRoute();
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/hotsaleweekly/{0,1}", "TorlaNixWSConfig.getWebPathRefRankingWeekly()", according_path)) {
                            return NavigationRoutes.hotsaleRoute();
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/promotion/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRegPromotion()", according_path)) {
                            Number id = regexExtractor.findGroupInt("/promotion/(\\d+)/{0,1}", 1, according_path);
                            if(id != null) {
                                navigation = NavigationRoutes.promotionRoute(id.intValue(), false);
                            }
                            return navigation;
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/articlelist/{0,1}", "TorlaNixWSConfig.getWebPathRegArticleList()", according_path)) {
                            return NavigationRoutes.infoModuleListRoute(InfoModuleType2.Article, AppConfig.instance.getStatusText(FeatureModule.Article));
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/videolist/{0,1}", "TorlaNixWSConfig.getWebPathRegVideoList()", according_path)) {
                            return NavigationRoutes.infoModuleListRoute(InfoModuleType2.Video, AppConfig.instance.getStatusText(FeatureModule.Video));
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/albumlist/{0,1}", "TorlaNixWSConfig.getWebPathRegAlbumList()", according_path)) {
                            return NavigationRoutes.infoModuleListRoute(InfoModuleType2.Album, AppConfig.instance.getStatusText(FeatureModule.Album));
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/activity/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRegActivity()", according_path)) {
                            Number id = regexExtractor.findGroupInt("/activity/(\\d+)/{0,1}", 1, according_path);
                            if(id != null) {
                                navigation = CoroutineUtils.activityDetailRequest(id.intValue());
                            }
                            return navigation;
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/tradesorderlist/{0,1}", "TorlaNixWSConfig.getWebPathRegTradesOrderList()", according_path)) {
                            return ErrorReporter.isNewRouteEnabled() ? CoroutineUtils.myTradesOrdersRequest() : CoroutineUtils.contentRedirectRequest(MyTradesOrderFragment.class, null);
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/questionlist/{0,1}", "TorlaNixWSConfig.getWebPathRegQuestionList()", according_path)) {
                            // With the new route flag, the question list comes from
                            // CommonHelpers.newInstanceOf; otherwise it is a content redirect with
                            // no arguments.
                            return ErrorReporter.isNewRouteEnabled() ? CommonHelpers.newInstanceOf(QuestionFragment.class) : CoroutineUtils.contentRedirectRequest(QuestionFragment.class, null);
                        } else if (CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/locationrewardpoint/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRegLocationRewardPoint()", according_path)) {
                            // The analytics event is sent only when an id was found, and before
                            // the flag check. The legacy form passes the id in an int bundle under
                            // the reward point key.
                            Number rewardPointId = regexExtractor.findGroupInt("/locationrewardpoint/(\\d+)/{0,1}" , 1, according_path);
                            if(rewardPointId != null) {
                                int intRewardPointId = rewardPointId.intValue();
                                AnalyticsTracker.getInstance().sendEventParts(
                                        ApiClientManager.appContext.getString(R.string.ga_category_reward_point),
                                        ApiClientManager.appContext.getString(R.string.ga_action_message_press),
                                        ApiClientManager.appContext.getString(R.string.ga_label_receive_sms_link));

                                if (ErrorReporter.isNewRouteEnabled()) {
                                    return CoroutineUtils.rewardPointTabRequest(0, intRewardPointId);
                                }

                                Bundle bundle = CommonHelpers.createIntBundle("rewardpoint.activity.id", intRewardPointId);

                                navigation = CoroutineUtils.contentRedirectRequest(RewardPointTabFragment.class, bundle);
                            }
                            return navigation;
                        } else if(CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/promotionlist/{0,1}", "TorlaNixWSConfig.getWebPathRegPromotionList()", according_path)) {
                            return NavigationRoutes.promotionListRoute();
                        } else if(CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/loyaltypoint", "TorlaNixWSConfig.getWebPathRegLoyaltyPoint()", according_path)) {
                            return ErrorReporter.isNewRouteEnabled() ? NavigationRoutes.memberPointsRoute()
                                    : NavigationRoutes.loginRouteWithArguments(MemberLoyaltyPointFragment.class.getName(), new Bundle());
                        } else if(CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/regularorder/{0,1}", "TorlaNixWSConfig.getWebPathRegRegularOrder()", according_path)) {
                            return ErrorReporter.isNewRouteEnabled() ? CoroutineUtils.regularOrderRequest()
                                    : NavigationRoutes.loginRouteWithArguments(RegularOrderFragment.class.getName(), new Bundle());
                        } else if(CommonHelpers.appendAndMatch(CommonHelpers.newBuilderWithString("(/v2/official|)"), "/promotionengine/\\d+/{0,1}", "TorlaNixWSConfig.getWebPathRegPromotionEngine()", according_path)) {
                            Number id = regexExtractor.findGroupInt("/promotionengine/(\\d+)/{0,1}", 1, according_path);
                            if(id != null) {
                                navigation = NavigationRoutes.newPromotionRoute(id.intValue(), false);
                            }
                            return navigation;
                        }
                        // ref paths that could not be resolved open the home page
                        navigation = CoroutineUtils.openHome();
                    }
                }
            }
            // navigation can be null here, for example when the router had no route and the sale
            // page branch found no id.
            return navigation;
        }

        // Outside ref links, the path is tried against the patterns below in order, and the first
        // match wins even if it then finds no id and falls to the final null. Numeric sale pages
        // come first because the code pattern after them also accepts digits.
        // "/salepage/index/123" gives 123 through extractId.
        if (path.matches(".*/salepage/index/\\d+(/.*|)")) {
            int id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return CoroutineUtils.salePageRequest(id);
            }
        } else if (path.matches("(?i).*/salepage/index/([\\d\\S&&[^/]]+)(/.*|)")) {
            // The code pattern is matched on the lower-cased path, but the code is read again from
            // a URL built over the raw url so it keeps its case, for example "AbC" rather than
            // "abc". A raw url that java.net.URL rejects returns null.
            try {
                URL url1 = new URL(url);
                String path1 = url1.getPath();
                Matcher matcher = Pattern.compile("(?i).*/salepage/index/([\\d\\S&&[^/]]+)(/.*|)").matcher(path1);
                if (matcher.find()) {
                    return CoroutineUtils.hiddenSalePageByCodeRequest(matcher.group(1));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
        } else if (path.matches("(/v2/official/\\d+/{0,1}|/\\d+/{0,1})")) {
            // Bare shop roots such as "/12" or "/v2/official/12/", the shop home path and the home
            // category path all open the home page. These tests run before the general category
            // pattern, which would otherwise also match "/home/salepagecategory/5".
            return CoroutineUtils.openHome();
        } else if (path.matches("/shop/home/\\d+(/.*|)")) {
            return CoroutineUtils.openHome();
        } else if (path.matches("/home/salepagecategory/\\d+(/.*|)")) {
            return CoroutineUtils.openHome();
        } else if (path.matches(".*/salepagecategory/\\d+(/.*|)")) {
            // The category id is the first slash-led digit run in the path. Because the query is
            // read from decodeUrl, parameter names and values are already lower case.
            int id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {

                // The query is read from the decoded URL with HTML-escaped "&amp;" turned back
                // into "&". The filter argument uses the decoded original-case url instead.
                String tempUrl = decodeUrl.replace("&amp;", "&");

                String originUrl = decodeUrl(url);
                originUrl = originUrl.replace("&amp;", "&");

                ListMode listMode = null;
                Uri data = Uri.parse(tempUrl);
                if (data != null) {
                    // The m parameter is compared with the lower-cased names of ListMode.b, l and
                    // s. For example "?m=l" selects ListMode.l; any other value, or no m at all,
                    // leaves listMode null.
                    String mode = data.getQueryParameter("m");
                    if (ListMode.b.name().toLowerCase().equals(mode)) {
                        listMode = ListMode.b;
                    } else if (ListMode.l.name().toLowerCase().equals(mode)) {
                        listMode = ListMode.l;
                    } else if (ListMode.s.name().toLowerCase().equals(mode)) {
                        listMode = ListMode.s;
                    }
                }

                // The order and service types are parsed from the lower-cased url. The filter uses
                // originUrl, which keeps the case of filter values.
                SalePageOrderType sortType = SalePageUrlParser.parseOrderType(tempUrl);
                ServiceType serviceType = SalePageUrlParser.parseServiceType(tempUrl);
                SalePageProductFilterArgument filterArgument = SalePageUrlParser.parseFilterArgument(originUrl);

                return CoroutineUtils.telreMexRequestWithFilter(id, CategoryType.Shop, listMode,
                        sortType, serviceType, filterArgument);
            }
        } else if (path.matches(".*/coupon/detail/\\d+(/.*|)")) {
            // Coupon and e-coupon paths in this chain return null, so no native screen is chosen
            // for them.
            return null;
        } else if (path.matches(".*/coupon/list(/.*|)")) {
            return null;
        } else if (path.matches(".*/article/detail/\\d+(/.*|)")) {
            int id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                String statusText = AppConfig.instance.getStatusText(FeatureModule.Article);

                return NavigationRoutes.infoModuleDetailRoute("article".toLowerCase(), id, statusText);
            }
        } else if (path.matches(".*/video/detail/\\d+(/.*|)")) {
            int id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                String statusText = AppConfig.instance.getStatusText(FeatureModule.Video);

                return NavigationRoutes.infoModuleDetailRoute("video".toLowerCase(), id, statusText);
            }
        } else if (path.matches(".*/album/detail/\\d+(/.*|)")) {
            int id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                String statusText = AppConfig.instance.getStatusText(FeatureModule.Album);

                return NavigationRoutes.infoModuleDetailRoute("album".toLowerCase(), id, statusText);
            }
        } else if (path.matches(".*/search")) {
            // The search argument is built from the url decoded with its case kept, so its text is
            // not lower-cased.
            SearchResultFragmentArgument argument = SearchResultFragmentArgument.fromUrl(decodeUrl(url));
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.torlanix.search.result.ARG", argument);

            ActivityLauncher launcher = ActivityLauncher.of(SearchResultFragment.class);
            launcher.arguments = bundle;
            return launcher;
        } else if (path.matches(".*/ecoupon/list/giftecoupon.*")) {
            return null;
        } else if (path.matches(".*/ecoupon/list/freeshippingecoupon.*")) {
            return null;
        } else if (path.matches(".*/ecoupon/list/coupon.*")) {
            return null;
        } else if (path.matches(".*/ecoupon/list(/.*|)")) {
            return null;
        } else if (path.matches(".*/ecoupon/detail/\\d+(/.*|)")) {
            return null;
        } else if (path.matches(".*/ecoupon/myecoupon/giftecoupon.*")) {
            return null;
        } else if (path.matches(".*/ecoupon/myecoupon/freeshippingecoupon.*")) {
            return null;
        } else if (path.matches(".*/ecoupon/myecoupon(/.*|)")) {
            return null;
        } else if (path.matches(".*/ecoupon/ecouponhistory(/.*|)")) {
            return null;
        } else if (path.matches("/hotsaleranking/\\w+(/.*|)")) {
            // Both a ranking path at the root, such as "/hotsaleranking/daily", and any path
            // containing "/hotsaleranking" open the hot-sale route.
            return NavigationRoutes.hotsaleRoute();
        } else if (path.matches(".*/hotsaleranking(/.*|)")) {
            return NavigationRoutes.hotsaleRoute();
        } else if (path.matches(".*/promotion/detail/\\d+(/.*|)")) {
            int id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return NavigationRoutes.promotionRoute(id, false);
            }
        } else if (path.matches(".*/page/([\\d\\S&&[^/]]+)(/.*|)")) {
            // Custom pages are matched on the lower-cased path, but the key is read again from the
            // raw url. A retail store entry for the key takes precedence over the custom page
            // request.
            try {
                URL url1 = new URL(url);
                String path1 = url1.getPath();
                Matcher matcher = Pattern.compile(".*/page/([\\d\\S&&[^/]]+)(/.*|)").matcher(path1);
                if (matcher.find()) {
                    String pageKey = matcher.group(1);
                    CustomPageStoreChecker customPageStoreChecker = new CustomPageStoreChecker(ApiClientManager.appContext);
                    if (customPageStoreChecker.hasRetailStoreEntry(pageKey)) {
                        return NavigationRoutes.retailStoreEntryRoute(customPageStoreChecker.getRetailStoreEntry(pageKey));
                    } else {
                        return CoroutineUtils.customPageRequest(pageKey);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
        } else if (path.matches(".*/hidden/([\\d\\S&&[^/]]+)(/.*|)")) {
            // For hidden sale pages, the key is read again from the raw url, as in the page branch
            // above.
            try {
                URL url1 = new URL(url);
                String path1 = url1.getPath();
                Matcher matcher = Pattern.compile(".*/hidden/([\\d\\S&&[^/]]+)(/.*|)").matcher(path1);
                if (matcher.find()) {
                    return CoroutineUtils.hiddenSalePageRequest(matcher.group(1));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
        } else if (path.matches(".*/storelist/\\d+(/.*|)")) {
            // The store list ignores the number in the path and passes getVersionCode instead.
            return CoroutineUtils.o2oLocationListRequest(AppConfig.instance.getVersionCode());
        } else if (path.matches("(/v2/official/{0,1}|/{0,1})")) {
            // The root path opens the home page. This covers the empty path of a url with nothing
            // after the host, and "/v2/official" with or without a trailing slash.
            return CoroutineUtils.openHome();
        } else if (path.matches(".*/articledetail/\\d+/\\d+(/.*|)")) {
            // Two-number detail paths take the second number: "/articledetail/12/345" gives 345
            // through group 2 of extractId.
            int id = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (isValidId(id)) {
                String statusText = AppConfig.instance.getStatusText(FeatureModule.Article);

                return NavigationRoutes.infoModuleDetailRoute("article".toLowerCase(), id, statusText);
            }
        } else if (path.matches(".*/videodetail/\\d+/\\d+(/.*|)")) {
            int id = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (isValidId(id)) {
                String statusText = AppConfig.instance.getStatusText(FeatureModule.Video);

                return NavigationRoutes.infoModuleDetailRoute("video".toLowerCase(), id, statusText);
            }
        } else if (path.matches(".*/albumdetail/\\d+/\\d+(/.*|)")) {
            int id = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (isValidId(id)) {
                String statusText = AppConfig.instance.getStatusText(FeatureModule.Album);

                return NavigationRoutes.infoModuleDetailRoute("album".toLowerCase(), id, statusText);
            }
        } else if (path.matches(".*/infomodulelist.*")) {
            // Module lists check the whole decoded url, query included, for articlelist, albumlist
            // and videolist, in that order. If none is present, the recommendation route is
            // returned.
            if (decodeUrl.matches(".*/articlelist(/?.*|)")) {
                return NavigationRoutes.infoModuleListRoute(InfoModuleType2.Article, AppConfig.instance.getStatusText(FeatureModule.Article));
            } else if (decodeUrl.matches(".*/albumlist(/?.*|)")) {
                return NavigationRoutes.infoModuleListRoute(InfoModuleType2.Album, AppConfig.instance.getStatusText(FeatureModule.Album));
            } else if (decodeUrl.matches(".*/videolist(/?.*|)")) {
                return NavigationRoutes.infoModuleListRoute(InfoModuleType2.Video, AppConfig.instance.getStatusText(FeatureModule.Video));
            }
            return NavigationRoutes.recommendationRoute();
        } else if (path.matches(".*/activity/\\d+(/.*|)")) {
            int id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return CoroutineUtils.activityDetailRequest(id);
            }
        } else if (path.matches(".*/tradesorder/tradesorderlist(/.*|)")) {
            return ErrorReporter.isNewRouteEnabled() ? CoroutineUtils.myTradesOrdersRequest() : CoroutineUtils.contentRedirectRequest(MyTradesOrderFragment.class, null);
        } else if (path.matches(".*/question/customerservicecenter(/.*|)")) {
            // With the new route flag, this path has no native screen and returns null.
            return ErrorReporter.isNewRouteEnabled() ? null : CoroutineUtils.contentRedirectRequest(QuestionFragment.class, null);
        } else if (path.matches(".*/question/questioninsert/0")) {
            // The question form URL is rebuilt from https, WebServer2, and the path and query of
            // the raw url. The form is therefore loaded from the configured web server, not from
            // the link's own host.
            final Uri according_url = Uri.parse(url);
            Bundle question_insert_bundle =
                    CommonHelpers.createStringBundle(
                            "com.torlanix.extra.url",
                            CommonHelpers.newBuilderWithString("https://")
                                    .append(AppConfig.instance.getWebServer2())
                                    .append(according_url.getPath())
                                    .append("?")
                                    .append(according_url.getQuery())
                                    .toString()
                    );
            if (ErrorReporter.isNewRouteEnabled()) {
                return CoroutineUtils.questionInsertRequest(question_insert_bundle);
            }
            return CoroutineUtils.contentRedirectRequest(QuestionInsertFragment.class, question_insert_bundle);
        } else if (path.matches(".*/vipmember(/|)") || path.matches(".*/vipmember/index(/|)")) {
            // Member pages: the index opens the membership screen and the profile opens the
            // setting screen, each through either the new request or the legacy redirect.
            if (ErrorReporter.isNewRouteEnabled()) {
                return CoroutineUtils.brivaNorRequest();
            }
            return CoroutineUtils.contentRedirectRequest(BrivaNorFragmentV2.class, new Bundle());
        } else if (path.matches(".*/vipmember/profile(/.*|)")) {
            if (ErrorReporter.isNewRouteEnabled()) {
                return CoroutineUtils.brivanorSettingRequest();
            }
            return CoroutineUtils.contentRedirectRequest(BrivanorSettingFragment.class, null);
        } else if (path.matches(".*/loyaltypoint/ecouponlist(/.*|)")) {
            return null;
        } else if (path.matches(".*/loyaltypoint/index(/.*|)")) {
            if (ErrorReporter.isNewRouteEnabled()) {
                return NavigationRoutes.memberPointsRoute();
            }
            // The legacy loyalty form passes null arguments, whereas notify ordinal 40 and the ref
            // branch pass an empty Bundle.
            return NavigationRoutes.loginRouteWithArguments(MemberLoyaltyPointFragment.class.getName(), null);
        } else if (path.matches(".*/promotion/list(/.*|)")) {
            return NavigationRoutes.promotionListRoute();
        } else if (path.matches(".*/storedetail/\\d+/\\d+(/.*|)")) {
            // Store detail takes the second number in the path as the store id.
            int id = extractId("/(\\d+)/(\\d+)/{0,1}", 2, path);
            if (isValidId(id)) {
                return CoroutineUtils.o2oStoreDetailRequest(id);
            }
        } else if (path.matches(".*/shoppingcart/index.*")) {
            return NavigationRoutes.shoppingCartRoute();
        } else if (path.matches(".*/frontline/sendtocart")) {
            // The sendToCartCode parameter is read from the raw url, because in the lower-cased
            // decodeUrl the mixed-case parameter name would no longer match. The code goes into
            // the extras under the same name.
            Uri uri1 = Uri.parse(url);
            String code = uri1.getQueryParameter("sendToCartCode");
            Bundle intent_extra = new Bundle();
            intent_extra.putString("sendToCartCode", code);
            if (ErrorReporter.isNewRouteEnabled()) {
                return NavigationRoutes.shoppingCartRouteWithArguments(intent_extra);
            }
            return NavigationRoutes.loginRouteFor(null, ApiClientManager.appContext.getString(R.string
                    .scheme_shoppingcart), intent_extra);
        } else if (path.matches(".*/promotionengine/detail/\\d+(/.*|)")) {
            int id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return NavigationRoutes.newPromotionRoute(id, false);
            }
        } else if (path.matches(".*/v2/vipmember/customlinkrelay.*")) {
            // Relay links open in the web view only when the shopId parameter equals
            // getVersionCode and the session config is MemberLevelType.PX; otherwise the method
            // returns null. A non-numeric shopId makes Integer.parseInt throw
            // NumberFormatException out of this method. The activity relay below uses the same
            // test.
            Uri uri1 = Uri.parse(url);
            String relayShopId = uri1.getQueryParameter("shopId");
            if (relayShopId != null && AppConfig.instance.getVersionCode() == Integer.parseInt(relayShopId) && AppConfig.instance.getSessionConfig() == MemberLevelType.PX) {
                return CoroutineUtils.webViewWithControlsRequest(url);
            }
        } else if (path.matches(".*/v2/activity/relay.*")) {
            Uri uri1 = Uri.parse(url);
            String relayShopId = uri1.getQueryParameter("shopId");
            if (relayShopId != null && AppConfig.instance.getVersionCode() == Integer.parseInt(relayShopId) && AppConfig.instance.getSessionConfig() == MemberLevelType.PX) {
                return CoroutineUtils.webViewWithControlsRequest(url);
            }
        } else if (path.matches(".*/v2/shop/customlinkrelay.*")) {
            Uri uri1 = Uri.parse(url);
            // The type parameter is compared with the lower-cased name of CustomLinkType.PXPay. A
            // match returns the provider from UiUtilsKt; anything else returns null.
            String customLinkType = uri1.getQueryParameter("type");
            if (CustomLinkType.PXPay.name().toLowerCase().equals(customLinkType)) {
                return UiUtilsKt.createDefaultProvider();
            }
        } else if (path.matches(".*/v2/partialpickup/(receiverelay|redirectrelay).*")) {
            return CoroutineUtils.webViewWithControlsRequest(url);
        } else if (path.matches(".*/fsevent/\\d+/(.*|)")) {
            return CoroutineUtils.webViewWithControlsRequest(url);
        } else if (path.matches(".*/v2/gamemodule/\\d+/(.*|)")) {
            // The game module opens in a web view with controls through the login route, but only
            // in the legacy form. With the new route flag it returns null.
            Bundle bundle = CommonHelpers.createStringBundle("com.torlanix.extra.url", url);
            return ErrorReporter.isNewRouteEnabled() ? null
                    : NavigationRoutes.loginRouteWithArguments(WebViewWithControlsFragment.class.getName(), bundle);
        } else if (path.matches(".*/myaccount/locationbooks(/|)")) {
            return CoroutineUtils.myLocationBooksRequest();
        } else if (path.matches(".*/v2/invoice/invoicedetail/.*")) {
            // The raw url itself is passed as the invoice page to load.
            Bundle bundle = new Bundle();
            bundle.putString("com.torlanix.extra.url", url);
            return CoroutineUtils.contentRedirectRequest(MyInvoiceDetailV2Fragment.class, bundle);
        } else if (path.matches(".*/v2/location/bindingfavoritelocation.*")) {
            Bundle bundle = CommonHelpers.createStringBundle("com.torlanix.extra.url", url);
            return ErrorReporter.isNewRouteEnabled() ? CoroutineUtils.bindingFavoriteLocationRequest(bundle)
                    : NavigationRoutes.loginRouteWithArguments(BindingFavoriteLocationFragment.class.getName(), bundle);
        } else if (path.matches(".*/myaccount/privacy.*")) {
            return CommonHelpers.newInstanceOf(PrivacyFragment.class);
        } else if (path.matches(".*/catalog/collectionlist.*")) {
            return CoroutineUtils.webViewWithControlsRequest(url);
        } else if (path.matches(".*/catalog/collectiondetail.*")) {
            // Collection details open in the web view only when the path contains a numeric
            // segment.
            int id = extractId("/(\\d+)/{0,1}", 1, path);
            if (isValidId(id)) {
                return CoroutineUtils.webViewWithControlsRequest(url);
            }
        } else if (path.matches(".*/tagcategory/([\\p{Lo}\\p{S},]+)")) {
            // Tag categories accept only Unicode other-letters, symbols and commas in the last
            // segment, matched on the decoded, lower-cased path. The segment is split on commas,
            // so two keys separated by a comma give two entries. A segment made only of commas
            // splits into an empty array and returns null.
            Matcher matcher = Pattern.compile(".*/tagcategory/([\\p{Lo}\\p{S},]+)").matcher(path);
            if(matcher.find()) {
                String string = matcher.group(1);
                String[] keys = string.split(",");
                if (keys.length > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("com.torlanix.extra.tagCategoryKey", keys);
                    ActivityLauncher launcher = ActivityLauncher.of(TagCategoryFragment.class);
                    launcher.arguments = bundle;
                    return launcher;
                }
            }
        } else if (path.matches(".*/newestsalepage(/.*|)")) {
            // Newest sale pages: category 0, small list mode, newest first.
            ServiceType serviceType = SalePageUrlParser.parseServiceType(decodeUrl);

            return CoroutineUtils.telreMexRequestWithFilter(
                    0,
                    CategoryType.Shop,
                    ListMode.s,
                    SalePageOrderType.NEWEST,
                    serviceType,
                    null);
        } else if (UiUtilsKt.isFeatureEnabled() && path.matches(".*(?i)login.*")) {
            // When UiUtilsKt.isFeatureEnabled() is true, any path containing login, in any case,
            // returns null. This test comes after the earlier patterns, so those still take
            // precedence.
            return null;
        } else if (path.matches(".*/myaccount/invitingfriends(.*)")) {
            return CoroutineUtils.inviteCodeRequest();
        } else if (path.matches(".*/myaccount/invitinghistory(.*)")) {
            return ActivityLauncher.of(InviteCodeRecordFragment.class);
        } else if (path.matches("/shop/\\d+/{0,1}") && isValidId(extractId("/(\\d+)/{0,1}", 1, path))) {
            // A "/shop/<n>" path opens the home page. The extractId check requires a slash-led
            // digit run that fits in an int.
            return CoroutineUtils.openHome();
        }
        // Reached when no pattern matched, or when a matched pattern found no id; no native screen
        // is chosen.
        return null;
    }
}

/*
 * Gathers static helpers for an Android shop app. Most methods either build an ActionRouter
 * request that carries a target screen class and an argument Bundle, or take a Context and launch
 * such a request at once. Web pages mostly go through contentRedirectRequest, and some builders
 * return a login route instead when ErrorReporterKt.hasUserSession() is false. Cookies flow from
 * setAuthCookies through setAuthCookie and setCookie to buildCookie and then into the web view
 * CookieManager. The rest are array, list, lazy and check utilities. Several builders set static
 * TelmeTixFlags when the request is built, not when it is launched.
 */
package app.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.activity.ActivityDetailActivity;
import com.torlanix.category.TelreMexFragment;
import com.torlanix.category.salepagelisthistory.TelreMexHistoryFragment;
import com.torlanix.cms.CustomPageFragment;
import com.torlanix.cms.HiddenSalePageFragment;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.brivanor.CrmMemberTier;
import com.torlanix.data.model.brivanor.CrmShopMemberCardData;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.fanpage.FanPageYouTubeActivity;
import com.torlanix.invitecode.InviteCodeFragment;
import com.torlanix.invitecode.detail.InviteCodeDetailFragment;
import com.torlanix.brivanor.BrivanorConsumeRecordFragment;
import com.torlanix.brivanor.BrivanorSettingFragment;
import com.torlanix.brivanor.models.MemberConsumeInfo;
import com.torlanix.brivanor.v2.BrivaNorFragmentV2;
import com.torlanix.brivanor.v2.level.MemberLevelFragment;
import com.torlanix.brivanor.v2.loyaltypoint.LoyaltyPointRuleFragment;
import com.torlanix.notify.NotifyTabFragment;
import com.torlanix.o2oshop.dotNet.CustomMapFragment;
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment;
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment;
import com.torlanix.product.LargePicturePagerActivity;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.product.deliverypayment.PayPromotionWebViewFragment;
import com.torlanix.px.telremex.PxTelreMexMainFragment;
import com.torlanix.reward.RewardPointGiftListFragment;
import com.torlanix.reward.RewardPointTabFragment;
import com.torlanix.reward.locationwizard.LocationWizardRewardPointFragment;
import com.torlanix.search.SearchViewNavContentsActivity;
import com.torlanix.ixrorix.IxroRixListFragment;
import com.torlanix.staffboarddetail.IxroRixDetailFragment;
import com.torlanix.trace.pager.TraceListTabFragment;
import com.torlanix.utils.SalePageProductFilterArgument;
import com.torlanix.views.NyBottomNavigationView;
import com.torlanix.web.BindingFavoriteLocationFragment;
import com.torlanix.web.FeverSocialWebFragment;
import com.torlanix.web.MemberRightFragment;
import com.torlanix.web.MyInvoiceDetailFragment;
import com.torlanix.web.MyLocationBooksFragment;
import com.torlanix.web.MyTradesOrderDetailFragment;
import com.torlanix.web.MyTradesOrderFragment;
import com.torlanix.web.PrivacyFragment;
import com.torlanix.web.PxWebViewActivityPageFragment;
import com.torlanix.web.QuestionInsertFragment;
import com.torlanix.web.RegularOrderFragment;
import com.torlanix.web.ShopServiceIntroFragment;
import com.torlanix.web.WebViewWithControlsFragment;
import com.torlanix.web.webStrategy.PxWebViewWithControlsFragment;

import app.ApiClientManager;
import app.MemberPrefs;
import com.torlanix.shop.s039996.R;
import app.core.base.analytics.AnalyticsLogger;
import app.shop.bottomnav.BottomNavItem;
import app.cache.SalePageOrderType;
import app.config.AppConfig;
import app.core.navigation.FragmentRoute;
import app.launcher.ActivityLauncher;
import app.launcher.ActivityRequest;
import app.launcher.RedirectRequest;
import app.launch.ActivityIntentRoute;
import app.menu.types.ListMode;
import app.notify.tab.NotifyMessageType;
import app.notify.target.NotifyTargetCode;
import app.navi.notify.NotifyTargetType;
import app.preferences.PreferenceHelper;
import app.provider.ApplicationProvider;
import app.px.service.ServiceType;
import app.telmetix.TelmeTixFlags;
import app.route.RouteHelper;
import app.router.ActionRouter;
import app.settings.locale.LanguageConfig;
import app.urls.AppConfigFlags;
import app.core.base.ui.CategoryType;
import app.util4.ErrorReporterKt;
import common.outline.Outlines;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.UnsafeLazyImpl;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;


/**
 * Every method is static; only the application field belongs to an instance, set once by the
 * constructor.
 */
public class CoroutineUtils {
    /**
     * Static and shared, so setting it changes every later setSalePageContentDescription call:
     * when true, the number written is one lower than the position passed in.
     */
    public static boolean hasHeaderOffset = false;
    public static String lastDeepLink;
    public static CoroutineUtils instance;

    /**
     * Set only by the constructor and never reassigned, so an instance always refers to the
     * Application it was made with.
     */
    public final Application application;

    public CoroutineUtils(Application application) {
        this.application = application;
    }

    /**
     * Returns null both for an empty array and for an array whose first element is null, so a null
     * result alone does not tell the two cases apart.
     */
    public static final <T> T firstOrNull(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$firstOrNull");
        return array.length == 0 ? null : array[0];
    }

    /**
     * Null is matched by identity and any other element by equals, returning the first match or
     * -1. For ["a", null, "a"], searching "a" gives 0 and searching null gives 1.
     */
    public static final <T> int indexOf(T[] array, T element) {
        Intrinsics.checkNotNullParameter(array, "$this$indexOf");
        int index = 0;
        if (element == null) {
            int length = array.length;
            for (; index < length; index++) {
                if (array[index] == null) {
                    return index;
                }
            }
        } else {
            int length = array.length;
            for (; index < length; index++) {
                if (Intrinsics.areEqual(element, array[index])) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Builds a browser-style agent string. For release 13, default locale en_US, model M1 and
     * build id X1 the result is "Mozilla/5.0 (Linux; U; Android 13; en_US; M1 Build/X1) " followed
     * by the package name, a slash and the build type.
     */
    public static String getUserAgent(Context context) {
        StringBuilder builder = Outlines.newBuilderWithString("Mozilla/5.0 (Linux; U; Android ");
        builder.append(Build.VERSION.RELEASE);
        builder.append("; ");
        builder.append(Locale.getDefault().toString());
        String model = Build.MODEL;
        // An empty model leaves out both the "; " separator and the model, and an empty build id
        // likewise drops " Build/", so the parentheses never hold dangling separators.
        if (!TextUtils.isEmpty(model)) {
            builder.append("; ");
            builder.append(model);
        }
        String buildId = Build.ID;
        if (!TextUtils.isEmpty(buildId)) {
            builder.append(" Build/");
            builder.append(buildId);
        }
        // The closing parenthesis and space come before the package name, and AppConfig.instance
        // must be set before this runs.
        return builder.append(") ").append(context.getPackageName()).append("/").append(AppConfig.instance.getBuildType()).toString();
    }

    /**
     * Each auth value that is stored is written through setAuthCookie, and appVer is always
     * written. Each of those calls covers two to four URLs, and every setCookie call also rewrites
     * the lang and currency cookies for its URL, so those two are written up to three times per
     * URL.
     */
    public static void setAuthCookies(Context context) {
        String uAuth = getUAuthCookie(context);
        if (uAuth != null) {
            setAuthCookie("uAUTH", uAuth, CookieSameSite.Empty);
        }
        String Auth = PreferenceHelper.from(context).getAuthCookie();
        if (Auth != null) {
            setAuthCookie("AUTH", Auth, CookieSameSite.Empty);
        }
        setAuthCookie("appVer", AppConfig.instance.getBuildType(), CookieSameSite.Empty);
    }

    /**
     * Builds the same values as a single header-style string with no spaces and a trailing
     * semicolon, for example "uAUTH=u;AUTH=a;appVer=v;lang=l;currency=c;". The uAUTH and AUTH
     * parts are left out when their stored value is null, while appVer, lang and currency always
     * appear.
     */
    public static String getCookieString(Context context) {
        StringBuilder builder = new StringBuilder();
        String uAuth = getUAuthCookie(context);
        if (uAuth != null) {
            Outlines.appendParts(builder, "uAUTH", "=", uAuth, ";");
        }
        String auth = PreferenceHelper.from(context).getAuthCookie();
        if (auth != null) {
            Outlines.appendParts(builder, "AUTH", "=", auth, ";");
        }
        String appVersion = AppConfig.instance.getBuildType();
        StringBuilder withVersion = builder.append("appVer").append("=").append(appVersion).append(";");
        String language = new LanguageConfig(context).getSwitchLanguage2();
        StringBuilder withLanguage = withVersion.append("lang").append("=").append(language).append(";");
        String currency = new LanguageConfig(context).getTorraRio2();
        return withLanguage.append("currency").append("=").append(currency).append(";").toString();
    }

    // Looks for an injector in the parent fragments, then the activity, then the application.
    public static void inject(Fragment fragment) {
        // The fragment must be attached. Parents are checked first, nearest first, so an injector
        // on an enclosing fragment wins over the activity's or the application's.
        checkNotNull(fragment, "fragment");
        Fragment parent = fragment;
        HasAndroidInjector injectorProvider;
        while (true) {
            parent = parent.getParentFragment();
            if (parent == null) {
                // When no parent provides an injector, the activity is tried; a detached fragment
                // gives a null activity here, and getApplication on it throws
                // NullPointerException.
                Activity activity = fragment.getActivity();
                if (activity instanceof HasAndroidInjector) {
                    injectorProvider = (HasAndroidInjector) activity;
                } else {
                    if (!(activity.getApplication() instanceof HasAndroidInjector)) {
                        // Reached only when neither any parent, the activity nor the application
                        // implements HasAndroidInjector.
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                fragment.getClass().getCanonicalName()));
                    }
                    injectorProvider = (HasAndroidInjector) activity.getApplication();
                }
                break;
            }
            if (parent instanceof HasAndroidInjector) {
                injectorProvider = (HasAndroidInjector) parent;
                break;
            }
        }
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            String.format("An injector for %s was found in %s", fragment.getClass().getCanonicalName(),
                    injectorProvider.getClass().getCanonicalName());
        }
        // The provider's injector must not be null; otherwise a NullPointerException names the
        // provider's class.
        AndroidInjector<Object> injector = injectorProvider.androidInjector();
        Class providerClass = injectorProvider.getClass();
        if (injector == null) {
            String providerName = providerClass instanceof Class ? providerClass.getCanonicalName() : String.valueOf(providerClass);
            throw new NullPointerException("%s.androidInjector() returned null".replace("%s", providerName));
        }
        injector.inject(fragment);
    }

    /**
     * The item view is found by the id that BottomNavItem.getValue() returns, and the icon is
     * found inside it. The item must exist in the navigation view, and the icon view must be a
     * TextView, or the cast throws.
     */
    public static final TextView getItemIcon(NyBottomNavigationView navigationView, BottomNavItem itemId) {
        Intrinsics.checkNotNullParameter(navigationView, "$this$getItemIcon");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        View view = navigationView.findViewById(itemId.getValue()).findViewById(R.id.bottom_navigation_view_item_icon);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<View>(itemI\u2026avigation_view_item_icon)");
        return (TextView) view;
    }

    /**
     * Tells whether a link's path has the form /ref/<digits>, optionally followed by a slash and
     * more non-space characters. The word "ref" matches in any letter case.
     */
    public static boolean isRefPath(String link, boolean local) {
        URI uri;
        try {
            // A link with illegal URI syntax, such as one containing a space, throws
            // IllegalArgumentException here and counts as not matching.
            uri = URI.create(link);
        } catch (IllegalArgumentException e) {
            return false;
        }
        // An opaque URI such as "mailto:x" has a null path and also returns false.
        if (uri != null && uri.getPath() != null) {
            String path = uri.getPath();
            Pattern p;
            if (local) {
                // In local mode only the app's own version code is accepted. With version code 57,
                // "/ref/57/page" and "/REF/57" match, but "/ref/58" does not; the non-local
                // pattern accepts any digits.
                p = Pattern.compile("/[Rr][Ee][Ff]/" + AppConfig.instance.getVersionCode() + "(/|/\\S*|)");
            } else {
                p = Pattern.compile("/[Rr][Ee][Ff]/\\d+(/|/\\S*|)");
            }
            // matches() requires the whole path to fit, so "/shop/ref/57" does not match.
            return p.matcher(path).matches();
        } else {
            return false;
        }
    }

    /**
     * Gives -1 for an empty array, so callers must check for emptiness before indexing with it.
     */
    public static final <T> int getLastIndex(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$lastIndex");
        return array.length - 1;
    }

    /**
     * Appends the prefix, the elements, the truncation marker and the postfix to buffer, then
     * returns that same buffer. For ["a","b","c"] with separator ", ", limit 2 and truncated
     * "...", the result is "a, b, ...": the third element first triggers a separator and then
     * stops the loop.
     */
    public static final <T, A extends Appendable> A joinTo(T[] array, A buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform) {
        try {
            Intrinsics.checkNotNullParameter(array, "$this$joinTo");
            Intrinsics.checkNotNullParameter(buffer, "buffer");
            Intrinsics.checkNotNullParameter(separator, "separator");
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            Intrinsics.checkNotNullParameter(postfix, "postfix");
            Intrinsics.checkNotNullParameter(truncated, "truncated");
            buffer.append(prefix);
            int count = 0;
            for (T element : array) {
                // The separator is written before the limit check, so a cut-off list always ends
                // with a separator ahead of the truncated marker.
                if (++count > 1) {
                    buffer.append(separator);
                }
                // A negative limit disables truncation; a limit of 0 writes the prefix, truncated
                // and postfix with no elements.
                if (limit >= 0 && count > limit) {
                    break;
                }
                StringsKt.appendElement(buffer, element, transform);
            }
            if (limit >= 0 && count > limit) {
                buffer.append(truncated);
            }
            buffer.append(postfix);
            return buffer;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, including IOException from an Appendable,
            // without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a plain ActivityRequest that opens ActivityDetailActivity directly, with the id as
     * its only extra, rather than a content redirect.
     */
    public static ActionRouter activityDetailRequest(int activityId) {
        Bundle bundle = Outlines.createIntBundle("activityId", activityId);
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.targetClass = ActivityDetailActivity.class;
        activityRequest.extras = bundle;
        return activityRequest;
    }

    /**
     * Each set bit of defaultMask replaces one argument with its default: 1 gives separator ", ",
     * 2 an empty prefix, 4 an empty postfix, 8 no limit (-1), 0x10 "..." and 0x20 no transform. A
     * mask of 0x3F therefore ignores every passed value except the array.
     */
    public static String joinToString(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, Function1 transform, int defaultMask) {
        CharSequence actualSeparator = (defaultMask & 1) != 0 ? ", " : separator;
        CharSequence actualPrefix;
        if ((defaultMask & 2) != 0) {
            actualPrefix = "";
        } else {
            actualPrefix = prefix;
        }
        CharSequence actualPostfix;
        if ((defaultMask & 4) != 0) {
            actualPostfix = "";
        } else {
            actualPostfix = postfix;
        }
        int actualLimit = (defaultMask & 8) != 0 ? -1 : limit;
        CharSequence actualTruncated;
        // With bit 0x10 cleared, the passed truncated value is used, and the null check below
        // throws if it is null.
        if ((defaultMask & 0x10) != 0) {
            actualTruncated = "...";
        } else {
            actualTruncated = truncated;
        }
        Function1 actualTransform = (defaultMask & 0x20) != 0 ? null : transform;
        Intrinsics.checkNotNullParameter(array, "$this$joinToString");
        Intrinsics.checkNotNullParameter(actualSeparator, "separator");
        Intrinsics.checkNotNullParameter(actualPrefix, "prefix");
        Intrinsics.checkNotNullParameter(actualPostfix, "postfix");
        Intrinsics.checkNotNullParameter(actualTruncated, "truncated");
        StringBuilder builder = new StringBuilder();
        // The returned Appendable is discarded because joinTo fills the builder created just above
        // in place.
        joinTo(array, builder, actualSeparator, actualPrefix, actualPostfix, actualLimit, actualTruncated, actualTransform);
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
        return result;
    }

    /**
     * The bundle is attached as given, so any null or empty bundle reaches the fragment unchanged.
     */
    public static ActionRouter bindingFavoriteLocationRequest(Bundle bundle) {
        ActivityLauncher launcher = ActivityLauncher.forClass(BindingFavoriteLocationFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * The hash code is the only argument; the fragment reads it under the "CustomPageHashCode"
     * key.
     */
    public static ActionRouter customPageRequest(String cmsHashCode) {
        Bundle bundle = Outlines.createStringBundle("CustomPageHashCode", cmsHashCode);
        ActivityLauncher launcher = ActivityLauncher.forClass(CustomPageFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * Unlike firstOrNull, an empty array throws NoSuchElementException instead of returning null.
     */
    public static final <T> T last(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$last");
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[getLastIndex(array)];
    }

    /**
     * Expands the url through AppConfigFlags.buildUrl, then opens it in the web view with
     * controls, marked as not opened from the shopping cart.
     */
    public static ActionRouter webViewForUrl(@Nullable String url) {
        return webViewWithControlsRequest(AppConfigFlags.buildUrl(url));
    }

    /**
     * Chooses a Lazy by the mode's ordinal: 0 (SYNCHRONIZED) uses the locked default, 1
     * (PUBLICATION) allows concurrent initializers with the first result winning, and 2 (NONE)
     * uses UnsafeLazyImpl with no locking. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public static final <T> Lazy<T> lazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        int ordinal = mode.ordinal();
        Lazy lazy;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                lazy = new UnsafeLazyImpl<>(initializer);
            } else {
                lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
            }
        } else {
            lazy = LazyKt.lazy(initializer);
        }
        return lazy;
    }

    /**
     * Same shape as customPageRequest, but targets HiddenSalePageFragment under its own key.
     */
    public static ActionRouter hiddenSalePageRequest(String cmsHashCode) {
        Bundle bundle = Outlines.createStringBundle("HiddenSalePageHashCode", cmsHashCode);
        ActivityLauncher launcher = ActivityLauncher.forClass(HiddenSalePageFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * The result is synchronized: the initializer runs at most once, even when several threads
     * read the value.
     */
    public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }

    /**
     * The name is lower-cased with the default locale before routing, and a null name throws
     * NullPointerException.
     */
    public static ActionRouter categoryRequest(String name, int id, String categoryType) {
        return RouteHelper.infoModuleDetailRoute(name.toLowerCase(), id, categoryType);
    }

    /**
     * Returns an immutable one-element list, so add or set calls on it throw
     * UnsupportedOperationException.
     */
    public static final <T> List<T> listOf(T element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "java.util.Collections.singletonList(element)");
        return list;
    }

    /**
     * The boxed id is unboxed by putLong, so a null promotionEngineId throws NullPointerException.
     */
    public static ActionRouter inviteCodeDetailRequest(Long promotionEngineId) {
        Bundle bundle = new Bundle();
        bundle.putLong("com.torlanix.invitecode.detail.InviteCodeDetailFragment.PromotionEngineId", promotionEngineId);
        ActivityLauncher launcher = ActivityLauncher.forClass(InviteCodeDetailFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * A null context does nothing. The intent clears activities above MainActivity and reuses the
     * top instance instead of recreating it.
     */
    public static void openHome(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // When memory is low, MainActivity is first started with CLEAR_TOP alone and a
            // low-memory toast is shown; after that the intent is started as well.
            if (ErrorReporterKt.isMemoryLow()) {
                openMainActivity(context);
                Toast.makeText(context, context.getString(R.string.low_memory), Toast.LENGTH_SHORT).show();
                context.startActivity(intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Without a user session, the login route is returned in place of the screen, carrying the
     * fragment's class name and null arguments.
     */
    public static ActionRouter inviteCodeRequest() {
        if (ErrorReporterKt.hasUserSession())
            return ActivityLauncher.forClass(InviteCodeFragment.class);
        return RouteHelper.loginRouteWithArguments(InviteCodeFragment.class.getName(), null);
    }

    /**
     * Both lists and the title travel as extras under fixed keys, and the screen is launched at
     * once rather than returned as a request.
     */
    public static void showConsumeRecord(Context context, ArrayList<MemberConsumeInfo> customMemberDatas, ArrayList<MemberConsumeInfo> otherMemberDatas, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("brivanor.cosumerecord.custommember.data", customMemberDatas);
        bundle.putParcelableArrayList("brivanor.cosumerecord.othermember.data", otherMemberDatas);
        bundle.putString("brivanor.cosumerecord.title", title);
        ActivityLauncher launcher = ActivityLauncher.forClass(BrivanorConsumeRecordFragment.class);
        launcher.extras = bundle;
        launcher.launch(context);
    }

    /**
     * Hands the route name, an empty second argument and the bundle to RouteHelper.loginRouteFor.
     */
    public static ActionRouter routeTo(String entryRouteName, Bundle bundle) {
        return RouteHelper.loginRouteFor(entryRouteName, "", bundle);
    }

    /**
     * The flag is set before launching, so it is already true while the settings screen starts.
     */
    public static void openBrivanorSetting(Context context) {
        TelmeTixFlags.telmeTixEnabled = true;
        ActivityLauncher.forClass(BrivanorSettingFragment.class).launch(context);
    }

    /**
     * The page URL is derived from the app's version code and passed under the shared url key used
     * by the web fragments.
     */
    public static ActionRouter loyaltyPointRuleRequest() {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", AppConfigFlags.buildLoyaltyPointUrl(AppConfig.instance.getVersionCode()));
        return contentRedirectRequest(LoyaltyPointRuleFragment.class, bundle);
    }

    /**
     * The bundle stays empty; it is passed only on the login path. The cast holds because
     * myTradesOrdersRequest's result is launched as a RedirectRequest.
     */
    public static void openMyTradesOrders(Context context) {
        Bundle bundle = new Bundle();
        if (ErrorReporterKt.hasUserSession()) {
            ((RedirectRequest) myTradesOrdersRequest()).launch(context);
        } else {
            RouteHelper.loginRouteWithArguments(MyTradesOrderFragment.class.getName(), bundle).navigate(context);
        }
    }

    public static ActionRouter regularOrderRequest() {
        return Outlines.newInstanceOf(RegularOrderFragment.class);
    }

    /**
     * The cast depends on notifyTabRequest always returning an ActivityLauncher, which it does.
     */
    public static void openNotifyTab(Context context, NotifyMessageType notifyMessage) {
        ((ActivityLauncher) notifyTabRequest(notifyMessage)).launch(context);
    }

    /**
     * invoiceInfo must hold at least five comma-separated parts; any beyond the fifth are ignored.
     * split drops trailing empty parts, so "a,b,c,d," gives only four parts, and the call throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ActionRouter myInvoiceDetailRequest(String invoiceInfo) {
        String[] split = invoiceInfo.split(",");
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", String.format(AppConfigFlags.getInvoiceDetailUrlFormat(), split[0], split[1], split[2], split[3], split[4]));
        return contentRedirectRequest(MyInvoiceDetailFragment.class, bundle);
    }

    /**
     * newInstanceOf's result is cast to RedirectRequest before launching, so it must produce that
     * type.
     */
    public static void openPrivacy(Context context) {
        ((RedirectRequest) Outlines.newInstanceOf(PrivacyFragment.class)).launch(context);
    }

    /**
     * Needs at least three comma-separated parts, which fill the first three slots of the
     * order-detail URL format; fewer throw ArrayIndexOutOfBoundsException.
     */
    public static ActionRouter myTradesOrderDetailRequest(String orderDetailTitle) {
        String[] split = orderDetailTitle.split(",");
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", String.format(AppConfigFlags.getTradesOrderDetailUrlFormat(), split[0], split[1], split[2]));
        return contentRedirectRequest(MyTradesOrderDetailFragment.class, bundle);
    }

    /**
     * Each argument goes under its own reward.location key, and the screen is launched at once.
     */
    public static void openLocationWizardRewardPoint(Context context, int locationActivityId, String locationActivityBannerText, String locationActivityImageUrl, String locationActivityOfflineItemFindWay, String locationActivityOnlineItemFindWay, int rewardActivityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("reward.location.activity.gift.id", locationActivityId);
        bundle.putString("reward.location.activity.name", locationActivityBannerText);
        bundle.putString("reward.location.activity.imgurl", locationActivityImageUrl);
        bundle.putString("reward.location.barcode", locationActivityOfflineItemFindWay);
        bundle.putString("reward.location.barcode.type", locationActivityOnlineItemFindWay);
        bundle.putInt("reward.location.activity.id", rewardActivityId);
        ActivityLauncher launcher = ActivityLauncher.forClass(LocationWizardRewardPointFragment.class);
        launcher.extras = bundle;
        launcher.launch(context);
    }

    public static ActionRouter myTradesOrdersRequest() {
        return Outlines.newInstanceOf(MyTradesOrderFragment.class);
    }

    /**
     * The url argument is stored under the key "reward.point.gift.list.title", and cmsContentId
     * under "reward.point.activity.id".
     */
    public static void openRewardPointGiftList(Context context, int myPoint, ArrayList<RewardPointGiftList> rewardPointGiftListData, String url, int cmsContentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("reward.point.gift.list.mypoint", myPoint);
        bundle.putParcelableArrayList("reward.point.gift.list.data", rewardPointGiftListData);
        bundle.putString("reward.point.gift.list.title", url);
        bundle.putInt("reward.point.activity.id", cmsContentId);
        ActivityLauncher launcher = ActivityLauncher.forClass(RewardPointGiftListFragment.class);
        launcher.extras = bundle;
        launcher.launch(context);
    }

    /**
     * The tab is passed as the enum's toString() text, so the receiving fragment must parse that
     * same form back.
     */
    public static ActionRouter notifyTabRequest(NotifyMessageType notifyMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.notifytab.tab", notifyMessage.toString());
        ActivityLauncher launcher = ActivityLauncher.forClass(NotifyTabFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * The cast relies on salePageHistoryRequest returning an ActivityLauncher.
     */
    public static void openSalePageHistory(Context context) {
        ((ActivityLauncher) salePageHistoryRequest()).launch(context);
    }

    public static ActionRouter o2oStoreDetailRequest(int shopId) {
        Bundle bundle = Outlines.createIntBundle("com.torlanix.o2oshop.shopDetail", shopId);
        ActivityLauncher launcher = ActivityLauncher.forClass(O2OStoreDetailFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * Opens the system details page for this package. When that screen returns, onActivityResult
     * receives requestCode.
     */
    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The int goes under the shoplist ShopId key for O2OLocationListFragment.
     */
    public static ActionRouter o2oLocationListRequest(int intExtra) {
        Bundle bundle = Outlines.createIntBundle("com.torlanix.o2oshop.shoplist.ShopId", intExtra);
        ActivityLauncher launcher = ActivityLauncher.forClass(O2OLocationListFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * Fills an insert intent of the calendar event type and starts it at once. If no app handles
     * eventAction, startActivity throws ActivityNotFoundException.
     */
    public static void addSaleEventToCalendar(Context mContext, String eventAction, SalePageWrapper salePage, String saleEventDateTime, String content) {
        Intent intent = new Intent(eventAction);
        intent.setType("vnd.android.cursor.item/event");
        int titleRes = R.string.product_selling_event_title;
        Object[] formatArgs = new Object[1];
        String title = salePage.getTitle();
        String titleText;
        if (title != null) {
            titleText = title.toString();
            // Titles longer than 15 characters are cut and end with an ellipsis: "Summer Sale
            // Weekend Deal" (24 characters) becomes "Summer Sale Wee…". A null title becomes an
            // empty string.
            if (titleText.length() > 15) {
                String shortened = titleText.substring(0, 15);
                Intrinsics.checkNotNullExpressionValue(shortened, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                titleText = shortened + "\u2026";
            }
        } else {
            titleText = "";
        }
        formatArgs[0] = titleText;
        intent.putExtra("title", mContext.getString(titleRes, formatArgs));
        // The description uses the full title, not the shortened one.
        intent.putExtra("description", mContext.getString(R.string.product_selling_event_description, salePage.getShopName(), salePage.getTitle(), content));
        // saleEventDateTime must be a decimal long or parseLong throws NumberFormatException. The
        // same value is used for begin and end, so the event has zero length.
        intent.putExtra("beginTime", Long.parseLong(saleEventDateTime));
        intent.putExtra("endTime", Long.parseLong(saleEventDateTime));
        intent.putExtra("accessLevel", 2);
        intent.putExtra("availability", 0);
        mContext.startActivity(intent);
    }

    /**
     * Both ints are passed as is; no range check is made here.
     */
    public static ActionRouter rewardPointTabRequest(int tabKey, int activityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("rewardpointFragment.tab.key", tabKey);
        bundle.putInt("rewardpoint.activity.id", activityId);
        ActivityLauncher launcher = ActivityLauncher.forClass(RewardPointTabFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * Follows the same null check and low-memory path as openHome, with the video name as the only
     * extra.
     */
    public static void openFanPageVideo(@NonNull Context context, @NonNull String name) {
        Bundle bundle = Outlines.createStringBundle("videoName", name);
        if (context != null) {
            Intent intent = new Intent(context, FanPageYouTubeActivity.class);
            intent.putExtras(bundle);
            if (ErrorReporterKt.isMemoryLow()) {
                openMainActivity(context);
                Toast.makeText(context, context.getString(R.string.low_memory), Toast.LENGTH_SHORT).show();
                context.startActivity(intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Always opens in history mode for the Shop category, with the fixed list mode.
     */
    public static ActionRouter salePageHistoryRequest() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.torlanix.extra.historyMode", true);
        bundle.putSerializable("com.torlanix.extra.categoryType", CategoryType.Shop);
        bundle.putSerializable("com.torlanix.extra.listMode", ListMode.s);
        ActivityLauncher launcher = ActivityLauncher.forClass(TelreMexHistoryFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * Uses only CLEAR_TOP, unlike openHome, which also adds SINGLE_TOP.
     */
    public static void openMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Both ids travel as strings under the workId and primaryId keys.
     */
    public static ActionRouter ixroRixDetailRequest(String workId, String primaryKey) {
        Bundle bundle = Outlines.createTwoEntryBundle("com.torlanix.extra.workId", workId, "com.torlanix.extra.primaryId", primaryKey);
        ActivityLauncher launcher = ActivityLauncher.forClass(IxroRixDetailFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * The context must be an Activity, because the result is requested through
     * startActivityForResult; any other Context throws ClassCastException.
     */
    public static void openLargePicturePager(Context context,
                                             ArrayList<String> imageUrls, int initIndex, LargePicturePagerActivity.PictureDescription pictureDescription, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("com.torlanix.product.extra.imageUrls", imageUrls);
        bundle.putInt("com.torlanix.product.extra.imageIndex", initIndex);
        bundle.putParcelable("com.torlanix.product.extra.pictureDescription", pictureDescription);
        Intent intent = new Intent(context, LargePicturePagerActivity.class);
        intent.putExtras(bundle);
        if (ErrorReporterKt.isMemoryLow()) {
            openMainActivity(context);
            Toast.makeText(context, context.getText(R.string.low_memory), Toast.LENGTH_SHORT).show();
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    public static ActionRouter ixroRixListRequest() {
        return ActivityLauncher.forClass(IxroRixListFragment.class);
    }

    /**
     * Starts the content holder activity with the LAYOUT_TEMPLATE_TARGET action, passing the int
     * argument under the ".shopId" key. A null context does nothing.
     */
    public static void openLayoutTemplate(Context context, int title, LayoutTemplateData layoutTemplateData) {
        Bundle bundle = new Bundle();
        bundle.putInt(".shopId", title);
        bundle.putParcelable("com.torlanix.extra.layoutTemplateData", layoutTemplateData);
        if (context != null) {
            Intent intent = new Intent(context, ContentFragmentHolderActivity.class);
            intent.putExtras(bundle);
            intent.setAction("com.torlanix.LAYOUT_TEMPLATE_TARGET");
            if (ErrorReporterKt.isMemoryLow()) {
                openMainActivity(context);
                Toast.makeText(context, context.getString(R.string.low_memory), Toast.LENGTH_SHORT).show();
                context.startActivity(intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Skips the case where both are the same object, because Throwable.addSuppressed throws
     * IllegalArgumentException when a throwable suppresses itself.
     */
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    /**
     * Signed-in users get the content redirect straight away; others get the login route that
     * carries the same bundle.
     */
    public static ActionRouter feverSocialWebRequest(String link) {
        Bundle bundle = Outlines.createStringBundle("com.torlanix.extra.url", link);
        if (ErrorReporterKt.hasUserSession())
            return contentRedirectRequest(FeverSocialWebFragment.class, bundle);
        String targetClassName = FeverSocialWebFragment.class.getName();
        return RouteHelper.loginRouteWithArguments(targetClassName, bundle);
    }

    /**
     * The tier, card data and description string go under fixed keys, and the screen is launched
     * at once.
     */
    public static void openMemberLevel(Context context, CrmMemberTier crmMemberTier, CrmShopMemberCardData crmShopMemberCardData, String tierCalculateDescriptionString) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CrmMemberTier", crmMemberTier);
        bundle.putParcelable("CrmShopMemberCardData", crmShopMemberCardData);
        bundle.putString("MemberTierCalculateDescription", tierCalculateDescriptionString);
        ActivityLauncher launcher = ActivityLauncher.forClass(MemberLevelFragment.class);
        launcher.extras = bundle;
        launcher.launch(context);
    }

    /**
     * An empty array gives the shared EmptyList; otherwise the Iterable reads the array itself, so
     * later writes to the array show up during iteration.
     */
    public static final Iterable<Byte> asIterable(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asIterable");
        if (array.length == 0) {
            return EmptyList.INSTANCE;
        }
        return ArraysKt.asIterable(array);
    }

    /**
     * Clears activities above MainActivity when launched, but carries no extras.
     */
    public static ActionRouter mainActivityRequest() {
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.targetClass = MainActivity.class;
        activityRequest.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        return activityRequest;
    }

    /**
     * The location list and shop type go under fixed keys for CustomMapFragment.
     */
    public static void openCustomMap(Context context, ArrayList<LocationListDataList> locations, String shopType) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.o2oshop.shopList", locations);
        bundle.putString("shopType", shopType);
        ActivityLauncher launcher = ActivityLauncher.forClass(CustomMapFragment.class);
        launcher.extras = bundle;
        launcher.launch(context);
    }

    /**
     * Same behaviour as the byte overload: the shared empty list for length 0, otherwise a view
     * over the array.
     */
    public static final Iterable<Double> asIterable(double[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asIterable");
        if (array.length == 0) {
            return EmptyList.INSTANCE;
        }
        return ArraysKt.asIterable(array);
    }

    /**
     * Returns the concrete ActivityLauncher type, so callers can set extras without a cast.
     */
    public static ActivityLauncher brivaNorRequest() {
        return ActivityLauncher.forClass(BrivaNorFragmentV2.class);
    }

    /**
     * Starts a VIEW intent only when the parsed URI has a path; a link such as "mailto:x" has none
     * and is ignored.
     */
    public static void openUri(Activity activity, String uri) {
        Uri parsed = Uri.parse(uri);
        if (parsed != null && parsed.getPath() != null) {
            activity.startActivity(new Intent("android.intent.action.VIEW", parsed));
        }
    }

    /**
     * Same empty-or-view rule as the other asIterable overloads.
     */
    public static final Iterable<Float> asIterable(float[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asIterable");
        if (array.length == 0) {
            return EmptyList.INSTANCE;
        }
        return ArraysKt.asIterable(array);
    }

    /**
     * The flag is set as soon as the request is built, even if it is never launched.
     */
    public static ActionRouter brivanorSettingRequest() {
        TelmeTixFlags.telmeTixEnabled = true;
        return ActivityLauncher.forClass(BrivanorSettingFragment.class);
    }

    public static void openPayPromotion(Context context, String url, Boolean isOpenFromShoppingCart) {
        // isOpenFromShoppingCart is unboxed here, so a null value throws NullPointerException. The
        // cart path sets telmeTixVisible, and every other path sets telmeTixEnabled.
        if (isOpenFromShoppingCart) {
            TelmeTixFlags.telmeTixVisible = true;
        } else {
            TelmeTixFlags.telmeTixEnabled = true;
        }
        // The same Boolean is unboxed again for putBoolean.
        Bundle bundle = Outlines.createStringBundle("com.torlanix.extra.url", url);
        bundle.putBoolean("com.torlanix.extra.is.open.from.shopping.cart", isOpenFromShoppingCart);
        ((RedirectRequest) contentRedirectRequest(PayPromotionWebViewFragment.class, bundle)).launch(context);
    }

    /**
     * Same empty-or-view rule as the other asIterable overloads.
     */
    public static final Iterable<Integer> asIterable(int[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asIterable");
        if (array.length == 0) {
            return EmptyList.INSTANCE;
        }
        return ArraysKt.asIterable(array);
    }

    /**
     * Signed-in users get the screen itself; others get the login route naming it, with null
     * arguments.
     */
    public static ActionRouter myLocationBooksRequest() {
        if (ErrorReporterKt.hasUserSession())
            return Outlines.newInstanceOf(MyLocationBooksFragment.class);
        String targetClassName = MyLocationBooksFragment.class.getName();
        return RouteHelper.loginRouteWithArguments(targetClassName, null);
    }

    /**
     * Opens a normal sale page with no trace code; the cast depends on productPageRequest
     * returning an ActivityRequest.
     */
    public static void openNormalSalePage(Context context, int salePageId) {
        SalePageKindDef kindDef = SalePageKindDef.Normal;
        ((ActivityRequest) productPageRequest(salePageId, null, "Normal")).launch(context);
    }

    /**
     * Same empty-or-view rule as the other asIterable overloads.
     */
    public static final Iterable<Long> asIterable(long[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asIterable");
        if (array.length == 0) {
            return EmptyList.INSTANCE;
        }
        return ArraysKt.asIterable(array);
    }

    /**
     * Same request as openNormalSalePage builds, returned instead of launched.
     */
    public static ActionRouter salePageRequest(int salePageId) {
        SalePageKindDef kindDef = SalePageKindDef.Normal;
        return productPageRequest(salePageId, null, "Normal");
    }

    /**
     * An official shop gets only the selected category, while other shops get the category id, the
     * Shop type and the list mode. telreMexRequest then picks the matching fragment by the same
     * check.
     */
    public static void openTelreMex(Context context, int salePageId, ListMode listMode) {
        Bundle bundle = new Bundle();
        if (AppConfig.instance.isOfficialShop()) {
            bundle.putInt("com.torlanix.px.telremex.SelectedCategory", salePageId);
        } else {
            bundle.putInt("com.torlanix.extra.categoryId", salePageId);
            bundle.putSerializable("com.torlanix.extra.categoryType", CategoryType.Shop);
            bundle.putSerializable("com.torlanix.extra.listMode", listMode);
        }
        ((ActivityLauncher) telreMexRequest(bundle)).launch(context);
    }

    /**
     * Same empty-or-view rule as the primitive overloads.
     */
    public static final <T> Iterable<T> asIterable(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asIterable");
        if (array.length == 0) {
            return EmptyList.INSTANCE;
        }
        return ArraysKt.asIterable(array);
    }

    /**
     * The search text is always null and the cart flag always false, which separates this from
     * productPageInCartRequest.
     */
    public static ActionRouter productPageRequest(int salePageId, String setTraceCode, String salePageKindDef) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", salePageId);
        bundle.putString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.Code", setTraceCode);
        bundle.putString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageKindDef", salePageKindDef);
        bundle.putString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SearchText", null);
        bundle.putBoolean("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.IsShoppingCart", false);
        // Setting the flag here means it is set as soon as the request is built, not when the page
        // opens.
        TelmeTixFlags.telmeTixEnabled = true;
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.targetClass = ProductPageActivity.class;
        activityRequest.extras = bundle;
        return activityRequest;
    }

    /**
     * Same launch path as openHome: a null context does nothing, and low memory first restarts
     * MainActivity and shows a toast.
     */
    public static void openSearch(Context context, String keyword , String type) {
        Bundle bundle = Outlines.createTwoEntryBundle("com.torlanix.searchview.SEARCH_KEYWORD", keyword, "com.torlanix.searchview.SEARCH_TYPE", type);
        if (context != null) {
            Intent intent = new Intent(context, SearchViewNavContentsActivity.class);
            intent.putExtras(bundle);
            if (ErrorReporterKt.isMemoryLow()) {
                openMainActivity(context);
                Toast.makeText(context, context.getString(R.string.low_memory), Toast.LENGTH_SHORT).show();
                context.startActivity(intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Same empty-or-view rule as the other asIterable overloads.
     */
    public static final Iterable<Short> asIterable(short[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asIterable");
        if (array.length == 0) {
            return EmptyList.INSTANCE;
        }
        return ArraysKt.asIterable(array);
    }

    /**
     * The id -1 marks the page as looked up by code; the code travels as the trace code, with kind
     * "Hidden".
     */
    public static ActionRouter hiddenSalePageByCodeRequest(String code) {
        SalePageKindDef kindDef = SalePageKindDef.Hidden;
        return productPageRequest(-1, code, "Hidden");
    }

    /**
     * Goes through productPageInCartRequest, so the cart flag is true and no search text key is
     * written.
     */
    public static void openSalePageInCart(Context context, int salePageId) {
        SalePageKindDef kindDef = SalePageKindDef.Normal;
        ((ActivityRequest) productPageInCartRequest(salePageId, null, "Normal")).launch(context);
    }

    /**
     * Same empty-or-view rule as the other asIterable overloads.
     */
    public static final Iterable<Boolean> asIterable(boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asIterable");
        if (array.length == 0) {
            return EmptyList.INSTANCE;
        }
        return ArraysKt.asIterable(array);
    }

    /**
     * Unlike pxWebViewWithControlsRequest, no session check is made here.
     */
    public static ActionRouter pxWebViewRequest(String url) {
        Bundle bundle = new  Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        return contentRedirectRequest(PxWebViewActivityPageFragment.class, bundle);
    }

    /**
     * The member-right URL comes from AppConfigFlags, and the back-button flag travels with it.
     */
    public static void openMemberRight(Context context, boolean isNeedShowBack) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", AppConfigFlags.getMemberRightUrl());
        bundle.putBoolean("com.torlanix.extra.is.need.show.back", isNeedShowBack);
        ((RedirectRequest) contentRedirectRequest(MemberRightFragment.class, bundle)).launch(context);
    }

    /**
     * An empty array gives the shared empty sequence; otherwise the sequence reads the array
     * lazily as it is iterated.
     */
    public static final <T> Sequence<T> asSequence(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$asSequence");
        if (array.length == 0) {
            return SequencesKt.emptySequence();
        }
        return ArraysKt.asSequence(array);
    }

    /**
     * Without a session, the login route carries the same url bundle and the target fragment's
     * class name.
     */
    public static ActionRouter pxWebViewWithControlsRequest(String url) {
        Bundle bundle = Outlines.createStringBundle("com.torlanix.extra.url", url);
        if (ErrorReporterKt.hasUserSession()) {
            return contentRedirectRequest(PxWebViewWithControlsFragment.class, bundle);
        } else {
            String targetClassName = PxWebViewWithControlsFragment.class.getName();
            return RouteHelper.loginRouteWithArguments(targetClassName, bundle);
        }
    }

    /**
     * Launches at once with a given cart flag; webViewWithControlsRequest instead builds the
     * request with the flag false.
     */
    public static void openWebViewWithControls(Context context, String uri, boolean openFromShoppingCart) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", uri);
        bundle.putBoolean("com.torlanix.extra.is.open.from.shopping.cart", openFromShoppingCart);
        ((RedirectRequest) contentRedirectRequest(WebViewWithControlsFragment.class, bundle)).launch(context);
    }

    /**
     * Throws IllegalStateException whose message is the type's canonical name followed by " must
     * be set"; the value is not returned.
     */
    public static <T> void checkBuilderRequirement(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static ActionRouter questionInsertRequest(Bundle bundle) {
        return contentRedirectRequest(QuestionInsertFragment.class, bundle);
    }

    /**
     * The position is appended straight after the string resource with no separator. With the
     * header offset on, number 3 gives the resource text followed by "2".
     * ApiClientManager.appContext must be set before this runs.
     */
    public static final void setSalePageContentDescription(View obj, int number) {
        Intrinsics.checkNotNullParameter(obj, "item");
        int n;
        if (hasHeaderOffset) {
            n = number - 1;
        } else {
            n = number - 0;
        }
        obj.setContentDescription(ApiClientManager.appContext.getString(R.string.content_des_sale_page_product) + n);
    }

    /**
     * Returns the value unchanged, so it can be used inline; null throws NullPointerException with
     * the given message.
     */
    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Official shops get PxTelreMexMainFragment and all others get TelreMexFragment; both receive
     * the same bundle.
     */
    public static ActionRouter telreMexRequest(@NonNull Bundle bundle) {
        if (AppConfig.instance.isOfficialShop()) {
            ActivityLauncher launcher = ActivityLauncher.forClass(PxTelreMexMainFragment.class);
            launcher.extras = bundle;
            return launcher;
        }
        ActivityLauncher launcher = ActivityLauncher.forClass(TelreMexFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * Always sets the same fixed description, taken from ApiClientManager.appContext.
     */
    public static final void setSalePageTitleDescription(View view) {
        Intrinsics.checkNotNullParameter(view, "item");
        view.setContentDescription(ApiClientManager.appContext.getString(R.string.content_des_sale_page_title));
    }

    /**
     * "throw null" raises a NullPointerException that carries no message.
     */
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw null;
        }
        return value;
    }

    /**
     * The URL format receives the shop id and the constant 1 as its two arguments.
     */
    public static ActionRouter shopServiceIntroRequest(int shopId) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", String.format(AppConfigFlags.getShopServiceIntroUrlFormat(), Integer.valueOf(shopId), Integer.valueOf(1)));
        return contentRedirectRequest(ShopServiceIntroFragment.class, bundle);
    }

    /**
     * Delegates with CookieSameSite.Empty, so the SameSite suffix follows buildCookie's rule for
     * that value.
     */
    public static void setCookie(String url, String name, String value, String domain, String path) {
        setCookie(url, name, value, domain, path, CookieSameSite.Empty);
    }

    /**
     * Same contract as requireNotNull: the value back, or NullPointerException with the message.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Sets the cart flag to true and writes no search-text key, unlike productPageRequest.
     */
    public static ActionRouter productPageInCartRequest(int salePageId, String setTraceCode, String salePageKindDef) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.IsShoppingCart", true);
        bundle.putInt("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", salePageId);
        bundle.putString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.Code", setTraceCode);
        bundle.putString("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageKindDef", salePageKindDef);
        TelmeTixFlags.telmeTixEnabled = true;
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.targetClass = ProductPageActivity.class;
        activityRequest.extras = bundle;
        return activityRequest;
    }

    /**
     * Writes three cookies for the url: the given one, then lang and currency from LanguageConfig.
     * The last two always use Empty, whatever SameSite the first one used.
     */
    public static void setCookie(String url, String name, String value, String domain, String path, CookieSameSite cookieSameSite) {
        ApplicationProvider provider = ApplicationProvider.getInstance();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, buildCookie(name, value, domain, path, cookieSameSite));
        cookieManager.setCookie(url, buildCookie("lang", (new LanguageConfig(provider.getAppContext())).getSwitchLanguage2(), domain, path, CookieSameSite.Empty));
        cookieManager.setCookie(url, buildCookie("currency", (new LanguageConfig(provider.getAppContext())).getTorraRio2(), domain, path, CookieSameSite.Empty));
    }

    /**
     * Throws IllegalStateException with no message when the condition is false.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The cart flag is fixed to false; use openWebViewWithControls to pass it.
     */
    public static ActionRouter webViewWithControlsRequest(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        bundle.putBoolean("com.torlanix.extra.is.open.from.shopping.cart", false);
        return contentRedirectRequest(WebViewWithControlsFragment.class, bundle);
    }

    /**
     * The cookie is written for the main domain and the secondary domain, with their server hosts
     * as cookie domains. The fan page and official shop URLs are included only when non-empty, and
     * for those the URL itself is used as the domain.
     */
    public static void setAuthCookie(String name, String value, CookieSameSite cookieSameSite) {
        setCookie(AppConfigFlags.getMainDomain(), name, value, AppConfig.instance.getWebServer2(), "/", cookieSameSite);
        setCookie(AppConfigFlags.getSecondaryDomain(), name, value, AppConfig.instance.getCdnServer2(), "/", cookieSameSite);
        // getFbFanPageUrl and getOfficialShopUrl must return non-null values, because isEmpty is
        // called on them directly.
        if (!AppConfig.instance.getFbFanPageUrl().isEmpty()) {
            setCookie(AppConfig.instance.getFbFanPageUrl(), name, value, AppConfig.instance.getFbFanPageUrl(), "/", cookieSameSite);
        }

        if (!AppConfig.instance.getOfficialShopUrl().isEmpty()) {
            setCookie(AppConfig.instance.getOfficialShopUrl(), name, value, AppConfig.instance.getOfficialShopUrl(), "/", cookieSameSite);
        }
    }

    /**
     * The message is made with String.valueOf, so a null message becomes the text "null".
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Every content redirect carries the CONTENT_REDIRECT action. The open methods here cast the
     * result to RedirectRequest, which holds because this always creates one.
     */
    public static ActionRouter contentRedirectRequest(Class<?> targetClass, Bundle bundle) {
        RedirectRequest result = new RedirectRequest();

        result.targetClass = targetClass;
        result.action = "com.torlanix.CONTENT_REDIRECT";
        result.extras = bundle;

        return result;
    }

    /**
     * Passes straight through to the AnalyticsLogger singleton.
     */
    public static void track(Activity activity, String text) {
        AnalyticsLogger.getInstance().track(activity, text);
    }

    /**
     * The message is formatted only when the check fails, so formatting costs nothing on success.
     */
    public static void checkStateFormat(boolean expression, String format, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    /**
     * Always opens the first tab, with the home button turned off.
     */
    public static ActionRouter traceListRequest() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
        bundle.putInt("tracePagerSelectedPosition", 0);
        ActivityLauncher launcher = ActivityLauncher.forClass(TraceListTabFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * A blank title or message is left out, and a blank negative text drops that button. The
     * positive button is always present.
     */
    public static void showDialog(Context context, String title, String message, String positive, DialogInterface.OnClickListener listener, String negative,
                                  DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if(!ErrorReporterKt.isNullOrBlank(title)) builder.setTitle(title);
        if(!ErrorReporterKt.isNullOrBlank(message)) builder.setMessage(message);
        // A blank positive text falls back to the app's OK string; a null listener still closes
        // the dialog when tapped.
        builder.setPositiveButton(ErrorReporterKt.isNullOrBlank(positive) ? context.getString(R.string.ok) : positive, listener);
        if(!ErrorReporterKt.isNullOrBlank(negative)) builder.setNegativeButton(negative, negativeListener);
        if(cancelListener != null) builder.setOnCancelListener(cancelListener);
        // The dialog cannot be dismissed by back press or by an outside tap; only its buttons
        // close it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Follows indexOf's matching, so searching for null works and finds any null element.
     */
    public static final <T> boolean contains(T[] array, T element) {
        Intrinsics.checkNotNullParameter(array, "$this$contains");
        return indexOf(array, element) >= 0;
    }

    /**
     * Reads fixed short keys from a push bundle. Each missing string becomes "" through the
     * default.
     */
    public static NotifyMessage parseNotifyMessage(Bundle bundle) {

        String targetCodeRaw = bundle.getString("o","");
        String customField1 = bundle.getString("c","");
        String traceFR = bundle.getString("r","");
        String cbdJSON = bundle.getString("cbd","");
        String content = bundle.getString("message","");
        String title = bundle.getString("t","");

        NotifyMessage notifyMessage = new NotifyMessage();
        // Never null here because of the getString default, so only the emptiness test matters.
        if (targetCodeRaw != null && !targetCodeRaw.isEmpty()) {
            targetCodeRaw = targetCodeRaw.toLowerCase();
            NotifyTargetCode[] values = NotifyTargetCode.values();
            boolean found = false;
            for (NotifyTargetCode value : values) {
                // The raw code is lower-cased before the exact comparison, so only enum constants
                // whose names are entirely lower case can ever match.
                if (value.name().equals(targetCodeRaw)) {
                    found = true;
                    break;
                }
            }
            // An unknown code leaves TargetTypeCode and TargetType at NotifyMessage's defaults,
            // while the other fields are still filled below.
            if (found) {
                notifyMessage.TargetTypeCode = targetCodeRaw;
                // The target type is picked by position, so NotifyTargetType must list its values
                // in the same order as NotifyTargetCode, and be at least as long.
                notifyMessage.TargetType = NotifyTargetType.values()[NotifyTargetCode.valueOf(targetCodeRaw).ordinal()].toString();
            }
        }

        notifyMessage.CustomField1 = customField1;
        notifyMessage.TraceFR = traceFR;
        notifyMessage.Content = content;
        notifyMessage.Title = title;
        // The cbd text is parsed by the shared Gson instance into a string map; malformed JSON
        // makes fromJson throw.
        notifyMessage.Cbd = (HashMap) AppConfigFlags.gson.fromJson(cbdJSON, new StringMapTypeToken().getType());
        return notifyMessage;
    }

    /**
     * Exactly one element is required: [] throws NoSuchElementException and ['a','b'] throws
     * IllegalArgumentException.
     */
    public static final char single(char[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$single");
        int length = array.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (length != 1) {
            throw new IllegalArgumentException("Array has more than one element.");
        }
        return array[0];
    }

    /**
     * Only an upper bound that exceeds size fails; toIndex equal to size passes, so copying up to
     * the end is allowed.
     */
    public static final void copyOfRangeToIndexCheck(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Out-of-range indices give null instead of throwing: on a length-3 array, index 3 and index
     * -1 both return null.
     */
    public static final Integer getOrNull(int[] array, int index) {
        Intrinsics.checkNotNullParameter(array, "$this$getOrNull");
        if (index >= 0) {
            Intrinsics.checkNotNullParameter(array, "$this$lastIndex");
            if (index <= array.length - 1) {
                return array[index];
            }
        }
        return null;
    }

    /**
     * Same rule as the char overload: anything other than exactly one element throws.
     */
    public static final <T> T single(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$single");
        int length = array.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (length != 1) {
            throw new IllegalArgumentException("Array has more than one element.");
        }
        return array[0];
    }

    /**
     * Wraps the exception in Result.Failure; throwOnFailure unwraps and rethrows it.
     */
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * For an official shop only the category, order and service type are used; categoryType,
     * listMode and argument are ignored. Other shops get everything except serviceType. A null
     * serviceType is stored as a null Serializable.
     */
    public static ActionRouter telreMexRequestWithFilter(int id, CategoryType categoryType, ListMode listMode, SalePageOrderType salePageOrderType, @Nullable ServiceType serviceType, SalePageProductFilterArgument argument) {
        Bundle bundle = new Bundle();
        if (AppConfig.instance.isOfficialShop()) {
            bundle.putInt("com.torlanix.px.telremex.SelectedCategory", id);
            bundle.putSerializable("com.torlanix.px.telremex.OrderBy", salePageOrderType);
            bundle.putSerializable("com.torlanix.px.service.type", serviceType);
            ActivityLauncher launcher = ActivityLauncher.forClass(PxTelreMexMainFragment.class);
            launcher.extras = bundle;
            return launcher;
        }
        bundle.putInt("com.torlanix.extra.categoryId", id);
        bundle.putSerializable("com.torlanix.extra.categoryType", categoryType);
        bundle.putSerializable("com.torlanix.extra.listMode", listMode);
        bundle.putSerializable("com.torlanix.extra.orderBy", salePageOrderType);
        bundle.putParcelable("com.torlanix.extra.productFilterTags", argument);
        ActivityLauncher launcher = ActivityLauncher.forClass(TelreMexFragment.class);
        launcher.extras = bundle;
        return launcher;
    }

    /**
     * Sorts a copy, so the caller's array keeps its order. Arrays.sort on objects is stable, so
     * equal elements keep their input order, and the returned list is a fixed-size view of the
     * copy.
     */
    public static final <T> List<T> sortedWith(T[] array, Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(array, "$this$sortedWith");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        Intrinsics.checkNotNullParameter(array, "$this$sortedArrayWith");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        if (array.length != 0) {
            array = Arrays.copyOf(array, array.length);
            Intrinsics.checkNotNullExpressionValue(array, "java.util.Arrays.copyOf(this, size)");
            Intrinsics.checkNotNullParameter(array, "$this$sortWith");
            Intrinsics.checkNotNullParameter(comparator, "comparator");
            if (array.length > 1) {
                Arrays.sort(array, comparator);
            }
        }
        return ArraysKt.asList(array);
    }

    public static Intent marketIntent(Activity activity) {
        String url = Outlines.newBuilderWithString("market://details?id=")
                .append(activity.getPackageName())
                .toString();
        return new Intent("android.intent.action.VIEW", Uri.parse(url));
    }

    public static ActionRouter telreMexRequestDefault(int salePageType, CategoryType categoryType, ListMode listMode, @Nullable ServiceType serviceType) {
        return telreMexRequestWithFilter(salePageType, categoryType, (ListMode) null, (SalePageOrderType) null, (ServiceType) null, (SalePageProductFilterArgument) null);
    }

    /**
     * Any non-Failure value passes silently; a Failure's exception is rethrown unchecked through
     * sneakyThrow.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With version 0, HttpCookie.toString gives the plain name=value form, and buildCookie then
     * adds a SameSite attribute chosen by the enum's position.
     */
    public static String buildCookie(String name, String value, String domain, String path, CookieSameSite cookieSameSite) {
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setVersion(0);
        cookie.setDomain(domain);
        cookie.setPath(path);
        String cookieString = cookie.toString();
        StringBuilder sb = new StringBuilder();
        // Ordinal 0 adds Strict, 1 adds Lax, 2 adds None together with Secure (which None
        // requires), and any higher ordinal adds nothing.
        int ordinal = cookieSameSite.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    sb.append(cookieString);
                } else {
                    sb.append(cookieString);
                    sb.append("; SameSite=None; Secure");
                }
            } else {
                sb.append(cookieString);
                sb.append("; SameSite=Lax");
            }
        } else {
            sb.append(cookieString);
            sb.append("; SameSite=Strict");
        }
        return sb.toString();
    }

    /**
     * Returns null when the uauth preference has never been stored; setAuthCookies and
     * getCookieString skip the cookie in that case.
     */
    public static String getUAuthCookie(Context context) {
        return PreferenceHelper.from(context).prefs.getString("com.torlanix.cookie.uauth", null);
    }

    /**
     * Adds the elements in array order, so a set destination keeps the first of any duplicates.
     * The destination itself is returned.
     */
    public static final <T, C extends Collection<? super T>> C toCollection(T[] array, C destination) {
        Intrinsics.checkNotNullParameter(array, "$this$toCollection");
        Intrinsics.checkNotNullParameter(destination, "destination");
        for (T element : array) {
            destination.add(element);
        }
        return destination;
    }

    /**
     * Returns a new mutable ArrayList even when no element is null, keeping the remaining elements
     * in their original order.
     */
    public static final <T> List<T> filterNotNull(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$filterNotNull");
        ArrayList<T> list = new ArrayList<>();
        Intrinsics.checkNotNullParameter(array, "$this$filterNotNullTo");
        Intrinsics.checkNotNullParameter(list, "destination");
        for (T element : array) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    // Waits for the result, restoring the interrupt flag if interrupted meanwhile.
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                // Each interruption is noted and get is retried, so the caller blocks until the
                // future completes.
                interrupted = true;
                continue;
            } catch (Throwable e) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // Exceptions such as ExecutionException or CancellationException are rethrown only
                // after the interrupt flag has been restored.
                throw e;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return (V) result;
        }
    }

    /**
     * Zero elements give the shared EmptyList, one gives an immutable singleton, and more give a
     * mutable ArrayList copy, so only the last case can be modified.
     */
    public static final <T> List<T> toList(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$toList");
        int length = array.length;
        List list;
        if (length != 0) {
            if (length != 1) {
                Intrinsics.checkNotNullParameter(array, "$this$toMutableList");
                Intrinsics.checkNotNullParameter(array, "$this$asCollection");
                Collection collection = Arrays.asList(array);
                list = new ArrayList<>(collection);
            } else {
                list = listOf(array[0]);
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    /**
     * Returns the first direct child that is an EditText, or null when there is none; deeper
     * children are not searched.
     */
    public static EditText findEditText(NumberPicker picker) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                return (EditText) picker.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Splits the CookieManager header on "; " and each pair at its first "=". For "a=1; b=x=y; c"
     * the map is a→1, b→x=y, c→"". A name that appears twice keeps its last value, and a null or
     * empty header gives an empty map.
     */
    public static HashMap<String, String> getCookieMap(String url) {
        String cookieString = CookieManager.getInstance().getCookie(url);
        HashMap<String, String> cookieMap = new HashMap<>();
        if (cookieString != null && !cookieString.isEmpty()) {
            String[] entries = cookieString.split("; ");
            for (String entry : entries) {
                String[] parts = entry.split("=", 2);
                cookieMap.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        return cookieMap;
    }

    /**
     * Returns the same instance when no A–Z letter is present. Otherwise it copies once at the
     * first uppercase letter and flips bit 0x20 of each A–Z letter from there on, so "aBc" becomes
     * "abc" and non-ASCII letters stay unchanged.
     */
    public static String toLowerCaseAscii(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                char[] chars = text.toCharArray();
                for (; i < length; i++) {
                    char current = chars[i];
                    if (current >= 'A' && current <= 'Z') {
                        chars[i] = (char) (current ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Unlike firstOrNull, an empty array throws NoSuchElementException.
     */
    public static final <T> T first(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$first");
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    /**
     * True whenever the uauth preference holds any string, even an empty one.
     */
    public static boolean hasUAuthCookie(Context context) {
        return getUAuthCookie(context) != null;
    }

    /**
     * Zero elements give the shared EmptySet and one gives an immutable singleton. More elements
     * fill a LinkedHashSet, sized so it need not grow, that keeps first-seen order and drops
     * duplicates.
     */
    public static final <T> Set<T> toSet(T[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$toSet");
        int length = array.length;
        Set set;
        if (length != 0) {
            if (length != 1) {
                LinkedHashSet linkedSet = new LinkedHashSet<>(MapsKt.mapCapacity(array.length));
                toCollection(array, linkedSet);
                set = (Set) linkedSet;
            } else {
                set = SetsKt.setOf(array[0]);
            }
        } else {
            set = EmptySet.INSTANCE;
        }
        return set;
    }

    /**
     * Returns first unless it is null, in which case second is returned; if both are null, "throw
     * null" raises a NullPointerException with no message.
     */
    public static <T> T firstNonNull(T first, T second) {
        if (first == null) {
            if (second == null) {
                throw null;
            }
            first = second;
        }
        return first;
    }

    /**
     * Compares primitives with ==, returning the first matching index or -1.
     */
    public static final int indexOf(int[] array, int element) {
        Intrinsics.checkNotNullParameter(array, "$this$indexOf");
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (element == array[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ignores its argument entirely.
     */
    public static void noOp(Boolean value) {}

    /**
     * The unchecked cast to T is erased at runtime, so a checked exception escapes without a
     * throws clause. The RuntimeException return type lets callers write "throw sneakyThrow(...)",
     * although the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Whether a link points at the shop's own web server, so it opens in the app's web view; a
     * link without a host counts only when local links are accepted.
     */
    public static boolean isInAppUrl(String url, boolean local) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return local;
        }
        // Hosts are compared ignoring case; if the configured web server has no host, the
        // comparison with null is always false.
        return host.equalsIgnoreCase(Uri.parse(AppConfig.instance.getWebServer()).getHost());
    }

    /**
     * Opens a link of the shop's own web server in the app's web view.
     */
    public static void openInAppUrl(Activity activity, String url) {
        ((RedirectRequest) webViewForUrl(url)).launch(activity);
    }

    /**
     * Asks a shopper who is not signed in to sign in, on the login page.
     */
    public static void showPrompt(Activity activity) {
        // A null activity does nothing; otherwise the login route is built with all arguments
        // null.
        if (activity != null) {
            app.navigation.route.NavigationRoutes.loginRoute(null, null, null, null, null).navigate(activity);
        }
    }

    /**
     * A route to MainActivity with no flags or extras, unlike mainActivityRequest, which adds
     * CLEAR_TOP.
     */
    public static ActionRouter openHome() {
        ActivityIntentRoute route = new ActivityIntentRoute();
        route.activityClass = MainActivity.class;
        return route;
    }

    public static ActionRouter openHomeTab(int tabOrder) {
        // The home screen; its first CMS tab is the default.
        return openHome();
    }

    public static void navigateToHome(Context context) {
        openHome(context);
    }

    /**
     * Identical to contentRedirectRequest, so the result carries the CONTENT_REDIRECT action.
     */
    public static ActionRouter createActionRouter(Class<?> targetClass, Bundle bundle) {
        return contentRedirectRequest(targetClass, bundle);
    }

    /**
     * Builds a FragmentRoute for the class, with the bundle as its extras.
     */
    public static ActionRouter createFragmentRoute(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        FragmentRoute route = new FragmentRoute(fragmentClass);
        route.extras = bundle;
        return route;
    }

    /**
     * Whether a link is not one of the shop's own web pages. A link that is not http(s) counts as
     * external only when strict is false.
     */
    public static boolean isExternalUrl(String url, boolean strict) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A link with no scheme, such as "/page", counts as internal.
        if (scheme == null) return false;
        // With strict false, "tel:123" counts as external; with strict true it does not.
        if (!scheme.equals("http") && !scheme.equals("https")) return !strict;
        // For http and https links, the decision rests on UrlUtils.containsShopDomain alone.
        return !app.web.bridge.UrlUtils.containsShopDomain(url);
    }

    /**
     * Whether a link opens a LINE page (line.me, in either scheme); the flag makes the match ignore
     * case.
     */
    public static boolean isLineUrl(String url, boolean ignoreCase) {
        // Lower-cases with Locale.ROOT so the result does not depend on the device language. A
        // plain substring test is used, so the prefix may appear anywhere in the text.
        String text = ignoreCase ? url.toLowerCase(Locale.ROOT) : url;
        return text.contains("http://line.me") || text.contains("https://line.me");
    }

    /**
     * Starts any VIEW intent; if no app can open the link, startActivity throws
     * ActivityNotFoundException.
     */
    public static void openExternalUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Puts the same "videoName" extra as openFanPageVideo, but skips its null and low-memory
     * checks.
     */
    public static void openYoutubeVideo(Activity activity, String videoName) {
        activity.startActivity(new Intent(activity, FanPageYouTubeActivity.class).putExtra("videoName", videoName));
    }

    /**
     * Opens a link that no route of the app handles in the web view with controls.
     */
    public static void openUrl(Context context, String url, boolean openFromShoppingCart) {
        openWebViewWithControls(context, url, openFromShoppingCart);
    }

    /**
     * Same as the three-argument form with the cart flag false.
     */
    public static void openUrl(Context context, String url) {
        openUrl(context, url, false);
    }

    public static boolean shouldUploadPushToken(Context context) {
        // Only a registered device (it has a guid) updates its token.
        String guid = new MemberPrefs().getGuid();
        return guid != null && !guid.isEmpty();
    }

    public static boolean hasRegisteredToken(Context context) {
        // A token is stored once its first registration went through.
        MemberPrefs memberPrefs = new MemberPrefs();
        // The prefs field may be unset on a new MemberPrefs, so it is initialised before contains
        // is called.
        if (memberPrefs.prefs == null) {
            memberPrefs.initPrefs();
        }
        return memberPrefs.prefs.contains("com.torlanix.gcm.token");
    }

    public static boolean isReady(Context context) {
        // A push token can be fetched only with Google Play services.
        return AppUtils.isPlayServicesAvailable(context);
    }

    public static void onLeaveActivity(Activity activity) {
        // The page hands over to an outside app: close the keyboard first.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Same check and message as checkBuilderRequirement.
     */
    public static <T> void requireInstance(T value, Class<T> type) {
        checkBuilderRequirement(value, type);
    }

    /**
     * Uses the default synchronized mode, unlike lazyView.
     */
    public static <T> kotlin.Lazy<T> createLazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /**
     * Uses the default synchronized mode, like createLazy.
     */
    public static <T> kotlin.Lazy<T> lazyValue(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static <T> kotlin.Lazy<T> lazyView(kotlin.jvm.functions.Function0<? extends T> initializer) {
        // Views are read on the main thread only.
        return kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, initializer);
    }

    /**
     * Like the next three methods, this returns listOf's immutable single-element list.
     */
    public static <T> List<T> singletonList(T element) {
        return listOf(element);
    }

    public static <T> List<T> singletonListOf(T element) {
        return listOf(element);
    }

    public static <T> List<T> wrapInList(T element) {
        return listOf(element);
    }

    public static <T> List<T> createList(T element) {
        return listOf(element);
    }

    /**
     * The intent that brings the main screen to the front, as openHome starts it.
     */
    public static Intent createHomeIntent(Context context) {
        // Returns the intent without starting it, so the caller chooses when and how to launch it.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * A null activity is ignored.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Writes the cookies of the web views to storage at once.
     */
    public static void flushCookies(Context context) {
        CookieManager.getInstance().flush();
    }

    /**
     * The query parameters of a link, by name (the first value of each).
     */
    public static HashMap<String, String> parseQueryParams(String url) {
        // Opaque links such as "mailto:a?b=c" return an empty map, because
        // Uri.getQueryParameterNames throws for them. For a repeated name, getQueryParameter gives
        // the first, decoded value.
        HashMap<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * Shares a link through the Facebook app when it is installed, else through the share chooser.
     */
    public static void shareToFacebook(Activity activity, String link) {
        // The text is offered first to the one package set on the intent.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        intent.setPackage("com.facebook.katana");
        // When that package cannot handle the intent, the package is cleared and the intent is
        // wrapped in an untitled chooser.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
            intent = Intent.createChooser(intent, null);
        }
        activity.startActivity(intent);
    }

    /**
     * Tells the shopper that the request failed because the system is busy.
     */
    public static void show(Context context) {
        // Shows the busy message with no title, only the default OK button and no listener.
        // Because showDialog disables cancelling, only that button closes it.
        showDialog(context, null, context.getString(app.R.string.alert_system_busy), null, null, null, null, null);
    }
}

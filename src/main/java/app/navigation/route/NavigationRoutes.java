/*
 * Builds and launches app pages addressed by scheme URIs. Each method reads a scheme string from
 * resources, formats it into IntentRouter.schemeFormat and wraps it in an ACTION_VIEW intent in
 * the default category. It then either returns an IntentRouter for the caller to navigate later or
 * navigates at once. Page parameters travel as intent extras under long fully qualified keys,
 * which the receiving page must read with the same strings. Destinations that need login go
 * through loginRoute, which packs the real destination into the login page's arguments.
 */
package app.navigation.route;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData;
import com.torlanix.nineyirouter.RouteMeta;

import app.common.util.system.SystemUtils;
import com.torlanix.shop.s039996.R;
import app.core.navi.context.provider.ApplicationProvider;
import app.preferences.PreviewPagePrefs;
import app.core.navi.host.AppHost;
import app.main.navi.type.infomodule.InfoModuleType2;
import app.ui.theme.UiUtilsKt;

import java.util.ArrayList;

public class NavigationRoutes {
    /**
     * Fetched once, when the class loads, from the application provider. Every scheme lookup below
     * uses it rather than the Context passed in, so the provider must already hold the application
     * by then.
     */
    public final static Resources resources = ApplicationProvider.getInstance().getResources();

    /**
     * Delegates to promotionRoute and navigates at once. A null Context does nothing, because
     * IntentRouter.navigate returns early.
     */
    public static void openPromotion(Context context, int promotionId, boolean isOpenFromShoppingCart) {
        promotionRoute(promotionId, isOpenFromShoppingCart).navigate(context);
    }

    /**
     * Search takes no extras; the scheme URI alone selects the page.
     */
    public static void openSearch(Context context) {
        String schemeSearch = resources.getString(R.string.scheme_search);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, schemeSearch)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        new IntentRouter(intent).navigate(context);
    }

    public static void openShoppingCart(Context context) {
        // Preview mode skips the login check entirely. Otherwise a logged-in user goes straight to
        // the cart, and anyone else is sent to login with the cart as the real destination.
        if (PreviewPagePrefs.Companion.getInstance(context).isPreviewPageEnable()) {
            shoppingCartRoute().navigate(context);
        } else if (((AppHost) (context.getApplicationContext())).getComponent().getLoginManager().isLoggedIn()) {
            shoppingCartRoute().navigate(context);
        } else {
            // An empty Bundle and a null fragment name are passed, so the cart is identified to
            // the login page by its scheme alone.
            Bundle args = new Bundle();
            String schemeShoppingCart = resources.getString(R.string.scheme_shoppingcart);
            loginRouteFor(null, schemeShoppingCart, args).navigate(context);
        }
    }

    public static void openShoppingCartDeliveryOptions(Context context, int position) {
        Bundle args = new Bundle();
        // The position travels as an int extra. The key must match, character for character, the
        // one the receiving page reads.
        args.putInt("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartDeliveryOtherOptionArgumentProvider.position", position);

        String scheme = resources.getString(R.string.scheme_shoppingcart_delivery_other_potion);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        new IntentRouter(intent).navigate(context);
    }

    /**
     * Carries only the promotion id as an int extra, under the
     * ShoppingCartReachQtyArgumentProvider key.
     */
    public static void openShoppingCartReachQty(Context context, int promotionId) {

        Bundle args = new Bundle();
        args.putInt("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartReachQtyArgumentProvider.promotionId", promotionId);
        String scheme = resources.getString(R.string.scheme_shoppingcart_reachqty);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        new IntentRouter(intent).navigate(context);
    }

    public static void openReachQtyPromoteRule(Context context, PromotionDetail promotion) {
        Bundle realArgs = new Bundle();
        // Two levels of Bundle: the promotion goes into realArgs under its own key, and realArgs
        // goes under the RealArgument key. The receiver therefore unwraps RealArgument first.
        // PromotionDetail must be Parcelable for this call to compile.
        realArgs.putParcelable("com.torlanix.shoppingcart.reachqty.promote.detail", promotion);

        Bundle args = new Bundle();
        args.putBundle("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartReachQtyPromoteRuleArgumentProvider.RealArgument", realArgs);

        String scheme = resources.getString(R.string.scheme_shoppingcart_reachqty_promote_rule);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        new IntentRouter(intent).navigate(context);
    }

    /**
     * The int type is passed through unchanged as the only extra.
     */
    public static void openShoppingCartStoreList(Context context, int type) {
        Bundle args = new Bundle();
        args.putInt("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartStoreListArgumentProvider.type", type);

        String scheme = resources.getString(R.string.scheme_shoppingcart_store_list);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        new IntentRouter(intent).navigate(context);
    }

    /**
     * Both arguments are non-null by contract; the content string is sent as a single extra.
     */
    public static void openShoppingCartProductWebView(@NonNull Context context, @NonNull String content) {
        Bundle args = new Bundle();
        args.putString("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartWebArgumentProvider.content", content);

        String scheme = resources.getString(R.string.scheme_shoppingcart_product_webview);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        new IntentRouter(intent).navigate(context);
    }

    /**
     * Returns the router without navigating, so the caller chooses when to launch it and with
     * which Context.
     */
    public static IntentRouter hotsaleRoute() {

        String scheme = resources.getString(R.string.scheme_hotsale);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        return new IntentRouter(intent);
    }

    /**
     * Packs type, id and title as three separate extras under the InfoModuleDetailArgumentProvider
     * keys.
     */
    public static IntentRouter infoModuleDetailRoute(String type, int id, String title)
    {
        Bundle args = new Bundle();
        args.putString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleDetailArgumentProvider.Type", type);
        args.putInt("com.torlanix.base.utils.navigator.argument.provider.InfoModuleDetailArgumentProvider.Id", id);
        args.putString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleDetailArgumentProvider.Title", title);

        String scheme = resources.getString(R.string.scheme_infomodule_detail);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        return new IntentRouter(intent);
    }

    public static IntentRouter infoModuleListRoute(InfoModuleType2 type, String actionbarTitle)
    {
        Bundle args = new Bundle();
        // The enum is stored by name(), so the receiver has to turn the string back into a value.
        // A null type throws NullPointerException at this line.
        args.putString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.Type", type.name());
        args.putString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.ActionbarTitle", actionbarTitle);

        String scheme = resources.getString(R.string.scheme_infomodule_list);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        return new IntentRouter(intent);
    }

    /**
     * Plain route with no extras, returned for the caller to navigate.
     */
    public static IntentRouter recommendationRoute()
    {
        String scheme = resources.getString(R.string.scheme_infomodule_recommendation);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        return new IntentRouter(intent);
    }

    /**
     * Create a router to open a fragment which requires login
     *
     * @param realFragmentName  actual fragment name
     * @param realScheme        actual fragment scheme
     * @param realArguments     arguments to actual fragment
     * @param authToken         not put into the login arguments
     * @param redirectUrl       not put into the login arguments
     * @return router to open the login fragment, then open the real fragment after login
     */
    @NonNull
    public static IntentRouter loginRoute(@Nullable String realFragmentName, @Nullable String realScheme, @Nullable Bundle realArguments, @Nullable String authToken, @Nullable String redirectUrl) {
        Bundle args = new Bundle();
        // afterfDestination is written as null on every call. In these arguments, the caller's
        // destination reaches the login page through realFragmentName, realScheme and
        // realArguments. Each key is written even when its value is null.
        UiUtilsKt.putArgument(RouteMeta.class, args, null, "afterfDestination", null, 8);
        UiUtilsKt.putArgument(String.class, args, realFragmentName, "realFragmentName", null, 8);
        UiUtilsKt.putArgument(String.class, args, realScheme, "realScheme", null, 8);
        UiUtilsKt.putArgument(Bundle.class, args, realArguments, "realArguments", null, 8);
        UiUtilsKt.putArgument(String.class, args, null, "authToken", null, 8);
        UiUtilsKt.putArgument(String.class, args, null, "redirectUrl", null, 8);

        String scheme = resources.getString(R.string.scheme_login);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The packed arguments become the login intent's extras; the real destination is not
        // started here.
        intent.putExtras(args);

        return new IntentRouter(intent);
    }

    /**
     * Identifies the destination by fragment name and arguments only; realScheme is null.
     */
    public static IntentRouter loginRouteWithArguments(String realFragmentName, Bundle realArguments)
    {
        return NavigationRoutes.loginRoute(realFragmentName, null, realArguments, null, null);
    }

    /**
     * Create a router to open a fragment which requires login
     *
     * @param realFragmentName fragment name
     * @param realScheme string of scheme
     * @param arguments arguments to real fragment
     * @return router to open the login fragment, then open the real fragment after login
     */
    @NonNull
    public static IntentRouter loginRouteFor(@Nullable String realFragmentName, @Nullable String realScheme, @Nullable Bundle arguments) {
        // Forwards to loginRoute with both optional strings as null. openShoppingCart uses it with
        // a scheme and no fragment name.
        return NavigationRoutes.loginRoute(realFragmentName, realScheme, arguments, null, null);
    }

    /**
     * Returns a router for the loyalty point page with no extras.
     */
    public static IntentRouter memberPointsRoute() {

        String scheme = resources.getString(R.string.scheme_brivanor_loyalty_point);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        return new IntentRouter(intent);
    }

    public static IntentRouter newPromotionRoute(int promotionId, boolean isOpenFromShoppingCart) {
        Bundle args = new Bundle();
        // Uses the same PromotionPageArgumentProvider keys as promotionRoute; only the scheme
        // resource differs. Both pages therefore receive the id and the shopping-cart flag
        // identically.
        args.putInt("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.promotionId", promotionId);
        args.putBoolean("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart", isOpenFromShoppingCart);

        String scheme = resources.getString(R.string.scheme_new_promotion);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        return new IntentRouter(intent);
    }

    public static IntentRouter promotionListRoute() {

        String scheme = resources.getString(R.string.scheme_promotion_list);

        // The attached Bundle is empty, so the page receives no parameters.
        Bundle args = new Bundle();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        return new IntentRouter(intent);
    }

    public static IntentRouter promotionRoute(int promotionId, boolean isOpenFromShoppingCart) {
        Bundle args = new Bundle();
        args.putInt("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.promotionId", promotionId);
        args.putBoolean("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart", isOpenFromShoppingCart);

        String scheme = resources.getString(R.string.scheme_promotion);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        return new IntentRouter(intent);
    }

    /**
     * finishAction is required non-null and is the only extra.
     */
    public static IntentRouter retailStoreEntryRoute(@NonNull String finishAction) {
        Bundle args = new Bundle();
        args.putString("com.torlanix.base.utils.navigator.argument.provider.RetailStoreEntryArgumentProvider.finishAction", finishAction);

        String scheme = resources.getString(R.string.scheme_retail_store_entry);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        return new IntentRouter(intent);
    }

    public static IntentRouter selectRetailStoreRoute(@NonNull ArrayList<String> retailStoreTypes, int type, @NonNull String finishAction) {
        Bundle args = new Bundle();
        args.putStringArrayList("com.torlanix.base.utils.navigator.argument.provider.SelectRetailStoreArgumentProvider.selectRetailStoreTypes", retailStoreTypes);
        // The type parameter is stored under the tabPosition key.
        args.putInt("com.torlanix.base.utils.navigator.argument.provider.SelectRetailStoreArgumentProvider.tabPosition", type);
        args.putString("com.torlanix.base.utils.navigator.argument.provider.SelectRetailStoreArgumentProvider.finishAction", finishAction);

        String scheme = resources.getString(R.string.scheme_retail_store_select);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        return new IntentRouter(intent);
    }

    /**
     * Same URI as shoppingCartRouteWithArguments but without extras; openShoppingCart launches
     * this one.
     */
    public static IntentRouter shoppingCartRoute()
    {
        String scheme = resources.getString(R.string.scheme_shoppingcart);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        return new IntentRouter(intent);
    }

    public static IntentRouter payReadyRoute(String url)
    {
        Bundle args = new Bundle();
        // The url string is the only extra for the pay-ready page.
        args.putString("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartPayReadyArgumentProvider.Url", url);

        String scheme = resources.getString(R.string.scheme_shoppingcart_pay_ready);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        return new IntentRouter(intent);
    }

    public static IntentRouter shoppingCartRouteWithArguments(Bundle args) {
        String scheme = resources.getString(R.string.scheme_shoppingcart);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A null Bundle is accepted and simply leaves the intent without extras.
        if(args != null) {
            intent.putExtras(args);
        }

        return new IntentRouter(intent);
    }

    /**
     * Takes a raw scheme string instead of a resource, so the caller supplies the exact segment
     * formatted into the URI.
     */
    public static void openPage(Context context, String scheme)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        new IntentRouter(intent).navigate(context);
    }

    /**
     * Same as openPage, but the given Bundle is attached as extras before launching.
     */
    public static void openPageWithArguments(Context context, String scheme, Bundle args)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);
        new IntentRouter(intent).navigate(context);
    }

    public static void openHomepage(Context context) {
        String scheme = resources.getString(R.string.scheme_homepage);
        // The flags value is a non-null constant, so setFlags always runs; the check does not
        // change the outcome.
        Integer flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (flags != null) {
            intent.setFlags(flags);
        }

        new IntentRouter(intent).navigate(context);
    }

    public static void openHomepageNewTask(Context context) {
        String scheme = resources.getString(R.string.scheme_homepage);
        // Combines CLEAR_TOP with NO_ANIMATION, so the homepage is opened without a transition. No
        // other flag is added.
        Integer flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (flags != null) {
            intent.setFlags(flags);
        }

        new IntentRouter(intent).navigate(context);
    }

    public static void openLargePicture(Context context, @NonNull String imageUrl) {
        Bundle args = new Bundle();
        // The image url is passed as one extra under the LargePictureArgumentProvider key.
        args.putString("com.torlanix.base.utils.navigator.argument.provider.LargePictureArgumentProvider.ImageUrl", imageUrl);

        String scheme = resources.getString(R.string.scheme_large_picture);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        new IntentRouter(intent).navigate(context);
    }

    public static void openLoginForResult(Fragment fragment, String fromPositionTitle, Bundle args, int requestCode) {
        // Builds a login intent with no real fragment name, scheme or arguments.
        IntentRouter router = loginRouteWithArguments(null, null);
        Intent intent = router.intent;
        // The fragment must be attached, because its activity is the Context used by the
        // low-memory branch.
        Context context = fragment.getActivity();
        // Repeats IntentRouter's low-memory step by hand, because this intent has to be started
        // through the fragment so the result returns to it with requestCode.
        if (SystemUtils.isLowMemory()) {
            Intent lowMemHomeIntent = router.buildHomeIntent(context);
            Toast.makeText(context, context.getString(R.string.low_memory), Toast.LENGTH_SHORT)
                    .show();
            context.startActivity(lowMemHomeIntent);
        }

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Delegates to newPromotionRoute and navigates at once with the given Context.
     */
    public static void openNewPromotion(Context context, int promotionId, boolean isOpenFromShoppingCart) {
        newPromotionRoute(promotionId, isOpenFromShoppingCart).navigate(context);
    }

    public static void openPromotionFreeGiftDetail(Context context, int freeGiftSalePageId) {
        Bundle args = new Bundle();
        // The free gift sale page id is sent as an int extra.
        args.putInt("com.torlanix.base.utils.navigator.argument.provider.PromotionFreeGiftDetailArgumentProvider.freeGiftSalePageId", freeGiftSalePageId);

        String scheme = resources.getString(R.string.scheme_promotion_free_gift_detail);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        new IntentRouter(intent).navigate(context);
    }

    public static void openPromotionInfo(Context context, PromotionV2Data data, boolean isOpenFromShoppingCart) {
        Bundle realArgs = new Bundle();
        // The data sits one level down inside RealArgument, while the shopping-cart flag is stored
        // at the top level of the extras.
        realArgs.putParcelable("com.torlanix.promoteinfo.activity.data", data);

        Bundle args = new Bundle();
        args.putBundle("com.torlanix.base.utils.navigator.argument.provider.PromotionInfoArgumentProvider.RealArgument", realArgs);
        args.putBoolean("com.torlanix.base.utils.navigator.argument.provider.PromotionInfoArgumentProvider.IsOpenFromShoppingCart", isOpenFromShoppingCart);

        String scheme = resources.getString(R.string.scheme_promotion_info);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        new IntentRouter(intent).navigate(context);
    }

    public static void openNewPromotionDetail(@NonNull Context context, int promotionId, @Nullable PromotionEngineDetailData data, boolean isOpenFromShoppingCart) {
        Bundle realArgs = new Bundle();
        // A null data is stored as a null entry, so the key still exists in realArgs. The
        // promotion id and flag sit at the top level beside RealArgument.
        realArgs.putParcelable("com.torlanix.promoteinfo.activity.data", data);

        Bundle args = new Bundle();
        args.putInt("com.torlanix.base.utils.navigator.argument.provider.PromotionDetailInfoArgumentProvider.PromotionId", promotionId);
        args.putBundle("com.torlanix.base.utils.navigator.argument.provider.PromotionDetailInfoArgumentProvider.RealArgument", realArgs);
        args.putBoolean("com.torlanix.base.utils.navigator.argument.provider.PromotionDetailInfoArgumentProvider.IsOpenFromShoppingCart", isOpenFromShoppingCart);

        String scheme = resources.getString(R.string.scheme_new_promotion_detail);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format(IntentRouter.schemeFormat, scheme)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtras(args);

        new IntentRouter(intent).navigate(context);
    }
}

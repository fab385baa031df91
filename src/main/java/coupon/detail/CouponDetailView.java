/*
 * Builds and drives a coupon detail screen: a RelativeLayout inflates a fixed layout, and a
 * pluggable ViewStrategy fills a vertical list (contentInner) with title/content rows, store cards
 * and coupon item cards through the add* helpers. setCoupon is the entry point. It stores the
 * coupon, picks or auto-detects the strategy, clears the list and asks the strategy to bind. The
 * button layout is then set up for pick-up or exchange, and click handlers route to dialogs, other
 * screens or the CouponDetailPresenter. The presenter, activity and toolbar controller are
 * injected through setters and must be in place before handlers that use them run.
 */
package coupon.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment;

import app.coupon.ui.item.CouponItemView;
import app.coupon.ui.item.PointExchangeCouponItemView;
import app.coupon.ui.item.TakeCouponItemView;
import app.coupon.model.Coupon;
import app.coupon.verify.ExchangeWay;
import app.coupon.verify.CouponAnalytics;
import app.coupon.nav.args.AppRoutes;
import app.coupon.model2.CouponUtils;
import app.coupon.ui.my.MyGiftCouponItemView;
import app.coupon.ui.dialog.OnOkClickListener;
import app.coupon.ui.dialog.ExchangeClickListener;
import app.coupon.ui.dialog.CancelClickListener;
import com.torlanix.shop.s039996.R;
import app.util2.countdown.CountdownManager;
import app.ui.theme.CmsColor;
import app.ui.product.NumberedSpan;
import app.ui.input.ToolbarController;
import app.tracking.AnalyticsTracker;
import app.config.AppConfigFlags;
import app.launcher.ActivityLauncher;
import app.error.ErrorReporter;
import app.navigation.route.NavigationRoutes;
import price.format.FormattedPrice;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static app.ui.theme.UiUtilsKt.dpToPx;
import static app.ui.theme.UiUtilsKt.showCouponDialog;
import static app.ui.theme.UiUtilsKt.showNoCancelDialog;
import static app.ui.theme.UiUtilsKt.showOptionsDialog;
import static app.ui.theme.UiUtilsKt.showTwoButtonDialog;
import static app.util2.PriceFormats.formatPrice;
import static java.math.BigDecimal.ZERO;
import static price.format.PriceFormatHelper.parse;

/**
 * Implements CouponDetailContract so the presenter can push data and state changes back into this
 * view; most members are public so the strategy classes can call the row builders directly.
 */
@SuppressLint("StringFormatInvalid")
public class CouponDetailView extends RelativeLayout implements CouponDetailContract {

    /**
     * Injected through setPresenter; the retry button, exchange dialogs, onRequestUse and
     * onDetailRefresh all dereference it without a null check, so it must be set before any of
     * them fire.
     */
    public CouponDetailPresenter presenter;
    /**
     * The coupon being shown; replaced on each setCoupon call, and some helpers
     * (refreshUsablePlace, addGiftFeatures) also write its directGift flag.
     */
    public Coupon coupon;
    /**
     * Used as the navigation host for the store-selection web view route, so setActivity should be
     * called before submitCollect or onButtonClick can take the offline path.
     */
    @Nullable
    public FragmentActivity activity;
    /**
     * One shared formatter with pattern year/month/day followed by 24-hour time, used for every
     * take-period and use-period range row.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * Mirrors coupon.directGift as of the last setCoupon call; later writes to coupon.directGift
     * do not update it.
     */
    public boolean directGift = false;

    /**
     * Shared instance that setFrom("arg_from_gift_coupon_link") selects; setCoupon compares
     * against this exact reference to decide whether to auto-detect a strategy from the coupon.
     */
    public final ViewStrategy defaultStrategy = new DefaultViewStrategy(this);
    @VisibleForTesting
    public ViewStrategy viewStrategy;

    @Nullable
    public ToolbarController actionBarController;
    public CouponAnalytics couponAnalytics;

    /**
     * When true, addTakePeriod always uses the generic take-period title; refreshTimeInfo resets
     * it to false before rebuilding the time rows.
     */
    public boolean takePeriodTitle = false;
    public View contentView;
    public LinearLayout contentInner;
    public View emptyView;
    public View progressView;
    public View errorView;
    public Button actionButton;

    public View buttonLayout;
    public Button rightButton;
    public Button leftButton;
    public TextView emptyWording;
    public TextView exchangePointWording;

    /**
     * Inflates coupon_detail_layout into this view itself, so every findViewById below searches
     * that inflated tree; the views must exist in the layout or later calls fail.
     */
    public CouponDetailView(@NonNull Context context) {
        super(context);
        inflate(getContext(), R.layout.coupon_detail_layout, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.bg_coupon_detail));
        contentView = findViewById(R.id.content);
        contentInner = (LinearLayout) findViewById(R.id.content_inner);
        emptyView = findViewById(R.id.empty_view);
        progressView = findViewById(R.id.progress);
        errorView = findViewById(R.id.coupon_detail_error);
        actionButton = (Button) findViewById(R.id.coupon_common_action_button);
        // The retry button on the error screen is tinted as a primary button and asks the
        // presenter to reload.
        CmsColor.getInstance().tintPrimaryButton(actionButton);
        actionButton.setOnClickListener(button -> presenter.refresh());
        //gift coupon button
        buttonLayout = findViewById(R.id.gift_coupon_detail_button_layout);
        rightButton = findViewById(R.id.gift_coupon_detail_right_button);
        leftButton = findViewById(R.id.gift_coupon_detail_left_button);

        emptyWording = findViewById(R.id.online_gift_empty_wording);
        exchangePointWording = findViewById(R.id.exchange_point_wording);

    }

    /**
     * Shows two gift-coupon buttons: the left, secondary one opens the offline-use confirmation
     * dialog with the given wording, and the right, primary one opens the shopping cart for online
     * checkout.
     */
    private void setBothOnlineOfflineBtnForGiftCoupon(String OfflineWording) {
        leftButton.setVisibility(VISIBLE);
        CmsColor.getInstance().tintSecondaryButton(leftButton);
        leftButton.setText(OfflineWording);
        leftButton.setOnClickListener(view -> showOfflineUseDialog());
        CmsColor.getInstance().tintPrimaryButton(rightButton);
        rightButton.setText(getContext()
                .getString(R.string.coupon_button_store_checkout_to_receive_for_gift_coupon));
        rightButton.setOnClickListener(
                view -> NavigationRoutes.openShoppingCart(getContext()));
    }

    /**
     * Offline-only variant: hides the left button and turns the right button into the offline-use
     * action, so only one button is shown.
     */
    private void setOnlyOfflineBtnForGiftCoupon(String OfflineWording) {
        leftButton.setVisibility(GONE);
        CmsColor.getInstance().tintPrimaryButton(rightButton);
        rightButton.setText(OfflineWording);
        rightButton.setOnClickListener(view -> showOfflineUseDialog());
    }

    /**
     * Sets coupon.directGift before building the text, because ExchangeWay.buildUsablePlaceText
     * receives the whole coupon and may read that flag. The row title differs for gift coupons.
     */
    public void refreshUsablePlace(boolean isDirectGift) {
        if(isDirectGift) {
            coupon.directGift = true;
        }else{
            coupon.directGift = false;
        }
        addItem(coupon.isGiftCoupon() ?
                getContext().getString(R.string.detail_item_title_usable_place_for_gift_coupon)
                : getContext().getString(R.string.detail_item_title_usable_place),
                ExchangeWay.buildUsablePlaceText(getContext(), coupon));
    }

    /**
     * Appends one title/content row at the bottom of contentInner, full width and wrapping its
     * height. Rows stay in call order, so callers must add items in the order they should appear;
     * setCoupon clears the list first.
     */
    public final void addItem(String itemTitle, CharSequence itemContent) {
        CouponDetailItemView couponDetailItemView = new CouponDetailItemView(getContext());
        couponDetailItemView.titleText.setText(itemTitle);
        couponDetailItemView.contentText.setText(itemContent);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentInner.addView(couponDetailItemView, lp);
    }

    /**
     * Signature matches DialogInterface.OnClickListener so it can be passed as a method reference
     * to dialog helpers.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The confirm button calls onOfflineUse, which opens the offline-use route; the message text
     * is built from the coupon by ExchangeWay.
     */
    public final void showOfflineUseDialog() {
        showCouponDialog(getContext(), getContext().getString(R.string.coupon_offline_dialog_confirm_use_msg),
                ExchangeWay.buildOfflineUseText(getContext(), coupon, false), this::onOfflineUse);
    }

    /**
     * Combines the dialling prefix in parentheses with the number, skipping parts that are null or
     * empty. Example: prefix "02" and tel "1234" give "(02)1234"; only a tel of "1234" gives
     * "1234"; a null store or two empty parts give "".
     */
    public final String formatStoreTel(LocationListDataList store) {
        StringBuffer storeTel = new StringBuffer();
        if (store != null) {
            if (!ErrorReporter.isNullOrEmpty(store.getTelPrepend())) {
                storeTel.append(new StringBuilder("(").append(store.getTelPrepend()).append(")").toString());
            }
            if (!ErrorReporter.isNullOrEmpty(store.getTel())) {
                storeTel.append(store.getTel());
            }
        }
        if (storeTel.length() > 0) {
            return storeTel.toString();
        } else {
            return "";
        }
    }

    /**
     * Builds a single spannable where each rule is one paragraph tagged with a NumberedSpan
     * holding its 1-based number; text size is 13dp in pixels.
     */
    public void addUseRules() {
        float defaultContentTextSizeInDp = 13f;
        List<String> useRules = coupon.useRules;
        float textSize = dpToPx(defaultContentTextSizeInDp, getResources().getDisplayMetrics());
        // numbered list, one rule per line
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = 0;
        for (String rule : useRules) {
            int number = index + 1;
            int start = builder.length();
            // A newline goes after every rule except the last. Trace for rules ["A","B"]: "A\n"
            // gets span number 1 over [0,2), then "B" gets number 2 over [2,3), with no trailing
            // newline.
            builder.append(rule);
            if (index < useRules.size() - 1) {
                builder.append("\n");
            }
            builder.setSpan(new NumberedSpan(textSize, number), start, builder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // An empty rule list still adds the row, with empty content.
            index = number;
        }
        addItem(getContext().getString(R.string.detail_item_title_use_rule), builder);
    }

    public void hideButtonLayout() {
        buttonLayout.setVisibility(GONE);
    }

    /**
     * Adds the use-period row only when a non-empty text can be built; other period types add
     * nothing.
     */
    public final void addUsePeriod() {
        String title = coupon.isGiftCoupon() ?
                getContext().getString(R.string.detail_item_title_use_period_for_gift_coupon) :
                getContext().getString(R.string.detail_item_title_use_period);
        String content = "";
        if ("Absolute".equals(coupon.periodType)) {
            // Absolute periods need both start and end times; if either is missing the row is
            // skipped.
            if (coupon.startTime != null && coupon.endTime != null) {
                content = dateFormat.format(new Date(coupon.startTime.getTimeLong())) + " - " +
                        dateFormat.format(new Date(coupon.endTime.getTimeLong()));
            }
        } else if ("Relative".equals(coupon.periodType)) {
            // The status constants are read through a local typed as Coupon.Status; static member
            // access uses only the declared type, so the null value is never dereferenced.
            Coupon.Status status = null;
            // For Relative periods, once the coupon is collected, exchanged, used or outside its
            // use window, the concrete start–end range is shown; these branches read startTime and
            // endTime without null checks.
            if (coupon.status.equals(status.COLLECTED) || coupon.status.equals(status.EXCHANGED) ||
                    coupon.status.equals(status.BEFORE_USE_TIME) || coupon.status.equals(status.AFTER_USE_TIME)|| coupon.status.equals(status.USED)) {
                content = dateFormat.format(new Date(coupon.startTime.getTimeLong())) + " - " +
                        dateFormat.format(new Date(coupon.endTime.getTimeLong()));
            } else if (coupon.currentUseIndex + 1 > 1) {
                content = getContext().getString(R.string.coupon_detail_usingtime_not_now, String.valueOf(coupon.currentUseIndex + 1),
                        String.valueOf(coupon.totalUseTimes));
            } else {
                content = getContext().getString(R.string.coupon_detail_usingtime_now, String.valueOf(coupon.totalUseTimes));
            }
        }
        if (!content.isEmpty()) {
            addItem(title, content);
        }
    }

    public void hideProgress() {
        progressView.setVisibility(GONE);
    }

    /**
     * Bound as the check-detail action on the gift-features row; opens the free-gift promotion for
     * coupon.promotionId.
     */
    public void onCheckDetail(View view) {
        NavigationRoutes.openPromotionFreeGiftDetail(getContext(), coupon.promotionId);
    }

    /**
     * Callback for the exchange-way dialog. true goes to the points confirmation limited to the
     * online channel; false encodes the coupon id, serialises the whole coupon to JSON with Gson
     * and opens the store-selection web view hosted by activity.
     */
    public void submitCollect(boolean isOnline){
        if(isOnline) {
            showPointExchangeDialog(ExchangeWay.Mode.Online);
        }else{
            String couponId = AppConfigFlags.encodeId(String.valueOf(coupon.couponId));
            String jsonCoupon = new Gson().toJson(coupon);
            AppRoutes.routeCouponSelectStoreWebView(jsonCoupon, couponId).navigate(activity, null);
        }
    }

    /**
     * Dialog-button signature; it ignores its arguments and opens the home page.
     */
    public void onStoreCheckoutDialog(DialogInterface dialog, int which) {
        NavigationRoutes.openHomepage(getContext());
    }

    /**
     * The yes button asks the presenter to exchange points for this coupon, and no dismisses. Both
     * buttons, the message and the dialog flags are passed to showOptionsDialog.
     */
    public void onExchangePointsClick(View view) {
        showOptionsDialog(getContext(), null, getContext().getString(R.string.coupon_exchange_points_wording),
                getContext().getString(R.string.dialog_btn_yes), (dialog, which) -> presenter.exchangePoints(coupon),
                getContext().getString(R.string.dialog_btn_no), (dialog, which) -> dialog.dismiss(),
                false, null);
    }

    /**
     * Null-checked, unlike the other presenter calls, so it can run from a dialog even if no
     * presenter was injected.
     */
    public void onExchangeConfirm(DialogInterface dialog, int which){
        if (presenter != null) presenter.refresh();
    }

    /**
     * Passes the coupon's store as a Parcelable under the key "o2oStore" and launches the store
     * detail fragment through ActivityLauncher.
     */
    public void onStoreDetailClick(View view) {
        Context context = getContext();
        LocationListDataList store = coupon.store;
        Bundle bundle = new Bundle();
        bundle.putParcelable("o2oStore", store);
        ActivityLauncher launcher = ActivityLauncher.of(O2OStoreDetailFragment.class);
        launcher.arguments = bundle;
        launcher.start(context);
    }

    /**
     * The clicked view must be an AppCompatTextView; its text is used as the number. "tel:" is
     * prefixed unless already present, so "(02)1234" becomes "tel:(02)1234".
     */
    public void onTelClick(View view) {
        CharSequence tel = ((AppCompatTextView) view).getText();
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(tel.toString().contains("tel:")?Uri.parse(tel.toString()):Uri.parse("tel:" + tel));
        // Resolving the dial intent first avoids starting an activity that does not exist, for
        // example on devices without a dialler; the fallback toast uses the application context.
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent);
        } else {
            String message = context.getString(R.string.no_dialing_function_message);
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public void onRequestUse(View view) {
        presenter.requestUse(coupon);
    }

    public void onLoginRequired(View view) {
        showNoCancelDialog(getContext(), getContext().getString(R.string.coupon_take_login_dialog_message),
                (dialogInterface, btn) -> {
                    AppRoutes.routeLoginMain().start(getContext());
                });
    }

    /**
     * Chooses the collect flow. If the pick-up option is shown and only offline is supported, it
     * goes straight to store selection. If both channels are supported, it asks for the exchange
     * way. Every other case, including showPickupOption false, shows the points dialog for all
     * channels.
     */
    public void onButtonClick(View view) {
        if (coupon.supportsOffline && !coupon.supportsOnline && coupon.showPickupOption == true) {
            String couponId = AppConfigFlags.encodeId(String.valueOf(coupon.couponId));
            String jsonCoupon = new Gson().toJson(coupon);
            AppRoutes.routeCouponSelectStoreWebView(jsonCoupon, couponId).navigate(activity, null);
        }else if (coupon.supportsOffline && coupon.supportsOnline && coupon.showPickupOption == true) {
            showExchangeWayDialog();
        }else {
            showPointExchangeDialog(ExchangeWay.Mode.All);
        }
    }

    public void openLogin(View view) {
        AppRoutes.routeLoginMain().navigate(getContext(),null);
    }

    /**
     * Opens the offline-use route for this coupon and shop; the two trailing string arguments are
     * fixed values passed unchanged.
     */
    public void onOfflineUse(View view) {
        AppRoutes.routeCouponOfflineUse(coupon.couponId, coupon.shopId, "com.torlanix.module.coupon.ui.use.offline.use", "giftecoupon")
                .start(getContext());
    }

    /**
     * Reloads through the presenter and logs another page view each time, unlike setCoupon, which
     * logs only the first coupon.
     */
    public void onDetailRefresh() {
        presenter.refresh();
        trackPageView();
    }

    /**
     * Logs a page view for e-coupons (coupon id as both name and id) and for gift coupons (page
     * title as name). Shipping coupons and any other types log nothing, and nothing is logged
     * before a coupon is set.
     */
    public final void trackPageView() {
        if (coupon != null) {
            if (coupon.isECoupon()) {
                AnalyticsTracker.getInstance().logView(getContext().getString(R.string.fa_e_coupon_detail),
                        String.valueOf(coupon.couponId), String.valueOf(coupon.couponId), false);
            } else if (coupon.isGiftCoupon()) {
                AnalyticsTracker.getInstance().logView(getContext().getString(R.string.fa_gift_e_coupon_detail),
                        getContext().getString(R.string.gift_coupon_detail_page_title),
                        String.valueOf(coupon.couponId), false);
            } else if (coupon.isShippingCoupon()) {
                // shipping coupons are not tracked
            }
        }
    }

    /**
     * Hides the secondary button and turns the other one into a disabled, white-on-grey label with
     * the given wording; the button stays disabled until something re-enables it.
     */
    public final void setButtonInvalid(Button nonUseBtn, Button useBtn, int invalidButtonWordingId){
        nonUseBtn.setVisibility(GONE);
        useBtn.setText(getContext().getString(invalidButtonWordingId));
        useBtn.setTextColor(getContext().getResources().getColor(R.color.cms_color_white, getContext().getTheme()));
        useBtn.setBackgroundResource(R.drawable.coupon_invalid_btn_bg);
        useBtn.setEnabled(false);
    }

    /**
     * Online-only gift button: one primary button that opens the shopping cart.
     */
    public final void setPickUpButton() {
        leftButton.setVisibility(GONE);
        CmsColor.getInstance().tintPrimaryButton(rightButton);
        rightButton.setText(getContext()
                .getString(R.string.coupon_button_store_checkout_to_receive_for_gift_coupon));
        rightButton.setOnClickListener(view -> {
            NavigationRoutes.openShoppingCart(getContext());
        });
    }

    /**
     * Switches between the direct children of this layout (content, empty, progress and error
     * views) by showing exactly the given one and hiding the rest; passing a view that is not a
     * direct child hides all of them.
     */
    public void showOnlyChild(View childView) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == childView) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a take-coupon card for the top of the detail; the exchange button is made INVISIBLE
     * rather than GONE, so it still takes up layout space.
     */
    public View getDirectGiftCouponView() {
        TakeCouponItemView takeCouponItemView = new TakeCouponItemView(getContext());
        takeCouponItemView.setCountdownManager(new CountdownManager());
        takeCouponItemView.bindCoupon(coupon, false, coupon.directGift);
        takeCouponItemView.getExchangeButton().setVisibility(View.INVISIBLE);
        takeCouponItemView.render();

        boolean shouldInvalidTag = false;
        // Direct gifts are marked invalid when the use window has ended, the coupon is used, or
        // its use window has not yet started. startTime and endTime must be non-null here.
        if (coupon.directGift) {
            shouldInvalidTag = coupon.endTime.getTimeLong() < System.currentTimeMillis() ||
                    coupon.status == Coupon.Status.USED ||
                    coupon.startTime.getTimeLong() > System.currentTimeMillis();
        } else {
            // Other coupons are invalid when the use window has ended, stock is 0 or less, the
            // take window has closed, or points are enabled and the coupon is restricted to member
            // tiers.
            shouldInvalidTag = coupon.endTime.getTimeLong() < System.currentTimeMillis() ||
                    coupon.remainingQty <= 0 ||
                    coupon.takeEndTime.getTimeLong() < System.currentTimeMillis() ||
                    (ErrorReporter.isPointsEnabled() && coupon.hasMemberTier && coupon.memberTierRestricted);
        }
        // An invalid coupon only gets its tag restyled in grey; the card is still returned and
        // shown.
        if (shouldInvalidTag) {
            takeCouponItemView.getTagText().setBackgroundResource(R.drawable.bg_coupon_offline_tag_invalid);
            takeCouponItemView.getTagText().setTextColor(
                    ContextCompat.getColor(takeCouponItemView.getContext(), R.color.cms_color_black_40));
        }

        return takeCouponItemView;
    }

    /**
     * Card for point-exchange gift coupons, with its own CountdownManager and the exchange button
     * made invisible.
     */
    public View getGiftCouponViewForPointExchange() {
        CouponItemView couponItemView = new PointExchangeCouponItemView(getContext());
        couponItemView.setCountdownManager(new CountdownManager());
        couponItemView.bind(coupon);
        couponItemView.getExchangeButton().setVisibility(View.INVISIBLE);
        couponItemView.render();

        return couponItemView;
    }

    /**
     * Card for a gift coupon the user already owns; renderExtra runs after render.
     */
    public View getMyGiftCouponView() {
        MyGiftCouponItemView myGiftCouponItemView = new MyGiftCouponItemView(getContext());
        myGiftCouponItemView.setCountdownManager(new CountdownManager());
        myGiftCouponItemView.bind(coupon);
        myGiftCouponItemView.render();
        myGiftCouponItemView.renderExtra();

        return myGiftCouponItemView;
    }

    /**
     * Requires the view's context to be an Activity, since the dialog layout is inflated through
     * its LayoutInflater. OK passes submitCollect and the shopping-cart radio button to
     * ExchangeClickListener; the dialog cannot be dismissed by back or outside taps.
     */
    public final void showExchangeWayDialog(){
        Context context = getContext();
        OnOkClickListener onOkClickListener = this::submitCollect;
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.coupon_gift_exchange_way_dialog, null);
        RadioButton shoppingCartButton = (RadioButton) view.findViewById(R.id.radio_button_shoppingcart);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, new ExchangeClickListener(onOkClickListener, shoppingCartButton));
        builder.setNegativeButton(R.string.cancel, CancelClickListener.INSTANCE);
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Casting to int drops the fraction, so 150.9 points show as "150". If the presenter has no
     * point balance, no dialog appears and nothing else is shown.
     */
    public final void showPointExchangeDialog(ExchangeWay.Mode mode) {
        final String pointsToExchange = String.valueOf((int)coupon.exchangePoints);
        if (presenter.getPointBalance() != null) {
            String pointsBalance = formatPrice(presenter.getPointBalance());
            String message = getContext().getString(R.string.coupon_point_exchange_list_point_to_exchange,
                    pointsBalance, pointsToExchange);
            // Confirming asks the presenter to exchange the coupon through the given channel mode;
            // the cancel button has no listener.
            showTwoButtonDialog(getContext(), message, true,
                    getContext().getString(R.string.coupon_point_exchange_list_ok),
                    (dialog, which) -> presenter.exchangeCoupon(coupon, mode),
                    getContext().getString(R.string.coupon_point_exchange_list_cancel), null);
        }
    }

    /**
     * Skips the row when the description is null or only whitespace.
     */
    public void addDescription() {
        if (coupon.description == null || coupon.description.trim().length() == 0) {
            return;
        }
        addItem(getContext().getString(R.string.detail_item_title_description), coupon.description);
    }

    /**
     * Page-view tracking fires only when the first coupon is set; later calls just replace the
     * coupon.
     */
    public void setCoupon(Coupon coupon) {
        if (this.coupon == null) {
            this.coupon = coupon;
            trackPageView();
        } else {
            this.coupon = coupon;
        }

        // add directGift
        this.directGift = coupon.directGift;

        // auto detection
        if (viewStrategy == defaultStrategy) {
            setFrom(this.coupon.isPointExchange() ? "arg_from_point_exchange_gift_coupon" : "arg_from_direct_gift_coupon_list");
        }
        // Shipping coupons override whatever strategy was chosen above.
        if (coupon.isShippingCoupon()) {
            viewStrategy = new ShippingCouponViewStrategy(this);
        }
        // Clears previous rows so that rebinding for a new coupon does not duplicate items; the
        // strategy then adds them again.
        contentInner.removeAllViews();
        viewStrategy.bind(contentView);

        // Toolbar title follows the coupon type; other types keep the current title.
        if (this.coupon != null && actionBarController != null) {
            if (this.coupon.isECoupon()) {
                actionBarController.setTitleRes(R.string.title_coupon_detail);
            } else if (this.coupon.isGiftCoupon()) {
                actionBarController.setTitleRes(R.string.gift_coupon_detail_page_title);
            } else if (this.coupon.isShippingCoupon()) {
                actionBarController.setTitleRes(R.string.coupon_detail_page_shipping_coupon_title);
            }
        }
    }

    /**
     * Configures gift-coupon buttons for a coupon the user holds. The checks run in order, so a
     * coupon that is both expired and used shows the expired wording.
     */
    public void showPickUpState() {
        buttonLayout.setVisibility(VISIBLE);
        emptyWording.setVisibility(GONE);
        String pickUpWording = getContext().getString(R.string.coupon_button_store_pick_up_for_gift_coupon);

        if (coupon.endTime.getTimeLong() < System.currentTimeMillis()) {
            setButtonInvalid(leftButton, rightButton, R.string.coupon_detail_no_action_reason_after_time);
        } else if (coupon.status == Coupon.Status.USED) {
            setButtonInvalid(leftButton, rightButton, R.string.detail_action_used);
        } else if (coupon.startTime.getTimeLong() > System.currentTimeMillis()) {
            setButtonInvalid(leftButton, rightButton, R.string.gift_coupon_not_yet_started);
        } else {
            // When both channels are supported, exchangeWay narrows the buttons: null or All gives
            // two buttons, Offline gives the offline button, Online gives the cart button. If no
            // branch matches, the buttons keep their earlier state.
            if (coupon.supportsOnline && coupon.supportsOffline) {
                if (coupon.exchangeWay == null || coupon.exchangeWay == ExchangeWay.Mode.All) {
                    setBothOnlineOfflineBtnForGiftCoupon(pickUpWording);
                } else if (coupon.exchangeWay == ExchangeWay.Mode.Offline) {
                    setOnlyOfflineBtnForGiftCoupon(pickUpWording);
                } else if (coupon.exchangeWay == ExchangeWay.Mode.Online) {
                    setPickUpButton();
                }
            } else if (ExchangeWay.isOfflineOnly(getContext(), coupon)) {
                setOnlyOfflineBtnForGiftCoupon(pickUpWording);
            } else if (ExchangeWay.isOnlineOnly(getContext(), coupon)) {
                setPickUpButton();
            }
        }
    }

    /**
     * Configures buttons for a coupon not yet collected. If the presenter allows point exchange, a
     * two-colour, clickable line (grey text then blue text) is shown that opens the
     * exchange-points dialog.
     */
    public void showExchangeState() {
        buttonLayout.setVisibility(VISIBLE);
        emptyWording.setVisibility(GONE);
        if (presenter.canExchangePoints()) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            String mCouponTitle1 = getContext().getString(R.string.coupon_exchange_point_wording_1);
            SpannableString mSpannableTitle1 = new SpannableString(mCouponTitle1);
            mSpannableTitle1.setSpan(new ForegroundColorSpan(
                            getContext().getResources().getColor(R.color.cms_color_black_20)), 0,
                    mCouponTitle1.length(), 0);
            spannableString.append(mSpannableTitle1);
            String mCouponTitle2 = getContext().getString(R.string.coupon_exchange_point_wording_2);
            SpannableString mSpannableTitle2 = new SpannableString(mCouponTitle2);
            mSpannableTitle2.setSpan(
                    new ForegroundColorSpan(
                            getContext().getResources().getColor(R.color.cms_color_regularBlue)),
                    0, mCouponTitle2.length(), 0);
            spannableString.append(mSpannableTitle2);
            exchangePointWording.setText(spannableString, TextView.BufferType.SPANNABLE);
            exchangePointWording.setVisibility(VISIBLE);
            exchangePointWording.setOnClickListener(this::onExchangePointsClick);
        }

        String pickUpWording;

        // Gift coupons use gift-specific pick-up wording; other coupons use the generic one.
        if (coupon.isGiftCoupon()) {
            pickUpWording = getContext().getString(R.string.coupon_button_store_pick_up_for_gift_coupon);
        }else{
            pickUpWording = getContext().getString(R.string.coupon_button_store_pick_up);
        }

        // Before the start time, only a disabled not-yet-started button is shown. Unlike
        // showPickUpState, expiry and used status are not checked here.
        if (coupon.startTime.getTimeLong() > new java.util.Date().getTime()) {
            leftButton.setVisibility(GONE);
            rightButton.setTextColor(getContext().getResources().getColor(R.color.cms_color_white));
            rightButton.setBackgroundResource(R.drawable.coupon_invalid_btn_bg);
            rightButton.setText(getContext().getString(R.string.gift_collection_not_yet_started));
            rightButton.setEnabled(false);
        } else {
            // Same channel selection as in showPickUpState.
            if (coupon.supportsOnline && coupon.supportsOffline) {
                if (coupon.exchangeWay == null || coupon.exchangeWay == ExchangeWay.Mode.All) {
                    setBothOnlineOfflineBtnForGiftCoupon(pickUpWording);
                } else if (coupon.exchangeWay == ExchangeWay.Mode.Offline) {
                    setOnlyOfflineBtnForGiftCoupon(pickUpWording);
                } else if (coupon.exchangeWay == ExchangeWay.Mode.Online) {
                    setPickUpButton();
                }
            } else if (ExchangeWay.isOfflineOnly(getContext(), coupon)) {
                setOnlyOfflineBtnForGiftCoupon(pickUpWording);
            } else if (ExchangeWay.isOnlineOnly(getContext(), coupon)) {
                setPickUpButton();
            }
        }
    }

    /**
     * With points enabled, the value is grouped with no decimals: 12345.6 becomes "12,346"
     * (DecimalFormat's default half-even rounding). Otherwise the row asks the user to log in to
     * see points.
     */
    public void addExchangePoint() {
        if (ErrorReporter.isPointsEnabled()) {
            DecimalFormat decimalFormat = new DecimalFormat("#,##0");
            String pointPriceFormat = decimalFormat.format(coupon.exchangePoints);
            addItem(getContext().getString(R.string.detail_item_title_exchange_point),
                    getContext().getString(R.string.detail_item_title_points, pointPriceFormat));
        } else {
            addItem(getContext().getString(R.string.detail_item_title_exchange_point),
                    getContext().getString(R.string.login_to_view_points));
        }
    }

    /**
     * Adds a store card only for offline-only coupons that have a store.
     */
    public void addStoreInfo(boolean isOfflineOnly) {
        if (!isOfflineOnly || coupon.store == null) {
            return;
        }
        StoreInfoView storeInfoView = new StoreInfoView(getContext());
        // A deleted or hidden store shows the no-exchange group and gets a no-op click listener;
        // otherwise tapping the card opens the store detail.
        if (coupon.store.isDelete() || coupon.store.isInvisible()) {
            storeInfoView.getNoExchangeGroup().setVisibility(VISIBLE);
            storeInfoView.getCanExchangeGroup().setVisibility(GONE);
            storeInfoView.getTel().setVisibility(GONE);
            storeInfoView.setOnClickListener(view -> {});
        } else {
            storeInfoView.getNoExchangeGroup().setVisibility(GONE);
            storeInfoView.getCanExchangeGroup().setVisibility(VISIBLE);
            storeInfoView.getTel().setVisibility(VISIBLE);
            storeInfoView.setOnClickListener(this::onStoreDetailClick);
        }

        // This block runs after the branch above, so a non-empty number makes the tel view visible
        // and dialable even when the store is deleted or hidden.
        String tel = formatStoreTel(coupon.store);
        if (!"".equals(tel)){
            storeInfoView.getTel().setText(tel);
            storeInfoView.getTel().setOnClickListener(this::onTelClick);
            storeInfoView.getTel().setVisibility(VISIBLE);
        }else{
            storeInfoView.getTel().setVisibility(GONE);
        }
        storeInfoView.getAddress().setText(coupon.store.getAddress());
        storeInfoView.getStoreName().setText(coupon.store.getName());
        storeInfoView.getTitle().setText(getContext().getString(R.string.detail_store_info_store_title));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 8dp bottom margin, converted to pixels, separates the card from the next row.
        lp.bottomMargin =
                dpToPx(8f, getResources().getDisplayMetrics());

        contentInner.addView(storeInfoView, lp);
    }

    /**
     * Inserted at index 0, so the card sits above all rows however late it is added. Margins are
     * 15dp top, 9dp bottom and 12dp on each side; null is ignored.
     */
    public void addTopView(View topView) {
        if (topView != null) {
            LinearLayout.LayoutParams
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin =
                    dpToPx(15f, getResources().getDisplayMetrics());
            lp.bottomMargin =
                    dpToPx(9f, getResources().getDisplayMetrics());
            lp.rightMargin =
                    dpToPx(12f, getResources().getDisplayMetrics());
            lp.leftMargin =
                    dpToPx(12f, getResources().getDisplayMetrics());
            contentInner.addView(topView, 0, lp);
        }
    }

    /**
     * Writes coupon.directGift from the argument before the ExchangeWay checks, which receive the
     * coupon. The row is skipped when the coupon is neither online-only nor has an offline
     * channel.
     */
    public void addGiftFeatures(boolean isOfflineOnly) {
        if (isOfflineOnly) {
            coupon.directGift = true;
        } else {
            coupon.directGift = false;
        }
        if (!ExchangeWay.isOnlineOnly(getContext(), coupon)) {
            if (!ExchangeWay.hasOfflineChannel(getContext(), coupon)) {
                return;
            }
        }
        String title = getContext().getString(R.string.detail_item_title_gift_features);
        List<String> mList = ErrorReporter.splitLines(coupon.giftFeaturesText);
        StringBuilder stringBuilder = new StringBuilder();
        // Empty lines are dropped and the rest joined with newlines. Lines ["A","","B"] give
        // "A\nB\n", and the trailing newline is trimmed to "A\nB".
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isEmpty()) {
                stringBuilder.append(mList.get(i)).append("\n");
            }
        }
        // A single kept line is at least two characters with its newline, so the check trims it;
        // with no kept lines the builder is empty and nothing is deleted.
        if (stringBuilder.length() > 1) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        String content = stringBuilder.toString();
        CouponDetailItemView couponDetailItemView = new CouponDetailItemView(getContext());
        couponDetailItemView.titleText.setText(title);
        couponDetailItemView.contentText.setText(content);
        // Content is capped at four lines, and the row's check-detail action opens the free-gift
        // promotion.
        couponDetailItemView.setContentMaxLines(4);
        couponDetailItemView.setCheckDetail(this::onCheckDetail);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentInner.addView(couponDetailItemView, lp);

    }

    /**
     * Adds a minimum-spend row only when the coupon has a minimum price, formatted with currency.
     */
    public void addLimitation() {
        if (coupon.hasMinPrice) {
            FormattedPrice priceView = parse(coupon.minPrice);
            priceView.showCurrency = true;
            String priceFormat = priceView.toString();
            addItem(getContext().getString(R.string.detail_item_title_limitation),
                    getContext().getString(R.string.coupon_using_min_price, priceFormat));
        }
    }

    /**
     * Chooses among four wordings: with or without a minimum price, crossed with a zero maximum
     * discount limit (the no-limit variants) or a non-zero one (which include the discount text).
     * compareTo is used so that BigDecimal scale does not matter: 0.00 counts as zero.
     */
    public void addLimitationWithDiscount(){
        String discount = CouponUtils.INSTANCE.getCouponDiscountText(getContext(), coupon);

        if(coupon.hasMinPrice){
            FormattedPrice priceView = parse(coupon.minPrice);
            priceView.showCurrency = true;
            String priceFormat = priceView.toString();
            if (coupon.getECouponMaxDiscountLimit().compareTo(ZERO) == 0){
                addItem(getContext().getString(R.string.detail_item_title_limitation),
                        getContext().getString(R.string.detail_item_content_limitation_no_limit, priceFormat));
            }else{
                addItem(getContext().getString(R.string.detail_item_title_limitation),
                        getContext().getString(R.string.detail_item_content_limitation, priceFormat, discount));
            }
        }else{
            if (coupon.getECouponMaxDiscountLimit().compareTo(ZERO) == 0){
                addItem(getContext().getString(R.string.detail_item_title_limitation),
                        getContext().getString(R.string.detail_item_content_limitation_zero_no_limit));
            } else {
                addItem(getContext().getString(R.string.detail_item_title_limitation),
                        getContext().getString(R.string.detail_item_content_limitation_zero, discount));
            }
        }
    }

    public void setActionBarController(@Nullable ToolbarController controller) {
        actionBarController = controller;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setCouponAnalytics(CouponAnalytics analytics) {
        this.couponAnalytics = analytics;
    }

    /**
     * Maps a route argument to a strategy. "arg_from_gift_coupon_link" selects the shared
     * defaultStrategy, which lets setCoupon auto-detect later; any unknown or null value gets a
     * new DefaultViewStrategy, which does not. The two shopping-cart and direct-list gift routes
     * differ only in the boolean passed to GiftCouponViewStrategy.
     */
    public void setFrom(String from) {
        if ("arg_from_point_exchange".equals(from)) {
            viewStrategy = new PointExchangeViewStrategy(this);
        } else if ("arg_from_point_exchange_gift_coupon".equals(from)) {
            viewStrategy = new PointExchangeGiftViewStrategy(this);
        } else if ("arg_from_my_gift_coupon".equals(from)) {
            viewStrategy = new MyGiftViewStrategy(this);
        } else if ("arg_from_shopping_cart_gift_coupon_point_exchange".equals(from)) {
            viewStrategy = new ShoppingCartPointExchangeViewStrategy(this);
        } else if ("arg_from_shopping_cart_gift_coupon".equals(from)) {
            viewStrategy = new GiftCouponViewStrategy(this,false);
        } else if("arg_from_direct_gift_coupon_list".equals(from)) {
            viewStrategy = new GiftCouponViewStrategy(this,true);
        } else if("arg_from_gift_coupon_link".equals(from)) {
            viewStrategy = defaultStrategy;
        } else {
            viewStrategy = new DefaultViewStrategy(this);
        }
    }

    /**
     * Joins tier card names with ", " and ends with a space: ["Gold","Silver"] gives "Gold, Silver
     * ". A null list gives an empty name in the content string. Nothing is added unless
     * hasMemberTier is set.
     */
    public void addMemberTier() {
       if (coupon.hasMemberTier) {
           StringBuilder levelDisplayText = new StringBuilder();
           if (coupon.memberTiers != null) {
               for (int i = 0; i < coupon.memberTiers.size(); i++) {
                   levelDisplayText.append(coupon.memberTiers.get(i).getCrmCardName());
                   if (i == coupon.memberTiers.size() - 1) {
                       levelDisplayText.append(" ");
                   }else{
                       levelDisplayText.append(", ");
                   }
               }
           }else{
               levelDisplayText.append("");
           }

           addItem(getContext().getString(R.string.gift_member_tier_level_title),
                   getContext().getString(R.string.gift_member_tier_level_content, levelDisplayText));
       }

    }

    /**
     * Skips the row when the name is null or only whitespace.
     */
    public void addName(){
        if (coupon.name == null || coupon.name.trim().length() == 0) {
            return;
        }
        addItem(getContext().getString(R.string.detail_item_title_name), coupon.name);
    }

    public void addNotice() {
        // The notice string resource holds HTML markup, so it is converted to styled text before
        // it is shown.
        Spanned text = Html.fromHtml(getContext().getString(R.string.detail_notice_pointexchagne_gift_coupon));
        addItem(getContext().getString(R.string.detail_item_title_notice), text);
    }

    /**
     * Shows the link in a single-button dialog, falling back to preText when the link is null or
     * empty; no navigation happens.
     */
    public void openLink(String preText, String link) {
        if (link == null || link.isEmpty()) {
            link = preText;
        }
        showNoCancelDialog(getContext(), link, null);
    }

    /**
     * Adds the branch-store row only for coupons with an offline path and a non-empty branch name.
     */
    public void addBranchStore() {
        if (ExchangeWay.isOfflineOnly(getContext(), coupon) || ExchangeWay.hasOfflineChannel(getContext(), coupon)) {
            if (!ErrorReporter.isNullOrEmpty(coupon.branchStoreName)) {
                addItem(getContext().getString(R.string.coupon_branch_store), coupon.branchStoreName);
            }
        }
    }

    /**
     * Requires both take times; without them no row is added.
     */
    public final void addTakePeriod() {
        if (coupon.takeStartTime == null || coupon.takeEndTime == null) {
            return;
        }
        final String title;
        // Unless takePeriodTitle forces the generic title, gift coupons get the gift exchange-time
        // title, point-exchange coupons the exchange-time title and the rest the take-period
        // title.
        if (takePeriodTitle) {
            title = getContext().getString(R.string.detail_item_title_take_period);
        } else {
            if (coupon.isGiftCoupon()) {
                title = getContext().getString(R.string.detail_item_title_exchange_time_for_gift_coupon);
            } else if (coupon.isPointExchange()) {
                title = getContext().getString(R.string.detail_item_title_exchange_time);
            } else {
                title = getContext().getString(R.string.detail_item_title_take_period);
            }
        }
        String content;
        content = dateFormat.format(new Date(coupon.takeStartTime.getTimeLong())) + " - " +
                dateFormat.format(new Date(coupon.takeEndTime.getTimeLong()));
        addItem(title, content);
    }

    /**
     * Appends the take-period and use-period rows after existing rows without clearing them, so
     * calling it twice adds them twice.
     */
    public void refreshTimeInfo() {
        this.takePeriodTitle = false;
        addTakePeriod();
        addUsePeriod();
    }

    public void addUseRange() {
        addItem(getContext().getString(R.string.detail_item_title_use_range),
                getContext().getString(R.string.detail_item_content_use_range));
    }

    /**
     * Stores the presenter that the click handlers and retry button call; there is no null check.
     */
    @Override
    public void setPresenter(CouponDetailPresenter presenter) {
        this.presenter = presenter;
    }
}

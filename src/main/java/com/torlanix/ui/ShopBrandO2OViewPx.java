/*
 * A brand-page block that shows a custom link, a pay-app button, a points line and a barcode
 * entry, and picks its behaviour from whether the API settings provider holds a cookie.
 * showCustomizeBrand must run first, because it stores the activity and point data and wires the
 * click listeners. When a logged-out user clicks, the view writes a pending target into
 * TargetPreferences and opens login. onResume then re-reads the login state, clears that target
 * and replays it once the member is LocationVip.
 */
package com.torlanix.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlanix.data.model.brand.CustomizeBrandData;
import com.torlanix.data.model.brand.OuterPoint;
import com.torlanix.ui.ShopBrandO2OView.MemberStatus;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.home.ui.NoOpDialogClickListener;
import app.cms.brand.view.CustomizeBrandView;
import app.home.ui.TargetPreferences;
import app.prompt.CoroutineUtils;
import app.config.pay.ExternalAppKey;
import app.config.AppConfig;
import app.member.sync.MemberHelper;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;
import app.tracking.AnalyticsTracker;
import app.brivanor.DebouncedClickListener;
import app.coupon.nav.args.AppRoutes;
import common.base.util.ErrorReporter;

/**
 * 商家首頁 O2O
 *
 */
public class ShopBrandO2OViewPx extends ConstraintLayout implements CustomizeBrandView {

    /**
     * These views are found in the constructor after the layout is inflated; showCustomizeBrand
     * and updatePointText give them their text and click listeners.
     */
    public TextView group1Text;
    public ImageView group2Image;
    public TextView pointText;
    public ImageView barcodeImage;
    /**
     * Set by getMemberStatus in the constructor and again in onResume; it decides what link clicks
     * do and what the points line shows.
     */
    public MemberStatus memberStatus;
    /**
     * Set only by showCustomizeBrand, so it is null until that call; the barcode screen is opened
     * with it.
     */
    public Activity hostActivity;
    public MemberHelper loginInfo;
    /**
     * May stay null, or hold null Data; updatePointText falls back to the barcode prompt in both
     * cases.
     */
    public OuterPoint outerPoint;
    /**
     * Holds the pending target written before a login redirect; onResume reads it back.
     */
    public TargetPreferences pendingStore;

    public ShopBrandO2OViewPx(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the layout's children here, which the
        // findViewById calls below need.
        inflate(getContext(), R.layout.layout_o2o_brand_px, this);

        setBackgroundColor(CmsColor.getInstance().getBackgroundColor());

        group1Text = findViewById(R.id.brand_o2o_layout_group1_text);
        group2Image = findViewById(R.id.brand_o2o_layout_group2_image);
        pointText = findViewById(R.id.brand_o2o_layout_point_text);
        barcodeImage = findViewById(R.id.brand_o2o_layout_barcode_img);

        loginInfo = new MemberHelper(getContext());
        memberStatus = getMemberStatus();
        pendingStore = new TargetPreferences(getContext());
    }

    /**
     * Gives one of only two states: LocationVip when a cookie exists, NotLogin otherwise; no other
     * MemberStatus value comes from here.
     */
    private MemberStatus getMemberStatus() {
        MemberStatus memberStatus = MemberStatus.NotLogin;

        if (ApiClientManager.INSTANCE.getSettingsProvider().hasCookie()) {
            memberStatus = MemberStatus.LocationVip;
        }

        return memberStatus;
    }

    /**
     * Static form of isInfoComplete, used by the barcode listener.
     */
    public static boolean hasCompleteInfo(ShopBrandO2OViewPx view) {
        return view.isInfoComplete();
    }

    /**
     * True only when both the card number and the barcode are non-empty; TextUtils.isEmpty counts
     * null and "" alike as missing.
     */
    public final boolean isInfoComplete() {
        return !TextUtils.isEmpty(loginInfo.getCardNumber()) && !TextUtils.isEmpty(loginInfo.getBarcode());
    }

    /**
     * Binds brand data and listeners. brandData.VipMemberCustomLinkGroup01 must be non-null,
     * because its DisplayText and Url are read here and again on each click.
     */
    @Override
    public void showCustomizeBrand(Activity activity, final CustomizeBrandData brandData, final OuterPoint outerPoint) {
        this.outerPoint = outerPoint;
        hostActivity = activity;

        group1Text.setText(brandData.VipMemberCustomLinkGroup01.DisplayText);
        group1Text.setTag(getResources().getString(R.string.o2o_point));

        group1Text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs both analytics events before acting, so a click is recorded even when it
                // ends in a login redirect.
                AnalyticsTracker.getInstance().sendEventParts(getResources().getString(R.string.ga_category_o2o_block),
                        getResources().getString(R.string.ga_action_o2o_custom),
                        getResources().getString(R.string.ga_label_o2o_group1));

                AnalyticsTracker.getInstance()
                        .logSelectContent(getContext().getString(
                                R.string.fa_app_brand_002),
                                null, null, getContext().getString(R.string.fa_home),
                                null, brandData.VipMemberCustomLinkGroup01.Url);

                // the tag is read but not used
                group1Text.getTag().toString();
                // Reads memberStatus at click time, so a status refreshed by onResume applies
                // without binding the listeners again.
                handleLinkClick(memberStatus, brandData.VipMemberCustomLinkGroup01.Url);
            }
        });
        group2Image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().sendEventParts(getResources().getString(R.string.ga_category_o2o_block),
                        getResources().getString(R.string.ga_action_o2o_custom),
                        getResources().getString(R.string.ga_label_o2o_group2));

                AnalyticsTracker.getInstance()
                        .logSelectContent(getContext().getString(
                                R.string.fa_app_brand_003), null, null,
                                getContext().getString(R.string.fa_home), null, null);

                // The PXPay entry from AppConfig supplies the package, the minimum version code,
                // the activity and the display name used below.
                String packageName = AppConfig.findByName(ExternalAppKey.PXPay).packageName;
                int versionCode = AppConfig.findByName(ExternalAppKey.PXPay).versionCode;
                // The version code is passed with the package, so the app counts as installed only
                // if that version check passes.
                boolean isPXPayInstalled = ErrorReporter.isAppInstalled(getContext(), packageName, versionCode);
                if (isPXPayInstalled) {
                    ComponentName cn = new ComponentName(packageName, AppConfig.findByName(ExternalAppKey.PXPay).activityName);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context
                    // is not an Activity.
                    Intent intent = new Intent().setComponent(cn).setAction(Intent.ACTION_VIEW)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } else {
                    final Intent intent = new Intent().setAction(Intent.ACTION_VIEW)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(Uri.parse("market://details?id=" + packageName));

                    // The message is formatted with the app name; the download button starts the
                    // store intent and the other button does nothing.
                    UiUtilsKt.showConfirmDialog(getContext(), null,
                            String.format(
                                    getContext().getString(R.string.shop_brand_o2o_app_not_install_message),
                                    AppConfig.findByName(ExternalAppKey.PXPay).appName),
                            (dialog, which) -> {
                                getContext().startActivity(intent);
                            },
                            getContext().getString(R.string.shop_brand_o2o_app_not_install_download),
                            NoOpDialogClickListener.INSTANCE
                    ).show();
                }
            }
        });

        updatePointText();

        // Only the barcode image gets its listener here; pointText gets the same one in
        // updatePointText.
        barcodeImage.setOnClickListener(barcodeClickListener);
    }

    /**
     * Shared by barcodeImage and pointText. With complete card info it opens the barcode screen on
     * hostActivity. Otherwise it acts only when NotLogin, saving target.barcode with the status
     * name and opening login. A LocationVip member with incomplete info gets nothing beyond the
     * analytics events.
     */
    public View.OnClickListener barcodeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsTracker.getInstance().sendEventParts(getResources().getString(R.string.ga_category_o2o_block),
                    getResources().getString(R.string.ga_action_o2o_barcode),
                    getResources().getString(R.string.ga_label_o2o_show_barcode));

            AnalyticsTracker.getInstance()
                    .logSelectContent(getContext().getString(R.string.fa_app_brand_001),
                            null, null, getContext().getString(R.string.fa_home), null, null);

            if (hasCompleteInfo(ShopBrandO2OViewPx.this)) {
                new DebouncedClickListener().open(hostActivity);
            } else {
                MemberStatus status = ShopBrandO2OViewPx.this.memberStatus;
                if (status == MemberStatus.NotLogin) {
                    // The status name saved here is compared in onResume to tell whether login
                    // actually changed the state.
                    SharedPreferences.Editor editor = ShopBrandO2OViewPx.this.pendingStore.preferences.edit();
                    editor.putString("pending.target.member.status.before.login", status.name());
                    editor.putString("pending.target", "target.barcode");
                    editor.apply();

                    AppRoutes.routeLoginMain().dispatch(ShopBrandO2OViewPx.this.getContext(), null);
                }
            }
        }
    };

    /**
     * LocationVip opens the URL in an in-app web view. NotLogin saves target.url and the URL, then
     * opens login. Any other status is ignored.
     */
    public final void handleLinkClick(MemberStatus status, String targetUrl) {
        switch (status) {
            case LocationVip:
                Context context = getContext();

                CoroutineUtils.webViewForUrl(
                    targetUrl)
                    .navigate(context);
                break;
            case NotLogin:
                SharedPreferences.Editor editor = pendingStore.preferences.edit();
                editor.putString("pending.target.member.status.before.login", status.name());
                editor.putString("pending.target", "target.url");
                editor.putString("target.url.value", targetUrl);
                editor.apply();
                // The editor's apply updates the in-memory preferences at once, so onResume sees
                // these keys even if the disk write is still pending.
                AppRoutes.routeLoginMain().dispatch(getContext(), null);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the points text from status and point data. The digit check counts characters of
     * String.valueOf, so a minus sign counts too. Example: Point 1234567 has 7 characters and gets
     * the out-of-range text; 12345 is formatted into shop_brand_o2o_points.
     */
    public final void updatePointText() {
        String text;
        TextView view = pointText;
        MemberStatus memberStatus = this.memberStatus;
        OuterPoint outerPoint = this.outerPoint;
        switch (memberStatus) {
            case NotLogin:
                text = getContext().getString(R.string.shop_brand_o2o_point_join_now);
                break;
            case LocationVip:
                // Null point data or null Data shows the barcode prompt instead of a number.
                if (outerPoint == null || outerPoint.Data == null) {
                    text = getContext().getString(R.string.shop_brand_o2o_point_barcode);
                } else if (String.valueOf(outerPoint.Data.Point).length() > 6) {
                    text = getContext().getString(R.string.shop_brand_o2o_points_out_of_range);
                } else {
                    text = getContext().getString(R.string.shop_brand_o2o_points,
                            outerPoint.Data.Point);
                }
                break;
            default:
                text = getContext().getString(R.string.shop_brand_o2o_point_barcode);
        }

        view.setText(text);
        // pointText gets the barcode listener again on every refresh, so tapping the points line
        // behaves like tapping the barcode.
        pointText.setOnClickListener(barcodeClickListener);
    }

    /**
     * Replays a click that was deferred for login. The status is refreshed and shown first, then
     * the pending target is checked.
     */
    @Override
    public void onResume() {
        memberStatus = getMemberStatus();
        updatePointText();

        String pendingTarget = pendingStore.preferences.getString("pending.target", "");

        // No pending target, so there is nothing to replay.
        if (pendingTarget.equals("")) {
            return;
        }

        String pendingTrigger = pendingStore.preferences.getString("pending.target.member.status.before.login", "");

        // The status is the same as when the click was saved, for example NotLogin after an
        // abandoned login, so the target is dropped without acting.
        if (pendingTrigger.equals(memberStatus.name())) {
            pendingStore.clearTarget();

            return;
        }

        // The URL is read before clearTarget so the value is in hand whatever that call removes.
        String targetValue = pendingStore.preferences.getString("target.url.value", "");
        // Cleared whether or not the replay below happens.
        pendingStore.clearTarget();

        if (memberStatus != MemberStatus.LocationVip) {
            return;
        }

        // A barcode replay also needs complete card info; without it the target is dropped
        // silently.
        if (pendingTarget.equals("target.barcode") && isInfoComplete()) {
            new DebouncedClickListener().open(hostActivity);
        } else if (pendingTarget.equals("target.url")) {
            Context context = getContext();

            CoroutineUtils.webViewForUrl(
                targetValue)
                .navigate(context);
        }
    }

    @Override
    public void show() {
        this.setVisibility(VISIBLE);
    }
}

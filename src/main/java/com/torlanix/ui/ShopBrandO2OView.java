/*
 * Shows a brand membership block with two configurable link texts, a point display and a barcode
 * image. Its behaviour depends on a member status derived from the login cookie and a location VIP
 * check. showCustomizeBrand binds the data and click handlers, and it must run first because it
 * sets the activity and point data those handlers read. When a user who is not logged in or not
 * yet VIP starts an action, it is saved as a pending target in SharedPreferences, and a dialog
 * then sends the user to login or settings. onResume recomputes the status and replays that target
 * when the status changed to LocationVip after it was saved.
 */
package com.torlanix.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlanix.data.model.brand.CustomizeBrandData;
import com.torlanix.data.model.brand.OuterPoint;
import com.torlanix.web.FamilyWebViewWithControlsFragment;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.api.ApiReturnCode;
import app.cms.brand.view.CustomizeBrandView;
import app.config.AppConfig;
import app.coupon.nav.args.AppRoutes;
import app.launcher.ActivityLauncher;
import app.core.launch.FragmentLauncher;
import app.member.sync.MemberHelper;
import app.brivanor.DebouncedClickListener;
import app.core.common.navi.action.ActionRouter;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;
import app.ui.theme.UiUtilsKt;

public class ShopBrandO2OView extends ConstraintLayout implements CustomizeBrandView {

    public TextView            group1Text;
    public TextView            group2Text;
    public TextView            pointText;
    public ImageView           barcodeImage;

    /**
     * Supplies the card number and code that hasAccountInfo checks and the VIP check that
     * getMemberStatus uses.
     */
    public MemberHelper        accountManager;
    public TargetStore         targetStore;

    /**
     * Set in the constructor and refreshed in onResume; the click handlers, getSize and
     * updatePointText all branch on it.
     */
    public MemberStatus        memberStatus;
    /**
     * outerPoint and activity stay null until showCustomizeBrand runs. outerPoint may also be null
     * afterwards, and the point text and size then treat it as having no data.
     */
    public OuterPoint          outerPoint;
    public Activity            activity;

    public ShopBrandO2OView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewGroup.inflate(getContext(), R.layout.layout_o2o_brand_family, this);

        group1Text = this.findViewById(R.id.brand_o2o_layout_group1_text);
        group2Text = this.findViewById(R.id.brand_o2o_layout_group2_image);
        pointText = this.findViewById(R.id.brand_o2o_layout_point_text);
        barcodeImage = this.findViewById(R.id.brand_o2o_layout_barcode_img);

        accountManager = new MemberHelper(this.getContext());
        // Must come after the accountManager assignment, because getMemberStatus calls
        // isLocationVip on it.
        memberStatus = getMemberStatus();
        targetStore = new TargetStore(this.getContext());
    }

    /**
     * Without a cookie the status is NotLogin, and the VIP check is never consulted. With a
     * cookie, isLocationVip decides between LocationVip and Login.
     */
    private MemberStatus getMemberStatus() {
        MemberStatus status;
        if (!ApiClientManager.INSTANCE.getSettingsProvider().hasCookie()) {
            status = MemberStatus.NotLogin;
        } else {
            if (accountManager.isLocationVip()) {
                status = MemberStatus.LocationVip;
            } else {
                status = MemberStatus.Login;
            }
        }

        return status;
    }

    private int getSize() {
        int textSize = 0;

        switch (memberStatus) {
            case LocationVip:
                // A missing point result or data, or a return code other than API0001, uses the 14 size;
                // only a successful result sizes by digit count. For example, 123456 (6 digits)
                // gets 13, 12345 gets 14, and 1234 gets 15.
                if (outerPoint == null || outerPoint != null && ApiReturnCode.from(outerPoint.ReturnCode) != ApiReturnCode.API0001 || outerPoint.Data == null) {
                    textSize = dpToPx(14);
                } else {
                    String point = String.valueOf(outerPoint.Data.Point);

                    if (point.length() >= 6) {
                        textSize = dpToPx(13);
                    } else if (point.length() >= 5) {
                        textSize = dpToPx(14);
                    } else {
                        textSize = dpToPx(15);
                    }
                }
                break;
            case NotLogin:
            case Login:
                // Both non-VIP states use the smaller size 11 for their prompt text.
                textSize = dpToPx(11);
                break;
        }

        return textSize;
    }

    /**
     * Shared by the barcode image and the point text. It logs two analytics events, then either
     * opens the barcode flow or records a pending barcode target and shows a dialog.
     */
    public View.OnClickListener barcodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsTracker.getInstance().sendEventParts(getResources().getString(R.string.ga_category_o2o_block),
                    getResources().getString(R.string.ga_action_o2o_barcode),
                    getResources().getString(R.string.ga_label_o2o_show_barcode));

            // firebase analytics
            AnalyticsTracker.getInstance().logSelectContent(
                    getContext().getString(R.string.fa_app_brand_001),
                    null,
                    null,
                    getContext().getString(R.string.fa_home),
                    null,
                    null
            );

            // Account completeness is checked before memberStatus and independently of it. A
            // LocationVip user with missing card data matches neither case below, so only the
            // events are logged.
            if (isAccountComplete(ShopBrandO2OView.this)) {
                new DebouncedClickListener().open(activity);
            } else {
                // handle if not login or not setup
                switch (memberStatus) {
                    case NotLogin:
                        // onResume later compares this saved status with the current one to decide
                        // whether the status changed.
                        targetStore.savePending(memberStatus, "target.barcode");
                        showNotLoginDialog(getResources().getString(R.string.shop_brand_o2o_not_login_msg_point));
                        break;
                    case Login:
                        targetStore.savePending(memberStatus, "target.barcode");
                        showSettingDialog(getResources().getString(R.string.shop_brand_o2o_not_setting_msg_point));
                        break;
                }
            }
        }
    };

    /**
     * 處理各種按鈕行為
     *
     * @param activity activity
     * @param customizeBrandData   品牌設定
     * @param outerPoint             Point from outer flow;
     */
    @Override
    public void showCustomizeBrand(final Activity activity, final CustomizeBrandData customizeBrandData, final OuterPoint outerPoint) {
        // Stored first because updatePointText, getSize and the barcode handler read these fields;
        // the activity is what DebouncedClickListener.open receives.
        this.outerPoint = outerPoint;
        this.activity = activity;

        this.group1Text.setText(customizeBrandData.VipMemberCustomLinkGroup01.DisplayText);
        // The tag holds a title string that navigateTo inserts into the login or settings dialog
        // message.
        this.group1Text.setTag(getResources().getString(R.string.o2o_point));
        this.group1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().sendEventParts(getResources().getString(R.string.ga_category_o2o_block),
                        getResources().getString(R.string.ga_action_o2o_custom),
                        getResources().getString(R.string.ga_label_o2o_group1));

                // firebase analytics
                AnalyticsTracker.getInstance().logSelectContent(
                        getContext().getString(R.string.fa_app_brand_002),
                        null,
                        null,
                        getContext().getString(R.string.fa_home),
                        null,
                        customizeBrandData.VipMemberCustomLinkGroup01.Url
                );
                // memberStatus is read at click time, so a status refreshed by onResume applies
                // without rebinding the listeners.
                navigateTo(ShopBrandO2OView.this, memberStatus, customizeBrandData.VipMemberCustomLinkGroup01.Url, group1Text.getTag().toString());
            }
        });
        this.group2Text.setText(customizeBrandData.VipMemberCustomLinkGroup02.DisplayText);
        this.group2Text.setTag(getResources().getString(R.string.o2o_preorder));
        this.group2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().sendEventParts(getResources().getString(R.string.ga_category_o2o_block),
                        getResources().getString(R.string.ga_action_o2o_custom),
                        getResources().getString(R.string.ga_label_o2o_group2));

                // firebase analytics
                AnalyticsTracker.getInstance().logSelectContent(
                        getContext().getString(R.string.fa_app_brand_003),
                        null,
                        null,
                        getContext().getString(R.string.fa_home),
                        null,
                        customizeBrandData.VipMemberCustomLinkGroup02.Url
                );
                navigateTo(ShopBrandO2OView.this, memberStatus, customizeBrandData.VipMemberCustomLinkGroup02.Url, group2Text.getTag().toString());
            }
        });

        // Runs after outerPoint is set, so the text and size reflect the new point data.
        updatePointText();

        barcodeImage.setOnClickListener(barcodeClickListener);
    }

    public final void openUrl(String url) {
        // prepare() on the shared uiActionState runs before either navigation branch.
        ApiClientManager.uiActionState.prepare();

        // With the "family" shop flavor, the URL goes into a bundle for a fragment route. Other
        // flavors open the URL in a web view with controls, passing false.
        if ("family".equals(AppConfig.shopFlavor.getValue())) {
            Context context = this.getContext();
            Bundle bundle = new Bundle();
            bundle.putString("com.torlanix.extra.url", url);
            // The cast assumes createFragmentRoute returns a FragmentLauncher for this fragment
            // class.
            FragmentLauncher launcher = (FragmentLauncher) CoroutineUtils.createFragmentRoute(FamilyWebViewWithControlsFragment.class, bundle);

            launcher.launch(context);
        } else {
            CoroutineUtils.openWebViewWithControls(this.getContext(), url, false);
        }
    }

    /**
     * Only LocationVip opens the URL directly, and it skips the account completeness check the
     * barcode uses. The other two states save the URL as a pending target and show the matching
     * dialog with the title inserted.
     */
    public static void navigateTo(ShopBrandO2OView view, MemberStatus memberStatus, String url, String title) {
        switch (memberStatus) {
            case NotLogin:
                view.targetStore.savePendingUrl("target.url", memberStatus, url);
                view.showNotLoginDialog(view.getResources().getString(R.string.shop_brand_o2o_not_login_msg_group,
                        title));
                break;
            case Login:
                view.targetStore.savePendingUrl("target.url", memberStatus, url);
                view.showSettingDialog(view.getResources().getString(R.string.shop_brand_o2o_not_setting_msg_group,
                        title));
                break;
            case LocationVip:
                view.openUrl(url);
                break;
        }
    }

    public final boolean hasAccountInfo() {
        // True only when the card number and card code are both non-empty; TextUtils.isEmpty
        // counts null as empty.
        return !(TextUtils.isEmpty(accountManager.getCardNumber()) || TextUtils.isEmpty(accountManager.getCardCode()));
    }

    public static boolean isAccountComplete(ShopBrandO2OView view) {
        return view.hasAccountInfo();
    }

    public static void goToLogin(ShopBrandO2OView view) {
        AppRoutes.routeLoginMain().navigate(view.getContext(), null);
    }

    public static void goToSetting(ShopBrandO2OView view) {
        ActionRouter actionRouter = CoroutineUtils.brivanorSettingRequest();

        // The cast assumes the settings request router is an ActivityLauncher.
        ActivityLauncher launcher = (ActivityLauncher) actionRouter;

        launcher.launch(view.getContext());
    }

    public final int dpToPx(float dp) {
        // Converts through pxToSp with the display metrics and truncates the float to an int;
        // getSize passes the result on to setTextSize.
        return (int) UiUtilsKt.pxToSp(dp, this.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Picks the prompt text for the current status, then reapplies the text size and the barcode
     * click listener on every call.
     */
    public final void updatePointText() {
        String pointTextString = "";

        switch (memberStatus) {
            case NotLogin:
                pointTextString = this.getContext().getString(R.string.shop_brand_o2o_point_register);
                break;
            case Login:
                pointTextString = this.getContext().getString(R.string.shop_brand_o2o_point_write_data);
                break;
            case LocationVip:
                if (outerPoint == null) {
                    pointTextString = this.getContext().getString(R.string.shop_brand_o2o_point);
                    break;
                }

                // Unlike getSize, this branch never checks the return code, so a non-success
                // result that carries data still shows its point.
                if (outerPoint.Data != null) {
                    // Points longer than six characters show the out-of-range text: 1234567 does,
                    // while 123456 is shown formatted.
                    if (String.valueOf(outerPoint.Data.Point).length() > 6) {
                        pointTextString = this.getContext().getString(R.string.shop_brand_o2o_points_out_of_range);
                    } else {
                        pointTextString = this.getContext().getString(R.string.shop_brand_o2o_points, outerPoint.Data.Point);
                    }
                } else {
                    pointTextString = this.getContext().getString(R.string.shop_brand_o2o_point);
                }
                break;
        }

        this.pointText.setText(pointTextString);
        // TextView.setTextSize(float) takes scaled pixels, so getSize's value is read as sp.
        this.pointText.setTextSize(getSize());
        this.pointText.setOnClickListener(barcodeClickListener);
    }

    /**
     * Persists at most one pending target in private SharedPreferences: its kind, an optional URL
     * and the member status at save time. Each save overwrites the previous target, and
     * savePending leaves any earlier URL value in place.
     */
    public static class TargetStore {
        private static final String PREFERENCES_NAME                                    = "com.torlanix.brand.o2o.view.target";

        private static final String KEY_PENDING_TARGET                                  = "pending.target";
        private static final String KEY_PENDING_TARGET_URL_VALUE                        = "target.url.value";
        private static final String KEY_PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN       = "pending.target.member.status.before.login";

        public SharedPreferences prefs;

        public TargetStore(Context context) {
            prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }

        public void savePending(MemberStatus memberStatus, String target) {
            SharedPreferences.Editor edit = prefs.edit();

            edit.putString(KEY_PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN, memberStatus.name());
            edit.putString(KEY_PENDING_TARGET, target);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            edit.apply();
        }

        public void savePendingUrl(String target, MemberStatus status, String url) {
            SharedPreferences.Editor edit = prefs.edit();

            edit.putString(KEY_PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN, status.name());
            edit.putString(KEY_PENDING_TARGET, target);
            edit.putString(KEY_PENDING_TARGET_URL_VALUE, url);
            edit.apply();
        }

        public void clearPending() {
            SharedPreferences.Editor edit = prefs.edit();

            // Keys are set to empty strings rather than removed; onResume treats an empty target
            // as none pending.
            edit.putString(KEY_PENDING_TARGET, "");
            edit.putString(KEY_PENDING_TARGET_URL_VALUE, "");
            edit.putString(KEY_PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN, "");
            edit.apply();
        }
    }

    /**
     * Only getMemberStatus produces these values, and TargetStore stores a value's name() for the
     * comparison in onResume.
     */
    public enum MemberStatus {
        NotLogin,
        Login,
        LocationVip
    }

    @Override
    public void onResume() {
        // Recomputes the status before the pending target is read, so the comparison below sees
        // the current value.
        memberStatus = getMemberStatus();
        updatePointText();

        if (!targetStore.prefs.getString(targetStore.KEY_PENDING_TARGET, "").equals("")) {
            // An unchanged status means membership did not change since the save, so the target is
            // dropped without running.
            if (targetStore.prefs.getString(targetStore.KEY_PENDING_TARGET_MEMBER_STATUS_BEFORE_LOGIN, "").equals(memberStatus.name())) {
                targetStore.clearPending();
            } else {
                String target = targetStore.prefs.getString(targetStore.KEY_PENDING_TARGET, "");
                String url = targetStore.prefs.getString(targetStore.KEY_PENDING_TARGET_URL_VALUE, "");
                // Cleared before the replay, so each saved target runs at most once.
                targetStore.clearPending();

                // Only a change that ends in LocationVip replays the target. For example, a URL
                // saved while NotLogin opens here once the user has a cookie and passes the VIP
                // check, but it is dropped if the user is only Login.
                switch (memberStatus) {
                    case NotLogin:
                        break;
                    case Login:
                        break;
                    case LocationVip:
                        if (target.equals("target.barcode") && isAccountComplete(ShopBrandO2OView.this)) {
                            new DebouncedClickListener().open(activity);
                        } else if (target.equals("target.url")) {
                            openUrl(url);
                        }
                        break;
                }
            }
        }
    }

    /**
     * The dialog is not cancelable and has only a positive button, so the user can leave it only
     * through OK, which goes to login.
     */
    public final void showNotLoginDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToLogin(ShopBrandO2OView.this);
            }
        });

        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Same dialog shape as showNotLoginDialog, but OK launches the settings request instead.
     */
    public final void showSettingDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToSetting(ShopBrandO2OView.this);
            }
        });

        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

}

/*
 * Decides which of three home-screen coupon dialogs, if any, should be queued, and builds and
 * shows that dialog. The two observers store the e-coupon details and the coupon list here, set
 * the matching loaded flag and call checkAndShowDialog. That method waits until both inputs are
 * ready or not needed, picks a dialog type, stores it on the DialogRouter through setPendingDialog
 * and reports the outcome to the listener. showDialog builds a ShopHomeDialogFragment for a given
 * type and writes preference flags or saved coupons that keep the same dialog from being chosen
 * again on later checks.
 */
package app.coupon.model2;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.views.ShopHomeDialogFragment;

import app.ApiClientManager;
import app.core.DialogRouter;
import app.MigrationStore;
import com.torlanix.shop.s039996.R;
import app.core.api.json.JsonConverter;
import app.couponlist.data.model.CouponItem;
import app.config.AppConfig;
import app.config.data.FeatureModule;
import app.core.navi.coupon.config.CouponConfig;
import app.core.navi.rx.CompositeDisposableHelper;
import app.prompt.CoroutineUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ECouponDialogController {

    @NonNull
    public FragmentActivity activity;
    /**
     * Set only by the draw-out branch of checkAndShowDialog and read by showDialog for
     * ECouponDrawOut, so that check has to run first or the draw-out dialog comes out with empty
     * texts and id -1.
     */
    public ECouponDetail selectedDetail;

    public EmptyCouponHolder presenter;

    public interface ECouponDialogListener {
        void onResult(boolean hasDialog);
    }

    /**
     * Told whether a dialog was queued each time checkAndShowDialog gets past its readiness check;
     * may be null.
     */
    public ECouponDialogListener listener;

    public DialogRouter dialogRouter;
    public ECouponPreferences preferences;
    /**
     * Written by ECouponDetailsObserver and null until then, which each reader below checks before
     * use.
     */
    public List<ECouponDetail> ecouponDetails;
    /**
     * Written by ECouponCouponsObserver and handed as-is to CouponConfig.findFirstCoupon.
     */
    public List<CouponItem> coupons;

    /**
     * Each flag is set by its observer; checkAndShowDialog does nothing until the flags it needs
     * are true.
     */
    public boolean detailsLoaded = false;
    public boolean couponsLoaded = false;

    public CompositeDisposableHelper subscriptions = new CompositeDisposableHelper();

    /**
     * Preferences come from the activity's default shared preferences, so the dialog flags and the
     * saved e-coupon list all live there.
     */
    public ECouponDialogController(@NonNull FragmentActivity activity, DialogRouter dialogRouter, ECouponDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.dialogRouter = dialogRouter;
        this.preferences = new ECouponPreferences(activity);
        EmptyCouponHolder holder = new EmptyCouponHolder();
        CoroutineUtils.requireNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = holder;
    }

    /**
     * Checks if data required for dialogs arrived and if we have a dialog available
     * to show to a user
     */
    public static void checkAndShowDialog(ECouponDialogController controller) {
        boolean hasDialog = false;
        // Ready when details have loaded or the ECoupon feature is off, and coupons have loaded or
        // the app is not in debug mode; for example, with the feature off and debug mode off, it
        // is ready before either list arrives.
        boolean dialogsInvalidated = (controller.detailsLoaded || !AppConfig.instance.isFeatureEnabled(FeatureModule.ECoupon)) && (controller.couponsLoaded || !AppConfig.instance.isDebugMode());
        if (!dialogsInvalidated) {
            // Returns without calling the listener, so the caller hears nothing until the
            // remaining data arrives.
            return;
        }

        // Branches are tried in order, so a first-download e-coupon wins over a first-download
        // coupon, which wins over a draw-out; each first-download branch is skipped once its
        // showed flag, written by showDialog, or its picked flag is set.
        ECouponDetail eCouponDetail = controller.findFirstDownloadableDetail();
        // Show first download ecoupon dialog
        if (eCouponDetail != null &&
                !controller.preferences.prefs.getBoolean("com.ecoupon.is.firstdownload.dialog.showed", false) &&
                !controller.preferences.isECouponPicked() &&
                CouponUtils.INSTANCE.isWithinValidPeriod(MigrationStore.getInstance().getAppRegisterTime(), eCouponDetail)) {
            // Counts every first-download detail, not just the one found above; for example, types
            // first-download, other, first-download give 2, which showDialog uses to choose the
            // plural title.
            int eCouponCount = 0;
            List<ECouponDetail> list = controller.ecouponDetails;
            if (list != null) {
                for (ECouponDetail d :
                        list) {
                    if (CouponUtils.INSTANCE.isFirstDownload(d.TypeDef)) eCouponCount++;
                }
            }
            // No coupon item is passed; showDialog looks the detail up again with
            // findFirstDownloadableDetail.
            controller.setPendingDialog(ECouponDialogType.FirstDownLoadECoupon, eCouponCount, null);
            hasDialog = true;
        } else {
            CouponConfig couponConfig = ApiClientManager.appComponent.getCouponComponent().getCouponConfig();
            CouponItem couponItem = couponConfig.findFirstCoupon(controller.coupons);
            // Show first download coupon dialog
            if (couponItem != null &&
                    !controller.preferences.prefs.getBoolean("com.coupon.is.firstdownload.dialog.showed", false) &&
                    !controller.preferences.isCouponPicked() &&
                    couponConfig.isWithinPeriod(couponItem.getStartDate(), couponItem.getEndDate())) {
                // Looks the first coupon up again from the same config and list, giving the item
                // that showDialog receives as remainingCoupon.
                CouponItem firstDownloadCoupon = ApiClientManager.appComponent.getCouponComponent().getCouponConfig().findFirstCoupon(controller.coupons);
                controller.setPendingDialog(ECouponDialogType.FirstDownLoadCoupon, 0, firstDownloadCoupon);
                hasDialog = true;
            } else { // Show draw out ecoupon dialog
                int pickPosition = -1;
                List<ECouponDetail> remainingDetails = controller.ecouponDetails;
                ECouponShopECouponList local = controller.preferences.getECouponShareList();
                // Starts true so that with no saved list the draw-out search below still runs over
                // all details.
                boolean hasUnsavedDetail = true;
                if (local != null && remainingDetails != null) {
                    HashMap<String, Long> idMap = controller.preferences.buildDetailIdMap(local);
                    Iterator<ECouponDetail> iterator = remainingDetails.iterator();
                    // With both lists present, this becomes true only if some detail's Id is
                    // missing from the saved ids.
                    hasUnsavedDetail = false;
                    while (true) {
                        if (!iterator.hasNext()){break;}
                        ECouponDetail d = iterator.next();
                        if (!idMap.containsKey(String.valueOf(d.Id))) {
                            hasUnsavedDetail = true;
                            break;
                        }
                    }
                }

                if (hasUnsavedDetail && controller.ecouponDetails != null) {
                    // hasUnsavedDetail stays true when ecouponDetails is null, so the list is
                    // checked here before size() is called on it.
                    List<ECouponDetail> details = controller.ecouponDetails;
                    ECouponShopECouponList savedCoupons = controller.preferences.getECouponShareList();
                    // With nothing saved, the first special-type detail is taken, otherwise the
                    // first one that is both unsaved and special; for example, saved ids {5} and
                    // details Id 5 special, Id 7 plain, Id 9 special give pickPosition 2.
                    if (savedCoupons == null) {
                        for (int i = 0; i < details.size(); i++) {
                            if (CouponUtils.INSTANCE.isSpecialCouponType(details.get(i).TypeDef)) {
                                pickPosition = i;
                                break;
                            }
                        }
                    } else {
                        HashMap<String, Long> idMap = controller.preferences.buildDetailIdMap(savedCoupons);
                        for (int i = 0; i < details.size(); i++) {
                            if (!idMap.containsKey(String.valueOf(details.get(i).Id))) {
                                if (CouponUtils.INSTANCE.isSpecialCouponType(details.get(i).TypeDef)) {
                                    pickPosition = i;
                                    break;
                                }
                            }
                        }
                    }
                    // pickPosition stays -1 when no detail qualifies, and then nothing is queued
                    // and hasDialog stays false.
                    if (pickPosition >= 0 && !controller.ecouponDetails.isEmpty()) {
                        controller.selectedDetail = controller.ecouponDetails.get(pickPosition);
                        controller.setPendingDialog(ECouponDialogType.ECouponDrawOut, 0, null);
                        hasDialog = true;
                    }
                }

            }
        }

        // hasDialog reports that a type was chosen even when setPendingDialog had no router to
        // store it on.
        if (controller.listener != null) {
            controller.listener.onResult(hasDialog);
        }
    }

    /**
     * Returns the first detail whose TypeDef counts as first-download, or null when the list is
     * null or has none.
     */
    @Nullable
    public final ECouponDetail findFirstDownloadableDetail() {
        if (ecouponDetails == null) return null;
        for (ECouponDetail eCouponDetail : ecouponDetails) {
            if (CouponUtils.INSTANCE.isFirstDownload(eCouponDetail.TypeDef)) {
                return eCouponDetail;
            }
        }
        return null;
    }

    /**
     * Stores the chosen type, count and coupon on the router; with no router it does nothing.
     */
    public final void setPendingDialog(@Nullable ECouponDialogType pendingType, int pendingCount,
                                  @Nullable CouponItem pendingDetail) {
        if (dialogRouter == null) return;
        dialogRouter.pendingType = pendingType;
        dialogRouter.pendingCount = pendingCount;
        dialogRouter.pendingDetail = pendingDetail;
    }

    /**
     * Builds the texts and a coupon id for the given type, writes the preference state that stops
     * the same dialog being chosen again, then shows the fragment tagged ShopHomeDialog. Texts
     * stay empty and the id stays -1 when a branch finds nothing.
     */
    @SuppressLint("StringFormatInvalid")
    public void showDialog(@NonNull ECouponDialogType type, int remainingECouponAmount, @Nullable CouponItem remainingCoupon) {
        String bigTitle = "";
        String title = "";
        String subTitle = "";
        String positiveText = "";
        long id = -1L;

        // Every call stamps the trigger time first, whatever the type, and commit writes it
        // synchronously.
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor edit = preferences.prefs.edit();
        edit.putLong("com.ecouponshare.last.trigger", currentTime);
        edit.commit();

        ShopHomeDialogFragment shopHomeDialog = new ShopHomeDialogFragment(type);

        switch (type) {
            case FirstDownLoadECoupon:
                // Setting the showed flag turns off the first-download e-coupon branch of
                // checkAndShowDialog from now on.
                edit = preferences.prefs.edit();
                edit.putBoolean("com.ecoupon.is.firstdownload.dialog.showed", true);
                edit.commit();
                ECouponDetail firstDownload = findFirstDownloadableDetail();

                if (firstDownload != null) {
                    id = firstDownload.Id;
                }

                Resources resources = activity.getResources();
                // remainingECouponAmount is the count worked out in checkAndShowDialog: more than
                // one gives the count title, otherwise the single detail's discount label is used.
                if (remainingECouponAmount > 1) {
                    bigTitle = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_big_title_ecoupons, String.valueOf(remainingECouponAmount));
                } else if (firstDownload != null) {
                    bigTitle = CouponUtils.INSTANCE.getCouponDiscountLabel(activity, firstDownload);
                }
                title = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_title_v3_coupon);
                subTitle = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_sub_title_v2);
                positiveText = resources.getString(R.string.shop_home_dialog_right_btn);

                break;
            case FirstDownLoadCoupon:
                // Turns off the first-download coupon branch on later checks.
                edit = preferences.prefs.edit();
                edit.putBoolean("com.coupon.is.firstdownload.dialog.showed", true);
                edit.commit();

                bigTitle = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_big_title_coupon);
                title = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_title_v3_coupon);
                subTitle = activity.getString(R.string.shop_home_ecoupon_first_download_dialog_sub_title_v2);
                positiveText = activity.getResources().getString(R.string.shop_home_dialog_right_btn);
                // remainingCoupon has to be non-null here; checkAndShowDialog passes the coupon it
                // found.
                id = remainingCoupon.getId();

                break;
            case ECouponDrawOut:
                // With no selected detail nothing is saved, and the dialog shows empty texts with
                // id -1.
                if (selectedDetail != null) {
                    ECouponShopECouponList local = preferences.getECouponShareList();
                    // With no saved list yet, a list holding one shop with an empty e-coupon list
                    // is created, so the selected detail always goes into the first shop's list.
                    if (local == null) {
                        local = new ECouponShopECouponList();
                        local.ShopECouponList = new ArrayList<>();
                        local.ShopECouponList.add(new ECouponShopECoupon());
                        local.ShopECouponList.get(0).ECouponList = new ArrayList<>();
                    }
                    local.ShopECouponList.get(0).ECouponList.add(selectedDetail);
                    // Saving the detail puts its Id into the saved-id map, so later checks no
                    // longer count it as unsaved and will not draw it again.
                    edit = preferences.prefs.edit();
                    edit.putString("com.ecouponshare.promotion", JsonConverter.toJson(local));
                    edit.commit();

                    bigTitle = CouponUtils.INSTANCE.getCouponDiscountLabel(activity, selectedDetail);
                    title = activity.getString(R.string.shop_home_ecoupon_draw_out_dialog_title);
                    subTitle = activity.getString(R.string.shop_home_ecoupon_draw_out_dialog_sub_title);
                    positiveText = activity.getResources().getString(R.string.shop_home_dialog_right_btn_draw_out);
                    id = selectedDetail.Id;
                }
                break;
        }

        // Null texts become empty strings before they reach the dialog.
        shopHomeDialog.setBigTitleText(bigTitle != null ? bigTitle : "");
        shopHomeDialog.setTitleText(title != null ? title : "");
        shopHomeDialog.setSubTitleText(subTitle != null ? subTitle : "");
        shopHomeDialog.setPositiveText(positiveText != null ? positiveText : "");

        // The dialog's buttons read the coupon id, the dialog type and this controller from it.
        shopHomeDialog.setListener(new DialogListener(this, type, id));

        shopHomeDialog.show(activity.getSupportFragmentManager(), "ShopHomeDialog");
    }

    /** What the home dialog's buttons act on: the coupon, the dialog type and this controller. */
    public static class DialogListener implements ShopHomeDialogFragment.CouponListener {
        public final ECouponDialogController controller;
        public final ECouponDialogType type;
        public final long couponId;

        public DialogListener(ECouponDialogController controller, ECouponDialogType type, long couponId) {
            this.controller = controller;
            this.type = type;
            this.couponId = couponId;
        }
    }

    /**
     * Priority follows the branch order in checkAndShowDialog: first-download e-coupon, then
     * first-download coupon, then draw-out.
     */
    public enum ECouponDialogType {
        FirstDownLoadECoupon,
        FirstDownLoadCoupon,
        ECouponDrawOut
    }
}

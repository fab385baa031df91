/*
 * Reads and writes the e-coupon dialog state held in the app's default SharedPreferences: the
 * picked flags and the saved e-coupon list, which is stored as JSON under one key.
 * ECouponDialogController reads the flags and the list to choose a dialog, and it writes the list
 * and the showed flags itself through prefs.
 */
package app.coupon.model2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

import app.core.api.json.JsonConverter;

import java.util.HashMap;
import java.util.List;

public class ECouponPreferences {
    public SharedPreferences prefs;

    public ECouponPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Sets the flag that isECouponPicked reads; commit writes it synchronously.
     */
    public void markECouponPicked() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("com.ecoupon.is.firstdownload.picked", true);
        edit.commit();
    }

    /**
     * Returns null when the key was never written, otherwise whatever JsonConverter parses from
     * the stored JSON.
     */
    public ECouponShopECouponList getECouponShareList() {
        ECouponShopECouponList local = null;
        if (prefs.contains("com.ecouponshare.promotion")) {
            String json = prefs.getString("com.ecouponshare.promotion", "");
            local = JsonConverter.fromJson(json, ECouponShopECouponList.class);
        }
        return local;
    }

    public boolean isCouponPicked() {
        return prefs.getBoolean("com.coupon.is.firstdownload.picked", false);
    }

    public boolean isECouponPicked() {
        return prefs.getBoolean("com.ecoupon.is.firstdownload.picked", false);
    }

    /**
     * Maps each saved detail's Id, as a string, to the Id itself, so callers can test a detail
     * with containsKey(String.valueOf(Id)); null entries are skipped and repeated Ids collapse
     * into one key.
     */
    public final HashMap<String, Long> buildDetailIdMap(ECouponShopECouponList savedECouponList) {
        HashMap<String, Long> idMap = new HashMap<>();
        for (ECouponShopECoupon shopECoupon : savedECouponList.ShopECouponList) {
            List<ECouponDetail> detailList = shopECoupon.ECouponList;
            for (ECouponDetail eCouponDetail : detailList) {
                if (eCouponDetail != null) {
                    idMap.put(String.valueOf(eCouponDetail.Id), eCouponDetail.Id);
                }
            }
        }
        return idMap;
    }
}

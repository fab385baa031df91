/*
 * Decides where a coupon can be redeemed from its supportsOnline and supportsOffline flags, builds
 * the matching place and shop-counter texts from string resources, and creates the confirm dialog.
 * The static helpers need only a context and a coupon; the injected instance serves the dialog.
 */
package app.coupon.verify;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import javax.inject.Inject;

import app.coupon.R;
import app.coupon.model.Coupon;

/**
 * Where a coupon can be redeemed (online, in a shop, or both) and the texts and dialogs that
 * tell the member about it.
 */
public class ExchangeWay {

    /** The channel a point exchange is made for. */
    public enum Mode {
        All, Offline, Online
    }

    /** The channel named to the server when a coupon is redeemed. */
    public enum Type {
        Online, Offline
    }

    /**
     * Has no state; injection gives callers an instance for createMessageDialog.
     */
    @Inject
    public ExchangeWay() {
    }

    /**
     * True only when online is supported and offline is not.
     */
    public static boolean isOnlineOnly(Context context, Coupon coupon) {
        return coupon.supportsOnline && !coupon.supportsOffline;
    }

    public static boolean isOfflineOnly(Context context, Coupon coupon) {
        return coupon.supportsOffline && !coupon.supportsOnline;
    }

    /** True when the coupon can also be used in a shop, next to the online shop. */
    public static boolean hasOfflineChannel(Context context, Coupon coupon) {
        // Needs both flags; an offline-only coupon gives false here.
        return coupon.supportsOffline && coupon.supportsOnline;
    }

    /**
     * "Online store", "Physical stores" or both. A direct gift names the pickup instead of the
     * online shop.
     */
    public static CharSequence buildUsablePlaceText(Context context, Coupon coupon) {
        // A direct gift swaps the online text for its gift variant.
        String online = context.getString(coupon.directGift
                ? R.string.coupon_usable_place_online_gift : R.string.coupon_usable_place_online);
        String offline = context.getString(R.string.coupon_usable_place_offline);
        // A coupon with neither flag set falls through both checks and gets both lines, joined by
        // a newline.
        if (isOnlineOnly(context, coupon)) {
            return online;
        } else if (isOfflineOnly(context, coupon)) {
            return offline;
        }
        return online + "\n" + offline;
    }

    /** The notice shown before a coupon is used at a shop counter. */
    public static String buildOfflineUseText(Context context, Coupon coupon, boolean isGift) {
        // The gift message is used when the caller says gift or the coupon itself is a gift
        // coupon.
        String message = context.getString(isGift || coupon.isGiftCoupon()
                ? R.string.coupon_offline_use_gift_message : R.string.coupon_offline_use_message);
        // A null or empty branch store name leaves the message as it is.
        if (coupon.branchStoreName != null && !coupon.branchStoreName.isEmpty()) {
            return message + "\n" + coupon.branchStoreName;
        }
        return message;
    }

    /**
     * Gives exactly what buildOfflineUseText gives.
     */
    public static String getOfflineUseMessage(Context context, Coupon coupon, boolean isGift) {
        return buildOfflineUseText(context, coupon, isGift);
    }

    /** A message the member has to confirm; OK runs the given listener. */
    public AlertDialog createMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Not cancelable, so back or an outside tap does not close it; only OK does.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .create();
    }
}

/*
 * Callback with one flag: true for the online way, false otherwise.
 */
package app.coupon.ui.dialog;

/**
 * Told that the exchange-way dialog was confirmed, and whether the online (shopping cart) way was
 * chosen.
 */
public interface OnOkClickListener {
    void onOk(boolean isOnline);
}

/*
 * An e-coupon notification row that carries an icon, a title, a message and a starting check
 * state; a tap calls the listener's onEcoupon.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class ECouponSwitchItem extends SettingItem {

    public ECouponSwitchItem(int icon, String title, String message, boolean checked) {
        super(icon, title, message, checked);
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onEcoupon();
    }
}

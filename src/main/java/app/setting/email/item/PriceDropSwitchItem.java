/*
 * A price-drop notification row with an icon, a title, a message and a starting check state; a tap
 * calls the listener's onPriceDrop.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class PriceDropSwitchItem extends SettingItem {

    public PriceDropSwitchItem(int icon, String title, String message, boolean checked) {
        super(icon, title, message, checked);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onPriceDrop();
    }
}

/*
 * An email price-drop notification row with an icon, a title, a message and a starting check
 * state; a tap calls the listener's onEmailPriceDrop.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class EmailPriceDropSwitchItem extends SettingItem {

    public EmailPriceDropSwitchItem(int icon, String title, String message, boolean checked) {
        super(icon, title, message, checked);
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onEmailPriceDrop();
    }
}

/*
 * An email trades-order notification row with an icon, a title, a message and a starting check
 * state; a tap calls the listener's onEmailTradesOrder.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class EmailTradesOrderSwitchItem extends SettingItem {

    public EmailTradesOrderSwitchItem(int icon, String title, String message, boolean checked) {
        super(icon, title, message, checked);
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onEmailTradesOrder();
    }
}

/*
 * A trades-order notification row with an icon, a title, a message and a starting check state; a
 * tap calls the listener's onTradesOrder.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class TradesOrderSwitchItem extends SettingItem {

    public TradesOrderSwitchItem(int icon, String title, String message, boolean checked) {
        super(icon, title, message, checked);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onTradesOrder();
    }
}

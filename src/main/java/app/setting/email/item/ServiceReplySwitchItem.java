/*
 * A customer service reply notification row with an icon, a title, a message and a starting check
 * state; a tap calls the listener's onCustomerService.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class ServiceReplySwitchItem extends SettingItem {

    public ServiceReplySwitchItem(int icon, String title, String message, boolean checked) {
        super(icon, title, message, checked);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onCustomerService();
    }
}

/*
 * A row with an icon and a title but no message and no check state; a tap calls the listener's
 * onServiceDescription.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class ServiceItem extends SettingItem {

    public ServiceItem(int icon, String title) {
        super(icon, title, null, false);
    }

    @Override
    public int getType() {
        return 18;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onServiceDescription();
    }
}

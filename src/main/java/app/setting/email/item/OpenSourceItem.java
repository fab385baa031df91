/*
 * A row with an icon and a title only; a tap asks the listener to show the licenses through
 * onLicenses.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class OpenSourceItem extends SettingItem {

    public OpenSourceItem(int icon, String title) {
        super(icon, title, null, false);
    }

    @Override
    public int getType() {
        return 22;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onLicenses();
    }
}

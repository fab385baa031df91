/*
 * A row with an icon and a title only; a tap asks the listener to check for an update through
 * onUpdateCheck.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class UpgradeItem extends SettingItem {

    public UpgradeItem(int icon, String title) {
        super(icon, title, null, false);
    }

    @Override
    public int getType() {
        return 16;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onUpdateCheck();
    }
}

/*
 * A row with an icon and a title but no message and no check state; a tap calls the listener's
 * onHomeActivity.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class PrivacyItem extends SettingItem {

    public PrivacyItem(int icon, String title) {
        super(icon, title, null, false);
    }

    @Override
    public int getType() {
        return 17;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onHomeActivity();
    }
}

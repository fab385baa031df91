/*
 * An SMS promotion row with an icon, a title, a message and a starting check state; a tap calls
 * the listener's onSmsPromote.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class SmsPromoteSwitchItem extends SettingItem {

    public SmsPromoteSwitchItem(int icon, String title, String message, boolean checked) {
        super(icon, title, message, checked);
    }

    @Override
    public int getType() {
        return 20;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onSmsPromote();
    }
}

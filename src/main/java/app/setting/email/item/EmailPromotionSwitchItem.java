/*
 * An email promotion notification row with an icon, a title, a message and a starting check state;
 * a tap calls the listener's onEmailPromotion.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class EmailPromotionSwitchItem extends SettingItem {

    public EmailPromotionSwitchItem(int icon, String title, String message, boolean checked) {
        super(icon, title, message, checked);
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onEmailPromotion();
    }
}

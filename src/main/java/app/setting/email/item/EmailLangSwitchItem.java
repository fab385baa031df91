/*
 * The email language row. It has no icon or title, and the language passed in becomes its message.
 * A tap calls the listener's onSwitchLang.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class EmailLangSwitchItem extends SettingItem {

    public EmailLangSwitchItem(String language) {
        super(0, null, language, false);
    }

    @Override
    public int getType() {
        return 21;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onSwitchLang();
    }
}

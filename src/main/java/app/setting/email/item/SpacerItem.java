/*
 * A blank spacer row with no icon, title or message. Unlike the headers, it still forwards a tap,
 * to onSpacer.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class SpacerItem extends SettingItem {

    public SpacerItem() {
        super(0, null, null, false);
    }

    @Override
    public int getType() {
        return 10;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onSpacer();
    }
}

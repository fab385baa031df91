/*
 * A RefereeSettingItem row with an icon, a title and a message and no check state. A tap calls
 * onReferee, just as RefereeItem does; only the type number differs.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

import app.core.setting.item.RefereeSettingItem;

public class RefereeDefaultItem extends RefereeSettingItem {

    public RefereeDefaultItem(int icon, String title, String message) {
        super(icon, title, message, false);
    }

    @Override
    public int getType() {
        return 15;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onReferee();
    }
}

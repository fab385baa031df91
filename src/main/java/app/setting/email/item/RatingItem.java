/*
 * A row with an icon, a title and a message that is never checked; a tap calls the listener's
 * onAppHome.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class RatingItem extends SettingItem {

    public RatingItem(int icon, String title, String message) {
        super(icon, title, message, false);
    }

    @Override
    public int getType() {
        return 12;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onAppHome();
    }
}

/*
 * A tappable row with an icon and a title but no message and no check state; a tap asks the
 * listener to clear the cache.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

public class ClearTempItem extends SettingItem {

    public ClearTempItem(int icon, String title) {
        super(icon, title, null, false);
    }

    @Override
    public int getType() {
        return 19;
    }

    @Override
    public void onClick(SettingAdapter.SettingListener listener) {
        listener.onClearCache();
    }
}

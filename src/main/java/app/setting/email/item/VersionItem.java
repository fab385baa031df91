/*
 * A row showing an icon, a title and a message; it keeps the default onClick, so taps do nothing.
 */
package app.setting.email.item;

public class VersionItem extends SettingItem {

    public VersionItem(int icon, String title, String message) {
        super(icon, title, message, false);
    }

    @Override
    public int getType() {
        return 14;
    }
}

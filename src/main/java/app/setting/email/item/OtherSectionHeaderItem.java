/*
 * A title-only header row for the other group; it keeps the default onClick, so taps do nothing.
 */
package app.setting.email.item;

public class OtherSectionHeaderItem extends SettingItem {

    public OtherSectionHeaderItem(String title) {
        super(0, title, null, false);
    }

    @Override
    public int getType() {
        return 11;
    }
}

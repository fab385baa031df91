/*
 * A title-only header row; it keeps SettingItem's empty onClick, so it ignores taps.
 */
package app.setting.email.item;

public class SectionHeaderItem extends SettingItem {

    public SectionHeaderItem(String title) {
        super(0, title, null, false);
    }

    @Override
    public int getType() {
        return 0;
    }
}

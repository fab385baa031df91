/*
 * A header row for the email group; it carries only a title and keeps the empty onClick, so taps
 * do nothing.
 */
package app.setting.email.item;

public class EmailSectionHeaderItem extends SettingItem {

    public EmailSectionHeaderItem(String title) {
        super(0, title, null, false);
    }

    @Override
    public int getType() {
        return 6;
    }
}

/*
 * Base of every settings row. It holds the icon resource, title, optional message and check state
 * that the holders read and that check rows flip. Subclasses supply a type number and usually
 * override onClick to call one listener method.
 */
package app.setting.email.item;

import app.setting.email.SettingAdapter;

/**
 * One row of the settings list; its type picks the row layout and holder in SettingAdapter.
 */
public abstract class SettingItem {
    public int icon;
    public String title;
    public String message;
    public boolean checked;

    public SettingItem(int icon, String title, String message, boolean checked) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.checked = checked;
    }

    /**
     * Each subclass returns its own number from 0 to 22, with none shared, so a new row type needs
     * an unused number.
     */
    public abstract int getType();

    /**
     * Replaces the second line in place; the new text shows the next time the row is bound.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Hands a tap on the row to the listener method for this row; rows without an action do nothing.
     */
    public void onClick(SettingAdapter.SettingListener listener) {
    }
}

/*
 * Abstract base that gives the referee row a distinct type; subclasses supply its icon, title,
 * message and checked state through the SettingItem constructor.
 */
package app.core.setting.item;

import app.setting.email.item.SettingItem;

/**
 * The referee row of the settings list, filled or default; the referee action looks it up by this type.
 */
public abstract class RefereeSettingItem extends SettingItem {

    public RefereeSettingItem(int icon, String title, String message, boolean checked) {
        super(icon, title, message, checked);
    }
}

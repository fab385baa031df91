/*
 * Adds nothing to CheckboxHolder, so the email notification row binds and toggles exactly as the
 * checkbox row does.
 */
package app.setting.email.holder;

import android.view.View;

import app.setting.email.SettingAdapter;
import app.setting.email.item.SettingItem;

/**
 * Email notification row; bound like the checkbox row.
 */
public class SwitchHolder<T extends SettingItem> extends CheckboxHolder<T> {

    public SwitchHolder(View itemView, SettingAdapter.SettingListener listener) {
        super(itemView, listener);
    }
}

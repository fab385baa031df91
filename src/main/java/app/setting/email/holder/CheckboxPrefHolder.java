/*
 * Adds nothing to CheckboxHolder: the binding, the hidden empty message and the tap that flips the
 * flag are all inherited unchanged.
 */
package app.setting.email.holder;

import android.view.View;

import app.setting.email.SettingAdapter;
import app.setting.email.item.SettingItem;

/**
 * SMS promotion row; bound like the checkbox row, from the stored preference.
 */
public class CheckboxPrefHolder<T extends SettingItem> extends CheckboxHolder<T> {

    public CheckboxPrefHolder(View itemView, SettingAdapter.SettingListener listener) {
        super(itemView, listener);
    }
}

/*
 * Adds no views and no bind of its own, so whatever the base holder does for an item applies
 * unchanged.
 */
package app.setting.email.holder;

import android.view.View;

import app.setting.email.SettingViewHolderBase;
import app.setting.email.item.SettingItem;

/**
 * Divider or spacer row; it shows nothing of the item.
 */
public class DividerHolder extends SettingViewHolderBase.BaseHolder<SettingItem> {

    public DividerHolder(View itemView) {
        super(itemView);
    }
}

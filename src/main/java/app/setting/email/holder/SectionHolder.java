/*
 * Binds a header row by putting the item's title into its single text view. No listener is taken
 * or set, so headers never react to taps.
 */
package app.setting.email.holder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.setting.email.SettingViewHolderBase;
import app.setting.email.item.SettingItem;

/**
 * Section header row: shows the item's title.
 */
public class SectionHolder<T extends SettingItem> extends SettingViewHolderBase.BaseHolder<T> {
    public final TextView titleView;

    public SectionHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.setting_item_title);
    }

    @Override
    public void bind(T item) {
        titleView.setText(item.title);
    }
}

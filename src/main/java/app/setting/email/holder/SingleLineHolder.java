/*
 * Binds a one-line function row: the item's title and, if set, its icon. Any message on the item
 * is not shown. With a listener, a tap on the row is passed to the item's onClick, which picks the
 * listener method. The item's checked flag is never read or changed.
 */
package app.setting.email.holder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;
import app.setting.email.SettingAdapter;
import app.setting.email.SettingViewHolderBase;
import app.setting.email.item.SettingItem;

/**
 * Function row with an icon and a title.
 */
public class SingleLineHolder<T extends SettingItem> extends SettingViewHolderBase.BaseHolder<T> {
    public final SettingAdapter.SettingListener listener;
    public final TextView titleView;
    public final ImageView iconView;

    public SingleLineHolder(View itemView, SettingAdapter.SettingListener listener) {
        super(itemView);
        this.listener = listener;
        titleView = itemView.findViewById(R.id.setting_item_title);
        iconView = itemView.findViewById(R.id.setting_item_icon);
    }

    @Override
    public void bind(final T item) {
        titleView.setText(item.title);
        // Icon 0 means no resource, so the image view is left as it is.
        if (item.icon != 0) {
            iconView.setImageResource(item.icon);
        }
        // A row without a listener does not react to taps.
        if (listener == null) {
            itemView.setOnClickListener(null);
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.onClick(listener);
            }
        });
    }
}

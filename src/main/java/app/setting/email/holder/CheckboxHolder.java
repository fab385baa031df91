/*
 * Binds a settings row that shows a title, an optional second line, an optional icon and a check
 * box that reflects the item's checked flag. SettingAdapter gives the holder a listener when it is
 * built. bind fills the views from the item and, when there is a listener, makes the whole row the
 * tap target. A tap flips the item's flag, updates the box, and then lets the item call its own
 * listener method.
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
 * Notification row with a checkbox that shows whether the notification is on.
 */
public class CheckboxHolder<T extends SettingItem> extends SettingViewHolderBase.BaseHolder<T> {
    public final SettingAdapter.SettingListener listener;
    public final TextView titleView;
    public final TextView messageView;
    public final ImageView iconView;
    public final CompoundButton checkView;

    public CheckboxHolder(View itemView, SettingAdapter.SettingListener listener) {
        super(itemView);
        this.listener = listener;
        titleView = itemView.findViewById(R.id.setting_item_title);
        messageView = itemView.findViewById(R.id.setting_item_message);
        iconView = itemView.findViewById(R.id.setting_item_icon);
        checkView = itemView.findViewById(R.id.setting_item_check);
    }

    @Override
    public void bind(final T item) {
        titleView.setText(item.title);
        messageView.setText(item.message);
        // A null or empty message hides the second line rather than leaving a blank gap.
        messageView.setVisibility(item.message == null || item.message.isEmpty() ? View.GONE : View.VISIBLE);
        // Icon 0 means no resource, so the image view is left as it is.
        if (item.icon != 0) {
            iconView.setImageResource(item.icon);
        }
        // The box only mirrors the stored value; a tap goes to the listener, which flips the stored value.
        checkView.setChecked(item.checked);
        // The box takes no taps itself, so every tap lands on the row's click listener below.
        checkView.setClickable(false);
        // A row without a listener does not react to taps.
        if (listener == null) {
            itemView.setOnClickListener(null);
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips here, before the item's listener method runs, so that method sees
                // the new value.
                item.checked = !item.checked;
                checkView.setChecked(item.checked);
                item.onClick(listener);
            }
        });
    }
}

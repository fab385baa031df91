/*
 * Binds the email language row: the title and a second line from the item's message, which for the
 * language item holds the current language because its title is null. There is no icon or check
 * box. When the adapter supplies a listener, a tap on the row is only forwarded to the item's
 * onClick.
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
 * Email language row: the label and the current language.
 */
public class EmailLangHolder<T extends SettingItem> extends SettingViewHolderBase.BaseHolder<T> {
    public final SettingAdapter.SettingListener listener;
    public final TextView titleView;
    public final TextView messageView;

    public EmailLangHolder(View itemView, SettingAdapter.SettingListener listener) {
        super(itemView);
        this.listener = listener;
        titleView = itemView.findViewById(R.id.setting_item_title);
        messageView = itemView.findViewById(R.id.setting_item_message);
    }

    @Override
    public void bind(final T item) {
        titleView.setText(item.title);
        messageView.setText(item.message);
        // A null or empty language hides the second line.
        messageView.setVisibility(item.message == null || item.message.isEmpty() ? View.GONE : View.VISIBLE);
        // A row without a listener does not react to taps.
        if (listener == null) {
            itemView.setOnClickListener(null);
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing on the item changes here; the item's own onClick decides which listener
                // method a tap reaches.
                item.onClick(listener);
            }
        });
    }
}

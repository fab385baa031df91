/*
 * View holder for a notification row. bind casts the item to NotifyMessage and fills the row. The
 * icon is first cleared, then chosen by matching the message type against AccountMenuItem names.
 * The title shows only when present, followed by the content and the formatted time. Icons go
 * through setIconResource, which treats a non-positive id as no image.
 */
package app.notify.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.NotifyMessage;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.core.base.ui.viewholder.BaseViewHolder;
import app.util.datetime.DateFormatter;
import app.menu.types.AccountMenuItem;

public class NotifyItemViewHolder extends BaseViewHolder {

    public final ImageView icon;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView timeView;

    public NotifyItemViewHolder(View itemView) {
        super(itemView);

        icon = (ImageView) itemView.findViewById(R.id.notify_list_item_icon);
        titleView = (TextView) itemView.findViewById(R.id.notify_list_item_title);
        contentView = (TextView) itemView.findViewById(R.id.notify_list_item_content);
        timeView = (TextView) itemView.findViewById(R.id.notify_list_item_time);
    }

    @Override
    public void bind(Object data, int position) {
        this.bindMessage((NotifyMessage) data);
    }

    public void bindMessage(NotifyMessage message) {

        // Clearing first stops a recycled row from keeping the previous message's icon when this
        // type matches nothing or has no icon case.
        this.setIconResource(0);
        // Find the menu type whose name matches the message type, ignoring case
        String type = message.Type;
        AccountMenuItem menuItem = null;
        // Names are compared case-insensitively, so type "abc" matches a constant whose toString
        // is "ABC". With no match, menuItem stays null and the icon stays empty. A null Type
        // throws NullPointerException here.
        for (AccountMenuItem item : AccountMenuItem.values()) {
            if (type.equalsIgnoreCase(item.toString())) {
                menuItem = item;
                break;
            }
        }
        if (menuItem != null) {
            // The icon is chosen by the menu type's declaration order
            switch (menuItem.ordinal()) {
                case 6:
                case 7:
                case 8:
                case 17:
                case 19:
                case 20:
                case 21:
                    this.setIconResource(R.drawable.icon_member_trade);
                    break;
                case 11:
                case 12:
                case 13:
                case 16:
                    this.setIconResource(R.drawable.icon_member_coupon);
                    break;
                case 15:
                    this.setIconResource(R.drawable.icon_member_point);
                    break;
                case 18:
                    this.setIconResource(R.drawable.ic_icon_loyalty_point);
                    break;
                case 9:
                case 10:
                    this.setIconResource(R.drawable.icon_member_winning);
                    break;
                case 4:
                    this.setIconResource(R.drawable.icon_member_pricedrop);
                    break;
                case 5:
                    this.setIconResource(R.drawable.icon_member_customer);
                    break;
                case 0:
                case 1:
                    this.setIconResource(R.drawable.icon_member_news);
                    break;
                default:
                    break;
            }
        }

        // A null or empty title hides the view with GONE, so it takes no space in the layout.
        if (message.Title != null && !message.Title.isEmpty()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(message.Title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        contentView.setText(message.Content);
        // DateTime must be non-null; its time value is formatted with the default pattern before
        // display.
        long timeLong = message.DateTime.getTimeLong();
        DateFormatter formatter = new DateFormatter(timeLong);
        formatter.useDefaultPattern();
        String dateTimeStr = formatter.toString();
        timeView.setText(dateTimeStr);
    }

    public final void setIconResource(int res) {
        // Valid resource ids are positive, so 0 serves as the "no icon" value and maps to a null
        // drawable.
        if (res > 0) {
            icon.setImageDrawable(ApiClientManager.getAppResources().getDrawable(res));
        } else {
            icon.setImageDrawable(null);
        }
    }
}

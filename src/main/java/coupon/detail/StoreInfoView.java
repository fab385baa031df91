/*
 * Builds the store block of a coupon detail in code, not from a layout. It stacks four things
 * vertically in this order: a grey title, a group holding the store name and address, a text with
 * the status-invalidated string, and a blue phone line. Both the exchange group and the
 * no-exchange text are added, and neither is hidden here, so the caller decides through the
 * getters which one shows and fills in the texts.
 */
package coupon.detail;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.torlanix.shop.s039996.R;

/**
 * The store where an offline coupon is exchanged: its name, address and phone, or that the store
 * can no longer exchange it.
 */
public class StoreInfoView extends LinearLayout {

    private final TextView title;
    private final TextView storeName;
    private final TextView address;
    private final AppCompatTextView tel;
    private final LinearLayout canExchangeGroup;
    private final TextView noExchangeGroup;

    public StoreInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Padding is 12 dp left and right and half that top and bottom. At density 2.0 this is 24
        // px across and 12 px up and down; the int cast drops any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        title = new TextView(context);
        title.setTextColor(ContextCompat.getColor(context, R.color.cms_color_black_40));
        storeName = new TextView(context);
        address = new TextView(context);
        tel = new AppCompatTextView(context);
        tel.setTextColor(ContextCompat.getColor(context, R.color.cms_color_regularBlue));
        canExchangeGroup = new LinearLayout(context);
        canExchangeGroup.setOrientation(VERTICAL);
        canExchangeGroup.addView(storeName);
        canExchangeGroup.addView(address);
        noExchangeGroup = new TextView(context);
        noExchangeGroup.setText(R.string.coupon_list_item_status_invalidate);
        addView(title);
        addView(canExchangeGroup);
        addView(noExchangeGroup);
        addView(tel);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getStoreName() {
        return storeName;
    }

    public TextView getAddress() {
        return address;
    }

    public AppCompatTextView getTel() {
        return tel;
    }

    public LinearLayout getCanExchangeGroup() {
        return canExchangeGroup;
    }

    public TextView getNoExchangeGroup() {
        return noExchangeGroup;
    }
}

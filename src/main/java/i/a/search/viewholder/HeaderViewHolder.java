/*
 * Binds a section header row. An IntValue selects which title to show and which background to use.
 */
package i.a.search.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.shop.R;
import app.setting.value.IntValue;
import app.setting.value.Value;

public class HeaderViewHolder extends ItemViewHolder {

    public TextView titleView;

    public HeaderViewHolder(View v) {
        super(v);
        this.titleView = v.findViewById(R.id.search_header_title);
    }

    @Override
    public void bind(Value data, int position) {
        // The adapter gives this holder view type 0, and the row's data must be an IntValue.
        int dataType = ((IntValue) data).getData();

        // 102: hot suggest header, 101: history header
        if (dataType == 102) {
            // Light gray background for the hot suggestion header.
            titleView.setBackgroundColor(Color.parseColor("#f9f9f9"));
            titleView.setText(itemView.getContext().getString(R.string.search_hot_suggest));
        } else if (dataType == 101) {
            titleView.setBackgroundResource(R.color.white);
            titleView.setText(itemView.getContext().getString(R.string.search_history));
        }
    }
}

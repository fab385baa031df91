/*
 * Binds one search history entry. The entry's text is shown as the title, and a tap reports the
 * StringValue and its position to the listener.
 */
package i.a.search.viewholder;

import android.view.View;
import android.widget.TextView;

import app.shop.R;
import i.a.search.SearchAdapter;
import app.setting.value.StringValue;
import app.setting.value.Value;

public class HistoryViewHolder extends ItemViewHolder implements View.OnClickListener {
    /**
     * Kept from the latest bind because a recycled holder is rebound to a different entry.
     */
    public StringValue item;

    public int position;

    public TextView titleView;

    public SearchAdapter.SearchListener listener;

    public HistoryViewHolder(View v, SearchAdapter.SearchListener listener) {
        super(v);

        // The row view and the listener are fixed at creation. Only item, position and the title
        // change on each bind.
        this.titleView = v.findViewById(R.id.search_history_title);
        this.listener = listener;
        v.setOnClickListener(this);
    }

    @Override
    public void bind(Value data, int position) {

        this.item = (StringValue) data;
        this.position = position;

        // Shows the entry's string value field directly as the row title.
        String title = item.value;
        this.titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Reports the position saved at bind time, not one looked up at click time.
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}

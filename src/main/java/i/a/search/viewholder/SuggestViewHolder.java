/*
 * Binds one search suggestion row. The TextValue's text is shown as the title, and a tap reports
 * the value and its bound position to the listener.
 */
package i.a.search.viewholder;

import android.view.View;
import android.widget.TextView;

import app.shop.R;
import i.a.search.SearchAdapter;
import app.setting.value.TextValue;
import app.setting.value.Value;

public class SuggestViewHolder extends ItemViewHolder implements View.OnClickListener {

    /**
     * Kept from the latest bind so that a click reports this row's current suggestion.
     */
    public TextValue item;

    public int position;

    public TextView titleView;

    public SearchAdapter.SearchListener listener;

    public SuggestViewHolder(View v, SearchAdapter.SearchListener listener) {
        super(v);

        this.titleView = v.findViewById(R.id.search_suggest_title);
        this.listener = listener;
        v.setOnClickListener(this);
    }

    @Override
    public void bind(Value data, int position) {

        this.item = (TextValue) data;
        this.position = position;

        // Shows the suggestion's value field directly as the row title.
        String title = item.value;
        this.titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        // With no listener, a tap is ignored.
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}

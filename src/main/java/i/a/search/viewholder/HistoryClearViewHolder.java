/*
 * Binds the row that clears search history. A tap reports the row's NullValue and position to the
 * listener.
 */
package i.a.search.viewholder;

import android.view.View;

import i.a.search.SearchAdapter;
import app.setting.value.NullValue;
import app.setting.value.Value;

public class HistoryClearViewHolder extends ItemViewHolder implements View.OnClickListener {

    /**
     * Saved on bind so that a click can report the value this row was last bound to.
     */
    public NullValue item;

    public int position;

    public SearchAdapter.SearchListener listener;

    public HistoryClearViewHolder(View v, SearchAdapter.SearchListener listener) {
        super(v);

        this.listener = listener;
        // The whole row is the click target.
        v.setOnClickListener(this);
    }

    @Override
    public void bind(Value data, int position) {

        this.item = (NullValue) data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener, a tap does nothing.
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}

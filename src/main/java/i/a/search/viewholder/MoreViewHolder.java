/*
 * Binds the row that expands or collapses the history list. A BooleanValue decides between an up
 * arrow with "less history" and a down arrow with "more history". A tap reports the value to the
 * listener, then flips it in place and redraws the arrow.
 */
package i.a.search.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.shop.R;
import i.a.search.SearchAdapter;
import app.setting.value.BooleanValue;
import app.setting.value.Value;
import app.ui.theme.UiUtilsKt;

public class MoreViewHolder extends ItemViewHolder implements View.OnClickListener {

    /**
     * The bound BooleanValue. A tap changes its value field, so the change is also seen through
     * the adapter's item list.
     */
    public BooleanValue item;

    public int position;

    public TextView titleView;

    public SearchAdapter.SearchListener listener;

    public MoreViewHolder(View v, SearchAdapter.SearchListener listener) {
        super(v);

        this.titleView = v.findViewById(R.id.search_more_title);
        this.listener = listener;
        v.setOnClickListener(this);
    }

    @Override
    public void bind(Value data, int position) {
        this.item = (BooleanValue) data;
        this.position = position;

        updateArrow();
    }

    /**
     * true shows the up arrow and the less-history text, and false shows the down arrow and the
     * more-history text. Both arrows are tinted black and placed at the title's end.
     */
    public final void updateArrow() {
        if (item.getData()) {
            Drawable drawable = UiUtilsKt.createTintedDrawable(R.drawable.icon_navi_arrowup,
                    Color.BLACK, Color.BLACK);
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            this.titleView.setText(R.string.search_less_history);
        } else {
            Drawable drawable = UiUtilsKt.createTintedDrawable(R.drawable.icon_navi_arrowdown,
                    Color.BLACK, Color.BLACK);
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            this.titleView.setText(R.string.search_more_history);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The listener runs before the flip, so it sees the old value. Example: with false,
            // the listener receives false, then the value becomes true and the up arrow appears.
            listener.onItemClick(item, position);

            // Without a listener nothing runs, so the value and the arrow stay unchanged.
            item.value = !item.getData();

            updateArrow();
        }
    }
}

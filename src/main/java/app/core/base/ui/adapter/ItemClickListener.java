/*
 * Callback for a tap on a list row, carrying the row's item and position.
 */
package app.core.base.ui.adapter;

/**
 * Receives taps on the rows of a ViewTypeAdapter.
 */
public interface ItemClickListener {

    void onItemClick(Object data, int position);
}

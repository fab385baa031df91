package app.core.base.ui.list;

/**
 * Receives taps on the rows of a product page list: the tapped item and its position.
 */
public interface ItemClickListener extends app.core.base.ui.adapter.ItemClickListener {
}

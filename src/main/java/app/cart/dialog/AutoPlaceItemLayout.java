package app.cart.dialog;

/**
 * The layout helper that an option row of the SKU dialog keeps for placing its buttons.
 */
public class AutoPlaceItemLayout {
}

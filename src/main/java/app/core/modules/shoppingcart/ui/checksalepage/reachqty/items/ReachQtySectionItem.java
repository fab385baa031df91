/*
 * A row with no data; the adapter draws the section header from TYPE_SECTION.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty.items;

/**
 * Header row shown above the promotion's sale pages.
 */
public class ReachQtySectionItem implements ReachQtyItem {
    @Override
    public int getViewType() {
        return TYPE_SECTION;
    }
}

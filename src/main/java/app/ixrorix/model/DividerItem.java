package app.ixrorix.model;

/**
 * A divider row in the product page list; tapping it opens the page's applicable activities.
 */
public class DividerItem {
}

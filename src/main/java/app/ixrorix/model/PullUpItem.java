/*
 * The flag is a public mutable field, so the same row object can be shown or hidden without being
 * replaced.
 */
package app.ixrorix.model;

/**
 * The "pull up for more" hint row at the end of the product page's first screen; it is shown only
 * while the first screen is the current page.
 */
public class PullUpItem {

    public boolean isVisible;

    public PullUpItem(boolean isVisible) {
        this.isVisible = isVisible;
    }
}

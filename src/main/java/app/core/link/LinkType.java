/*
 * Maps each share-link page kind to the fixed path segment of its shop page.
 */
package app.core.link;

/**
 * Kinds of shop web pages that a share link can point at, with the page path of each.
 */
public enum LinkType {
    SalePage("/SalePage/Index/");

    public final String path;

    LinkType(String path) {
        this.path = path;
    }
}

/*
 * Each constant carries the path that ShareMessageItem places between the server and the id.
 */
package app.main.share;

/**
 * Shop web pages that the app shares, with the page path of each.
 */
public enum ShareType {
    SalePageShareFb("/SalePage/Index/");

    public final String path;

    ShareType(String path) {
        this.path = path;
    }
}

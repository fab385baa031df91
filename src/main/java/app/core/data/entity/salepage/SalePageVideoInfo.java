/*
 * Same shape as LoginPresenterImpl: a single public video address field, which may be null.
 */
package app.core.data.entity.salepage;

/** The video of a sale page's main image. */
public class SalePageVideoInfo {
    public String videoUrl;
}

/*
 * Plain holder of one public video address, which may be null.
 */
package app.core.data.entity.salepage;

/** The video of a sale page's "more info" section. */
public class LoginPresenterImpl {
    public String videoUrl;
}

/*
 * Public fields only: the HTML description, a LoginPresenterImpl for the video and a list of
 * BackInStockCoroutine blocks.
 */
package app.core.data.entity.salepage;

import java.util.List;

/** A sale page's additional info: the description (HTML), its video and the not-key properties. */
public class LoginDismissAction {
    public String moreInfo;
    public LoginPresenterImpl moreInfoVideo;
    public List<BackInStockCoroutine> notKeyProperties;
}

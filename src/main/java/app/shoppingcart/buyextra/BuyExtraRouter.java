/*
 * Navigation helper shared by both presenters: it opens a sale page through a product-page request
 * built from the page's id, code and kind, and broadcasts dismissal to the registered listeners.
 */
package app.shoppingcart.buyextra;

import android.app.Activity;

import com.torlanix.data.model.shoppingcart.buyextra.SalePage;

import app.prompt.CoroutineUtils;
import app.core.base.navi.action.ActionRouter;

import java.util.ArrayList;
import java.util.List;

public class BuyExtraRouter {

    public List<BuyExtraPresenter.DismissListener> dismissListeners = new ArrayList<>();

    public void notifyDismiss() {
        for (BuyExtraPresenter.DismissListener listener : dismissListeners) {
            // Null entries in the list are skipped rather than called.
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    public void openSalePage(Activity activity, SalePage salePage) {
        ((ActionRouter) CoroutineUtils.productPageRequest(salePage.getId(), salePage.getCode(),
                salePage.getSalePageKindDef())).navigate(activity);
    }

}

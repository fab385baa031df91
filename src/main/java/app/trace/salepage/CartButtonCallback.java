/*
 * Forwards the cart button's loading and dismiss events to the listener of the given
 * TraceItemViewHolder. The listener field is read on every call, so a listener replaced on the
 * holder later is the one notified.
 */
package app.trace.salepage;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.ui.AddShoppingCartButton;

public class CartButtonCallback extends AddShoppingCartButton.AddShoppingCartCallback {

    public final TraceItemViewHolder holder;

    public CartButtonCallback(TraceItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(ReturnCode returnCode) {
        holder.listener.onAddSuccess();
    }

    @Override
    public void onLoading() {
        holder.listener.onAddStart();
    }

    @Override
    public void onDismiss() {
        holder.listener.onAddEnd();
    }
}

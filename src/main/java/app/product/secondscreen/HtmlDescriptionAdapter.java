/*
 * Creates view holders through the base adapter's delegate. For HTML web-view holders, it loads
 * the adapter's html string into the web view at creation time.
 */
package app.product.secondscreen;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ui.holder.BaseViewHolder;
import app.salepage.ItemAdapter;
import app.core.product.secondscreen.viewholder.HtmlWebViewHolder;

public class HtmlDescriptionAdapter extends ItemAdapter {
    @Nullable
    public String html;

    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding adds nothing, so HTML is loaded only when a holder is created; a later change to
        // html does not reach existing holders.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = delegate.createViewHolder(parent, viewType);
        if (holder instanceof HtmlWebViewHolder) {
            HtmlWebViewHolder webViewHolder = (HtmlWebViewHolder) holder;
            String content = html;
            if (content != null) {
                webViewHolder.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
        }
        return holder;
    }
}

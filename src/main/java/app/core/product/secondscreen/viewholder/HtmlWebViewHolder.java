/*
 * Exposes the web view so the adapter can load the description into it. Binding does nothing, so a
 * rebound holder keeps the page it already loaded.
 */
package app.core.product.secondscreen.viewholder;

import android.view.View;
import android.webkit.WebView;

import app.R;
import app.ui.holder.BaseViewHolder;

/**
 * Shows the product's HTML description, which its adapter loads.
 */
public class HtmlWebViewHolder extends BaseViewHolder {
    public final WebView webView;

    public HtmlWebViewHolder(View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.product_vh_webview);
    }

    @Override
    public void bind(Object item, int position) {
        // The adapter loads the description into the web view when the holder is created.
    }
}

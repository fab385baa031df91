/*
 * Loads a ProductHtmlModel's HTML into the row's WebView on each bind, replacing whatever page it
 * showed before.
 */
package app.main.product.secondscreen.viewholder;

import android.view.View;
import android.webkit.WebView;

import app.R;
import app.main.product.secondscreen.model.ProductHtmlModel;
import app.ui.holder.BaseViewHolder;

/**
 * Shows the product's HTML description.
 */
public class ProductWebViewViewHolder extends BaseViewHolder {
    public final WebView webView;

    public ProductWebViewViewHolder(View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.product_vh_webview);
    }

    @Override
    public void bind(Object item, int position) {
        // A null base URL makes the page load as about:blank, so relative links and images have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, ((ProductHtmlModel) item).text, "text/html", "UTF-8", null);
    }
}

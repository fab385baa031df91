/*
 * Click listener that zooms the activity's web view out by one step; the web view must already
 * exist when the button is clicked.
 */
package app.product.webview;

import android.view.View;

import com.torlanix.product.productplus.TorlanixWebActivity;

public class WebZoomOutListener implements View.OnClickListener {
    public final TorlanixWebActivity activity;

    public WebZoomOutListener(TorlanixWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webView.zoomOut();
    }
}

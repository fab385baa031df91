/*
 * Focus listener for the web activity that ignores every focus change; the stored activity
 * reference is not read.
 */
package app.product.webview;

import android.view.View;

import com.torlanix.product.productplus.TorlanixWebActivity;

public class WebFocusListener implements View.OnFocusChangeListener {
    public final TorlanixWebActivity activity;

    public WebFocusListener(TorlanixWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }
}

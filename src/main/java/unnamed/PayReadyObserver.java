/*
 * Observes payment results for a PayReadyFragment. Type 0 loads a finishing URL into the
 * fragment's WebView, and type 1 passes a result string to a page script. Both hide the progress
 * indicator afterwards, even when the WebView is null.
 */
package unnamed;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.torlanix.module.shoppingcart.ui.payready.PayReadyFragment;

import org.json.JSONObject;

import app.payment.EasyWalletPayment;
import app.base.prompt.LogUtils;

public final class PayReadyObserver<T> implements Observer {

    // Selects which of the merged observers this instance runs.
    public final int type;
    public final Object fragment;

    public PayReadyObserver(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                String url = (String) obj;
                LogUtils.debug("payFinishUrl url = " + url);
                WebView webView = ((PayReadyFragment) this.fragment).getWebView();
                if (webView != null) {
                    webView.loadUrl(url);
                }
                ((PayReadyFragment) this.fragment).hideProgress();
                return;
            case 1:
                String result = (String) obj;
                PayReadyFragment payReadyFragment = (PayReadyFragment) this.fragment;
                // The script runs only when the fragment's payment flow is an EasyWalletPayment;
                // for other flows the result is dropped, but progress is still hidden.
                if (payReadyFragment.paymentFlow instanceof EasyWalletPayment) {
                    WebView webView1 = payReadyFragment.getWebView();
                    // JSONObject.quote escapes the result and wraps it in double quotes, so ab
                    // becomes the call handleAppGetPrimeResult("ab"); the null callback discards
                    // the script's return value.
                    if (webView1 != null) {
                        // The result is quoted as a JS string literal so it cannot break out of the call.
                        webView1.evaluateJavascript("javascript:handleAppGetPrimeResult(" + JSONObject.quote(result) + ")", null);
                    }
                }
                ((PayReadyFragment) this.fragment).hideProgress();
                return;
            default:
                throw null;
        }
    }
}

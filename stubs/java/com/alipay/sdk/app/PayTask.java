/* A stand-in for the Alipay SDK (com.alipay.sdk), because no registry serves it. No URL is taken over for payment, so the page loads as a plain web page and nothing is paid. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * The callback is never invoked here, unlike the SDK, which reports the payment result through
     * it for the URLs it takes over.
     */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        return false;
    }
}

/* A stand-in for the Alipay SDK (com.alipay.sdk), because no registry serves it. No URL is taken over for payment, so the page loads as a plain web page and nothing is paid. */
package com.alipay.sdk.app;

/**
 * Takes a plain Object here, whereas the Alipay SDK passes an H5PayResultModel.
 */
public interface H5PayCallback {
    void onPayResult(Object result);
}

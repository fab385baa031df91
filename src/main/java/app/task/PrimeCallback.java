/*
 * Receives the outcome of a PrimeTask, with the request's listener passed through unchanged.
 */
package app.task;

import org.json.JSONObject;

import app.core.PrimeListener;

public interface PrimeCallback {
    void onSuccess(JSONObject content, PrimeListener listener);

    void onFailure(int errCode, String errMsg, PrimeListener listener);
}

/*
 * Holds what a PrimeTask needs for one POST: target, body, headers, timeouts, accepted statuses
 * and where to report. The public builder is filled field by field and copied once by the
 * constructor, so reassigning builder fields afterwards does not change a built request.
 */
package app.task;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.PrimeListener;

public class PrimeRequest {
    public String name;
    /**
     * Weak reference lets the Context be collected while the request runs; PrimeTask then reports
     * an error result.
     */
    public WeakReference<Context> contextRef;

    public String url;
    public JSONObject payload;
    public Map<String, String> headers;
    /**
     * PrimeTask unboxes connectTimeout, readTimeout and enabled and iterates headers before
     * sending. A null in any of them makes the request fail with status 1005.
     */
    public Integer connectTimeout;
    public Integer readTimeout;
    public List<Integer> successCodes;

    public PrimeCallback callback;
    public PrimeListener listener;

    public Boolean enabled;

    public PrimeRequest(PrimeRequestBuilder builder) {
        this.name = builder.name;
        this.contextRef = builder.contextRef;
        this.listener = builder.listener;
        this.url = builder.url;
        this.payload = builder.payload;
        this.successCodes = builder.successCodes;
        this.headers = builder.headers;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.callback = builder.callback;
        this.enabled = builder.enabled;
    }

    public static class PrimeRequestBuilder {
        public String name;
        public WeakReference<Context> contextRef;

        public String url;
        public JSONObject payload;
        public Map<String, String> headers;
        public Integer connectTimeout;
        public Integer readTimeout;
        public List<Integer> successCodes;

        public PrimeCallback callback;
        public PrimeListener listener;

        /**
         * This is the only builder field with a default; all the others start null.
         */
        public Boolean enabled = Boolean.TRUE;
    }
}

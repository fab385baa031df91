/*
 * Builds the payload and headers for an EasyWallet prime request and starts it on a PrimeTask. The
 * method returns before any network work happens, and the outcome arrives later through callback,
 * with listener passed back.
 */
package app.task;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.PrimeListener;

public class EasyWalletPrimeRequest {
    public static void requestEasyWalletPrime(
            Context context,
            String url,
            int appId,
            String appKey,
            String appName,
            String merchantUniversalLinks,
            String merchantAppLaunchUri,
            PrimeCallback callback,
            PrimeListener listener
    ) throws JSONException {
        // The fields below are added to the object this call returns, and that object is sent as
        // the POST body.
        JSONObject payload = m0.a.a.a.v0.m.k1.c.h();
        payload.put("app_id", appId);
        payload.put("app_key", appKey);
        payload.put("app_name", appName);
        // This is sent as the string "3", while GooglePayPrimeRequest sends the integer 1.
        payload.put("platform_type", "3");
        payload.put("merchant_universal_links", merchantUniversalLinks);
        payload.put("merchant_app_launch_uri", merchantAppLaunchUri);
        payload.put("selrivo_sdk_version", "3.4.1");

        HashMap<String, String> headers = new HashMap<>();
        // The app key serves as both the origin and x-api-key headers; PrimeTask applies these
        // after its own defaults.
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        List<Integer> successCodes = new ArrayList<>();
        // Only a server status of 0 lets PrimeTask attach the response content.
        successCodes.add(0);

        PrimeRequest.PrimeRequestBuilder builder = new PrimeRequest.PrimeRequestBuilder();
        builder.name = "GetEasyWalletPrimeTask";
        builder.contextRef = new WeakReference<>(context);
        builder.listener = listener;
        builder.url = url;
        builder.headers = headers;
        builder.payload = payload;
        builder.successCodes = successCodes;
        builder.connectTimeout = 4000;
        builder.readTimeout = 30000;
        builder.callback = callback;
        PrimeRequest request = new PrimeRequest(builder);

        new PrimeTask(request).execute(request.payload);
    }
}

/*
 * Converts a payment token JSON string into the pay_token_data part of a prime request. It then
 * starts the request on a PrimeTask with the same headers, success codes and timeouts as the
 * EasyWallet request. Malformed token JSON or a missing key throws JSONException to the caller
 * before any task starts; network results arrive later through callback.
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

public class GooglePayPrimeRequest {
    public static void requestGooglePayPrime(Context context, String url, int appId, String appKey, String appName, String tokenStr, PrimeCallback callback, PrimeListener listener) throws JSONException {
        JSONObject payload = m0.a.a.a.v0.m.k1.c.h();
        payload.put("app_id", appId);
        payload.put("app_key", appKey);
        payload.put("app_name", appName);

        JSONObject payToken = new JSONObject(tokenStr);

        String signature = "";
        String protocolVersion = "";
        String ephemeralPublicKey = "";
        String encryptedMessage = "";
        String tag = "";
        // Two token shapes are accepted. With signedMessage, signature and protocolVersion come
        // from the outer object, and the other three fields come from signedMessage, itself a JSON
        // string that is parsed again. Without it, those three fields are read directly, and
        // signature and protocolVersion stay empty strings.
        if (payToken.has("signedMessage")) {
            signature = payToken.getString("signature");
            protocolVersion = payToken.getString("protocolVersion");

            JSONObject signedMessage = new JSONObject(payToken.getString("signedMessage"));
            ephemeralPublicKey = signedMessage.getString("ephemeralPublicKey");
            encryptedMessage = signedMessage.getString("encryptedMessage");
            tag = signedMessage.getString("tag");
        } else {
            ephemeralPublicKey = payToken.getString("ephemeralPublicKey");
            encryptedMessage = payToken.getString("encryptedMessage");
            tag = payToken.getString("tag");
        }

        // All five keys are always sent, empty strings included, whichever token shape was given.
        JSONObject payTokenData = new JSONObject();
        payTokenData.put("signature", signature);
        payTokenData.put("protocolVersion", protocolVersion);
        payTokenData.put("ephemeralPublicKey", ephemeralPublicKey);
        payTokenData.put("encryptedMessage", encryptedMessage);
        payTokenData.put("tag", tag);

        payload.put("pay_token_data", payTokenData);
        // This is an integer here, unlike the string "3" in EasyWalletPrimeRequest.
        payload.put("platform_type", 1);
        payload.put("selrivo_sdk_version", "3.4.1");

        HashMap<String, String> headers = new HashMap<>();
        headers.put("origin", appKey);
        headers.put("x-api-key", appKey);

        List<Integer> successCodes = new ArrayList<>();
        successCodes.add(0);

        PrimeRequest.PrimeRequestBuilder builder = new PrimeRequest.PrimeRequestBuilder();
        builder.name = "GetGooglePayPrimeTask";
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

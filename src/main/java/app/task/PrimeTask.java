/*
 * Runs one JSON POST described by a PrimeRequest as an AsyncTask and reports the outcome to the
 * request's PrimeCallback. doInBackground catches every Exception and folds each path into a
 * JSONObject with result_code and message. It adds content only when the server's status is one of
 * the request's success codes. onPostExecute then runs on the main thread, calls onSuccess for
 * result_code 0 and onFailure otherwise, and drops the request. Each instance is built with its
 * request and executed once with that request's payload.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import app.DebugFlag;
import app.core.SdkSettings;
import app.result.Result;
import app.status.StatusCode;

public class PrimeTask extends AsyncTask<JSONObject, Void, JSONObject> {

    public PrimeRequest request;

    @Override
    public JSONObject doInBackground(JSONObject... payloads) {
        // Only payloads[0] is sent. result_code comes from StatusCode (915, 1004, 1005, 1006),
        // from the pre-send check's Result, or from the server's status field.
        JSONObject returnObj = new JSONObject();
        StringBuilder responseStringBuilder = new StringBuilder("");
        try {
            Context context = this.request.contextRef.get();
            // A collected Context ends the request with an error result, so the callback still
            // fires.
            if (context == null) {
                returnObj.put("result_code", StatusCode.UNKNOWN_ERROR.getStatus());
                returnObj.put("message", StatusCode.UNKNOWN_ERROR.getMsg());
                return returnObj;
            }

            HttpsURLConnection conn = null;
            try {
                // Opening the connection, configuring it and writing the body share one catch. A
                // bad URL, a failed HTTPS cast or a write error therefore all report 1005 with the
                // exception message.
                URLConnection urlConn = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(this.request.url).openConnection());
                conn = (HttpsURLConnection) urlConn;
                conn.setConnectTimeout(this.request.connectTimeout);
                conn.setReadTimeout(this.request.readTimeout);

                conn.setRequestProperty("Content-Type", "application/json");
                // Carries the device's default language code, e.g. "en".
                conn.setRequestProperty("Content-Language", Locale.getDefault().getLanguage());

                conn.setRequestMethod("POST");
                conn.setDoInput(true);

                // Request headers are set after the defaults, so an entry with the same name
                // replaces them. All properties must be set before getOutputStream connects.
                for (Map.Entry<String, String> entry : this.request.headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }

                Result javaResult = m0.a.a.a.v0.m.k1.c.r(context, conn);
                // A nonzero status from this check stops the request before any body is written,
                // and its status and msg become result_code and message.
                if (!(javaResult.status == 0)) {
                    returnObj.put("result_code", javaResult.status);
                    returnObj.put("message", javaResult.msg);
                    return returnObj;
                }

                OutputStreamWriter requestWriter = new OutputStreamWriter(conn.getOutputStream());

                // reads of the debug flag; their results are unused
                SdkSettings.getInstance(context).getServerType();
                DebugFlag.ENABLED.booleanValue();
                DebugFlag.ENABLED.booleanValue();

                if (this.request.enabled) {
                    payloads[0].toString();
                }
                DebugFlag.ENABLED.booleanValue();

                requestWriter.write(payloads[0].toString());
                requestWriter.flush();
                requestWriter.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
                DebugFlag.ENABLED.booleanValue();

                returnObj.put("result_code", StatusCode.POST_SERVER_LOCAL_EXCEPTION.getStatus());
                returnObj.put("message", StatusCode.POST_SERVER_LOCAL_EXCEPTION.getMsg(e.getMessage()));
                return returnObj;
            }

            BufferedReader responseBufferedReader = null;
            try {
                // Reading the code and body shares this try, so a failure here also reports 1005.
                int responseCode = conn.getResponseCode();

                String line;
                responseBufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
                while ((line = responseBufferedReader.readLine()) != null) {
                    responseStringBuilder.append(line);
                }

                String responseString = responseStringBuilder.toString();

                DebugFlag.ENABLED.booleanValue();

                // Non-200 codes give 1004 with the code in the message, e.g. 502 gives
                // "...{502})". The body is read but ignored.
                if (responseCode != 200) {
                    returnObj.put("result_code", StatusCode.POST_SERVER_FAILED.getStatus());
                    returnObj.put("message", StatusCode.POST_SERVER_FAILED.getMsg(String.valueOf(responseCode)));

                    return returnObj;
                }

                try {
                    JSONObject responseJsonObject = new JSONObject(responseString);
                    // A body that is not JSON, or that lacks status or msg, falls to the catch
                    // below and reports 1006.
                    int status = responseJsonObject.getInt("status");
                    String msg = responseJsonObject.getString("msg");

                    returnObj.put("result_code", status);
                    returnObj.put("message", msg);

                    // The server's status and msg are always passed through, but content is
                    // attached only for statuses in successCodes.
                    if (!this.request.successCodes.contains(status)) return returnObj;

                    returnObj.put("content", responseJsonObject);
                    return returnObj;
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    DebugFlag.ENABLED.booleanValue();

                    returnObj.put("result_code", StatusCode.SERVER_GET_WRONG_CONTENT.getStatus());
                    returnObj.put("message", StatusCode.SERVER_GET_WRONG_CONTENT.getMsg());

                    return returnObj;
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
                DebugFlag.ENABLED.booleanValue();

                returnObj.put("result_code", StatusCode.POST_SERVER_LOCAL_EXCEPTION.getStatus());
                returnObj.put("message", StatusCode.POST_SERVER_LOCAL_EXCEPTION.getMsg(e.getMessage()));

                return returnObj;
            } finally {
                if (responseBufferedReader != null) {
                    responseBufferedReader.close();
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            DebugFlag.ENABLED.booleanValue();

            // This is the last resort for anything not caught above, such as a null contextRef. If
            // even building this result fails, null is returned.
            try {
                returnObj.put("result_code", StatusCode.UNKNOWN_ERROR.getStatus());
                returnObj.put("message", StatusCode.UNKNOWN_ERROR.getMsg());

                return returnObj;
            } catch (JSONException e2) {
                Log.getStackTraceString(e2);
                DebugFlag.ENABLED.booleanValue();
            }

            return null;
        }
    }

    @Override
    public void onPostExecute(JSONObject resultObj) {
        super.onPostExecute(resultObj);
        PrimeCallback callback = this.request.callback;

        try {
            Integer status = resultObj.getInt("result_code");
            String msg = resultObj.getString("message");
            if (status.equals(0)) {
                // A missing key throws JSONException and is reported as 915. This includes status
                // 0 with no content key, which happens when 0 is not in successCodes.
                callback.onSuccess(resultObj.getJSONObject("content"), this.request.listener);
            } else {
                callback.onFailure(status, msg, this.request.listener);
            }

        } catch (JSONException e) {
            callback.onFailure(StatusCode.UNKNOWN_ERROR.getStatus(), StatusCode.UNKNOWN_ERROR.getMsg(), this.request.listener);
        } finally {
            // Clearing the request drops the task's hold on the callback, listener and payload
            // once the result is delivered.
            this.request = null;
        }
    }

    public PrimeTask(PrimeRequest request) {
        this.request = request;
    }
}

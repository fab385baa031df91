/*
 * Downloads a list of PKCS#8 entries from a certificate server over HTTPS and turns the reply into
 * a CertificateResponse. fetchCertificate picks the production or sandbox URL from the current
 * server type, runs a GET on the calling thread and hands the body to parse on HTTP 200. Each
 * failure path returns a response with a StatusCode status and a null pkcs8 set instead of
 * throwing. Callers must therefore check status before reading pkcs8.
 */
package app.task;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.SdkSettings;
import app.core.ServerType;
import app.status.StatusCode;

public class CertificateFetcher {
    public static CertificateResponse fetchCertificate(Context context) {
        try {
            // The returned instance is discarded; this call is made before the static server-type
            // read below.
            SdkSettings.getInstance(context);
            String serverUrl;
            if (SdkSettings.currentServerType().equals(ServerType.Production)) {
                serverUrl = "https://prod-crt.tappaysdk.com/certificate-server/certificate/get";
            } else {
                serverUrl = "https://sandbox-crt.tappaysdk.com/certificate-server/certificate/get";
            }

            HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(serverUrl).openConnection());
            // Both values are in milliseconds: 2 s to connect and 3 s per read.
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(3000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);

            int responseCode = conn.getResponseCode();

            BufferedReader bufferedReader = null;
            StringBuilder responseStringBuilder = new StringBuilder("");
            try {
                String line;
                bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
                // readLine drops line terminators, so a multi-line body is joined without
                // newlines; JSON parsing is unaffected.
                while ((line = bufferedReader.readLine()) != null) {
                    responseStringBuilder.append(line);
                }

            } finally {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }

            // Any code other than 200 yields status 1001 with the code filled into the message.
            // For example, 503 gives "...(http status code: {503})".
            if (responseCode == 200) {
                return CertificateResponse.parse(responseStringBuilder.toString());
            } else {
                return CertificateResponse.failure(
                        StatusCode.CERTIFICATE_POST_SERVER_FAILED.getStatus(),
                        StatusCode.CERTIFICATE_POST_SERVER_FAILED.getMsg(String.valueOf(responseCode))
                );
            }
        } catch (Exception e) {
            // URL, connection, cast and read failures all land here alike and report 1002 with the
            // exception's message, which may be null.
            return CertificateResponse.failure(
                    StatusCode.CERTIFICATE_POST_SERVER_LOCAL_EXCEPTION.getStatus(),
                    StatusCode.CERTIFICATE_POST_SERVER_LOCAL_EXCEPTION.getMsg(e.getMessage())
            );
        }
    }

    public static class CertificateResponse {
        public Integer status;
        public String msg;
        public Set<String> pkcs8;

        public CertificateResponse(Integer status, String msg, Set<String> pkcs8) {
            this.status = status;
            this.msg = msg;
            this.pkcs8 = pkcs8;
        }

        public static CertificateResponse failure(Integer status, String msg) {
            return new CertificateResponse(status, msg, null);
        }

        /**
         * Returns 1003 for malformed JSON, for a missing status, msg, certificate or pkcs8 key,
         * and for any status other than 0. The server's own msg is never passed on.
         */
        public static CertificateResponse parse(String responseString) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                Integer status = jsonObject.getInt("status");
                String msg = jsonObject.getString("msg");

                if (status != 0) {
                    return CertificateResponse.failure(
                            StatusCode.CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT.getStatus(),
                            StatusCode.CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT.getMsg()
                    );
                }

                JSONObject certificateObject = jsonObject.getJSONObject("certificate");
                JSONArray pkcs8Array = certificateObject.getJSONArray("pkcs8");
                // The Set collapses duplicate entries. An empty pkcs8 array still yields success,
                // with an empty set.
                Set<String> pkcs8Set = new HashSet<>();
                for (int i = 0; i < pkcs8Array.length(); i++) {
                    pkcs8Set.add(pkcs8Array.getString(i));
                }

                CertificateResponse certificateResponse = new CertificateResponse(
                        StatusCode.SUCCESS.getStatus(),
                        StatusCode.SUCCESS.getMsg(),
                        pkcs8Set
                );

                return certificateResponse;
            } catch (Exception e) {
                return CertificateResponse.failure(
                        StatusCode.CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT.getStatus(),
                        StatusCode.CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT.getMsg()
                );
            }
        }
    }
}

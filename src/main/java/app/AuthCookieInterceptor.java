/*
 * Response hook for the login client: when a response sets the auth cookie, it saves the value in
 * CookiePreferences and rebuilds the manager's cached Cookie header, so later requests send it.
 */
package app;

import java.io.IOException;
import java.net.HttpCookie;

import app.core.base.storage.preferences.CookiePreferences;
import app.prompt.CoroutineUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthCookieInterceptor implements Interceptor {

    public final ApiClientManager manager;

    public AuthCookieInterceptor(ApiClientManager manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (!response.headers("Set-Cookie").isEmpty()) {
            for (String cookie : response.headers("Set-Cookie")) {
                // Only the first Set-Cookie header containing "auth" anywhere is examined. The
                // outer loop stops after it even when no cookie there is named exactly auth, for
                // example "oauth_state=x".
                if (cookie.contains("auth")) {
                    for (HttpCookie httpCookie : HttpCookie.parse(cookie)) {
                        if (httpCookie.getName().equals("auth")) {
                            CookiePreferences.getInstance(ApiClientManager.application).preferences.edit()
                                    .putString("com.torlanix.cookie.auth", httpCookie.getValue()).commit();
                            manager.cookieHeader = CoroutineUtils.getCookieString(ApiClientManager.application);
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return response;
    }
}

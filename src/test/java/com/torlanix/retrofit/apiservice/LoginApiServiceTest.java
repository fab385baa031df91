/*
 * Builds the login service directly with Retrofit on top of the settings that a Builder produces.
 * Its suspend login method is called from Java through runBlocking, with the continuation passed
 * by hand. The test starts the shop server itself, and the server is stopped after each test.
 */
package com.torlanix.retrofit.apiservice;

import static org.junit.Assert.assertEquals;

import com.torlanix.data.Builder;
import com.torlanix.data.model.login.LoginReturnCode;

import org.junit.After;
import org.junit.Test;

import app.core.network.NetworkConfig;
import app.core.network.ThemeProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import shopserver.ShopServer;

/** A REST call through the app's LoginApiService, built from the data layer's Builder, against the shop server. */
public class LoginApiServiceTest {

    @After
    public void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void memberLogsInByPhoneAndPassword() throws InterruptedException {
        // start() returns the bound port. SSL is off, so the base URL is built with http.
        ThemeProvider provider = new Builder(39996).webApiServer("127.0.0.1:" + ShopServer.start()).enableSSL(false).build();
        Builder settings = provider.getSettings();
        LoginApiService service = new Retrofit.Builder()
                .baseUrl((settings.isSslEnabled() ? "https://" : "http://") + settings.getApiServerHostName())
                .addConverterFactory(GsonConverterFactory.create(NetworkConfig.gson))
                .build()
                .create(LoginApiService.class);

        // The right password yields the success code and the member number as data; the wrong one
        // yields the other code.
        LoginReturnCode ok = login(service, settings.getShopId(), "tea-time-42");
        assertEquals("API3091", ok.ReturnCode);
        assertEquals("M0000501", ok.Data);
        assertEquals("API3092", login(service, settings.getShopId(), "wrong").ReturnCode);
    }

    private static LoginReturnCode login(LoginApiService service, int shopId, String password)
            throws InterruptedException {
        // runBlocking with an empty context runs the suspend call on this thread and returns its
        // Response; body() is the parsed login result.
        Response<LoginReturnCode> response = BuildersKt.<Response<LoginReturnCode>>runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, continuation) -> service.loginTorlaNixMember("886", 1,
                        "0912345678", shopId, password, "AndroidApp", "phone", "1.0", "", null, null, "", "",
                        continuation));
        return response.body();
    }
}

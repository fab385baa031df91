/*
 * Builds a BffClient by hand against the local shop server's GraphQL path and runs one layout
 * query through it, blocking on the asynchronous callback to check that the seed's home banners
 * come back in their order.
 */
package app.graphql.client;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.torlanix.graphql.api.GetLayoutTemplateQuery;
import com.torlanix.graphql.api.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.torlanix.TestShop;

import app.value.convert.AnyValueConverter;
import app.value.convert.DecimalValueConverter;
import com.apollographql.apollo.api.Input;
import okhttp3.OkHttpClient;
import shopserver.ShopServer;

/** A GraphQL query through the app's BffClient (built as ApiClientManager builds it) against the shop server. */
public class BffClientTest {

    /**
     * Runs after each test, since the server is started inside the test rather than once for the
     * class.
     */
    @After
    public void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void homeBannerLayoutComesFromTheSeed() throws Exception {
        TestShop.startServer();
        // Queries go as GET, and converters are registered for the TIMESTAMP and JSON scalars that
        // the generated types use.
        BffClient client = new BffClient.Builder()
                .serverUrl("http://127.0.0.1:" + ShopServer.port() + "/pythia/graphql")
                .okHttpClient(new OkHttpClient())
                .useGetForQueries(true)
                .addCustomTypeAdapter(CustomType.TIMESTAMP, new DecimalValueConverter())
                .addCustomTypeAdapter(CustomType.JSON, new AnyValueConverter())
                .build();
        // The future turns the callback into a blocking result: onResponse completes it, onFailure
        // makes get throw, and get gives up after 20 seconds.
        CompletableFuture<Response<GetLayoutTemplateQuery.Data>> answer = new CompletableFuture<>();
        // An Input with defined false leaves those two optional variables out of the request.
        client.query(new GetLayoutTemplateQuery(39996, "Home", "Banner", new Input<>(null, false), new Input<>(null, false)))
                .enqueue(new ApolloCall.Callback<GetLayoutTemplateQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetLayoutTemplateQuery.Data> response) {
                        answer.complete(response);
                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        answer.completeExceptionally(e);
                    }
                });

        // The templates are checked by position, so the seed's order of the home banners matters.
        List<GetLayoutTemplateQuery.LayoutTemplate> banners =
                answer.get(20, TimeUnit.SECONDS).getData().getLayoutTemplate();
        assertEquals("Tea week", banners.get(0).getTitle());
        assertEquals("1003", banners.get(0).getSalePageId());
        assertEquals("New mugs", banners.get(1).getTitle());
    }
}

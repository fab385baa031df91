package app.graphql.client;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.ScalarType;

import okhttp3.OkHttpClient;

/**
 * An Apollo GraphQL client of the shop's BFF server (the "pythia" GraphQL endpoints); b runs a
 * query, a a mutation.
 */
public class BffClient extends i.d.a.b {

    public BffClient(ApolloClient real) {
        super(real);
    }

    public static class Builder {
        private final ApolloClient.Builder builder = ApolloClient.builder();

        public Builder serverUrl(String serverUrl) {
            builder.serverUrl(serverUrl);
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            builder.okHttpClient(okHttpClient);
            return this;
        }

        public Builder useGetForQueries(boolean useGet) {
            builder.useHttpGetMethodForQueries(useGet);
            return this;
        }

        public Builder usePersistedQueries(boolean enabled) {
            builder.enableAutoPersistedQueries(enabled);
            return this;
        }

        public Builder useGetForPersistedQueries(boolean useGet) {
            builder.useHttpGetMethodForPersistedQueries(useGet);
            return this;
        }

        public <T> Builder addCustomTypeAdapter(ScalarType scalarType, CustomTypeAdapter<T> adapter) {
            builder.addCustomTypeAdapter(scalarType, adapter);
            return this;
        }

        public BffClient build() {
            return new BffClient(builder.build());
        }
    }
}

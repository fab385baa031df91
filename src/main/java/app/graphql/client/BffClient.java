/*
 * Wraps an ApolloClient so callers run queries and mutations through one object. The builder
 * forwards each setting to Apollo's own builder, and the settings accumulate until build wraps the
 * result in a new BffClient.
 */
package app.graphql.client;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ScalarType;

import okhttp3.OkHttpClient;

/**
 * An Apollo GraphQL client of the shop's BFF server (the "pythia" GraphQL endpoints); query runs a
 * query, mutate a mutation (ApolloClient is final, so this holds one and hands on to it).
 */
public class BffClient {
    /**
     * The wrapped client; query and mutate only forward to it and return Apollo's call objects
     * without starting them, so the caller must enqueue or execute them.
     */
    private final ApolloClient client;

    public BffClient(ApolloClient client) {
        this.client = client;
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloQueryCall<T> query(Query<D, T, V> query) {
        return client.query(query);
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloMutationCall<T> mutate(Mutation<D, T, V> mutation) {
        return client.mutate(mutation);
    }

    public static class Builder {
        /**
         * Created together with the Builder and shared by all its setters; each setter returns
         * this for chaining, and a setting that is never called keeps Apollo's default.
         */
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

        /**
         * Turns automatic persisted queries on or off; the HTTP method of those requests is set
         * separately by useGetForPersistedQueries.
         */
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

        /**
         * Each call builds a new ApolloClient from the current settings, so calling it twice gives
         * two independent clients.
         */
        public BffClient build() {
            return new BffClient(builder.build());
        }
    }
}

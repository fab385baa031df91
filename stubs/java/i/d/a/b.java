// Thin stand-in for the R8-shortened name i.d.a.b: com.apollographql.apollo.ApolloClient (apollo-runtime 2.5 is
// served). b is query, a is mutate; both hand the short operation on to the served client.
package i.d.a;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;

import i.d.a.h.k;
import i.d.a.h.l;
import i.d.a.h.n;

public class b {
    public final ApolloClient real;

    public b(ApolloClient real) {
        this.real = real;
    }

    public <T> ApolloQueryCall<T> b(n<?, T, ?> query) {
        return real.query(new l.Served<>(query));
    }

    /** query() for an operation written against the real Apollo classes. */
    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloQueryCall<T> b(Query<D, T, V> query) {
        return real.query(query);
    }

    public <T> ApolloMutationCall<T> a(k<?, T, ?> mutation) {
        return real.mutate(new l.Served<>(mutation));
    }
}

// Thin stand-in for the R8-shortened name i.d.a.h.l: com.apollographql.apollo.api.Operation (Apollo 2.5 is served),
// with l.a = Operation.Data, l.b = Operation.Variables and l.a_4 = Operation.EMPTY_VARIABLES. Served hands an
// operation of these short types on to the served Apollo client as a real Query/Mutation.
package i.d.a.h;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public interface l<D extends l.a, T, V extends l.b> {
    l.b a_4 = new l.b() {
    };

    String queryDocument();

    V variables();

    i.d.a.h.u.n<D> responseFieldMapper();

    T wrapData(D data);

    m name();

    String operationId();

    default okio.ByteString composeRequestBody(r scalarTypeAdapters) {
        return i.d.a.h.u.i_2.a(this, false, true, scalarTypeAdapters);
    }

    default okio.ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, r scalarTypeAdapters) {
        return i.d.a.h.u.i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /** Operation.Data. */
    interface a {
        i.d.a.h.u.o marshaller();
    }

    /** Operation.Variables. */
    abstract class b {
        public Map<String, Object> valueMap() {
            return Collections.emptyMap();
        }

        /** By default the variables are written as valueMap() holds them. */
        public i.d.a.h.u.f marshaller() {
            return writer -> writer.values(valueMap());
        }

        /** The served Variables with the same values. */
        public Operation.Variables real() {
            b self = this;
            return new Operation.Variables() {
                @Override
                public Map<String, Object> valueMap() {
                    return self.valueMap();
                }

                @Override
                public InputFieldMarshaller marshaller() {
                    i.d.a.h.u.f marshaller = self.marshaller();
                    return writer -> marshaller.marshal(new i.d.a.h.u.g(writer));
                }
            };
        }
    }

    /** The data of a short operation as served Operation.Data. */
    final class ServedData implements Operation.Data {
        final a data;

        ServedData(a data) {
            this.data = data;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            i.d.a.h.u.o marshaller = data.marshaller();
            return writer -> marshaller.marshal(new i.d.a.h.u.u(writer));
        }
    }

    /** A short operation as a served Query and Mutation, for the served ApolloClient. */
    final class Served<D extends a, T> implements Query<ServedData, T, Operation.Variables>,
            Mutation<ServedData, T, Operation.Variables> {
        private final l<D, T, ?> operation;
        private final Operation.Variables variables;

        public Served(l<D, T, ?> operation) {
            this.operation = operation;
            this.variables = operation.variables().real();
        }

        @Override
        public String queryDocument() {
            return operation.queryDocument();
        }

        @Override
        public Operation.Variables variables() {
            return variables;
        }

        @Override
        public ResponseFieldMapper<ServedData> responseFieldMapper() {
            i.d.a.h.u.n<D> mapper = operation.responseFieldMapper();
            return reader -> new ServedData(mapper.map(new i.d.a.h.u.q(reader)));
        }

        @Override
        @SuppressWarnings("unchecked")
        public T wrapData(ServedData data) {
            return operation.wrapData(data == null ? null : (D) data.data);
        }

        @Override
        public OperationName name() {
            return operation.name();
        }

        @Override
        public String operationId() {
            return operation.operationId();
        }

        @Override
        public Response<T> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
            return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
        }

        @Override
        public Response<T> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
            return parse(new Buffer().write(byteString), scalarTypeAdapters);
        }

        @Override
        public Response<T> parse(BufferedSource source) throws IOException {
            return parse(source, ScalarTypeAdapters.DEFAULT);
        }

        @Override
        public Response<T> parse(ByteString byteString) throws IOException {
            return parse(byteString, ScalarTypeAdapters.DEFAULT);
        }

        @Override
        public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                             ScalarTypeAdapters scalarTypeAdapters) {
            return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
        }

        @Override
        public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
            return composeRequestBody(false, true, scalarTypeAdapters);
        }

        @Override
        public ByteString composeRequestBody() {
            return composeRequestBody(ScalarTypeAdapters.DEFAULT);
        }
    }
}

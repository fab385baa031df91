// Stand-in for the R8-shortened name m0.a.a.a.v0.f.q: a message of Kotlin metadata in kotlin-reflect's internal protobuf
// (kotlin-reflect is not on the class path). Only what the app's merged code calls: y(message) = newBuilder(message),
// builder f(other) = mergeFrom(other) (fields set in other win), builder i() = buildPartial(). Fields by number.
package m0.a.a.a.v0.f;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class q {
    private final Map<Integer, Object> fields;

    q(Map<Integer, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    public static c y(q prototype) {
        return new c().f(prototype);
    }

    public static class c {
        private final Map<Integer, Object> fields = new LinkedHashMap<>();

        public c f(q other) {
            if (other != null) {
                // Each field set in other replaces the held one, lists too, whereas protobuf's
                // mergeFrom appends repeated fields and merges nested messages.
                fields.putAll(other.fields);
            }
            return this;
        }

        public q i() {
            return new q(fields);
        }
    }
}

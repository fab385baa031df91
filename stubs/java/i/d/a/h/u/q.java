// Thin stand-in for the R8-shortened name i.d.a.h.u.q: com.apollographql.apollo.api.internal.ResponseReader
// (Apollo 2.5 is served); it hands each read on to the served reader. q.a is ResponseReader.ListItemReader,
// q.c ResponseReader.ObjectReader.
package i.d.a.h.u;

import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.List;

import i.d.a.h.p;
import kotlin.jvm.functions.Function1;

public final class q {
    private final ResponseReader real;

    public q(ResponseReader real) {
        this.real = real;
    }

    /** readString. */
    public String g(p field) {
        return real.readString(field.real);
    }

    /** readInt. */
    public Integer b(p field) {
        return real.readInt(field.real);
    }

    /** readDouble. */
    public Double f(p field) {
        return real.readDouble(field.real);
    }

    /** readBoolean. */
    public Boolean c(p field) {
        return real.readBoolean(field.real);
    }

    /** readCustomType. */
    public <T> T d(p.c field) {
        return real.readCustomType(field.custom);
    }

    /** readObject. */
    public <T> T e(p field, Function1<q, T> block) {
        return real.readObject(field.real, (ResponseReader r) -> block.invoke(new q(r)));
    }

    /** readFragment. */
    public <T> T a(p field, Function1<q, T> block) {
        return real.readFragment(field.real, (ResponseReader r) -> block.invoke(new q(r)));
    }

    /** readList. */
    public <T> List<T> h(p field, Function1<a, T> block) {
        return real.readList(field.real, (ResponseReader.ListItemReader r) -> block.invoke(new a(r)));
    }

    /** ResponseReader.ObjectReader. */
    public interface c<T> {
        T read(q reader);
    }

    /** ResponseReader.ListItemReader. */
    public static final class a {
        private final ResponseReader.ListItemReader real;

        a(ResponseReader.ListItemReader real) {
            this.real = real;
        }

        public String readString() {
            return real.readString();
        }

        public Integer readInt() {
            return real.readInt();
        }

        /** readObject. */
        public <T> T a(c<T> objectReader) {
            return real.readObject((ResponseReader r) -> objectReader.read(new q(r)));
        }

        /** readObject. */
        public <T> T b(Function1<q, T> block) {
            return real.readObject((ResponseReader r) -> block.invoke(new q(r)));
        }

        /** readObject. */
        public <T> T d(Function1<q, T> block) {
            return b(block);
        }

        /** readObject. */
        public <T> T readObject(Function1<q, T> block) {
            return b(block);
        }
    }
}

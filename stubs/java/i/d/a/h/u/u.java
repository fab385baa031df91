// Thin stand-in for the R8-shortened name i.d.a.h.u.u: com.apollographql.apollo.api.internal.ResponseWriter
// (Apollo 2.5 is served); it hands each write on to the served writer. u.a is ResponseWriter.ListItemWriter.
package i.d.a.h.u;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

import java.util.List;

import i.d.a.h.p;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class u {
    private final ResponseWriter real;

    public u(ResponseWriter real) {
        this.real = real;
    }

    static ResponseFieldMarshaller served(o marshaller) {
        return marshaller == null ? null : w -> marshaller.marshal(new u(w));
    }

    /** writeString. */
    public void c(p field, String value) {
        real.writeString(field.real, value);
    }

    /** writeInt. */
    public void e(p field, Integer value) {
        real.writeInt(field.real, value);
    }

    /** writeDouble. */
    public void h(p field, Double value) {
        real.writeDouble(field.real, value);
    }

    /** writeBoolean. */
    public void g(p field, Boolean value) {
        real.writeBoolean(field.real, value);
    }

    /** writeCustom. */
    public void a(p.c field, Object value) {
        real.writeCustom(field.custom, value);
    }

    /** writeObject. */
    public void f(p field, o marshaller) {
        real.writeObject(field.real, served(marshaller));
    }

    /** writeFragment. */
    public void d(o marshaller) {
        real.writeFragment(served(marshaller));
    }

    /** writeList. */
    public <T> void b(p field, List<? extends T> values, Function2<List<? extends T>, a, Unit> block) {
        real.writeList(field.real, values, (List<? extends T> list, ResponseWriter.ListItemWriter w) -> block.invoke(list, new a(w)));
    }

    /** ResponseWriter.ListItemWriter. */
    public static final class a {
        private final ResponseWriter.ListItemWriter real;

        a(ResponseWriter.ListItemWriter real) {
            this.real = real;
        }

        /** writeString. */
        public void a(String value) {
            real.writeString(value);
        }

        /** writeInt. */
        public void writeInt(Integer value) {
            real.writeInt(value);
        }

        /** writeObject (the shortened code calls it by all four names). */
        public void d(o marshaller) {
            real.writeObject(served(marshaller));
        }

        /** writeObject. */
        public void a(o marshaller) {
            d(marshaller);
        }

        /** writeObject. */
        public void b(o marshaller) {
            d(marshaller);
        }

        /** writeObject. */
        public void c(o marshaller) {
            d(marshaller);
        }

        /** writeObject. */
        public void writeObject(o marshaller) {
            d(marshaller);
        }
    }
}

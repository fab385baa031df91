// Thin stand-in for the R8-shortened name i.d.a.h.u.g: com.apollographql.apollo.api.internal.InputFieldWriter
// (Apollo 2.5 is served); it hands each write on to the served writer. g.b is InputFieldWriter.ListWriter, g.a its
// ListItemWriter.
package i.d.a.h.u;

import com.apollographql.apollo.api.ScalarType;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

public final class g {
    private final InputFieldWriter real;

    public g(InputFieldWriter real) {
        this.real = real;
    }

    public void writeString(String fieldName, String value) throws IOException {
        real.writeString(fieldName, value);
    }

    /** writeString. */
    public void c(String fieldName, String value) throws IOException {
        real.writeString(fieldName, value);
    }

    /** writeInt. */
    public void d(String fieldName, Integer value) throws IOException {
        real.writeInt(fieldName, value);
    }

    /** writeCustom. */
    public void b(String fieldName, ScalarType scalarType, Object value) throws IOException {
        real.writeCustom(fieldName, scalarType, value);
    }

    /** writeObject. */
    public void f(String fieldName, f marshaller) throws IOException {
        real.writeObject(fieldName, marshaller == null ? null : w -> marshaller.marshal(new g(w)));
    }

    /** writeObject, for an input written against the served classes. */
    public void f(String fieldName, com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller) throws IOException {
        real.writeObject(fieldName, marshaller);
    }

    /** writeList. */
    public void a(String fieldName, b listWriter) throws IOException {
        real.writeList(fieldName, listWriter == null ? null
                : (InputFieldWriter.ListWriter) w -> listWriter.write(new a(w)));
    }

    /** InputFieldWriter.ListWriter. */
    public interface b {
        void write(a listItemWriter) throws IOException;
    }

    /** InputFieldWriter.ListItemWriter. */
    public static final class a {
        private final InputFieldWriter.ListItemWriter real;

        a(InputFieldWriter.ListItemWriter real) {
            this.real = real;
        }

        /** writeString. */
        public void a(String value) throws IOException {
            real.writeString(value);
        }
    }
}

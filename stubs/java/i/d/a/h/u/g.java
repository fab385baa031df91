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

    /** Writes each value by its type (used for variables that only give their valueMap()). */
    public void values(java.util.Map<String, Object> values) throws IOException {
        for (java.util.Map.Entry<String, Object> entry : values.entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                real.writeString(name, null);
            } else if (value instanceof String) {
                real.writeString(name, (String) value);
            } else if (value instanceof Integer) {
                real.writeInt(name, (Integer) value);
            } else if (value instanceof Long) {
                real.writeLong(name, (Long) value);
            } else if (value instanceof Double) {
                real.writeDouble(name, (Double) value);
            } else if (value instanceof Boolean) {
                real.writeBoolean(name, (Boolean) value);
            } else if (value instanceof Number) {
                real.writeNumber(name, (Number) value);
            } else if (value instanceof i.d.a.h.j) {
                f(name, ((i.d.a.h.j) value).marshaller());
            } else if (value instanceof com.apollographql.apollo.api.InputType) {
                f(name, ((com.apollographql.apollo.api.InputType) value).marshaller());
            } else if (value instanceof java.util.Map) {
                @SuppressWarnings("unchecked")
                java.util.Map<String, Object> map = (java.util.Map<String, Object>) value;
                real.writeMap(name, map);
            } else if (value instanceof java.util.List) {
                java.util.List<?> list = (java.util.List<?>) value;
                real.writeList(name, (InputFieldWriter.ListWriter) items -> {
                    for (Object item : list) {
                        if (item instanceof i.d.a.h.j) {
                            items.writeObject(((i.d.a.h.j) item).marshaller().real());
                        } else if (item instanceof com.apollographql.apollo.api.InputType) {
                            items.writeObject(((com.apollographql.apollo.api.InputType) item).marshaller());
                        } else if (item instanceof Number) {
                            items.writeNumber((Number) item);
                        } else if (item instanceof Boolean) {
                            items.writeBoolean((Boolean) item);
                        } else {
                            items.writeString(item == null ? null : String.valueOf(item));
                        }
                    }
                });
            } else {
                real.writeString(name, String.valueOf(value));
            }
        }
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

// Thin stand-in for the R8-shortened name o1.h: okio.ByteString (okio is served); it hands on to the real ByteString.
package o1;

public final class h {
    public final okio.ByteString real;

    public h(okio.ByteString real) {
        this.real = real;
    }
}

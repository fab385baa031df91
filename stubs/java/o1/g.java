// Thin stand-in for the R8-shortened name o1.g: okio.BufferedSource (okio is served); it hands on to the real source.
package o1;

public class g {
    public final okio.BufferedSource real;

    public g(okio.BufferedSource real) {
        this.real = real;
    }
}

// Thin stand-in for the R8-shortened name o1.d: okio.Buffer (okio is served); it hands on to a real Buffer.
package o1;

public final class d extends g {
    public d() {
        super(new okio.Buffer());
    }

    /** Buffer.write(ByteString). */
    public d Z(h byteString) {
        ((okio.Buffer) real).write(byteString.real);
        return this;
    }
}

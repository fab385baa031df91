/* Thin class for the R8-shortened Picasso name i.h.a.v = com.squareup.picasso.Picasso (Picasso 2.71828 is served).
   Only the nested v.d = Picasso.LoadedFrom is used so far; whoever needs a member of Picasso itself adds it here. */
package i.h.a;

import com.squareup.picasso.Picasso;

public final class v {
    private v() {
    }

    /** Picasso.LoadedFrom: where a loaded picture came from. */
    public enum d {
        MEMORY, DISK, NETWORK;

        public Picasso.LoadedFrom real() {
            return Picasso.LoadedFrom.valueOf(name());
        }

        public static d of(Picasso.LoadedFrom from) {
            return valueOf(from.name());
        }
    }
}

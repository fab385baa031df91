/* A stand-in for helpers that R8 merged into one class m0.a.a.a.v0.m.k1.c (kotlinx.coroutines builders and
   TapPay SDK helpers, kotlin.text's appendElement as j). Only the members called so far are here; TapPay is not served, so its prime
   requests send nothing (see r1.a.a.g). Whoever needs another member of this class adds it here. */
package m0.a.a.a.v0.m.k1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class c {
    private c() {
    }

    /** Whether the device has a connected network. */
    public static boolean o0(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The TapPay address for a prime request; the stand-in requests never send to it, so it names the request only. */
    public static String c1(r1.a.a.c.j serverType, r1.a.a.c.b primeType) {
        return serverType.name() + "/" + primeType.name();
    }

    /** kotlin.text.StringsKt's appendElement: the element as joinTo writes it, through transform when given. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void j(Appendable buffer, Object element, m0.w.b.l transform) throws java.io.IOException {
        if (transform != null) {
            buffer.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            buffer.append((CharSequence) element);
        } else if (element instanceof Character) {
            buffer.append((Character) element);
        } else {
            buffer.append(String.valueOf(element));
        }
    }
}

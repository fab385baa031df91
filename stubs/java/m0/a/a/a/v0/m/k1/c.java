/* A stand-in for helpers that R8 merged into one class m0.a.a.a.v0.m.k1.c (kotlinx.coroutines builders and
   TapPay SDK helpers, kotlin.text's appendElement as j; d/c/z/t0/a0/u: Job, CoroutineScope, cancelChildren, launch, flowOn, buffer). Only the members called so far are here; TapPay is not served, so its prime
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

    /** kotlinx.coroutines Job(parent) with its defaults: a new job. */
    public static kotlinx.coroutines.CompletableJob d(kotlinx.coroutines.Job parent, int mask, Object unused) {
        return kotlinx.coroutines.JobKt.Job((mask & 1) != 0 ? null : parent);
    }

    /** kotlinx.coroutines CoroutineScope(context). */
    public static kotlinx.coroutines.CoroutineScope c(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** kotlinx.coroutines Job.cancelChildren(cause) with its defaults. */
    public static void z(kotlinx.coroutines.Job job, java.util.concurrent.CancellationException cause, int mask, Object unused) {
        kotlinx.coroutines.JobKt.cancelChildren(job, (mask & 1) != 0 ? null : cause);
    }

    /** kotlinx.coroutines CoroutineScope.launch(context, start, block) with its defaults. */
    public static kotlinx.coroutines.Job t0(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start,
            kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block,
            int mask, Object unused) {
        return kotlinx.coroutines.BuildersKt.launch(scope,
                (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 || start == null ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block);
    }

    /** kotlinx.coroutines Flow.flowOn(context). */
    public static <T> kotlinx.coroutines.flow.Flow<T> a0(kotlinx.coroutines.flow.Flow<? extends T> flow, kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.flow.FlowKt.flowOn((kotlinx.coroutines.flow.Flow<T>) flow, context);
    }

    /** kotlinx.coroutines Flow.buffer(capacity, onBufferOverflow) with its defaults. */
    public static <T> kotlinx.coroutines.flow.Flow<T> u(kotlinx.coroutines.flow.Flow<? extends T> flow, int capacity,
            kotlinx.coroutines.channels.BufferOverflow onBufferOverflow, int mask, Object unused) {
        return kotlinx.coroutines.flow.FlowKt.buffer((kotlinx.coroutines.flow.Flow<T>) flow,
                (mask & 1) != 0 ? kotlinx.coroutines.channels.Channel.BUFFERED : capacity,
                (mask & 2) != 0 || onBufferOverflow == null ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : onBufferOverflow);
    }

    /** TapPay's request body builder: the empty JSON object a prime request fills in. */
    public static org.json.JSONObject h() {
        return new org.json.JSONObject();
    }

    /**
     * TapPay's check of the server certificate before a prime request is sent. The SDK is not served, so the
     * stand-in cannot check it: it answers that the certificate data is wrong, and the request is not sent (unpaid).
     */
    public static app.result.Result r(Context context, javax.net.ssl.HttpsURLConnection conn) {
        return app.result.Result.fromStatusCode(app.status.StatusCode.CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT);
    }
}

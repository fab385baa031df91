/* A stand-in for the TapPay SDK (tech.cherri.tpdirect, shortened to r1.a.a.*), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package r1.a.a.c;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Hands the Google Pay readiness answer to the callback. */
public class g implements OnCompleteListener<Boolean> {
    private final r1.a.a.d.d callback;

    public g(h googlePay, r1.a.a.d.d callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        boolean ready = task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
        callback.a(ready, ready ? "" : "Google Pay is not available");
    }
}

/*
 * Turns the Boolean result of a Play services task into a ValidationCallback call. True or false
 * comes with an empty message, and a task that failed with an ApiException gives false with the
 * readable name of its status code.
 */
package selrivo.payment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.callback2.ValidationCallback;

public class GooglePayCompleteListener implements OnCompleteListener<Boolean> {

    public final ValidationCallback callback;

    public GooglePayCompleteListener(GooglePayProcessor googlePayProcessor, ValidationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Boolean> task){
        try {
            // getResult rethrows a failure of type ApiException, and callback must be non-null on
            // every path.
            boolean result = task.getResult(ApiException.class);
            if (result) {
                callback.onValidated(true, "");
            } else {
                callback.onValidated(false, "");
            }
        } catch (ApiException exception) {
            callback.onValidated(false, CommonStatusCodes.getStatusCodeString(exception.getStatusCode()));
        }
    }
}

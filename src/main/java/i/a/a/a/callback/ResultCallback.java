/*
 * Callback told when an operation starts and given its ReturnCode on completion.
 */
package i.a.a.a.callback;

import com.torlanix.data.model.apiresponse.ReturnCode;

public interface ResultCallback {

    void onStart();

    void onComplete(ReturnCode result);
}

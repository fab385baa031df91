/*
 * Checks and requests Android runtime permissions through RxPermissions. checkAndRequest reports
 * success at once when every permission is already granted. Otherwise it asks whether a rationale
 * should be shown, then either lets the listener decide when to proceed or requests immediately.
 * The request itself goes through requestPermissionsInternal, which hands each result to a
 * PermissionObserver; that observer settles the final outcome and can loop back here for a retry.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

class PermissionHelper(private val mRxPermissions: RxPermissions) : PermissionChecker {

    /**
     * An empty list yields false rather than the vacuous true that all would return for an empty
     * array.
     */
    override fun hasPermissions(vararg permissions: String) = if (permissions.isEmpty()) {
        false
    } else {
        permissions.all { mRxPermissions.isGranted(it) }
    }

    @SuppressLint("CheckResult")
    fun checkAndRequest(activity: Activity?, listener: PermissionListener, vararg permissions: String) {
        if (hasPermissions(*permissions)) {
            listener.onPermissionsGranted()
        } else {
            permissions.let {
                mRxPermissions.shouldShowRequestPermissionRationale(activity, *it).subscribeWith(object : DisposableObserver<Boolean>() {

                    override fun onComplete() = Unit

                    // Errors from the rationale check are ignored, so the listener gets no
                    // callback on that path.
                    override fun onError(e: Throwable) = Unit

                    override fun onNext(rationaleRequested: Boolean) {
                        if (rationaleRequested) {
                            // The listener receives a callback that starts the request, and
                            // nothing is requested until it invokes it.
                            listener.onRetryRequested { requestPermissionsInternal(this@PermissionHelper, listener, *it) }
                        } else {
                            requestPermissionsInternal(this@PermissionHelper, listener, *it)
                        }
                    }
                })
            }
        }
    }

    interface PermissionListener {
        fun onPermissionResult(per: Permission)

        fun onPermissionsDenied()

        fun onPermissionsGranted()

        fun onRetryRequested(proceed: () -> Unit)

        fun onRationaleRequired(onRetry: () -> Unit)
    }

    enum class PermissionState {
        ALL_GRANTED, RATIONAL_DENIED, UNRATIONAL_DENIED, OTHER
    }

    companion object {

        @JvmStatic
        fun requestPermissionsInternal(permissionHelper: PermissionHelper, listener: PermissionListener, vararg permissions: String) {
            permissionHelper.mRxPermissions.apply {
                // Seeds one item, then composes it through ensureEach to trigger the request for
                // permissions.
                val upstream = Observable.just(RxPermissions.TRIGGER)
                upstream.compose(ensureEach(*permissions)).subscribeWith(PermissionObserver(permissionHelper, listener, permissions))
            }
        }
    }
}

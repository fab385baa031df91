package app.util

import android.annotation.SuppressLint
import android.app.Activity
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

class PermissionHelper(private val mRxPermissions: i.i.a.e) : PermissionChecker {

    /**
     * An empty list counts as not granted, so the request path runs instead of a vacuous grant.
     */
    override fun hasPermissions(vararg permissions: String) = if (permissions.isEmpty()) {
        false
    } else {
        permissions.all { mRxPermissions.a(it) }
    }

    @SuppressLint("CheckResult")
    fun checkAndRequest(activity: Activity?, listener: PermissionListener, vararg permissions: String) {
        if (hasPermissions(*permissions)) {
            listener.onPermissionsGranted()
        } else {
            permissions.let {
                mRxPermissions.b(activity, *it).subscribeWith(object : DisposableObserver<Boolean>() {

                    // Errors and completion are ignored, so a failed check never calls the
                    // listener.
                    override fun onComplete() = Unit

                    override fun onError(e: Throwable) = Unit

                    override fun onNext(rationaleRequested: Boolean) {
                        // When true, the listener decides via the proceed callback whether to
                        // request at all.
                        if (rationaleRequested) {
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
        fun onPermissionResult(per: i.i.a.a)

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
                // Seeds one item, then composes it through i.i.a.c to trigger the request for
                // permissions.
                val upstream = Observable.just(i.i.a.e.c)
                upstream.compose(i.i.a.c(this, permissions)).subscribeWith(PermissionObserver(permissionHelper, listener, permissions))
            }
        }
    }
}

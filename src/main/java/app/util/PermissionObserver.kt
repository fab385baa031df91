/*
 * Collects the per-permission results of one request and turns them into a single listener
 * callback. The result map is seeded with every requested name in order, onNext fills entries as
 * results arrive, and onComplete classifies the whole set.
 */
package app.util

import app.util.PermissionHelper.PermissionState
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.observers.DisposableObserver

class PermissionObserver(private val permissionHelper: PermissionHelper, private val listener: PermissionHelper.PermissionListener, private val permissions: Array<out String>) : DisposableObserver<Permission>() {

    /**
     * Null marks a permission whose result has not arrived yet, and onComplete treats any
     * remaining null as the OTHER state.
     */
    private val results = LinkedHashMap<String, Permission?>().apply {
        permissions.forEach { put(it, null) }
    }

    /**
     * Order matters: unknown results win, then denials that call for a rationale, then other
     * denials, else all granted.
     */
    override fun onComplete() = results.values.run {
        when {
            any { it == null } -> PermissionState.OTHER
            any { it != null && !it.granted && it.shouldShowRequestPermissionRationale } -> PermissionState.RATIONAL_DENIED
            any { it != null && !it.granted } -> PermissionState.UNRATIONAL_DENIED
            else -> PermissionState.ALL_GRANTED
        }
    }.let {
        when (it) {
            PermissionState.ALL_GRANTED -> listener.onPermissionsGranted()
            // Retrying re-runs the request for all the original permissions, which creates a new
            // observer.
            PermissionState.RATIONAL_DENIED -> listener.onRationaleRequired { PermissionHelper.requestPermissionsInternal(permissionHelper, listener, *permissions) }
            PermissionState.UNRATIONAL_DENIED -> listener.onPermissionsDenied()
            else -> Unit
        }
    }

    override fun onError(e: Throwable) = Unit

    override fun onNext(permission: Permission) {
        results[permission.name] = permission
        // Only granted results are reported one by one; denials are reported once, from
        // onComplete.
        if (permission.granted) {
            listener.onPermissionResult(permission)
        }
    }
}

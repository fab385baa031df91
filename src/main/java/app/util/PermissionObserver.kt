package app.util

import app.util.PermissionHelper.PermissionState
import io.reactivex.observers.DisposableObserver

/**
 * Collects one result per permission and reports a single overall state on completion.
 */
class PermissionObserver(private val permissionHelper: PermissionHelper, private val listener: PermissionHelper.PermissionListener, private val permissions: Array<out String>) : DisposableObserver<i.i.a.a>() {

    /**
     * Every permission starts as null, so a missing result is detectable; insertion order is kept.
     */
    private val results = LinkedHashMap<String, i.i.a.a?>().apply {
        permissions.forEach { put(it, null) }
    }

    /**
     * Order matters: unknown results win, then denials with c set, then other denials, else all
     * granted.
     */
    override fun onComplete() = results.values.run {
        when {
            any { it == null } -> PermissionState.OTHER
            any { it != null && !it.b && it.c } -> PermissionState.RATIONAL_DENIED
            any { it != null && !it.b } -> PermissionState.UNRATIONAL_DENIED
            else -> PermissionState.ALL_GRANTED
        }
    }.let {
        when (it) {
            PermissionState.ALL_GRANTED -> listener.onPermissionsGranted()
            // Retrying reuses the same helper, listener and permissions.
            PermissionState.RATIONAL_DENIED -> listener.onRationaleRequired { PermissionHelper.requestPermissionsInternal(permissionHelper, listener, *permissions) }
            PermissionState.UNRATIONAL_DENIED -> listener.onPermissionsDenied()
            else -> Unit
        }
    }

    override fun onError(e: Throwable) = Unit

    override fun onNext(permission: i.i.a.a) {
        // Results for names outside the requested set are added too, but cannot turn a null entry
        // into a result.
        results[permission.a_4] = permission
        if (permission.b) {
            // Per-permission callbacks fire only for granted results.
            listener.onPermissionResult(permission)
        }
    }
}

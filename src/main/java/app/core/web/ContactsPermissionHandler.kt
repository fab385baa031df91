/*
 * Implements PermissionHelper's listener for the contacts request of one fragment. A grant starts
 * the fragment's contact picker. A denial or a needed rationale each show a long Snackbar stored
 * in the fragment's snackbar field. That Snackbar's action either opens this app's page in system
 * settings or retries the request. Retries are never held back: onRetryRequested runs the request
 * again immediately.
 */
package app.core.web

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.R
import app.util.PermissionHelper
import com.google.android.material.snackbar.Snackbar
import com.tbruyelle.rxpermissions2.Permission
import com.torlanix.web.WebViewWithGetContactsJSInterfaceFragment

/**
 * Answers the contacts permission request of a web page that asked for a phone number: with the
 * permission the contact picker opens; without it a message offers the app settings, and coming
 * back from there checks the permission again.
 */
class ContactsPermissionHandler(private val fragment: WebViewWithGetContactsJSInterfaceFragment) :
    PermissionHelper.PermissionListener {

    /**
     * Left empty on purpose so each result is handled once, by the granted or denied callback.
     */
    override fun onPermissionResult(per: Permission) {
        // The outcome arrives through onPermissionsGranted or onPermissionsDenied.
    }

    override fun onPermissionsGranted() {
        WebViewWithGetContactsJSInterfaceFragment.startContactPicker(fragment)
    }

    override fun onPermissionsDenied() {
        // Without a view, for example once the fragment's view is gone, no message is shown and
        // nothing else happens.
        val view = fragment.view ?: return
        fragment.snackbar = Snackbar.make(view, R.string.web_contacts_permission_denied, Snackbar.LENGTH_LONG)
            .setAction(R.string.web_contacts_permission_settings) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", view.context.packageName, null))
                // The settings screen's result returns to the fragment's onActivityResult under
                // request code 101.
                fragment.startActivityForResult(intent, 101)
            }
            .also { it.show() }
    }

    override fun onRetryRequested(proceed: () -> Unit) {
        proceed()
    }

    override fun onRationaleRequired(onRetry: () -> Unit) {
        // Same view guard as the denial path; the retry action simply runs the callback
        // PermissionHelper supplied.
        val view = fragment.view ?: return
        fragment.snackbar = Snackbar.make(view, R.string.web_contacts_permission_rationale, Snackbar.LENGTH_LONG)
            .setAction(R.string.web_contacts_permission_retry) { onRetry() }
            .also { it.show() }
    }
}

/*
 * Abstraction for checking whether a set of permissions is granted.
 */
package app.util

interface PermissionChecker {
    fun hasPermissions(vararg permissions: String): Boolean
}

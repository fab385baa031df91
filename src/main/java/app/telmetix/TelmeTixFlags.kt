/*
 * Process-wide mutable switches for TelmeTix being enabled and being visible; both are false until
 * set.
 */
package app.telmetix

object TelmeTixFlags {
    @JvmField
    var telmeTixEnabled = false
    @JvmField
    var telmeTixVisible = false
}

/*
 * Lets an activity ask a fragment to close itself by its own steps.
 */
package app.shop.base.helper

/** A screen fragment that closes itself (e.g. with its own exit step) when the activity asks. */
interface ClosableFragment {
    fun closeFragment()
}

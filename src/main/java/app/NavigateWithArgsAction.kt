/*
 * Reads the owner activity's extras, turns them into MainActivityArgs through the generated
 * fromBundle method found by reflection, and dispatches instantDestination if it is present.
 * Returns true only after a dispatch, and false when the owner has no activity or the args carry
 * no destination. fromBundle is invoked with a null receiver, as a static method.
 */
package app

import app.router.argument.NavArgsCache
import app.coupon.nav.args.MainActivityArgs

class NavigateWithArgsAction(
    private val owner: NotifyRouter
) : () -> Boolean {
    override fun invoke(): Boolean {
        owner.activity?.let {
            val navArgsClass = MainActivityArgs::class
            val args = ActivityExtrasGetter(it).invoke()
            // Looks up the generated fromBundle factory once per args class and keeps it cached
            val fromBundle = NavArgsCache.fromBundleMethods[navArgsClass]
                ?: navArgsClass.java.getMethod("fromBundle", *NavArgsCache.fromBundleSignature).also { method ->
                    NavArgsCache.fromBundleMethods[navArgsClass] = method
                }
            val mainActivityArgs = fromBundle.invoke(null, args) as MainActivityArgs
            return mainActivityArgs.instantDestination?.run {
                dispatch(owner.activity, null)
                true
            } ?: false
        }

        return false
    }
}

/*
 * A Consumer that, given a Throwable, builds a message naming the querySalePageAwooModule call and
 * the error.
 */
package app.salepage

import io.reactivex.functions.Consumer

object AwooModuleErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val msg = "bff/querySalePageAwooModule error " + error
    }
}

/*
 * Turns any stream error into a plain onError call and discards the error value.
 */
package app.infomodule.recommend2

import io.reactivex.functions.Consumer

class InfoModuleErrorConsumer(
    val callback: InfoModuleRepository.InfoModuleCallback,
) : Consumer<Any> {
    override fun accept(t: Any) {
        callback.onError()
    }
}

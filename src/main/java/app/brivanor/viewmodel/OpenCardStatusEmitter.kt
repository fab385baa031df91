package app.brivanor.viewmodel

import com.torlanix.data.model.brivanor.PresentStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that emits a single, freshly created [PresentStatus] to the collector.
 */
class OpenCardStatusEmitter : suspend (FlowCollector<PresentStatus>) -> Unit {
    /**
     * Emits exactly one value and then returns, so a flow built from this completes after its
     * first item.
     */
    override suspend fun invoke(collector: FlowCollector<PresentStatus>) {
        // A new instance is created on every collection, so collectors never share one object.
        val built = PresentStatus()
        collector.emit(built)
    }
}

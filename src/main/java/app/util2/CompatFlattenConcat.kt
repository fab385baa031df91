/*
 * Flattens a flow of flows in order, draining each inner flow before reading the next.
 */
package app.util2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

fun <T> compatFlattenConcat(flow: Flow<Flow<T>>): Flow<T> = flow {
    flow.collect { inner -> emitAll(inner) }
}

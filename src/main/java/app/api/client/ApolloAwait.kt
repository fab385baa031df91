/*
 * Turns an enqueued Apollo call into a suspending call that coroutine code can await.
 */
package app.api.client

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends the call and suspends until its first response; a failed call throws its ApolloException,
 * and cancelling the coroutine cancels the call.
 */
internal suspend fun <T> ApolloCall<T>.awaitResponse(): Response<T> = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    // The cancel hook is registered before enqueue, so cancelling at any point after this also
    // cancels the call.
    enqueue(object : ApolloCall.Callback<T>() {
        override fun onResponse(response: Response<T>) {
            // The isActive check drops callbacks that come after a cancel or after a first result,
            // because a continuation may be resumed only once.
            if (cont.isActive) cont.resume(response)
        }

        override fun onFailure(e: ApolloException) {
            if (cont.isActive) cont.resumeWithException(e)
        }
    })
}

// Thin stand-in for the R8-shortened name i.b.a.y.a, a class into which R8 merged static helpers of served
// libraries: w0 and x0 are apollo-coroutines-support's ApolloCall.toDeferred() and ApolloCall.toFlow() (written
// here over the served apollo-runtime and kotlinx-coroutines), G is kotlin's Throwable.printStackTrace(), P is
// kotlin.text's CharSequence?.isNullOrEmpty(), F is material's ArgbEvaluatorCompat.evaluate(), E is androidx.core's
// ColorUtils.setAlphaComponent() with the alpha given as a 0-to-1 fraction.
package i.b.a.y

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import androidx.core.graphics.ColorUtils
import com.google.android.material.animation.ArgbEvaluatorCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import y0.a.u

object a {
    /** ApolloCall.toDeferred(): the first response. */
    @JvmStatic
    fun <T> w0(call: ApolloCall<T>): u<Response<T>> {
        val deferred = CompletableDeferred<Response<T>>()
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) call.cancel()
        }
        call.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                deferred.complete(response)
            }

            override fun onFailure(e: ApolloException) {
                deferred.completeExceptionally(e)
            }
        })
        return u(deferred)
    }

    /** ApolloCall.toFlow(): every response of the call until it completes. */
    @JvmStatic
    fun <T> x0(call: ApolloCall<T>): Flow<Response<T>> = callbackFlow {
        val clone = call.clone()
        clone.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                trySend(response)
            }

            override fun onFailure(e: ApolloException) {
                close(e)
            }

            override fun onStatusEvent(event: ApolloCall.StatusEvent) {
                if (event == ApolloCall.StatusEvent.COMPLETED) close()
            }
        })
        awaitClose { clone.cancel() }
    }

    /** Throwable.printStackTrace(). */
    @JvmStatic
    fun G(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /** CharSequence?.isNullOrEmpty(). */
    @JvmStatic
    fun P(value: CharSequence?): Boolean = value.isNullOrEmpty()

    /** ArgbEvaluatorCompat.evaluate(): the colour [fraction] of the way from [startColor] to [endColor]. */
    @JvmStatic
    fun F(fraction: Float, startColor: Int, endColor: Int): Int =
        ArgbEvaluatorCompat.getInstance().evaluate(fraction, startColor, endColor)

    /** ColorUtils.setAlphaComponent(): [color] with the alpha [fraction] of fully opaque. */
    @JvmStatic
    fun E(fraction: Float, color: Int): Int = ColorUtils.setAlphaComponent(color, (255 * fraction).toInt())
}

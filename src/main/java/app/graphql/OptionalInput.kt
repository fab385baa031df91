package app.graphql

import com.apollographql.apollo.api.Input

/**
 * Builds Apollo query inputs: [Present] sends a value (null included), [Absent] leaves an
 * optional count out of the request.
 */
object OptionalInput {

    /** An optional Int input left out of the request. */
    @JvmField
    val Absent: Input<Int?> = Input.absent()

    /** An input that is sent with [value]. */
    @JvmStatic
    fun <T> Present(value: T): Input<T?> = Input.fromNullable(value)
}

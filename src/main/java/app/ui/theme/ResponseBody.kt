/*
 * Unwraps a Retrofit body and turns any null body into an HttpException for the caller.
 */
package app.ui.theme

import retrofit2.HttpException
import retrofit2.Response

/** The body of a successful response; an error response or an empty body throws HttpException. */
fun <T> getResponseBody(response: Response<T>): T {
    return response.body() ?: throw HttpException(response)
}

package lib.base.api.response

import app.util4.getBodyOrThrowDisplayCodeException
import retrofit2.Response

/**
 * The body of a successful response; otherwise a DisplayCodeException with the screen's error code.
 */
fun <T> Response<T>.handleResponse(code: String): T = getBodyOrThrowDisplayCodeException(this, code)

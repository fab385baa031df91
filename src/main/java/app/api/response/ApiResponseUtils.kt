/*
 * Turns failed start-up requests into DisplayCodeException values. For BFF queries the code comes
 * from ErrorCodeFormat; for REST responses the caller supplies it. Either way, one screen can show
 * which request failed.
 */
package app.api.response

import app.data.DataModule
import app.data.session.SessionStore
import app.util.errorcode.ErrorCodeFormat
import com.torlanix.base.retrofit.DisplayCodeException
import retrofit2.Response

/**
 * Helpers for start-up requests that report failures as a [DisplayCodeException] whose code tells
 * support which request failed: the serial of the request, an error serial and the page.
 */
object ApiResponseUtils {

    /** Error serial for a request that threw (network error, timeout, parse failure). */
    private const val SERIAL_EXCEPTION = "00"

    /** Error serial for a GraphQL response that came back with errors. */
    private const val SERIAL_GRAPHQL_ERRORS = "01"

    /** True while a member session is stored. */
    @JvmStatic
    fun isLoggedIn(): Boolean = try {
        // Any RuntimeException while reading the session counts as logged out, so the caller does
        // not fail.
        SessionStore.get(DataModule.get().context).getSession() != null
    } catch (e: RuntimeException) {
        false
    }

    /**
     * Runs [block] (a BFF query) and returns its result. A failure, or an Apollo response that
     * carries errors, throws a DisplayCodeException with code "B:<code>.<serial><page>"; a
     * DisplayCodeException thrown by the block keeps its own code.
     */
    @JvmStatic
    suspend fun executeWithPageCode(
        code: String,
        pageType: ErrorCodeFormat.PageType,
        block: suspend () -> Any?
    ): Any? {
        val result = try {
            block()
        } catch (e: DisplayCodeException) {
            // Rethrown first, so the wider Throwable catch below does not replace a code that is
            // already specific.
            throw e
        } catch (e: Throwable) {
            // The caught exception is not kept; only the request code, the exception serial and
            // the page type go into the new code.
            throw DisplayCodeException(ErrorCodeFormat.format(ErrorCodeFormat.ApiHost.BFF, code, SERIAL_EXCEPTION, pageType))
        }
        // Only an Apollo response that has errors and no data fails. Partial data with errors is
        // returned as it is, and results of any other type pass without a check.
        if (result is com.apollographql.apollo.api.Response<*> && result.hasErrors() && result.data == null) {
            throw DisplayCodeException(ErrorCodeFormat.format(ErrorCodeFormat.ApiHost.BFF, code, SERIAL_GRAPHQL_ERRORS, pageType))
        }
        return result
    }

    /**
     * The body of a successful REST response; a missing response, an unsuccessful status or a
     * missing body throws a DisplayCodeException carrying [code].
     */
    @JvmStatic
    fun <T> parseResponse(response: Response<T>?, code: String): T {
        if (response == null || !response.isSuccessful) {
            throw DisplayCodeException(code)
        }
        // A successful status with a null body also throws, with the same code.
        return response.body() ?: throw DisplayCodeException(code)
    }
}

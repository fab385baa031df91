/*
 * Handles nununi query errors by doing nothing, so neither errors nor missing data throw here.
 */
package app.salepage

import com.torlanix.graphql.api.Android_nununiDataQuery

internal object NununiErrorHandler : Function2<List<ApiError>, Android_nununiDataQuery.Data?, Unit> {
    override fun invoke(errors: List<ApiError>, data: Android_nununiDataQuery.Data?) {
        // Errors are ignored.
    }
}

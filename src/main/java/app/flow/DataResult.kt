/*
 * Pairs possibly-null result data with a never-null list of Apollo errors.
 */
package app.flow

import com.apollographql.apollo.api.Error

class DataResult<T>(val data: T?, val errors: List<Error>)

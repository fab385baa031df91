package app.ui.theme

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each GraphQL response of the flow as its errors (empty when it has none) and its data.
 */
fun <T> Flow<Response<T>>.toPythiaResponseFlow(): Flow<Pair<List<Error>, T?>> =
    map { response -> (response.errors ?: emptyList()) to response.data }

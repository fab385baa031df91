package app.welcomepage

import app.api.client.QueryCoroutine
import com.torlanix.graphql.api.LoginStateQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the login state query on the IO dispatcher. */
class FetchLoginMemberStateCoroutine : suspend () -> Any? {
    /**
     * The query runs in a block on IO, so invoking suspends the caller until it returns
     * its result.
     */
    override suspend fun invoke(): Any? = withContext(
        Dispatchers.IO,
        { QueryCoroutine(LoginStateQuery()) }
    )
}

/*
 * Requests the phantom member key from the repository and reports a failure only when
 * showErrorCode is set. Afterwards it sets updateLiveData to true.
 */
package app.brivanor.viewmodel

import app.error.ErrorReporter
import kotlinx.coroutines.CoroutineScope

internal class EndSessionCoroutine(
    private val showErrorCode: Boolean,
    private val viewModel: BrivaNorViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            runCatching {
                viewModel.repo.getPhantomMemberKey()
            }.onFailure { error ->
                if (showErrorCode) ErrorReporter.report(error)
            }
        } finally {
            // Placed in finally so observers are signalled after success and failure alike.
            viewModel.updateLiveData.value = true
        }
    }
}

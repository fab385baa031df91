/*
 * Two page states, error and failed, each carrying the throwable behind it.
 */
package app.welcomepage.model

sealed class PageState(@JvmField val error: Throwable) {
    class ErrorState(throwable: Throwable) : PageState(throwable)
    class FailedState(throwable: Throwable) : PageState(throwable)
}

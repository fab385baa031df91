package core.base.util

import app.util4.shouldShowLoginPrompt

/**
 * Checks of the search page.
 */
object ErrorReporter {
    /**
     * A shopper who is not signed in is asked to sign in when the shop turns the login prompt on.
     */
    val isPromptRequired: Boolean
        get() = shouldShowLoginPrompt()
}

/*
 * Each event is a plain holder class with a second name given by a typealias. The alias and the
 * class are the same type, so either name can be used.
 */
package coupon.selector.viewmodel

/**
 * The coupon selector's one-shot events. The screen shows a success message as a toast, an error
 * message in a dialog, and a confirm dialog whose OK runs its action; a navigation event resets
 * the code field.
 */
class SuccessMessage(val message: String)

/** A success message shown as a toast. */
typealias ToastEvent = SuccessMessage

class ErrorMessage(val message: String)

/** An error message from the code dispatch. */
typealias ErrorMessageEvent = ErrorMessage

/**
 * action is the very callback passed in, kept without wrapping, and it is not run here.
 */
class ConfirmDialogItem(val message: String, callback: () -> Unit) {
    val action: () -> Unit = callback
}

/** Asks the member to confirm before the referral code is removed again. */
typealias ConfirmRemoveReferralEvent = ConfirmDialogItem

/** Leaves the coupon selector. */
class LoginDismissAction

class NavigationEvent

/** A code was dispatched: the code field is cleared for the next one. */
typealias ShowKeyInEvent = NavigationEvent

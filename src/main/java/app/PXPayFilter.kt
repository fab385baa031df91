package app

import app.navi.notify.NotifyTargetType

/**
 * Returns true when the target maps to PXPayConfirm or PXPayCancel; from may run twice per check.
 */
object PXPayFilter: (String) -> Boolean {
    override fun invoke(target: String): Boolean =
        NotifyTargetType.from(target) == NotifyTargetType.PXPayConfirm ||
        NotifyTargetType.from(target) == NotifyTargetType.PXPayCancel
}

package app

import app.navi.notify.NotifyTargetType

/**
 * Returns true when the target maps to LinePayConfirm or LinePayCancel; from may be called twice
 * for one check.
 */
object LinePayFilter: (String) -> Boolean {
    override fun invoke(target: String): Boolean =
        NotifyTargetType.from(target) == NotifyTargetType.LinePayConfirm ||
                NotifyTargetType.from(target) == NotifyTargetType.LinePayCancel
}

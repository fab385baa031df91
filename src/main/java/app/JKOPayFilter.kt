package app

import app.navi.notify.NotifyTargetType

/**
 * Returns true only when NotifyTargetType.from maps the target string to JKOPay.
 */
object JKOPayFilter: (String) -> Boolean {
    override fun invoke(target: String): Boolean = NotifyTargetType.from(target) == NotifyTargetType.JKOPay
}

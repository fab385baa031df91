/*
 * Tests whether a target type string parses to the third-party pay confirm or cancel target.
 */
package app

import app.base.notify.NotifyTargetType

object ThirdPartyPayFilter : (String) -> Boolean {
    override fun invoke(source: String): Boolean {
        return NotifyTargetType.from(source) == NotifyTargetType.ThirdPartyPayConfirm || NotifyTargetType.from(
            source
        ) == NotifyTargetType.ThirdPartyPayCancel
    }
}

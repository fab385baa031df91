/*
 * Tests whether a target type string parses to the PayChannelReturn target.
 */
package app

import app.base.notify.NotifyTargetType

object PayChannelReturnFilter : (String) -> Boolean {
    override fun invoke(source: String): Boolean {
        return NotifyTargetType.from(source) === NotifyTargetType.PayChannelReturn
    }
}

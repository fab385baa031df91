/*
 * Reads the card number through a MemberHelper, which is made once for each instance from the
 * given context.
 */
package app.core.base.config.member

import android.content.Context
import app.member.sync.MemberHelper

/**
 * The signed-in member's saved data; the member code is the saved card number.
 */
class MemberPreferences(context: Context) {
    private val helper = MemberHelper(context)

    fun getMemberCode(): String = helper.cardNumber
}

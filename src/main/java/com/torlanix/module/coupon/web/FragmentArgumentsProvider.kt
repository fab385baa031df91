/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException when no
 * arguments were set.
 */
package com.torlanix.module.coupon.web

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

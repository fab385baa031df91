/*
 * Returns the fragment's arguments Bundle when invoked, failing with IllegalStateException if the
 * fragment was created without arguments.
 */
package com.torlanix.module.login.facebooklogin

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

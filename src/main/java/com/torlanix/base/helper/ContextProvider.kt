/*
 * Exposes the application context as a function object, so it can be passed to lazy.
 */
package com.torlanix.base.helper

import android.content.Context
import app.core.base.provider.application.ApplicationProvider

internal object ContextProvider : () -> Context {
    override fun invoke(): Context = ApplicationProvider.getInstance().context
}

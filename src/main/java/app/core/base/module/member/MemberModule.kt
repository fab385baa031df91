/*
 * init is the only method; this interface gives the member module no routes.
 */
package app.core.base.module.member

import android.app.Application

/**
 * The member module, loaded by the application by class name and set up with it once.
 */
interface MemberModule {
    fun init(application: Application)
}

/*
 * Passes the application on to a newly made LoginModule each time init runs, and keeps no state of
 * its own.
 */
package i.a.a.g

import android.app.Application
import app.core.base.module.member.MemberModule
import app.login.ui.LoginModule

/**
 * The member module (loaded by NyApp by class name): sets up the login services with the
 * application.
 */
class a : MemberModule {
    override fun init(application: Application) {
        LoginModule().init(application)
    }
}

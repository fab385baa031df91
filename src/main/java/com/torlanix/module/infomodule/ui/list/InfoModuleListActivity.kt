/*
 * Builds the list fragment from the class name that InfoModuleModule supplies, through the
 * fragment factory, so a registered factory can construct it. It then passes the launching
 * intent's extras to it as arguments, or null when there are none.
 */
package com.torlanix.module.infomodule.ui.list

import androidx.fragment.app.Fragment
import app.infomodule.InfoModuleModule
import com.torlanix.activity.NyBaseContentFragmentActivity

/**
 * Hosts the info module's list screen (the infomodule_list link of NavigationRoutes.infoModuleListRoute, which the
 * side menu's article, album and video rows open); the link's extras (type, title) are the list's arguments.
 */
class InfoModuleListActivity : NyBaseContentFragmentActivity() {
    override fun getContentFragment(): Fragment =
        supportFragmentManager.fragmentFactory.instantiate(classLoader, InfoModuleModule.getInstance().listFragmentClassName).apply {
            arguments = intent.extras
        }
}

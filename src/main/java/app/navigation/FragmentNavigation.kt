package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.launcher.ActivityLauncher

/** Opens fragment [T] in the fragment holder screen. */
inline fun <reified T : Fragment> newInstanceOf(): ActivityLauncher = ActivityLauncher.forClass(T::class.java)

/** Opens the fragment named [fragmentName] with [args] in the fragment holder screen. */
@Suppress("UNCHECKED_CAST")
fun fragmentNavigator(fragmentName: String, args: Bundle?): ActivityLauncher =
    ActivityLauncher.forClass(Class.forName(fragmentName) as Class<out Fragment>).also { it.arguments = args }

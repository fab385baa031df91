/*
 * Shows the route's target as a Fragment inside a FragmentActivity, copying the route arguments
 * into a fresh Bundle and applying one of four transition modes to the container replaceId. The
 * transaction is committed with state loss allowed and the callback then receives the route; any
 * other context returns before the callback.
 */
package app.router.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.torlanix.nineyirouter.RouteMeta

class FragmentNavigator : Navigator {
    private val TAG = this::class.java.name
    var args: Bundle? = Bundle()
    var replaceId: Int = 0
    var transitionType: FragmentTransition = FragmentTransition.Default
    var backStackName: String? = null
    var tag: String? = null

    override fun navigate(route: RouteMeta, context: Context, callback: (RouteMeta) -> Unit) {
        val fragment = route.targetClass.newInstance() as Fragment
        fragment.arguments = Bundle().apply {
            putAll(route.args)
        }
        if (context !is FragmentActivity) return

        val masterFragmentManager = context.supportFragmentManager
        val transaction = masterFragmentManager.beginTransaction()
        when(transitionType) {
            FragmentTransition.Default -> {
                transaction.replace(replaceId, fragment, tag)
            }

            FragmentTransition.AddStack -> {
                transaction.addToBackStack(backStackName)
                transaction.replace(replaceId, fragment, tag)
            }

            FragmentTransition.PopStackAndReplace -> {
                // Passing null with the inclusive flag pops the whole back stack synchronously
                // before the new fragment replaces the container's content.
                masterFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(replaceId, fragment, tag)
            }

            FragmentTransition.PopStack -> {
                // Pops up to and including the entry named backStackName without adding any
                // fragment, so the committed transaction holds no operations.
                masterFragmentManager.popBackStackImmediate(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        transaction.commitAllowingStateLoss()
        callback.invoke(route)
    }

    enum class FragmentTransition {
        AddStack,
        PopStack,
        PopStackAndReplace,
        Default
    }
}

/*
 * Rebuilds the holder activity's arguments from a Bundle: a required non-null target name and a
 * nested Bundle of arguments for that target. Both keys must exist, but a null value is accepted
 * for the nested Bundle.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleArg

data class ContentFragmentHolderActivityArgs(
    val targetName: String,
    val targetArguments: Bundle?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentFragmentHolderActivityArgs {
            // Set first so that a nested Bundle or other parcelled value read below resolves
            // against this class's loader.
            bundle.classLoader = ContentFragmentHolderActivityArgs::class.java.classLoader
            val targetName : String? = if (bundle.containsKey("targetName")) {
                bundle.getBundleArg(String::class.java, "targetName")
            } else {
                throw IllegalArgumentException("required argument targetName is missing ")
            }
            if (targetName == null) {
                throw IllegalArgumentException("required argument targetName should not be null ")
            }

            // Only presence is enforced here, so a stored null flows through to the nullable
            // targetArguments field.
            val targetArguments : Bundle? = if (bundle.containsKey("targetArguments")) {
                bundle.getBundleArg(Bundle::class.java, "targetArguments")
            } else {
                throw IllegalArgumentException("required argument targetArguments is missing ")
            }

            return ContentFragmentHolderActivityArgs(
                targetName = targetName,
                targetArguments = targetArguments,
            )
        }
    }
}

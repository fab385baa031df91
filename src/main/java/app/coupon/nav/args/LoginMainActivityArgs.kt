/*
 * Holds the six optional arguments of the main login activity and rebuilds them from a Bundle
 * through Parser.parse, which fromBundle simply delegates to. Every field is nullable, yet parse
 * throws IllegalArgumentException for any key that is absent, so a caller must put all six keys
 * even when a value is null. LoginMainArgsBundler writes the same six key names.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.getBundleValue
import com.torlanix.nineyirouter.RouteMeta

data class LoginMainActivityArgs(
    val afterfDestination: RouteMeta? = null,
    val realFragmentName: String? = null,
    val realScheme: String? = null,
    val realArguments: Bundle? = null,
    val authToken: String? = null,
    val redirectUrl: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginMainActivityArgs = Parser.parse(bundle)
    }
    object Parser {
        fun parse(bundle: Bundle): LoginMainActivityArgs {
            // Set before any read, so that RouteMeta and the nested realArguments Bundle are
            // instantiated through this class's loader.
            bundle.setClassLoader(LoginMainActivityArgs::class.java.classLoader)
            val __afterfDestination : RouteMeta?
            if (bundle.containsKey("afterfDestination")) {
                // The key is spelled afterfDestination here and in LoginMainArgsBundler; changing
                // only one of the two spellings makes parse throw for the missing key.
                __afterfDestination = bundle.getBundleValue<RouteMeta>("afterfDestination")
            } else {
                throw IllegalArgumentException("required argument afterfDestination is missing ")
            }
            val __realFragmentName : String?
            if (bundle.containsKey("realFragmentName")) {
                __realFragmentName = bundle.getBundleValue<String>("realFragmentName")
            } else {
                throw IllegalArgumentException("required argument realFragmentName is missing ")
            }
            val __realScheme : String?
            if (bundle.containsKey("realScheme")) {
                __realScheme = bundle.getBundleValue<String>("realScheme")
            } else {
                throw IllegalArgumentException("required argument realScheme is missing ")
            }
            val __realArguments : Bundle?
            if (bundle.containsKey("realArguments")) {
                __realArguments = bundle.getBundleValue<Bundle>("realArguments")
            } else {
                throw IllegalArgumentException("required argument realArguments is missing ")
            }
            val __authToken : String?
            if (bundle.containsKey("authToken")) {
                __authToken = bundle.getBundleValue<String>("authToken")
            } else {
                throw IllegalArgumentException("required argument authToken is missing ")
            }
            val __redirectUrl : String?
            if (bundle.containsKey("redirectUrl")) {
                __redirectUrl = bundle.getBundleValue<String>("redirectUrl")
            } else {
                throw IllegalArgumentException("required argument redirectUrl is missing ")
            }
            // Keys are checked in declaration order, so a bundle missing both realScheme and
            // redirectUrl reports realScheme.
            return LoginMainActivityArgs(__afterfDestination, __realFragmentName, __realScheme,
                    __realArguments, __authToken, __redirectUrl)
        }
    }
}

/*
 * Describes an external navigation target as a data URL, Int flags, a request code, an action
 * string and optional extras, and rebuilds it from a Bundle. fromBundle reads the five keys in
 * declaration order and stops with IllegalArgumentException at the first absent key. The first
 * four values must also be non-null, while extras may be null.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.readValue

data class ExternalDestinationArgs(
    val dataUrl: String,
    val flags: Int,
    val requestCode: Int,
    val action: String,
    val extras: Bundle?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalDestinationArgs {
            // Lets the bundle unparcel its values with this class's loader
            bundle.setClassLoader(ExternalDestinationArgs::class.java.classLoader)

            val tmp_dataUrl: String
            if (bundle.containsKey("dataUrl")) {
                tmp_dataUrl = bundle.readValue(String::class.java, "dataUrl") as kotlin.String?
                    ?: throw kotlin.IllegalArgumentException("required argument dataUrl should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument dataUrl is missing ")
            }
            

            val tmp_flags: Int
            if (bundle.containsKey("flags")) {
                // Ints are read as nullable boxes so that a stored null can be told apart from a
                // real number; e.g. flags=0 passes, because only null throws, not zero.
                tmp_flags = bundle.readValue(Int::class.java, "flags") as kotlin.Int?
                    ?: throw kotlin.IllegalArgumentException("required argument flags should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument flags is missing ")
            }
            

            val tmp_requestCode: Int
            if (bundle.containsKey("requestCode")) {
                tmp_requestCode = bundle.readValue(Int::class.java, "requestCode") as kotlin.Int?
                    ?: throw kotlin.IllegalArgumentException("required argument requestCode should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument requestCode is missing ")
            }
            

            val tmp_action: String
            if (bundle.containsKey("action")) {
                tmp_action = bundle.readValue(String::class.java, "action") as kotlin.String?
                    ?: throw kotlin.IllegalArgumentException("required argument action should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument action is missing ")
            }
            

            // The nested Bundle may be null, but its key must still exist; a bundle lacking
            // "extras" fails here even after the other four fields have been read.
            val tmp_extras: Bundle?
            if (bundle.containsKey("extras")) {
                tmp_extras = bundle.readValue(Bundle::class.java, "extras") as Bundle?
            } else {
                throw kotlin.IllegalArgumentException("required argument extras is missing ")
            }

            // Arguments go by position in constructor order: dataUrl, flags, requestCode, action,
            // extras.
            return ExternalDestinationArgs(tmp_dataUrl, tmp_flags, tmp_requestCode, tmp_action, tmp_extras)

        }

    }


}

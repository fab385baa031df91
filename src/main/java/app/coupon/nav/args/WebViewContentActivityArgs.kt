/*
 * Holds six arguments for a web content screen and rebuilds them from a Bundle. fromBundle reads
 * them in declaration order and throws IllegalArgumentException at the first absent key.
 * targetName and the three Boolean flags must also be non-null, while extraHtml and extraUrl
 * accept a stored null. Every key must be present, whether its value is nullable or not.
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.argument.NavArgs
import app.ui.theme.readValue

data class WebViewContentActivityArgs(
    val targetName: String,
    val extraHtml: String?,
    val extraUrl: String?,
    val isOpenFromCart: Boolean,
    val isModifyTitle: Boolean,
    val shouldLoadHomeBtn: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewContentActivityArgs {
            // Lets the bundle unparcel its values with this class's loader
            bundle.setClassLoader(WebViewContentActivityArgs::class.java.classLoader)

            val tmp_targetName: String
            if (bundle.containsKey("targetName")) {
                tmp_targetName = bundle.readValue(String::class.java, "targetName") as kotlin.String?
                    ?: throw kotlin.IllegalArgumentException("required argument targetName should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument targetName is missing ")
            }
            

            // Presence is checked apart from the value, so an "extraHtml" entry holding null gives
            // extraHtml = null, but leaving the key out throws.
            val tmp_extraHtml: String?
            if (bundle.containsKey("extraHtml")) {
                tmp_extraHtml = bundle.readValue(String::class.java, "extraHtml") as kotlin.String?
            } else {
                throw kotlin.IllegalArgumentException("required argument extraHtml is missing ")
            }
            

            // Same rule as extraHtml: the key is required even though the value is optional, so a
            // caller that has only HTML must still write an "extraUrl" entry.
            val tmp_extraUrl: String?
            if (bundle.containsKey("extraUrl")) {
                tmp_extraUrl = bundle.readValue(String::class.java, "extraUrl") as kotlin.String?
            } else {
                throw kotlin.IllegalArgumentException("required argument extraUrl is missing ")
            }
            

            val tmp_isOpenFromCart: Boolean
            if (bundle.containsKey("isOpenFromCart")) {
                // Booleans are read as nullable boxes; false is a valid value, and only a stored
                // null or a missing key throws.
                tmp_isOpenFromCart = bundle.readValue(Boolean::class.java, "isOpenFromCart") as kotlin.Boolean?
                    ?: throw kotlin.IllegalArgumentException("required argument isOpenFromCart should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument isOpenFromCart is missing ")
            }
            

            val tmp_isModifyTitle: Boolean
            if (bundle.containsKey("isModifyTitle")) {
                tmp_isModifyTitle = bundle.readValue(Boolean::class.java, "isModifyTitle") as kotlin.Boolean?
                    ?: throw kotlin.IllegalArgumentException("required argument isModifyTitle should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument isModifyTitle is missing ")
            }
            

            // This flag is checked last, so a Bundle that lacks only shouldLoadHomeBtn fails after
            // all five earlier reads have succeeded.
            val tmp_shouldLoadHomeBtn: Boolean
            if (bundle.containsKey("shouldLoadHomeBtn")) {
                tmp_shouldLoadHomeBtn = bundle.readValue(Boolean::class.java, "shouldLoadHomeBtn") as kotlin.Boolean?
                    ?: throw kotlin.IllegalArgumentException("required argument shouldLoadHomeBtn should not be null ")
            } else {
                throw kotlin.IllegalArgumentException("required argument shouldLoadHomeBtn is missing ")
            }

            // Arguments are passed by position, and the three Booleans share a type, so their
            // order must match the constructor exactly.
            return WebViewContentActivityArgs(tmp_targetName, tmp_extraHtml, tmp_extraUrl, tmp_isOpenFromCart, tmp_isModifyTitle, tmp_shouldLoadHomeBtn)

        }

    }


}

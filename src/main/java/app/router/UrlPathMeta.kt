package app.router

import android.os.Bundle
import androidx.annotation.StringRes
import java.util.regex.Matcher

/**
 * Every field is optional; stringId 0 stands for no string resource.
 */
internal data class UrlPathMeta(
    var regex: Regex? = null,
    @StringRes
    var stringId: Int = 0,
    var process: ((Matcher) -> Bundle)? = null,
)

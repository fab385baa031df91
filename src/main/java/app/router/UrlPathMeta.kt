package app.router

import android.os.Bundle
import androidx.annotation.StringRes
import com.torlanix.nineyirouter.RouteMeta
import java.util.regex.Matcher

/**
 * Every field is optional; stringId 0 stands for no string resource.
 */
internal data class UrlPathMeta(
    var regex: Regex? = null,
    @StringRes
    var stringId: Int = 0,
    var process: ((Matcher) -> Bundle)? = null,
) {
    /**
     * The route of stringId when the whole target matches regex, with the arguments that process
     * takes from the match; null otherwise.
     */
    fun match(target: String): RouteMeta? {
        val matcher = regex?.toPattern()?.matcher(target) ?: return null
        if (!matcher.matches()) return null
        val meta = NyRouter.routeFromStringRes(stringId)
        if (meta.isUnknown()) return null
        process?.let { toArgs -> meta.configure { setRouteArgs(toArgs(matcher)) } }
        return meta
    }
}

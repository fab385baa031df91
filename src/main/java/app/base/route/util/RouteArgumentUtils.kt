/*
 * Route helpers. The query check tests isHierarchical first because getQueryParameter throws on
 * opaque uris such as mailto:.
 */
package app.base.route.util

import android.net.Uri
import android.os.Bundle
import tracking.utm.UtmParameter

/** Puts [value] under [key] in [bundle], by the type [type]; a null value is put as null. */
fun <T> putArgument(type: Class<T>, bundle: Bundle, value: T?, key: String) {
    // Passes null and 0 for the last two arguments of the full overload.
    app.ui.theme.putArgument(type, bundle, value, key, null, 0)
}

/** Whether the link carries one of the campaign (UTM and click id) query keys. */
fun Uri.hasKnownQueryKey(): Boolean =
    isHierarchical && UtmParameter.values().any { getQueryParameter(it.key) != null }

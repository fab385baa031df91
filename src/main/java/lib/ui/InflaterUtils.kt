/*
 * Inflaters come from the given context, so views follow that context's theme.
 */
package lib.ui

import android.content.Context
import android.view.LayoutInflater

/** Layout inflation helpers. */
object InflaterUtils {

    @JvmStatic
    fun getAppLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)
}

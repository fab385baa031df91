/*
 * Null HTML is parsed as "", which gives an empty Spanned. Legacy mode separates block-level
 * elements with blank lines.
 */
package app.util2

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns the HTML of CMS texts into styled text for a TextView. */
class HtmlTextParser {

    fun parse(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

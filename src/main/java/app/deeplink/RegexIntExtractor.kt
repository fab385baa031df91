/*
 * Parses one capture group from the first match of a pattern in the input as an Int.
 */
package app.deeplink

import java.util.regex.Pattern

class RegexIntExtractor {
    fun findGroupInt(pattern: String, group: Int, input: String): Int? {
        val matcher = Pattern.compile(pattern).matcher(input)
        if (matcher.find()) {
            val groupInput = matcher.group(group)
            if (groupInput != null) {
                // toInt throws when the group text is not a plain integer.
                return groupInput.toInt()
            }
        }
        return null
    }
}

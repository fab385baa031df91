/*
 * Reads a named regex group from a Matcher on any Android API level. From API 26 the platform
 * looks the name up. Below that, checkNamedGroups first rejects patterns that have unnamed
 * capturing groups, so each group's number equals its order among the <name> tokens, and findGroup
 * fetches the group by that number.
 */
package app.router.log

import android.os.Build
import com.torlanix.nineyirouter.utils.OldMatcherFindGroupException
import java.util.regex.Matcher
import java.util.regex.Pattern

val namedGroupRegex = "(?:<)(\\w+)(?:>)".toRegex()
val unnamedGroupRegex = "(?:\\()(.)".toRegex()

@Throws(OldMatcherFindGroupException::class)
fun checkNamedGroups(pattern: Pattern) {
    val unnamedGroupCounter =
        unnamedGroupRegex.findAll(pattern.toString()).toList().count {
            // A "(" followed by anything but "?" counts as capturing, so in "(?<id>\d+)(\w+)" the
            // second group counts and the pattern is rejected.
            it.groups[1]?.value != "?"
        }

    if (unnamedGroupCounter > 0) {
        throw OldMatcherFindGroupException("group should have a name using ?<> or excluded by ?:")
    }
}

fun Matcher.findGroup(argName: String): String? = try {
    matches()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        group(argName)
    } else {
        // Before API 26 a named group is looked up by its position in the pattern
        checkNamedGroups(pattern())

        val namedGroups =
            namedGroupRegex.findAll(pattern().toString()).toList().map { it.groups[1]?.value }

        // Example: in "(?<a>x)(?<b>y)", argName "b" sits at index 1, so group(2) is read; a
        // repeated name resolves to its last occurrence.
        namedGroups.withIndex().lastOrNull { it.value == argName }?.let {
            group(it.index + 1)
        }
    }

} catch (e: Exception) {
    e.printStackTrace()
    // Any other failure, such as a failed match making group throw, yields null; the unnamed-group
    // error is rethrown to the caller.
    if (e is OldMatcherFindGroupException) throw e else null
}

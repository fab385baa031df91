package app.core.router.matcher

import java.util.regex.Matcher

/**
 * Runs a fresh match and gives the text of the named group; null when the pattern does not match
 * or the group took no part in the match.
 */
fun Matcher.findGroup(name: String): String? = if (find()) group(name) else null

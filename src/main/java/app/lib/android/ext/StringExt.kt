package app.lib.android.ext

/** Whether the whole string matches [pattern] (a regular expression), as CommonHelpers.matchesRegex does. */
fun String.matchesRegex(pattern: String): Boolean = Regex(pattern).matches(this)

package common.text

/** The text on one line: each run of blanks and line breaks becomes one space, and the ends are trimmed. */
fun String.sanitize(): String = replace(Regex("\\s+"), " ").trim()

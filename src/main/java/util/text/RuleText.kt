package util.text

/** A promotion's rule text as one rule a line; blank lines are dropped. */
fun splitRules(rule: String): List<String> = rule.split("\r\n", "\n").map { it.trim() }.filter { it.isNotEmpty() }

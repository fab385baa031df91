package lib.common.util

/**
 * The value of values whose name matches name, ignoring case; null when none does or name is null.
 */
fun <T : Enum<T>> parseEnum(name: String?, values: Array<T>): T? =
    values.firstOrNull { it.name.equals(name, ignoreCase = true) }

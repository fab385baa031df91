package app.util2

/**
 * One line of a rule or note list: its text, an optional link, and whether it shows as met
 * (checked).
 */
data class RuleItem @JvmOverloads constructor(
    val text: String = "",
    val link: String? = null,
    val isChecked: Boolean = false
)

/*
 * Display-ready invite detail: title, formatted date range, description and two rule lists.
 */
package invitecode.detail

data class InviteCodeDetailDataWrapper(
        val title: String,
        val dateTime: String,
        val description: String,
        val rules: List<String>,
        val inviterRules: List<String>
)

/*
 * Immutable record of an invite promotion's engine id, date text, rule and reward lists, and share
 * text.
 */
package app.core.invitecode

data class InviteInfoDataWrapper(
        val promotionEngineId: Long,
        val dateTime: String,
        val ruleTitle: String,
        val rules: List<String>,
        val rewardTitle: String,
        val rewards: List<String>,
        val shareDescription: String,
        val shareUrl: String)

package app.invitecode

/**
 * The invite promotion as the invite code screen shows it: its period, task, rules, reward and
 * what a share sends.
 */
data class InviteInfo(
    val promotionEngineId: Long,
    val dateTime: String,
    val ruleTitle: String,
    val rules: List<String?>,
    val rewardTitle: String,
    val rewards: List<String>,
    val shareDescription: String,
    val shareUrl: String
)

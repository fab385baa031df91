/*
 * Shared action names, parameter lists and the URL pattern for referral deep links.
 */
package app.base.helper

object ReferrerConstants {
    const val ReferrerBindingLink = "ReferrerBindingLink"
    const val ACTION = "Action"
    private const val REGEX_ANY_PARAMETERS = ".*\\?(.*|)"
    private const val REGEX_CASE_INSENSITIVE = "(?i)"
    private const val REGEX_ANY_STRING = "(.*|)"

    val bindingParams = mapOf(
            Pair(ReferrerBindingLink, listOf("ShopId", "LocationId", "EmployeeId"))
    )

    @JvmStatic
    val actionPattern = "$REGEX_ANY_PARAMETERS$REGEX_CASE_INSENSITIVE$ACTION=$REGEX_ANY_STRING".toRegex()
}

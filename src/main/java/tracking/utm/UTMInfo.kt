/*
 * Holds tracking parameters as mutable strings that default to empty. toString is written by hand
 * and lists all thirteen fields in declaration order.
 */
package tracking.utm

/**
 * UTM 追蹤參數
 */
data class UTMInfo(
    var utmMedium: String = "",
    var utmCampaign: String = "",
    var utmSource: String = "",
    var utmContent: String = "",
    var utmTerm: String = "",
    var utmACLID: String = "",
    var utmCP1: String = "",
    var utmID: String = "",
    var utmDCLID: String = "",
    var utmGCLID: String = "",
    var utmANID: String = "",
    var utmGMOB_T: String = "",
    var utmFBCLID: String = ""
) {
    /**
     * Keeps the data class "UTMInfo(name=value, ...)" layout with unquoted values; a field added
     * to the constructor does not appear here until it is appended below.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("UTMInfo(")
            .append("utmMedium=").append(utmMedium)
            .append(", utmCampaign=").append(utmCampaign)
            .append(", utmSource=").append(utmSource)
            .append(", utmContent=").append(utmContent)
            .append(", utmTerm=").append(utmTerm)
            .append(", utmACLID=").append(utmACLID)
            .append(", utmCP1=").append(utmCP1)
            .append(", utmID=").append(utmID)
            .append(", utmDCLID=").append(utmDCLID)
            .append(", utmGCLID=").append(utmGCLID)
            .append(", utmANID=").append(utmANID)
            .append(", utmGMOB_T=").append(utmGMOB_T)
            .append(", utmFBCLID=").append(utmFBCLID)
            .append(")")

        return builder.toString()
    }
}

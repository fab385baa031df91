/*
 * Maps each tracking parameter to its query key; TRIP_ID's key has no matching field in UTMInfo.
 */
package tracking.utm

enum class UtmParameter(val key: String) {
    DCLID("dclid"),
    UTM_SOURCE("utm_source"),
    GCLID("gclid"),
    ACLID("aclid"),
    UTM_CAMPAIGN("utm_campaign"),
    UTM_MEDIUM("utm_medium"),
    UTM_TERM("utm_term"),
    UTM_CONTENT("utm_content"),
    UTM_ID("utm_id"),
    ANID("anid"),
    GMOB_T("gmob_t"),
    CP1("cp1"),
    TRIP_ID("tripid"),
    FBCLID("fbclid")
}

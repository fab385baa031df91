/*
 * A plain holder with no logic: every parameter starts null and is set from outside, with one
 * property per campaign or click id field.
 */
package tracking.utm

/** Campaign (UTM and click id) parameters of a link that opened the app. */
class UtmInfo {
    var utmCampaign: String? = null
    var utmSource: String? = null
    var utmMedium: String? = null
    var utmContent: String? = null
    var utmTerm: String? = null
    var utmAclid: String? = null
    var utmCp1: String? = null
    var utmDclid: String? = null
    var utmGclid: String? = null
    var utmId: String? = null
    var utmAnid: String? = null
    var utmGmobT: String? = null
    var utmFbclid: String? = null
}

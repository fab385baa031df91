/*
 * Immutable set of per-app settings: domains, an official URL, feature switches and a list of
 * service types.
 */
package app.gcm

import app.welcome.servicetype.ServiceTypeItem

/**
 * Every field has a default, so a profile built with no arguments has empty strings, zero, an
 * empty list and every switch off except isEnabledDefaultRetailStorePage.
 */
data class AppProfile(
    val cdnDomain: String = "",
    val isOfficialUrlAvailable: Boolean = false,
    val isForcedOfficialDomain: Boolean = false,
    val officialUrl: String = "",
    val mobileDomain: String = "",
    val isFbFanPageWebView: Boolean = false,
    val isAntiFraud: Boolean = false,
    val isEnabledCartPreview: Boolean = false,
    val soldOutType: Int = 0,
    val serviceTypeList: List<ServiceTypeItem> = emptyList(),
    val isEnabledDefaultRetailStorePage: Boolean = true,
    val isEnableAddMultipleQuantities: Boolean = false,
    val isPassOuterMemberCode: Boolean = false,
    val isEnabledBackInStockAlert: Boolean = false,
)

/*
 * Pairs an app version with a boolean flag and a Long update time.
 */
package com.torlanix.data.model.censor

data class NonGooglePlay(
    val appVersion: String,
    val isNonGooglePlay: Boolean,
    val updateTime: Long,
)

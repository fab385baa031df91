/*
 * Immutable holder of two Boolean flags, one for each of two login buttons.
 */
package com.torlanix.data.model.login

data class LoginButtonVisibilityData(val isEnableFaceBookLogin: Boolean, val isEnableLineLogin: Boolean)

/*
 * Pairs a key with default arguments, which stay an empty Bundle unless given, and is parcelable.
 */
package com.torlanix.nineyirouter

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParentRouteTransInfo internal constructor(
    val key: String,
    val defaultArgs: Bundle = Bundle()
) : Parcelable

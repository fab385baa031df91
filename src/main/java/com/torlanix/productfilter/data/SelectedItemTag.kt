/*
 * Pairs a group id with a tag id as a Parcelable value.
 */
package com.torlanix.productfilter.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectedItemTag(
    val groupId: String,
    val tagId: String
) : Parcelable

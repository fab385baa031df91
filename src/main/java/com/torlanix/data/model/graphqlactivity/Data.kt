/*
 * Holds the activityList of Activity entries that sits under ActivityListV2's data.
 */
package com.torlanix.data.model.graphqlactivity

data class Data(
    val activityList: List<Activity>
)

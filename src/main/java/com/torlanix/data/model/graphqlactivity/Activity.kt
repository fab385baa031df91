/*
 * Represents one activity entry, whose only field is a shopId string.
 */
package com.torlanix.data.model.graphqlactivity

data class Activity(
    val shopId: String
)

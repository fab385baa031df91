/*
 * A value pairing a tag's display name with its tag id; equality compares both fields.
 */
package app.itemtag

data class ItemTag(val displayName: String, val tagId: String)

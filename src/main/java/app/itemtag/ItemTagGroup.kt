/*
 * Groups ItemTag values under a group display name and id, alongside the areMoreTags flag.
 */
package app.itemtag

data class ItemTagGroup(val groupDisplayName: String, val groupId: String, val areMoreTags: Boolean, val tags: List<ItemTag>)

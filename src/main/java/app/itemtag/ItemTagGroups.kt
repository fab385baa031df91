/*
 * Wraps a list of ItemTagGroup values together with the areMoreGroups flag.
 */
package app.itemtag

data class ItemTagGroups(val areMoreGroups: Boolean, val groups: List<ItemTagGroup>)

package app.salepage.filter

import app.itemtag.ItemTagGroup

/**
 * Loader for more product tags that always yields no groups.
 */
class TelreMexFilterRepositoryStartup : suspend () -> List<ItemTagGroup> {
    /**
     * Never loads anything, so fetching more items only re-merges the existing list.
     */
    override suspend fun invoke(): List<ItemTagGroup> {
        return emptyList()
    }
}

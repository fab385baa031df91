/*
 * Read-only contract for one recommended info module entry, passed from the mapper to the
 * presenter and view.
 */
package app.infomodule.model

interface InfoModuleItem {
    fun getTitle(): String
    fun getSubTitle(): String
    fun getPublishedDate(): String
    fun getType(): String
    fun getVideoUrl(): String
    fun getImageUrl(): String
    fun getId(): Int
}

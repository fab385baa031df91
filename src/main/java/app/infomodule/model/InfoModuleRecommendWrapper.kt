package app.infomodule.model

/**
 * Immutable InfoModuleItem whose getters each return a private field. The defaults (empty strings,
 * id 0) match the fallbacks the success mapper uses for null query fields. Equality compares all
 * seven fields.
 */
data class InfoModuleRecommendWrapper(
    private val title: String = "",
    private val subTitle: String = "",
    private val publishedDate: String = "",
    private val type: String = "",
    private val videoUrl: String = "",
    private val imageUrl: String = "",
    private val id: Int = 0
) : InfoModuleItem {
    override fun getTitle() = title
    override fun getSubTitle() = subTitle
    override fun getPublishedDate() = publishedDate
    override fun getType() = type
    override fun getVideoUrl() = videoUrl
    override fun getImageUrl() = imageUrl
    override fun getId() = id
}

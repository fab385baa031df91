/*
 * Copies the GraphQL target info's fields once at construction, dropping the "target" prefix from
 * each name; every value is a nullable string exposed as a Java field.
 */
package app.core.data.layout.model

import com.torlanix.graphql.api.fragment.LayoutTemplateData

/**
 * What a tap on a layout template entry opens: the target's type, id, property, action and position.
 */
class TargetInfoData(info: LayoutTemplateData.TargetInfo) {
    @JvmField
    val type: String? = info.targetType

    @JvmField
    val id: String? = info.targetId

    @JvmField
    val property: String? = info.targetProperty

    @JvmField
    val act: String? = info.targetAct

    @JvmField
    val position: String? = info.targetPosition
}

/*
 * Converts the LayoutTemplateData fragment, with its two nested objects, between Apollo's response
 * reader and writer and immutable data classes. Each class keeps its own private RESPONSE_FIELDS
 * table that its marshaller writes and its invoke reads by index, so the top level and each nested
 * class count their indices separately. The parent's marshaller calls the nested marshallers, and
 * its invoke hands a sub-reader to PicturePath or TargetInfo through readObject. Only the parent
 * carries FRAGMENT_DEFINITION, which spells out the nested selections too, so a field added to a
 * nested class must also be added to that text.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The LayoutTemplateData fragment: one entry of a layout template (banner, hot sale, ...): its texts,
 * picture, target and prices.
 */
data class LayoutTemplateData(
    val __typename: String = "LayoutTemplateData",
    val act: String?,
    val color: String?,
    val displayDef: String?,
    val link: String?,
    val order: Int?,
    val picHeight: Int?,
    val picWidth: Int?,
    val picturePath: PicturePath?,
    val price: Double?,
    val salePageId: String?,
    val slaveTitle: String?,
    val suggestPrice: Double?,
    val targetInfo: TargetInfo?,
    val title: String?
) : GraphqlFragment {
    /**
     * Overrides marshaller() from GraphqlFragment, so Apollo can write this fragment through that
     * interface.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], act)
        writer.writeString(RESPONSE_FIELDS[2], color)
        writer.writeString(RESPONSE_FIELDS[3], displayDef)
        writer.writeString(RESPONSE_FIELDS[4], link)
        // order, picHeight and picWidth are Ints, written with writeInt to match their forInt
        // entries at indices 5 to 7.
        writer.writeInt(RESPONSE_FIELDS[5], order)
        writer.writeInt(RESPONSE_FIELDS[6], picHeight)
        writer.writeInt(RESPONSE_FIELDS[7], picWidth)
        // A null picturePath yields a null marshaller, so the field is written as null instead of
        // as an empty object.
        writer.writeObject(RESPONSE_FIELDS[8], picturePath?.marshaller())
        writer.writeDouble(RESPONSE_FIELDS[9], price)
        writer.writeString(RESPONSE_FIELDS[10], salePageId)
        writer.writeString(RESPONSE_FIELDS[11], slaveTitle)
        writer.writeDouble(RESPONSE_FIELDS[12], suggestPrice)
        // Same rule as picturePath: a missing targetInfo is written as null.
        writer.writeObject(RESPONSE_FIELDS[13], targetInfo?.marshaller())
        writer.writeString(RESPONSE_FIELDS[14], title)
    }

    /** Where the entry's picture lies. */
    data class PicturePath(
        val __typename: String = "PicturePath",
        val fullUrl: String?,
        val imagePath: String?,
        val lastUpdatedTime: String?,
        val rootUrl: String?
    ) {
        /**
         * Writes by indices into PicturePath's own table, where 0 to 4 run from __typename to
         * rootUrl.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], fullUrl)
            writer.writeString(RESPONSE_FIELDS[2], imagePath)
            writer.writeString(RESPONSE_FIELDS[3], lastUpdatedTime)
            writer.writeString(RESPONSE_FIELDS[4], rootUrl)
        }

        companion object {
            /**
             * Private and separate from the parent's table, so index 1 here means fullUrl while
             * index 1 in the parent means act.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fullUrl", "fullUrl", null, true, null),
                ResponseField.forString("imagePath", "imagePath", null, true, null),
                ResponseField.forString("lastUpdatedTime", "lastUpdatedTime", null, true, null),
                ResponseField.forString("rootUrl", "rootUrl", null, true, null)
            )

            /**
             * Called by the parent's readObject with a reader scoped to the picturePath object; a
             * missing __typename there throws NullPointerException at the !!.
             */
            operator fun invoke(reader: ResponseReader): PicturePath = PicturePath(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fullUrl = reader.readString(RESPONSE_FIELDS[1]),
                imagePath = reader.readString(RESPONSE_FIELDS[2]),
                lastUpdatedTime = reader.readString(RESPONSE_FIELDS[3]),
                rootUrl = reader.readString(RESPONSE_FIELDS[4])
            )
        }
    }

    /** What a tap on the entry opens. */
    data class TargetInfo(
        val __typename: String = "TargetInfo",
        val targetAct: String?,
        val targetId: String?,
        val targetPosition: String?,
        val targetProperty: String?,
        val targetType: String?
    ) {
        /**
         * Same pattern as PicturePath, with indices 1 to 5 for targetAct through targetType.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], targetAct)
            writer.writeString(RESPONSE_FIELDS[2], targetId)
            writer.writeString(RESPONSE_FIELDS[3], targetPosition)
            writer.writeString(RESPONSE_FIELDS[4], targetProperty)
            writer.writeString(RESPONSE_FIELDS[5], targetType)
        }

        companion object {
            /**
             * TargetInfo's own table; its order must stay in step with the marshaller above and
             * invoke below.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("targetAct", "targetAct", null, true, null),
                ResponseField.forString("targetId", "targetId", null, true, null),
                ResponseField.forString("targetPosition", "targetPosition", null, true, null),
                ResponseField.forString("targetProperty", "targetProperty", null, true, null),
                ResponseField.forString("targetType", "targetType", null, true, null)
            )

            /**
             * Reached only through the parent's readObject for targetInfo; every field but
             * __typename may be null.
             */
            operator fun invoke(reader: ResponseReader): TargetInfo = TargetInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                targetAct = reader.readString(RESPONSE_FIELDS[1]),
                targetId = reader.readString(RESPONSE_FIELDS[2]),
                targetPosition = reader.readString(RESPONSE_FIELDS[3]),
                targetProperty = reader.readString(RESPONSE_FIELDS[4]),
                targetType = reader.readString(RESPONSE_FIELDS[5])
            )
        }
    }

    companion object {
        /**
         * Arguments and conditions are null here rather than empty collections; every entry but
         * __typename is optional, and picturePath and targetInfo use forObject so readObject and
         * writeObject can hand them to the nested classes.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("act", "act", null, true, null),
            ResponseField.forString("color", "color", null, true, null),
            ResponseField.forString("displayDef", "displayDef", null, true, null),
            ResponseField.forString("link", "link", null, true, null),
            ResponseField.forInt("order", "order", null, true, null),
            ResponseField.forInt("picHeight", "picHeight", null, true, null),
            ResponseField.forInt("picWidth", "picWidth", null, true, null),
            ResponseField.forObject("picturePath", "picturePath", null, true, null),
            ResponseField.forDouble("price", "price", null, true, null),
            ResponseField.forString("salePageId", "salePageId", null, true, null),
            ResponseField.forString("slaveTitle", "slaveTitle", null, true, null),
            ResponseField.forDouble("suggestPrice", "suggestPrice", null, true, null),
            ResponseField.forObject("targetInfo", "targetInfo", null, true, null),
            ResponseField.forString("title", "title", null, true, null)
        )

        /**
         * Not a const val because trimMargin() runs at run time; it strips each line's leading
         * blanks up to and including the | mark, leaving the plain fragment text.
         */
        val FRAGMENT_DEFINITION: String = """
            |fragment LayoutTemplateData on LayoutTemplateData {
            |  __typename
            |  act
            |  color
            |  displayDef
            |  link
            |  order
            |  picHeight
            |  picWidth
            |  picturePath {
            |    __typename
            |    fullUrl
            |    imagePath
            |    lastUpdatedTime
            |    rootUrl
            |  }
            |  price
            |  salePageId
            |  slaveTitle
            |  suggestPrice
            |  targetInfo {
            |    __typename
            |    targetAct
            |    targetId
            |    targetPosition
            |    targetProperty
            |    targetType
            |  }
            |  title
            |}
            """.trimMargin()

        /**
         * Reads the fields by index; the two readObject lambdas build the nested objects from
         * sub-readers, and a null object in the response leaves picturePath or targetInfo null.
         */
        operator fun invoke(reader: ResponseReader): LayoutTemplateData = LayoutTemplateData(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            act = reader.readString(RESPONSE_FIELDS[1]),
            color = reader.readString(RESPONSE_FIELDS[2]),
            displayDef = reader.readString(RESPONSE_FIELDS[3]),
            link = reader.readString(RESPONSE_FIELDS[4]),
            order = reader.readInt(RESPONSE_FIELDS[5]),
            picHeight = reader.readInt(RESPONSE_FIELDS[6]),
            picWidth = reader.readInt(RESPONSE_FIELDS[7]),
            picturePath = reader.readObject<PicturePath>(RESPONSE_FIELDS[8]) { PicturePath(it) },
            price = reader.readDouble(RESPONSE_FIELDS[9]),
            salePageId = reader.readString(RESPONSE_FIELDS[10]),
            slaveTitle = reader.readString(RESPONSE_FIELDS[11]),
            suggestPrice = reader.readDouble(RESPONSE_FIELDS[12]),
            targetInfo = reader.readObject<TargetInfo>(RESPONSE_FIELDS[13]) { TargetInfo(it) },
            title = reader.readString(RESPONSE_FIELDS[14])
        )

        /**
         * Wraps invoke as a ResponseFieldMapper, the form Apollo takes when it parses this
         * fragment.
         */
        fun Mapper(): ResponseFieldMapper<LayoutTemplateData> = ResponseFieldMapper.invoke { invoke(it) }
    }
}

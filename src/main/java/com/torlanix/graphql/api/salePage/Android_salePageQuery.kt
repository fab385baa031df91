/*
 * Defines one GraphQL read of a sale page, keyed by shop id, sale page id and source type, and
 * turns the JSON reply into nested data objects. The query class supplies the variables, query
 * text, operation id and name, and hands itself to Apollo helpers to compose requests and parse
 * replies. Parsing runs top-down: Data reads salePage, SalePage reads mainInfo, and MainInfo reads
 * scalars and lists of smaller types, down to PropertyList inside SkuList inside MajorList. Each
 * nested type's private RESPONSE_FIELDS indices are shared by its marshaller and its companion
 * invoke, so the array, both methods and QUERY_DOCUMENT must change together.
 */
package com.torlanix.graphql.api.salePage

import app.graphql.scalar.BackInStockSubscription
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.type.CustomType
import com.torlanix.graphql.api.type.SalePageSourceType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three constructor values are the query's only inputs. Because this is a data class, two
 * queries built from equal values compare equal and share a hash code; the variables property
 * declared in the body takes no part in that comparison.
 */
data class Android_salePageQuery(
    val shopId: Int,
    val salePageId: String,
    val source: SalePageSourceType
) : Query<Android_salePageQuery.Data, Android_salePageQuery.Data, Operation.Variables> {

    // Query arguments sent along with the request
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call from the enclosing query's properties. The keys have to
        // match the variableName entries in Data's RESPONSE_FIELDS argument map and the $-names in
        // QUERY_DOCUMENT, because the salePage field's arguments are looked up by those names.
        // Here source is kept as the enum object itself; only the marshaller below turns it into
        // text.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["shopId"] = this@Android_salePageQuery.shopId
            this["salePageId"] = this@Android_salePageQuery.salePageId
            this["source"] = this@Android_salePageQuery.source
        }

        // Writes the variables as JSON input values: shopId as a number and the other two as
        // strings. For example, shopId 7 and salePageId "123" are written as the integer 7 and the
        // quoted text "123", which matches the Int! and String! types declared in the query text.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            writer ->
            writer.writeInt("shopId", this@Android_salePageQuery.shopId)
            writer.writeString("salePageId", this@Android_salePageQuery.salePageId)
            // The enum is sent as its rawValue string, because GraphQL enum input is written as
            // its server-side name; the Kotlin constant name plays no part here.
            writer.writeString("source", this@Android_salePageQuery.source.rawValue)
        }
    }

    /**
     * Returns the fixed OPERATION_ID constant from the companion unchanged, for the Apollo helpers
     * that ask for the operation id.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the companion's QUERY_DOCUMENT, which is minified once when the companion is
     * initialised rather than on every call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the shared OPERATION_NAME object, whose name() is the same android_salePage label
     * that follows the query keyword in QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity mapping: the query's data type and its wrapped result type are both Data, so the
     * parsed value is handed back as is, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Hands out the single variables object created with this instance. Its valueMap and
     * marshaller read the constructor properties each time they run, and since those are vals, the
     * output never changes for one query.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Each call makes a new mapper whose lambda calls Data's companion invoke operator. That call
     * is the entry point from which every nested type below is read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }
    
    /**
     * Convenience overload: it fills in ScalarTypeAdapters.DEFAULT and goes on to the ByteString
     * overload with adapters, which in turn reaches the BufferedSource overload that does the
     * work.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new okio Buffer so that the same BufferedSource path can parse them;
     * the Buffer is local to this call.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Like the ByteString convenience overload, this one only supplies the default adapters before
     * delegating.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * All four parse overloads end here. SimpleOperationResponseParser reads the JSON reply,
     * passes its data part through this query's responseFieldMapper and gathers any GraphQL errors
     * into the Response. The custom TIMESTAMP fields are decoded by whichever adapter set arrives
     * in scalarTypeAdapters. The declared IOException covers failures while reading the source.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Builds the request body with false for the first flag and true for withQueryDocument, so the
     * body carries the full minified query text along with the variables. Default scalar adapters
     * are used for any custom-typed values.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Same flags as the no-argument overload, but the variables are serialised with the caller's
     * scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Full-control overload: both Boolean flags and the adapters go straight to
     * OperationRequestBodyComposer, so a caller can leave the query text out of the body by
     * passing false for withQueryDocument.
     */
    override fun composeRequestBody(
        optimizeForMultipleDeliveries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, optimizeForMultipleDeliveries, withQueryDocument, scalarTypeAdapters)

    /**
     * Holds the single salePage result, whose only selected child is mainInfo. The __typename
     * default applies only when an instance is built by hand; the reader path always supplies the
     * value from the reply.
     */
    data class SalePage(
        val __typename: String = "SalePageModule",
        val mainInfo: MainInfo?
    ) {
        // Writes the fields in RESPONSE_FIELDS order. When mainInfo is null, the writer receives a
        // null marshaller and the field is written as null.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(
                RESPONSE_FIELDS[1],
                mainInfo?.marshaller()
            )
        }

        companion object {
            /**
             * Index 0 is __typename, declared non-optional by the false flag, and index 1 is
             * mainInfo, declared optional. Neither field takes arguments, hence the null argument
             * maps.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("mainInfo", "mainInfo", null, true, null)
            )

            /**
             * Wraps the invoke operator below in a ResponseFieldMapper, for callers that need a
             * mapper object rather than a direct reader call.
             */
            fun Mapper(): ResponseFieldMapper<SalePage> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * The !! throws a NullPointerException if the reply lacks __typename, which matches
             * its non-optional declaration. A null mainInfo is accepted and stored as null.
             */
            operator fun invoke(reader: ResponseReader): SalePage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The lambda runs only for a non-null mainInfo object. It receives a reader scoped
                // to that nested object, which MainInfo's invoke then consumes.
                val mainInfo =
                    reader.readObject<MainInfo>(
                        RESPONSE_FIELDS[1]
                    ) { objectReader -> MainInfo(objectReader) }
                return SalePage(
                    __typename = __typename,
                    mainInfo = mainInfo
                )
            }
        }
    }

    /**
     * Main sale page details. Every property except __typename is nullable, so a missing or null
     * field in the reply yields null here rather than a failure. Prices are Doubles. The list
     * properties are nullable lists of nullable items, which allows both an absent list and null
     * entries inside it.
     */
    data class MainInfo(
        val __typename: String = "SalePageMainInfoData",
        val id: Int?,
        val shopId: Int?,
        val shopName: String?,
        val shopCategoryId: Int?,
        val categoryName: String?,
        val title: String?,
        val shortDescription: String?,
        val subDescript: String?,
        val suggestPrice: Double?,
        val price: Double?,
        val minSuggestPrice: Double?,
        val minPrice: Double?,
        val maxSuggestPrice: Double?,
        val maxPrice: Double?,
        val sellingStartDateTime: BackInStockSubscription?,
        val imageList: List<ImageList?>?,
        val mainImageVideo: MainImageVideo?,
        val hasSKU: Boolean?,
        val statusDef: String?,
        val skuPropertySetList: List<SkuPropertySetList?>?,
        val pointsPayPairsList: List<PointsPayPairsList?>?,
        val isShareToBuy: Boolean?,
        val majorList: List<MajorList?>?,
        val salePageGiftList: List<SalePageGiftList?>?,
        val payProfileTypeDefList: List<String?>?,
        val payProfileTypeList: List<PayProfileTypeList?>?,
        val shippingTypeList: List<ShippingTypeList?>?,
        val soldOutActionType: String?
    ) {
        /**
         * Writes all 29 fields in RESPONSE_FIELDS index order, 0 through 28. Nested objects and
         * lists of objects delegate to each child's own marshaller, so the write recurses all the
         * way down to PropertyList.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeInt(RESPONSE_FIELDS[2], shopId)
            writer.writeString(RESPONSE_FIELDS[3], shopName)
            writer.writeInt(RESPONSE_FIELDS[4], shopCategoryId)
            writer.writeString(RESPONSE_FIELDS[5], categoryName)
            writer.writeString(RESPONSE_FIELDS[6], title)
            writer.writeString(RESPONSE_FIELDS[7], shortDescription)
            writer.writeString(RESPONSE_FIELDS[8], subDescript)
            writer.writeDouble(RESPONSE_FIELDS[9], suggestPrice)
            writer.writeDouble(RESPONSE_FIELDS[10], price)
            writer.writeDouble(RESPONSE_FIELDS[11], minSuggestPrice)
            writer.writeDouble(RESPONSE_FIELDS[12], minPrice)
            writer.writeDouble(RESPONSE_FIELDS[13], maxSuggestPrice)
            writer.writeDouble(RESPONSE_FIELDS[14], maxPrice)
            // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField. It
            // succeeds only because index 15 was built with forCustomType; reordering the array so
            // that another kind of field lands at 15 would make it throw ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, sellingStartDateTime)
            // For a null imageList, the lambda gets null and the ?. operator writes nothing inside
            // the list. A null element is written through writeObject(null), so it stays a null
            // entry at its position.
            writer.writeList(
                RESPONSE_FIELDS[16],
                imageList
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeObject(
                RESPONSE_FIELDS[17],
                mainImageVideo?.marshaller()
            )
            writer.writeBoolean(RESPONSE_FIELDS[18], hasSKU)
            writer.writeString(RESPONSE_FIELDS[19], statusDef)
            writer.writeList(
                RESPONSE_FIELDS[20],
                skuPropertySetList
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeList(
                RESPONSE_FIELDS[21],
                pointsPayPairsList
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeBoolean(RESPONSE_FIELDS[22], isShareToBuy)
            writer.writeList(
                RESPONSE_FIELDS[23],
                majorList
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeList(
                RESPONSE_FIELDS[24],
                salePageGiftList
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            // payProfileTypeDefList holds plain strings, so each element goes through writeString
            // instead of an object marshaller; null strings are written as null elements.
            writer.writeList(
                RESPONSE_FIELDS[25],
                payProfileTypeDefList
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeString(item) }
            }
            writer.writeList(
                RESPONSE_FIELDS[26],
                payProfileTypeList
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeList(
                RESPONSE_FIELDS[27],
                shippingTypeList
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeString(RESPONSE_FIELDS[28], soldOutActionType)
        }

        companion object {
            /**
             * Twenty-nine entries, one per property, indexed 0 to 28 in the same order as the
             * constructor. Only __typename is non-optional, and sellingStartDateTime is the sole
             * custom-typed field, using CustomType.TIMESTAMP. Both marshaller and invoke address
             * these entries by number, so inserting a field means renumbering every later index in
             * both methods.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forInt("shopId", "shopId", null, true, null),
                ResponseField.forString("shopName", "shopName", null, true, null),
                ResponseField.forInt("shopCategoryId", "shopCategoryId", null, true, null),
                ResponseField.forString("categoryName", "categoryName", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString(
                    "shortDescription",
                    "shortDescription",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("subDescript", "subDescript", null, true, null),
                ResponseField.forDouble("suggestPrice", "suggestPrice", null, true, null),
                ResponseField.forDouble("price", "price", null, true, null),
                ResponseField.forDouble(
                    "minSuggestPrice",
                    "minSuggestPrice",
                    null,
                    true,
                    null
                ),
                ResponseField.forDouble("minPrice", "minPrice", null, true, null),
                ResponseField.forDouble(
                    "maxSuggestPrice",
                    "maxSuggestPrice",
                    null,
                    true,
                    null
                ),
                ResponseField.forDouble("maxPrice", "maxPrice", null, true, null),
                ResponseField.forCustomType(
                    "sellingStartDateTime",
                    "sellingStartDateTime",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    null
                ),
                ResponseField.forList("imageList", "imageList", null, true, null),
                ResponseField.forObject(
                    "mainImageVideo",
                    "mainImageVideo",
                    null,
                    true,
                    null
                ),
                ResponseField.forBoolean("hasSKU", "hasSKU", null, true, null),
                ResponseField.forString("statusDef", "statusDef", null, true, null),
                ResponseField.forList(
                    "skuPropertySetList",
                    "skuPropertySetList",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "pointsPayPairsList",
                    "pointsPayPairsList",
                    null,
                    true,
                    null
                ),
                ResponseField.forBoolean(
                    "isShareToBuy",
                    "isShareToBuy",
                    null,
                    true,
                    null
                ),
                ResponseField.forList("majorList", "majorList", null, true, null),
                ResponseField.forList(
                    "salePageGiftList",
                    "salePageGiftList",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "payProfileTypeDefList",
                    "payProfileTypeDefList",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "payProfileTypeList",
                    "payProfileTypeList",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "shippingTypeList",
                    "shippingTypeList",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "soldOutActionType",
                    "soldOutActionType",
                    null,
                    true,
                    null
                )
            )

            /**
             * Mapper form of invoke, in the same pattern as SalePage's.
             */
            fun Mapper(): ResponseFieldMapper<MainInfo> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Reads the fields one by one by index and builds the object with named arguments at
             * the end. Only __typename is forced non-null with !!, so a reply without it throws,
             * while every other missing value simply becomes null.
             */
            operator fun invoke(reader: ResponseReader): MainInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val shopId = reader.readInt(RESPONSE_FIELDS[2])
                val shopName = reader.readString(RESPONSE_FIELDS[3])
                val shopCategoryId = reader.readInt(RESPONSE_FIELDS[4])
                val categoryName = reader.readString(RESPONSE_FIELDS[5])
                val title = reader.readString(RESPONSE_FIELDS[6])
                val shortDescription = reader.readString(RESPONSE_FIELDS[7])
                val subDescript = reader.readString(RESPONSE_FIELDS[8])
                val suggestPrice = reader.readDouble(RESPONSE_FIELDS[9])
                val price = reader.readDouble(RESPONSE_FIELDS[10])
                val minSuggestPrice = reader.readDouble(RESPONSE_FIELDS[11])
                val minPrice = reader.readDouble(RESPONSE_FIELDS[12])
                val maxSuggestPrice = reader.readDouble(RESPONSE_FIELDS[13])
                val maxPrice = reader.readDouble(RESPONSE_FIELDS[14])
                // The value comes through the CustomType.TIMESTAMP adapter held by the adapters
                // passed to parse, and is typed as BackInStockSubscription. The cast to
                // CustomTypeField has the same index-15 requirement as in the marshaller.
                val sellingStartDateTime = reader.readCustomType<BackInStockSubscription>(
                    RESPONSE_FIELDS[15] as ResponseField.CustomTypeField
                )
                // readList calls the lambda once per element, and each element reader reads a
                // nested ImageList object. A JSON null list gives a null imageList, and a null
                // element gives a null entry, matching List<ImageList?>?.
                val imageList = reader.readList<ImageList>(
                    RESPONSE_FIELDS[16]
                ) { itemReader ->
                    itemReader.readObject<ImageList> { objectReader -> ImageList(objectReader) }
                }
                val mainImageVideo = reader.readObject<MainImageVideo>(
                    RESPONSE_FIELDS[17]
                ) { objectReader -> MainImageVideo(objectReader) }
                val hasSKU = reader.readBoolean(RESPONSE_FIELDS[18])
                val statusDef = reader.readString(RESPONSE_FIELDS[19])
                val skuPropertySetList = reader.readList<SkuPropertySetList>(
                    RESPONSE_FIELDS[20]
                ) { itemReader ->
                    itemReader.readObject<SkuPropertySetList> { objectReader -> SkuPropertySetList(objectReader) }
                }
                val pointsPayPairsList = reader.readList<PointsPayPairsList>(
                    RESPONSE_FIELDS[21]
                ) { itemReader ->
                    itemReader.readObject<PointsPayPairsList> { objectReader -> PointsPayPairsList(objectReader) }
                }
                val isShareToBuy = reader.readBoolean(RESPONSE_FIELDS[22])
                val majorList = reader.readList<MajorList>(
                    RESPONSE_FIELDS[23]
                ) { itemReader ->
                    itemReader.readObject<MajorList> { objectReader -> MajorList(objectReader) }
                }
                val salePageGiftList = reader.readList<SalePageGiftList>(
                    RESPONSE_FIELDS[24]
                ) { itemReader ->
                    itemReader.readObject<SalePageGiftList> { objectReader -> SalePageGiftList(objectReader) }
                }
                // String lists read each element directly with readString, with no nested object
                // reader, so a null element stays null in the list.
                val payProfileTypeDefList = reader.readList<String>(
                    RESPONSE_FIELDS[25]
                ) { itemReader ->
                    itemReader.readString()
                }
                val payProfileTypeList = reader.readList<PayProfileTypeList>(
                    RESPONSE_FIELDS[26]
                ) { itemReader ->
                    itemReader.readObject<PayProfileTypeList> { objectReader -> PayProfileTypeList(objectReader) }
                }
                val shippingTypeList = reader.readList<ShippingTypeList>(
                    RESPONSE_FIELDS[27]
                ) { itemReader ->
                    itemReader.readObject<ShippingTypeList> { objectReader -> ShippingTypeList(objectReader) }
                }
                val soldOutActionType = reader.readString(RESPONSE_FIELDS[28])
                // Named arguments keep each local tied to its property, so reordering the
                // constructor does not swap values. The RESPONSE_FIELDS indices above still decide
                // what is read into each local.
                return MainInfo(
                    __typename = __typename,
                    id = id,
                    shopId = shopId,
                    shopName = shopName,
                    shopCategoryId = shopCategoryId,
                    categoryName = categoryName,
                    title = title,
                    shortDescription = shortDescription,
                    subDescript = subDescript,
                    suggestPrice = suggestPrice,
                    price = price,
                    minSuggestPrice = minSuggestPrice,
                    minPrice = minPrice,
                    maxSuggestPrice = maxSuggestPrice,
                    maxPrice = maxPrice,
                    sellingStartDateTime = sellingStartDateTime,
                    imageList = imageList,
                    mainImageVideo = mainImageVideo,
                    hasSKU = hasSKU,
                    statusDef = statusDef,
                    skuPropertySetList = skuPropertySetList,
                    pointsPayPairsList = pointsPayPairsList,
                    isShareToBuy = isShareToBuy,
                    majorList = majorList,
                    salePageGiftList = salePageGiftList,
                    payProfileTypeDefList = payProfileTypeDefList,
                    payProfileTypeList = payProfileTypeList,
                    shippingTypeList = shippingTypeList,
                    soldOutActionType = soldOutActionType
                )
            }
        }
    }

    /**
     * One shipping option in mainInfo's shippingTypeList, with four nullable fields besides
     * __typename. Its RESPONSE_FIELDS has five entries, indices 0 to 4.
     */
    data class ShippingTypeList(
        val __typename: String = "SalePageShippingType",
        val id: Int?,
        val shippingProfileTypeDef: String?,
        val displayString: String?,
        val feeTypeDef: String?
    ) {
        /**
         * Writes __typename, id and the three strings in index order, 0 to 4.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], shippingProfileTypeDef)
            writer.writeString(RESPONSE_FIELDS[3], displayString)
            writer.writeString(RESPONSE_FIELDS[4], feeTypeDef)
        }

        companion object {
            /**
             * Index 0 is __typename (required) and index 1 is id as an Int, followed by
             * shippingProfileTypeDef, displayString and feeTypeDef as optional strings.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString(
                    "shippingProfileTypeDef",
                    "shippingProfileTypeDef",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "displayString",
                    "displayString",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("feeTypeDef", "feeTypeDef", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<ShippingTypeList> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * A reply entry without __typename throws at the !!; each of the other four fields may
             * be null.
             */
            operator fun invoke(reader: ResponseReader): ShippingTypeList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val shippingProfileTypeDef = reader.readString(RESPONSE_FIELDS[2])
                val displayString = reader.readString(RESPONSE_FIELDS[3])
                val feeTypeDef = reader.readString(RESPONSE_FIELDS[4])
                return ShippingTypeList(
                    __typename = __typename,
                    id = id,
                    shippingProfileTypeDef = shippingProfileTypeDef,
                    displayString = displayString,
                    feeTypeDef = feeTypeDef
                )
            }
        }
    }

    /**
     * One payment option in mainInfo's payProfileTypeList. limitedBanks is the only list here, and
     * it holds plain strings, not objects.
     */
    data class PayProfileTypeList(
        val __typename: String = "PayProfileType",
        val limitedBanks: List<String?>?,
        val displayString: String?,
        val payProfileTypeDef: String?,
        val description: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // limitedBanks is written element by element with writeString. A null list leaves the
            // lambda with nothing to write, and null elements are kept as null.
            writer.writeList(
                RESPONSE_FIELDS[1],
                limitedBanks
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeString(item) }
            }
            writer.writeString(RESPONSE_FIELDS[2], displayString)
            writer.writeString(RESPONSE_FIELDS[3], payProfileTypeDef)
            writer.writeString(RESPONSE_FIELDS[4], description)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("limitedBanks", "limitedBanks", null, true, null),
                ResponseField.forString(
                    "displayString",
                    "displayString",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "payProfileTypeDef",
                    "payProfileTypeDef",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("description", "description", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<PayProfileTypeList> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Reads limitedBanks as a list of strings, calling readString per element, then reads
             * the three text fields at indices 2 to 4.
             */
            operator fun invoke(reader: ResponseReader): PayProfileTypeList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val limitedBanks = reader.readList<String>(
                    RESPONSE_FIELDS[1]
                ) { itemReader ->
                    itemReader.readString()
                }
                val displayString = reader.readString(RESPONSE_FIELDS[2])
                val payProfileTypeDef = reader.readString(RESPONSE_FIELDS[3])
                val description = reader.readString(RESPONSE_FIELDS[4])
                return PayProfileTypeList(
                    __typename = __typename,
                    limitedBanks = limitedBanks,
                    displayString = displayString,
                    payProfileTypeDef = payProfileTypeDef,
                    description = description
                )
            }
        }
    }

    /**
     * One gift entry in mainInfo's salePageGiftList. Its salePageId is read as an Int, unlike the
     * query's salePageId variable, which is a String, so the two are not interchangeable without
     * conversion.
     */
    data class SalePageGiftList(
        val __typename: String = "SalePageGift",
        val salePageId: Int?,
        val picUrl: String?,
        val title: String?,
        val sellingQty: Int?
    ) {
        /**
         * Writes the five fields in index order; salePageId and sellingQty go out through
         * writeInt.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], salePageId)
            writer.writeString(RESPONSE_FIELDS[2], picUrl)
            writer.writeString(RESPONSE_FIELDS[3], title)
            writer.writeInt(RESPONSE_FIELDS[4], sellingQty)
        }

        companion object {
            /**
             * Five entries: __typename is required, then salePageId and sellingQty as Ints and
             * picUrl and title as strings, all optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("salePageId", "salePageId", null, true, null),
                ResponseField.forString("picUrl", "picUrl", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forInt("sellingQty", "sellingQty", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<SalePageGiftList> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Reads by the same indices as the marshaller and builds the gift; only __typename is
             * forced non-null.
             */
            operator fun invoke(reader: ResponseReader): SalePageGiftList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val salePageId = reader.readInt(RESPONSE_FIELDS[1])
                val picUrl = reader.readString(RESPONSE_FIELDS[2])
                val title = reader.readString(RESPONSE_FIELDS[3])
                val sellingQty = reader.readInt(RESPONSE_FIELDS[4])
                return SalePageGiftList(
                    __typename = __typename,
                    salePageId = salePageId,
                    picUrl = picUrl,
                    title = title,
                    sellingQty = sellingQty
                )
            }
        }
    }

    /**
     * One entry of mainInfo's majorList. It nests a list of SkuList objects, which in turn nest
     * PropertyList objects, making this the deepest branch of the reply. shippingDate and
     * shippingEndDate are custom TIMESTAMP values typed as BackInStockSubscription, while
     * shippingWaitingDays is plain text and pickupPeriodDays is an Int.
     */
    data class MajorList(
        val __typename: String = "SalePageMajor",
        val skuList: List<SkuList?>?,
        val shippingTypeDef: Int?,
        val shippingDate: BackInStockSubscription?,
        val shippingWaitingDays: String?,
        val shippingEndDate: BackInStockSubscription?,
        val orderFrequencySelectionDesc: String?,
        val pickupPeriodDays: Int?
    ) {
        /**
         * Writes eight fields in index order, 0 to 7, recursing into each SkuList's marshaller for
         * index 1.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(
                RESPONSE_FIELDS[1],
                skuList
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeInt(RESPONSE_FIELDS[2], shippingTypeDef)
            // Indices 3 and 5 are the two custom-typed entries, so both casts to CustomTypeField
            // depend on those positions staying forCustomType fields.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, shippingDate)
            writer.writeString(RESPONSE_FIELDS[4], shippingWaitingDays)
            writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, shippingEndDate)
            writer.writeString(
                RESPONSE_FIELDS[6],
                orderFrequencySelectionDesc
            )
            writer.writeInt(RESPONSE_FIELDS[7], pickupPeriodDays)
        }

        companion object {
            /**
             * Eight entries, with only __typename required. Entries 3 and 5 use
             * CustomType.TIMESTAMP, and entry 1 is the skuList object list.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("skuList", "skuList", null, true, null),
                ResponseField.forInt(
                    "shippingTypeDef",
                    "shippingTypeDef",
                    null,
                    true,
                    null
                ),
                ResponseField.forCustomType(
                    "shippingDate",
                    "shippingDate",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    null
                ),
                ResponseField.forString(
                    "shippingWaitingDays",
                    "shippingWaitingDays",
                    null,
                    true,
                    null
                ),
                ResponseField.forCustomType(
                    "shippingEndDate",
                    "shippingEndDate",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    null
                ),
                ResponseField.forString(
                    "orderFrequencySelectionDesc",
                    "orderFrequencySelectionDesc",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "pickupPeriodDays",
                    "pickupPeriodDays",
                    null,
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<MajorList> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Reads the eight fields by index. skuList elements are parsed by SkuList's invoke
             * through a nested object reader, and the two custom values go through the TIMESTAMP
             * adapter.
             */
            operator fun invoke(reader: ResponseReader): MajorList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val skuList = reader.readList<SkuList>(
                    RESPONSE_FIELDS[1]
                ) { itemReader ->
                    itemReader.readObject<SkuList> { objectReader -> SkuList(objectReader) }
                }
                val shippingTypeDef = reader.readInt(RESPONSE_FIELDS[2])
                // Same cast requirement as in the marshaller: RESPONSE_FIELDS[3] must stay a
                // custom type field, or the cast throws ClassCastException.
                val shippingDate = reader.readCustomType<BackInStockSubscription>(
                    RESPONSE_FIELDS[3] as ResponseField.CustomTypeField
                )
                val shippingWaitingDays = reader.readString(RESPONSE_FIELDS[4])
                val shippingEndDate = reader.readCustomType<BackInStockSubscription>(
                    RESPONSE_FIELDS[5] as ResponseField.CustomTypeField
                )
                val orderFrequencySelectionDesc = reader.readString(RESPONSE_FIELDS[6])
                val pickupPeriodDays = reader.readInt(RESPONSE_FIELDS[7])
                return MajorList(
                    __typename = __typename,
                    skuList = skuList,
                    shippingTypeDef = shippingTypeDef,
                    shippingDate = shippingDate,
                    shippingWaitingDays = shippingWaitingDays,
                    shippingEndDate = shippingEndDate,
                    orderFrequencySelectionDesc = orderFrequencySelectionDesc,
                    pickupPeriodDays = pickupPeriodDays
                )
            }
        }
    }

    /**
     * One points-and-price pair from mainInfo's pointsPayPairsList. pairsPrice is a Double, while
     * pointsPayId and pairsPoints are Ints, all nullable.
     */
    data class PointsPayPairsList(
        val __typename: String = "PointsPayPair",
        val pointsPayId: Int?,
        val pairsPrice: Double?,
        val pairsPoints: Int?
    ) {
        /**
         * Writes four fields in index order: pairsPrice through writeDouble and the two Ints
         * through writeInt.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], pointsPayId)
            writer.writeDouble(RESPONSE_FIELDS[2], pairsPrice)
            writer.writeInt(RESPONSE_FIELDS[3], pairsPoints)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("pointsPayId", "pointsPayId", null, true, null),
                ResponseField.forDouble("pairsPrice", "pairsPrice", null, true, null),
                ResponseField.forInt("pairsPoints", "pairsPoints", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<PointsPayPairsList> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Reads the same four indices. A null numeric field becomes null, while a missing
             * __typename throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): PointsPayPairsList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val pointsPayId = reader.readInt(RESPONSE_FIELDS[1])
                val pairsPrice = reader.readDouble(RESPONSE_FIELDS[2])
                val pairsPoints = reader.readInt(RESPONSE_FIELDS[3])
                return PointsPayPairsList(
                    __typename = __typename,
                    pointsPayId = pointsPayId,
                    pairsPrice = pairsPrice,
                    pairsPoints = pairsPoints
                )
            }
        }
    }

    /**
     * One SKU variant from mainInfo's skuPropertySetList, with ten fields counting __typename. Ids
     * and quantities are Ints, price and suggestPrice are Doubles, isShow is a Boolean and the
     * property sets are strings.
     */
    data class SkuPropertySetList(
        val __typename: String = "SKUPropertySet",
        val goodsSKUId: Int?,
        val propertySet: String?,
        val saleProductSKUId: Int?,
        val onceQty: Int?,
        val propertyNameSet: String?,
        val isShow: Boolean?,
        val price: Double?,
        val suggestPrice: Double?,
        val cartonQty: Int?
    ) {
        /**
         * Writes fields 0 to 9 in order. Each writer call's type must match the field kind
         * declared at the same index in RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], goodsSKUId)
            writer.writeString(RESPONSE_FIELDS[2], propertySet)
            writer.writeInt(RESPONSE_FIELDS[3], saleProductSKUId)
            writer.writeInt(RESPONSE_FIELDS[4], onceQty)
            writer.writeString(RESPONSE_FIELDS[5], propertyNameSet)
            writer.writeBoolean(RESPONSE_FIELDS[6], isShow)
            writer.writeDouble(RESPONSE_FIELDS[7], price)
            writer.writeDouble(RESPONSE_FIELDS[8], suggestPrice)
            writer.writeInt(RESPONSE_FIELDS[9], cartonQty)
        }

        companion object {
            /**
             * Ten entries, indices 0 to 9, all optional except __typename.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("goodsSKUId", "goodsSKUId", null, true, null),
                ResponseField.forString("propertySet", "propertySet", null, true, null),
                ResponseField.forInt(
                    "saleProductSKUId",
                    "saleProductSKUId",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt("onceQty", "onceQty", null, true, null),
                ResponseField.forString(
                    "propertyNameSet",
                    "propertyNameSet",
                    null,
                    true,
                    null
                ),
                ResponseField.forBoolean("isShow", "isShow", null, true, null),
                ResponseField.forDouble("price", "price", null, true, null),
                ResponseField.forDouble("suggestPrice", "suggestPrice", null, true, null),
                ResponseField.forInt("cartonQty", "cartonQty", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<SkuPropertySetList> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Reads indices 0 to 9 in the same order the marshaller writes them, then builds the
             * variant with named arguments.
             */
            operator fun invoke(reader: ResponseReader): SkuPropertySetList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val goodsSKUId = reader.readInt(RESPONSE_FIELDS[1])
                val propertySet = reader.readString(RESPONSE_FIELDS[2])
                val saleProductSKUId = reader.readInt(RESPONSE_FIELDS[3])
                val onceQty = reader.readInt(RESPONSE_FIELDS[4])
                val propertyNameSet = reader.readString(RESPONSE_FIELDS[5])
                val isShow = reader.readBoolean(RESPONSE_FIELDS[6])
                val price = reader.readDouble(RESPONSE_FIELDS[7])
                val suggestPrice = reader.readDouble(RESPONSE_FIELDS[8])
                val cartonQty = reader.readInt(RESPONSE_FIELDS[9])
                return SkuPropertySetList(
                    __typename = __typename,
                    goodsSKUId = goodsSKUId,
                    propertySet = propertySet,
                    saleProductSKUId = saleProductSKUId,
                    onceQty = onceQty,
                    propertyNameSet = propertyNameSet,
                    isShow = isShow,
                    price = price,
                    suggestPrice = suggestPrice,
                    cartonQty = cartonQty
                )
            }
        }
    }

    /**
     * One image from mainInfo's imageList: three optional strings besides __typename.
     */
    data class ImageList(
        val __typename: String = "SalePageImage",
        val picUrl: String?,
        val type: String?,
        val skuPropertyNameSet: String?
    ) {
        /**
         * Writes __typename, picUrl, type and skuPropertyNameSet at indices 0 to 3.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], picUrl)
            writer.writeString(RESPONSE_FIELDS[2], type)
            writer.writeString(RESPONSE_FIELDS[3], skuPropertyNameSet)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("picUrl", "picUrl", null, true, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forString(
                    "skuPropertyNameSet",
                    "skuPropertyNameSet",
                    null,
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<ImageList> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Builds an ImageList from indices 0 to 3; only __typename is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): ImageList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val picUrl = reader.readString(RESPONSE_FIELDS[1])
                val type = reader.readString(RESPONSE_FIELDS[2])
                val skuPropertyNameSet = reader.readString(RESPONSE_FIELDS[3])
                return ImageList(
                    __typename = __typename,
                    picUrl = picUrl,
                    type = type,
                    skuPropertyNameSet = skuPropertyNameSet
                )
            }
        }
    }

    /**
     * The optional video block under mainInfo, holding only a nullable videoUrl.
     */
    data class MainImageVideo(
        val __typename: String = "MainImageVideo",
        val videoUrl: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], videoUrl)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("videoUrl", "videoUrl", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<MainImageVideo> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Reads __typename, which must be present, and videoUrl, which may be null.
             */
            operator fun invoke(reader: ResponseReader): MainImageVideo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val videoUrl = reader.readString(RESPONSE_FIELDS[1])
                return MainImageVideo(
                    __typename = __typename,
                    videoUrl = videoUrl
                )
            }
        }
    }

    /**
     * One SKU group inside a MajorList entry: a title, a display name and a nullable list of
     * PropertyList objects.
     */
    data class SkuList(
        val __typename: String = "SKUData",
        val title: String?,
        val propertyList: List<PropertyList?>?,
        val displayPropertyName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], title)
            // propertyList is written element by element through each PropertyList's marshaller,
            // and null elements are kept as null entries.
            writer.writeList(
                RESPONSE_FIELDS[2],
                propertyList
            ) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeString(RESPONSE_FIELDS[3], displayPropertyName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forList("propertyList", "propertyList", null, true, null),
                ResponseField.forString(
                    "displayPropertyName",
                    "displayPropertyName",
                    null,
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<SkuList> = ResponseFieldMapper.invoke { invoke(it) }

            operator fun invoke(reader: ResponseReader): SkuList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val title = reader.readString(RESPONSE_FIELDS[1])
                // Each propertyList element is read through a nested object reader into a
                // PropertyList; a null list or null element stays null.
                val propertyList = reader.readList<PropertyList>(
                    RESPONSE_FIELDS[2]
                ) { itemReader ->
                    itemReader.readObject<PropertyList> { objectReader -> PropertyList(objectReader) }
                }
                val displayPropertyName = reader.readString(RESPONSE_FIELDS[3])
                return SkuList(
                    __typename = __typename,
                    title = title,
                    propertyList = propertyList,
                    displayPropertyName = displayPropertyName
                )
            }
        }
    }

    /**
     * Leaf of the majorList branch: one named property with its set strings, all optional apart
     * from __typename.
     */
    data class PropertyList(
        val __typename: String = "SKUProperty",
        val name: String?,
        val propertySet: String?,
        val propertyNameSet: String?
    ) {
        /**
         * Writes the four string fields at indices 0 to 3.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
            writer.writeString(RESPONSE_FIELDS[2], propertySet)
            writer.writeString(RESPONSE_FIELDS[3], propertyNameSet)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("propertySet", "propertySet", null, true, null),
                ResponseField.forString(
                    "propertyNameSet",
                    "propertyNameSet",
                    null,
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<PropertyList> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Reads the four strings. As the deepest reader, it calls no other type.
             */
            operator fun invoke(reader: ResponseReader): PropertyList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])
                val propertySet = reader.readString(RESPONSE_FIELDS[2])
                val propertyNameSet = reader.readString(RESPONSE_FIELDS[3])
                return PropertyList(
                    __typename = __typename,
                    name = name,
                    propertySet = propertySet,
                    propertyNameSet = propertyNameSet
                )
            }
        }
    }

    /**
     * Root of the parsed result and the type handed back by parse. It has one nullable field,
     * salePage, so a reply whose salePage is null yields Data(salePage = null) rather than an
     * error.
     */
    data class Data(
        val salePage: SalePage?
    ) : Operation.Data {
        /**
         * Writes only salePage. A null salePage goes out as a null field, and a non-null one
         * recurses through SalePage, MainInfo and their children.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeObject(
                RESPONSE_FIELDS[0],
                salePage?.marshaller()
            )
        }

        companion object {
            /**
             * Unlike the nested types, this entry carries arguments. Each of the three is a map of
             * kind Variable with the variable name, so the values are taken from the query's
             * variables at run time rather than fixed here. The variableName strings must match
             * the keys written by valueMap, or the argument cannot be resolved.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "salePage",
                    "salePage",
                    mapOf(
                        "shopId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                        ),
                        "salePageId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "salePageId"
                        ),
                        "source" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "source"
                        )
                    ),
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Entry point called by the query's responseFieldMapper. There is no !! here, so a
             * null or absent salePage is accepted; the lambda and all nested readers run only when
             * salePage holds an object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val salePage = reader.readObject<SalePage>(
                    RESPONSE_FIELDS[0]
                ) { objectReader -> SalePage(objectReader) }
                return Data(
                    salePage = salePage
                )
            }
        }
    }

    /**
     * Constants shared by every instance of the query; none of them depends on the constructor
     * values.
     */
    companion object {
        /**
         * An opaque identifier returned by operationId(). It is kept as an exact string and is not
         * interpreted anywhere in this class.
         */
        const val OPERATION_ID: String =
            "8ba982331f54a5dc219380e448898a1c50b734f4653306dfdcf02ebcc3ebe940"

        /**
         * The full query text, passed through QueryDocumentMinifier once at initialisation. It
         * declares $shopId as Int!, $salePageId as String! and $source as SalePageSourceType!,
         * which the variables marshaller must match. Its selection set lists the fields in each
         * type's RESPONSE_FIELDS and requests __typename at every object level, so the required
         * __typename reads find a value.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_salePage(\$shopId: Int!, \$salePageId: String!, \$source: SalePageSourceType!) {\n  salePage(shopId: \$shopId, salePageId: \$salePageId, source: \$source) {\n    __typename\n    mainInfo {\n      __typename\n      id\n      shopId\n      shopName\n      shopCategoryId\n      categoryName\n      title\n      shortDescription\n      subDescript\n      suggestPrice\n      price\n      minSuggestPrice\n      minPrice\n      maxSuggestPrice\n      maxPrice\n      sellingStartDateTime\n      imageList {\n        __typename\n        picUrl\n        type\n        skuPropertyNameSet\n      }\n      mainImageVideo {\n        __typename\n        videoUrl\n      }\n      hasSKU\n      statusDef\n      skuPropertySetList {\n        __typename\n        goodsSKUId\n        propertySet\n        saleProductSKUId\n        onceQty\n        propertyNameSet\n        isShow\n        price\n        suggestPrice\n        cartonQty\n      }\n      pointsPayPairsList {\n        __typename\n        pointsPayId\n        pairsPrice\n        pairsPoints\n      }\n      isShareToBuy\n      majorList {\n        __typename\n        skuList {\n          __typename\n          title\n          propertyList {\n            __typename\n            name\n            propertySet\n            propertyNameSet\n          }\n          displayPropertyName\n        }\n        shippingTypeDef\n        shippingDate\n        shippingWaitingDays\n        shippingEndDate\n        orderFrequencySelectionDesc\n        pickupPeriodDays\n      }\n      salePageGiftList {\n        __typename\n        salePageId\n        picUrl\n        title\n        sellingQty\n      }\n      payProfileTypeDefList\n      payProfileTypeList {\n        __typename\n        limitedBanks\n        displayString\n        payProfileTypeDef\n        description\n      }\n      shippingTypeList {\n        __typename\n        id\n        shippingProfileTypeDef\n        displayString\n        feeTypeDef\n      }\n      soldOutActionType\n    }\n  }\n}")

        /**
         * Anonymous OperationName whose name() returns the operation's label. It is a single
         * shared object, so name() on every query instance returns the same reference.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_salePage"
        }
    }
}

package com.torlanix.graphql.api.fragment

import app.graphql.scalar.CmsAttributeParser
import com.torlanix.graphql.api.type.CustomType
import i.d.a.h.p
import i.d.a.h.u.n
import i.d.a.h.u.o
import i.d.a.h.u.q

/**
 * The CmsModule fragment on CmsThemeModule: one module of a CMS page. attributes and data are the
 * module's JSON (its settings and its content); moduleKey names the module kind (BannerC, ProductA, ...)
 * and moduleIndex its place on the page.
 */
data class CmsModule(
    val __typename: String = "CmsThemeModule",
    val attributes: CmsAttributeParser?,
    val data: CmsAttributeParser?,
    val id: String?,
    val moduleIndex: Int?,
    val moduleKey: String?
) {
    fun marshaller(): o = o.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.a(RESPONSE_FIELDS[1] as p.c, attributes)
        writer.a(RESPONSE_FIELDS[2] as p.c, data)
        writer.c(RESPONSE_FIELDS[3], id)
        writer.e(RESPONSE_FIELDS[4], moduleIndex)
        writer.c(RESPONSE_FIELDS[5], moduleKey)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<p> = arrayOf(
            p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
            p.c("attributes", "attributes", emptyMap(), true, emptyList(), CustomType.JSON),
            p.c("data", "data", mapOf("args" to mapOf("kind" to "Variable", "variableName" to "args")), true,
                emptyList(), CustomType.JSON),
            p(p.d.STRING, "id", "id", emptyMap(), true, emptyList()),
            p(p.d.INT, "moduleIndex", "moduleIndex", emptyMap(), true, emptyList()),
            p(p.d.STRING, "moduleKey", "moduleKey", emptyMap(), true, emptyList())
        )

        const val FRAGMENT_DEFINITION: String = "fragment CmsModule on CmsThemeModule {\n" +
            "  __typename\n" +
            "  attributes\n" +
            "  data(args: \$args)\n" +
            "  id\n" +
            "  moduleIndex\n" +
            "  moduleKey\n" +
            "}"

        fun Mapper(): n<CmsModule> = n.invoke { invoke(it) }

        operator fun invoke(reader: q): CmsModule = CmsModule(
            __typename = reader.g(RESPONSE_FIELDS[0])!!,
            attributes = reader.d<CmsAttributeParser>(RESPONSE_FIELDS[1] as p.c),
            data = reader.d<CmsAttributeParser>(RESPONSE_FIELDS[2] as p.c),
            id = reader.g(RESPONSE_FIELDS[3]),
            moduleIndex = reader.b(RESPONSE_FIELDS[4]),
            moduleKey = reader.g(RESPONSE_FIELDS[5])
        )
    }
}

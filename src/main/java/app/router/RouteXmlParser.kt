/*
 * Parses an XML resource of route declarations into RouteStored entries keyed by name, then hands
 * them, wrapped in a MapAtlasLoader, to the caller's loadInto callback. walkChildren drives the
 * traversal: each direct child of the root tagged nyactivity, nyfragment or nydestination becomes
 * one entry. Each of those tags' own child tags adds arguments through readArgument or interceptor
 * names. Attributes are read through styleables into TypedArrays that are recycled after use, and
 * the parser is closed in a finally block even when parsing throws.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Xml
import androidx.annotation.XmlRes
import androidx.core.content.res.getResourceIdOrThrow
import app.router.argument.ArgumentBase
import app.router.init.PageSource
import app.router.init.RouteTargetType
import com.torlanix.nineyirouter.routeargs.RouteArgument
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class RouteXmlParser {


    /**
     * Reads one args tag, appends the argument to route.arguments, and stores default-capable
     * arguments in defaultArgs.
     */
    internal fun parseArgument(
        route: RouteStored,
        resources: Resources,
        attrs: AttributeSet,
        xmlInflater: XmlPullParser,
        xmlResId: Int
    ) {
        val argAttributes =
            resources.obtainAttributes(
                attrs,
                R.styleable.NyRouteArgs
            )

        val argument = readArgument(route, argAttributes, resources, xmlResId)
        route.arguments.add(argument)
        // Only arguments with a default value or allowed to be null are written into defaultArgs
        // through putValue.
        if (argument.defaultValuePresent || argument.nullable)
            argument.putValue(route.defaultArgs, null)

        argAttributes.recycle()
    }

    /**
     * Records one nyinterceptor tag's name in route.pathArgs; a missing name throws
     * IllegalArgumentException.
     */
    internal fun parseInterceptor(
        route: RouteStored,
        resources: Resources,
        attrs: AttributeSet,
        xmlInflater: XmlPullParser,
        xmlResId: Int
    ) {
        val interceptorAttributes =
            resources.obtainAttributes(
                attrs,
                R.styleable.NyInterceptor
            )

        route.pathArgs.add(interceptorAttributes.getString(R.styleable.NyInterceptor_android_name) ?: throw IllegalArgumentException("Interceptor should indicate a name"))

        interceptorAttributes.recycle()
    }

    /**
     * Calls loadInto once, after the whole document has been read; a parse error throws before
     * loadInto runs.
     */
    fun loadRoutes(context: Context, @XmlRes xmlResId: Int, loadInto: (PageSource) -> Unit) {
        val res = context.resources
        val parser = res.getXml(xmlResId)
        val attrs = Xml.asAttributeSet(parser)

        try {
            var type: Int
            // Skips prolog events until the root start tag or the end of the document.
            while (parser.next().also { type = it } != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            // A document with no element at all is rejected here.
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("no start tag found")
            }

            // Keyed by route name, so a later declaration with the same name replaces an earlier
            // one.
            val routes = mutableMapOf<String, RouteStored>()

            parser.walkChildren {
                when (name) {
                    "nyactivity" -> {
                        val activityAttributes =
                            res.obtainAttributes(
                                attrs,
                                R.styleable.NyRouteActivity
                            )

                        // -1 when nyflags is absent, which matches LaunchFlags.Default.
                        val customFlags = activityAttributes.getInt(R.styleable.NyRouteActivity_nyflags, -1)
                        // The LaunchFlags lookup throws NoSuchElementException for an nyflags
                        // value outside -1..4; Default gives null flags, and e.g. 4 gives
                        // CLEAR_TASK or NEW_TASK.
                        val entry = RouteStored(
                            RouteTargetType.ACTIVITY,
                            activityAttributes.getString(R.styleable.NyRouteActivity_android_name) ?: throw IllegalArgumentException("destination should have a name"),
                            activityAttributes.getResourceIdOrThrow(R.styleable.NyRouteActivity_android_id),
                            flags =
                                when (LaunchFlags.values().first { it.value == customFlags }) {
                                    LaunchFlags.ClearTop -> Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    // ClearTopNewTask and NewTaskClearTop produce the same flag
                                    // bits.
                                    LaunchFlags.ClearTopNewTask -> Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    LaunchFlags.NewTask -> Intent.FLAG_ACTIVITY_NEW_TASK
                                    LaunchFlags.NewTaskClearTop -> Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    LaunchFlags.NewTaskClearTask -> Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                    else -> null
                                },
                            enterAnim = activityAttributes.getInt(R.styleable.NyRouteActivity_enterAnim, -1),
                            exitAnim = activityAttributes.getInt(R.styleable.NyRouteActivity_exitAnim, -1)
                        )

                        // Consumes this tag's children, so the outer walk resumes at the next
                        // sibling.
                        parser.walkChildren {
                            when (name) {
                                "args" -> parseArgument(
                                    entry,
                                    res,
                                    attrs,
                                    parser,
                                    xmlResId
                                )
                                "nyinterceptor" -> parseInterceptor(
                                    entry,
                                    res,
                                    attrs,
                                    parser,
                                    xmlResId
                                )
                            }
                        }

                        // Recycled only after the child tags are read; activityAttributes is not
                        // read after the entry is built.
                        activityAttributes.recycle()

                        routes.put(entry.name, entry)
                    }
                    "nyfragment" -> {
                        val fragmentAttributes =
                            res.obtainAttributes(
                                attrs,
                                R.styleable.NyRouteFragment
                            )

                        // Null when the fragment declares no parent.
                        val parent = fragmentAttributes.getString(R.styleable.NyRouteFragment_parent)

                        val name = fragmentAttributes.getString(R.styleable.NyRouteFragment_android_name) ?: throw IllegalArgumentException("fragment destination need a name")
                        val entry = RouteStored(
                            RouteTargetType.FRAGMENT,
                            fragmentAttributes.getString(R.styleable.NyRouteFragment_android_name) ?: throw IllegalArgumentException("destination should have a name"),
                            fragmentAttributes.getResourceIdOrThrow(R.styleable.NyRouteFragment_android_id),
                            null,
                            enterAnim = fragmentAttributes.getInt(R.styleable.NyRouteFragment_enterAnim, -1),
                            exitAnim = fragmentAttributes.getInt(R.styleable.NyRouteFragment_exitAnim, -1)
                        )

                        // Each child tag goes to an ArgTagHandler that carries the entry, the
                        // parent and the fragment name.
                        parser.walkChildren(ArgTagHandler(this@RouteXmlParser, parser, entry, res, attrs, xmlResId, parent, name))

                        fragmentAttributes.recycle()

                        routes.put(entry.name, entry)
                    }
                    "nydestination" -> {
                        val externalAttributes =
                            res.obtainAttributes(
                                attrs,
                                R.styleable.NyRouteDest
                            )

                        // Destination routes carry no launch flags or animations.
                        val externalName = externalAttributes.getString(R.styleable.NyRouteDest_android_name) ?: throw IllegalArgumentException("external destination need a name")
                        val externalEntry = RouteStored(
                            RouteTargetType.DESTINATION,
                            externalName,
                            externalAttributes.getResourceIdOrThrow(R.styleable.NyRouteDest_android_id),
                            null
                        )

                        parser.walkChildren {
                            when (name) {
                                "args" -> parseArgument(
                                    externalEntry,
                                    res,
                                    attrs,
                                    parser,
                                    xmlResId
                                )
                                "nyinterceptor" -> parseInterceptor(
                                    externalEntry,
                                    res,
                                    attrs,
                                    parser,
                                    xmlResId
                                )
                            }
                        }

                        externalAttributes.recycle()

                        routes.put(externalEntry.name, externalEntry)

                    }
                }
            }
            // Routes reach the caller only through a MapAtlasLoader, which merges them into the
            // atlas it is given.
            loadInto(MapAtlasLoader(routes))
        } finally {
            // Closed on both success and failure.
            parser.close()
        }
    }

    // Runs the action on every direct child start tag of the current element.
    fun XmlPullParser.walkChildren(action: XmlPullParser.() -> Unit) {
        // Depth at which direct children of the current element sit; e.g. on the root at depth 1,
        // children sit at depth 2.
        val startDepth = depth + 1

        // Holds the depth of the last event; it keeps its previous value at END_DOCUMENT.
        var level = 0
        while (true) {
            val type = next()

            if (type != XmlPullParser.END_DOCUMENT) {
                level = depth
            }

            // An end tag shallower than the children is the current element's own close tag; at
            // depth 1 with children at 2, the root's end tag stops the walk.
            if (type == XmlPullParser.END_TAG && level < startDepth)
                break

            // Deeper start tags are skipped, so grandchildren never reach the action unless the
            // action walks them itself.
            if (type == XmlPullParser.START_TAG && level <= startDepth)
                action()
        }
    }

    /**
     * Runs the action on every direct child start tag of parser's current element.
     */
    @JvmName("walkChildrenOf")
    fun walkChildren(parser: XmlPullParser, action: XmlPullParser.() -> Unit) {
        parser.walkChildren(action)
    }

    /**
     * Reads the argument that the current tag (an args or parentargs tag) of route declares.
     */
    internal fun inflateArgument(route: RouteStored, resources: Resources, attrs: AttributeSet, xmlResId: Int): RouteArgument {
        // Recycled in finally, so it is released even when readArgument throws.
        val argAttributes = resources.obtainAttributes(attrs, R.styleable.NyRouteArgs)
        try {
            return readArgument(route, argAttributes, resources, xmlResId)
        } finally {
            argAttributes.recycle()
        }
    }

    /**
     * Builds the argument from the NyRouteArgs attributes; a missing name throws
     * XmlPullParserException and a missing type throws IllegalArgumentException.
     */
    fun readArgument(
        route: RouteStored,
        attrs: TypedArray,
        res: Resources,
        xmlResId: Int
    ): RouteArgument {
        val name =
            attrs.getString(R.styleable.NyRouteArgs_argsName)
                ?: throw XmlPullParserException("argument should have a name")
        val nullable =
            attrs.getBoolean(
                R.styleable.NyRouteArgs_nullable,
                false
            )
        val typeClassName =
            attrs.getString(R.styleable.NyRouteArgs_argsType)
                ?: throw IllegalArgumentException("argument should have a type")
        val defaultValue = attrs.getString(R.styleable.NyRouteArgs_android_defaultValue)
            .let {
                // The literal "@name" is replaced by the route's name; e.g. on route "Home" the
                // default becomes "Home".
                if (it == "@name") route.name else it
            }
        // The type is checked against the package that owns the XML resource, the same package
        // passed to RouteArgument below.
        ArgumentBase.checkSupported(
            typeClassName,
            res.getResourcePackageName(xmlResId)
        )
        // defaultValuePresent is derived from a non-null default, so an omitted default gives
        // false.
        val result =
            RouteArgument(
                typeClassName,
                res.getResourcePackageName(xmlResId),
                nullable,
                defaultValue,
                defaultValue != null,
                name
            )
        return result
    }



    /**
     * Values are the integers the nyflags attribute holds.
     */
    enum class LaunchFlags (val value: Int) {
        ClearTop(0),
        ClearTopNewTask(1),
        NewTask(2),
        NewTaskClearTop(3),
        NewTaskClearTask(4),
        Default(-1);

        companion object
    }
}

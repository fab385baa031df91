/*
 * Builds the router's process-wide route and interceptor tables. init clears them, loads page
 * routes from the bundled routing XML, then reads global interceptors from a caller-given XML
 * resource. createRouteMeta later turns a stored route into a RouteMeta, returning null until init
 * has filled pageRoutes.
 */
package app.router.init

import android.content.Context
import android.os.Bundle
import android.util.Xml
import androidx.annotation.XmlRes
import app.router.InterceptorMapSource
import app.router.R
import app.router.RouteStored
import app.router.RouteXmlParser
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import com.torlanix.nineyirouter.exception.HandlerException
import com.torlanix.nineyirouter.interceptor.GlobalInterceptor
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object NyRouter {

    private lateinit var navInflater: RouteXmlParser
    internal val pageRoutes = mutableMapOf<String, RouteStored>()
    /**
     * Filled in loadXmlConfig by copying the local map, so its keys are interceptor class names.
     */
    internal val interceptorMap = mutableMapOf<String, RouteInterceptor>()

    internal fun createRouteMeta(path: String): RouteMeta? {
        // Returns null for an unregistered path. Default args are copied into a new Bundle, so
        // changing the meta's args leaves the stored defaults untouched.
        return pageRoutes[path]?.let {
            RouteMeta(
                type = it.type,
                name = it.name,
                id = it.id,
                args = Bundle().also { b -> b.putAll(it.defaultArgs) },
                destInterceptors = it.pathArgs,
                argsRequired = it.arguments,
                parentTransInfo = it.parentInfo
            ).also { meta -> meta.flags = it.flags }
        }
    }

    @Synchronized
    @Throws(HandlerException::class)
    fun init(
        applicationContext: Context,
        @XmlRes interceptorRes: Int,
        loadInterceptors: (InterceptorSource) -> Unit
    ) {
        // Cleared first so a repeated init starts fresh. If a later step throws, the tables stay
        // empty or partly filled.
        pageRoutes.clear()
        interceptorMap.clear()
        try {
            val inflaterIns = RouteXmlParser().also { routeParser ->
                routeParser.loadRoutes(applicationContext, R.xml.routing_router) { src ->
                    src.registerRoutes(pageRoutes)
                }
            }
            this.navInflater = inflaterIns
            loadXmlConfig(applicationContext, interceptorRes, loadInterceptors)
        } catch (e: Exception) {
            // Every failure, including bad interceptor config, is rethrown as HandlerException
            // carrying the original message.
            throw HandlerException("NyRouter init atlas center exception! [${e.message}]")
        }
    }

    private fun loadXmlConfig(
        context: Context,
        @XmlRes xmlRes: Int,
        loadInterceptors: (InterceptorSource) -> Unit
    ) {
        // A zero resource skips interceptor loading, and loadInterceptors is then never called.
        if (xmlRes != 0) {
            val inflater = navInflater

            val res = context.resources
            val parser = res.getXml(xmlRes)
            val attrs = Xml.asAttributeSet(parser)
            try {
                var type: Int
                // Skips ahead to the root element. A document with no element stops at
                // END_DOCUMENT and throws below.
                while (parser.next().also { type = it } != XmlPullParser.START_TAG &&
                    type != XmlPullParser.END_DOCUMENT) {
                    // Empty loop
                }

                if (type != XmlPullParser.START_TAG) {
                    throw XmlPullParserException("no start tag found")
                } else {
                    // Shadows the object's interceptorMap, which is reached below through this.
                    val interceptorMap = mutableMapOf<String, GlobalInterceptor>()
                    inflater.walkChildren(parser) {
                        if (parser.name == "nyinterceptor") {
                            val interceptorAttr = res.obtainAttributes(attrs, R.styleable.NyInterceptor)
                            val name = interceptorAttr.getString(R.styleable.NyInterceptor_android_name)
                                    ?: throw IllegalArgumentException("Interceptor should indicate a name")
                            val vipPages = mutableListOf<String>()
                            // Nested bypass tags list the page names passed to the interceptor's
                            // constructor.
                            inflater.walkChildren(parser) {
                                if (parser.name == "bypass") {
                                    val bypassAttr = res.obtainAttributes(attrs, R.styleable.NyBypass)
                                    val page = bypassAttr.getString(R.styleable.NyBypass_android_name)
                                            ?: throw IllegalArgumentException("green page should indicate a name")
                                    bypassAttr.recycle()
                                    vipPages.add(page)
                                }
                            }

                            val interceptor = try {
                                // Needs a loadable class with a constructor taking a
                                // java.util.List. Any failure, including a wrong type at the cast,
                                // is reported with this same message.
                                Class.forName(name).getDeclaredConstructor(MutableList::class.java)
                                    .newInstance(vipPages) as GlobalInterceptor
                            } catch (e: Exception) {
                                e.printStackTrace()
                                throw Exception("$name should be GlobalInterceptor")
                            } finally {
                                interceptorAttr.recycle()
                            }
                            // Keyed by the instance's class name, so two tags naming the same
                            // class keep only the later one.
                            interceptorMap[interceptor::class.java.name] = interceptor
                        }
                    }

                    // The parsed interceptors are copied into the object's map before the callback
                    // receives the source.
                    loadInterceptors(InterceptorMapSource(interceptorMap).also {
                        it.applyInterceptors(this.interceptorMap)
                    })
                }
            } catch (e: Exception) {
                // Errors in the interceptor config are passed on to init
                throw e
            } finally {
                parser.close()
            }
        }
    }

}

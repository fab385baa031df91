package app.router

import androidx.annotation.XmlRes
import app.router.route.RouteResolver

abstract class RouteModule {

    /**
     * Extra resolvers contributed by this module; none by default.
     */
    open val providers: List<RouteResolver<*>> = emptyList()

    /**
     * Must name an XML resource; the annotation lets lint flag any other resource id passed here.
     */
    @XmlRes
    abstract fun getXmlResId(): Int
    // id of the XML resource that declares this module's routes
}

/*
 * Base resolver that claims only String inputs and leaves resolution to subclasses.
 */
package com.torlanix.nineyirouter.service

import app.router.route.RouteResolver

abstract class UrlDeterminer : RouteResolver<String>() {
    override fun matches(inner: Any?): Boolean {
        return inner is String
    }
}

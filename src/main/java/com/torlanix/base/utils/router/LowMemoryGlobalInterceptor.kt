/*
 * A GlobalInterceptor subclass that adds no behaviour of its own.
 */
package com.torlanix.base.utils.router

import com.torlanix.nineyirouter.interceptor.GlobalInterceptor

class LowMemoryGlobalInterceptor : GlobalInterceptor()

/*
 * Unchecked exception that carries nothing but the given message.
 */
package com.torlanix.nineyirouter.exception

class HandlerException(m: String) : RuntimeException(m)

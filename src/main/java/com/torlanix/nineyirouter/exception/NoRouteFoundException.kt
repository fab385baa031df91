/*
 * Checked exception with no message or cause of its own.
 */
package com.torlanix.nineyirouter.exception

class NoRouteFoundException : Exception()

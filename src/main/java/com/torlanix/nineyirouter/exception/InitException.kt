/*
 * Unchecked exception with only a message; dispatch throws it before engine init.
 */
package com.torlanix.nineyirouter.exception

class InitException(m: String) : RuntimeException(m)

/*
 * Carries an error message; callers catching IllegalArgumentException also catch it.
 */
package com.torlanix.nineyirouter.utils

class OldMatcherFindGroupException(error: String) : IllegalArgumentException(error)

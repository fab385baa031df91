package com.torlanix.base.retrofit

/**
 * A reply that could not be parsed as the expected JSON, with the request's URL and the reply's
 * body for the error report.
 */
class NyJsonSyntaxException(cause: Throwable, val url: String, val body: String) : RuntimeException(cause)

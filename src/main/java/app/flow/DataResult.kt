package app.flow

import i.d.a.h.e

/**
 * Data and errors may both be present; errors is never null.
 */
class DataResult<T>(val data: T?, val errors: List<e>)

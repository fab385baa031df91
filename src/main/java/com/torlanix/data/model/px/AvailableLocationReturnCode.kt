/*
 * from() turns the answer's ReturnCode string into one of these constants by its exact name.
 */
package com.torlanix.data.model.px

/**
 * Return codes of arranging an available location: served, the address is out of every store's
 * range, or the request failed.
 */
enum class AvailableLocationReturnCode {
    API0001,
    API0002,
    API0003;

    companion object {
        /**
         * Null for any other string, including null.
         */
        fun from(code: String?): AvailableLocationReturnCode? = values().firstOrNull { it.name == code }
    }
}

/*
 * Holds a list of URL strings, where the list itself may be null.
 */
package com.torlanix.data.model.externalbrowser

data class ExternalBrowser(val urls: List<String>?)

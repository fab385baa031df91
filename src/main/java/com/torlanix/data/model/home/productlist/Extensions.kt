/*
 * Declares no fields, so any content under extensions is left out when parsed.
 */
package com.torlanix.data.model.home.productlist

class Extensions

/*
 * Holds the three text parts of an encrypted request; all start empty and are set after creation.
 */
package com.torlanix.data.aes

/**
 * An encrypted request: the Base64 ciphertext, the time stamp it was made at and the HMAC signature
 * over both.
 */
class CipherData {
    var cipherText: String = ""
    var timeStamp: String = ""
    var signature: String = ""
}

package app.core.network.crypto

import app.payload.TextPayload

/**
 * The AES settings of the API client: key salt, key and IV, kept as their UTF-8 bytes.
 */
class AesCipher(keySalt: String, key: String, iv: String) :
    TextPayload(keySalt.toByteArray(Charsets.UTF_8), key.toByteArray(Charsets.UTF_8), iv.toByteArray(Charsets.UTF_8))

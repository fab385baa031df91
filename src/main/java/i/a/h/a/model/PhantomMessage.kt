/*
 * An immutable pairing of message text with its isPhantom flag.
 */
package i.a.h.a.model

data class PhantomMessage(
        val message: String,
        val isPhantom: Boolean
)

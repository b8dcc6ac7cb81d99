/*
 * Provides two key strings, each decoded through StringDecoder when the companion initializes.
 */
package unnamed

class KeyConstants {
    companion object {
        /**
         * JvmField exposes each key as a static field for Java callers.
         */
        @JvmField
        val titleKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val nameKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}

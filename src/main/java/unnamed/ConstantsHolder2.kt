/*
 * Exposes one decoded string constant to Java as a static field.
 */
package unnamed

class ConstantsHolder2 {
    companion object {
        @JvmField
        val DEFAULT_VALUE: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}

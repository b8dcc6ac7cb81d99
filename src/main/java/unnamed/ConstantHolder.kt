/*
 * Exposes one label string, decoded once through StringDecoder when the object initializes.
 */
package unnamed

object ConstantHolder {
    @JvmField
    val decodedLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}

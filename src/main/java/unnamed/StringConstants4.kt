/*
 * Holds five decoded string keys as Java-visible static fields, each decoded once when the object
 * is initialized.
 */
package unnamed

object StringConstants4 {

    @JvmField
    val KEY_ONE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_TWO = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_THREE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_FOUR = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_FIVE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}

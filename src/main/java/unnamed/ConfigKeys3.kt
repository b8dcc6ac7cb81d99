/*
 * Holds four strings, each produced once by StringDecoder.decode when the object first
 * initializes, exposed to Java as static fields.
 */
package unnamed

object ConfigKeys3 {
  @JvmField val encodedText01: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

  @JvmField val encodedText02: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

  @JvmField val encodedText03: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

  @JvmField val encodedText04: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}

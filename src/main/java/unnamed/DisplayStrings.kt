/*
 * Two decoded strings in a companion, exposed to Java as static fields.
 */
package unnamed

class DisplayStrings {
  companion object {
    @JvmField val encodedText01: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val encodedText02: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
  }
}

/*
 * Groups strings decoded by StringDecoder with two integer mode flags. The nested classes are not
 * inner classes, so each is used without an instance of the outer class and initializes
 * separately.
 */
package unnamed

class StringConstants6 {
  companion object {
    /**
     * Decoded once, when this companion object is first initialized, independently of the nested
     * classes.
     */
    @JvmField val encodedTextMain: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
  }

  /**
   * The flags are compile-time constants copied into each use site, so changing a value requires
   * recompiling the code that reads it.
   */
  class ModeFlags {
    companion object {
      const val modeOne: Int = 1
      const val modeTwo: Int = 2
    }
  }

  class ResourceKeys {
    companion object {
      /**
       * If StringDecoder.decode throws for any field in this block, the whole companion fails to
       * initialize and none of its fields can be read.
       */
      @JvmField val encodedText01: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText02: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText03: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText04: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText05: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText06: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText07: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText08: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText09: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText10: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText11: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText12: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText13: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText14: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText15: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText16: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText17: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText18: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText19: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText20: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText21: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText22: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText23: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText24: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText25: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText26: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText27: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText28: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText29: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      @JvmField val encodedText30: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      /**
       * Being last, this is decoded after the other thirty; a field added below it adds one more
       * decode to the same one-time initialization.
       */
      @JvmField val encodedText31: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
  }
}

/*
 * Provides header, footer and label keys, each decoded once through StringDecoder when the
 * companion initializes.
 */
package unnamed

class LabelConstants {
    companion object {
        /**
         * JvmField makes each key a static field on LabelConstants.
         */
        @JvmField
        val headerKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val footerKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val labelKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}

/*
 * Text longer than maxLength keeps its first maxLength − 3 characters plus a decoded suffix;
 * shorter text comes back unchanged.
 */
package unnamed

object StringTruncator {

    fun truncate(text: String, maxLength: Int): String {
        var result = text
        if (result.length > maxLength) {
            result = result.substring(0, maxLength - 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return result
    }

}

package unnamed

/**
 * Holds a decoded string constant.
 */
class ConstantsHolder3 {
    
    companion object {
        
        @JvmField
        val emptyString: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
    }
    
}

/*
 * Holds twenty-two shared string constants, each produced at runtime by StringDecoder.decode from
 * a pair of byte arrays rather than written as literals.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final; because these are not compile-time
 * constants, callers read them at runtime, and the first such read initializes the interface,
 * running all twenty-two decode calls in declaration order.
 */
public interface EncodedStrings {
    /**
     * If any decode call throws, initialization fails and later reads of any field here raise
     * NoClassDefFoundError.
     */
    String encodedString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString22 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

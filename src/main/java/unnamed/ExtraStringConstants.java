/*
 * Holds eight string values, each produced at runtime by passing a pair of byte arrays to
 * StringDecoder.decode when the interface is first initialized.
 */
package unnamed;

/**
 * Decoded string constants.
 */
public interface ExtraStringConstants {

    /**
     * Implicitly public static final, but not a compile-time constant, so readers fetch the
     * decoded value at runtime instead of inlining it.
     */
    String constant1 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String constant2 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String constant3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String constant4 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String constant5 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String constant6 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String constant7 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String constant8 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}

/*
 * Declares seven string constants, each produced by StringDecoder.decode from a pair of byte
 * arrays.
 */
package unnamed;

public interface EncodedKeys {

    /**
     * Interface fields are implicitly public static final, so each decode runs once, when the
     * interface is initialized.
     */
    String encodedKeyA = StringDecoder.decode(new byte[] {}, new byte[] {});

    String encodedKeyB = StringDecoder.decode(new byte[] {}, new byte[] {});

    String encodedKeyC = StringDecoder.decode(new byte[] {}, new byte[] {});

    String encodedKeyD = StringDecoder.decode(new byte[] {}, new byte[] {});

    String encodedKeyE = StringDecoder.decode(new byte[] {}, new byte[] {});

    String encodedKeyF = StringDecoder.decode(new byte[] {}, new byte[] {});

    String encodedKeyG = StringDecoder.decode(new byte[] {}, new byte[] {});
}

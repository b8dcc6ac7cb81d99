/*
 * Holds seven string constants; each is built by StringDecoder.decode from a pair of byte arrays
 * when the interface is first initialized, and is implicitly public, static and final.
 */
package unnamed;

public interface AdKeys {

    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

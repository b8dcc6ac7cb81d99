/*
 * Groups named string constants, each produced by StringDecoder.decode when the interface is
 * initialized. The nested Keys interface holds eight of them.
 */
package unnamed;

public interface KeyConstants2 {
    /**
     * Not a constant expression, so it is not inlined into callers and each read goes through the
     * field at run time.
     */
    String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    interface Keys {
        String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

/*
 * Combines ActionListener and BooleanCacheContract into one interface with a shared KEY constant.
 */
package unnamed;

public interface AppAdContract extends ActionListener, BooleanCacheContract {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}

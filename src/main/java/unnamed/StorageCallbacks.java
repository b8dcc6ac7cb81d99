/*
 * Contract for a switchable key store: an enable flag, a current key, membership checks, counting
 * and removal by key set, and clearing.
 */
package unnamed;

import java.util.Set;

public interface StorageCallbacks {
    /**
     * Decoded once, when the interface is first initialized, and shared by all implementers.
     */
    String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean isEnabled();
    int countItems(Set<String> keys);

    String getKey();

    void setKey(String key);
    void removeItems(Set<String> keys);
    void clearAll();

    boolean containsKey(String key);
    void setEnabled(boolean enabled);
}

/*
 * Mutable pair of strings, a key and a value, read and written directly through getters and
 * setters. Each accessor measures how long it took and prints that time only when it exceeds a
 * large constant threshold.
 */
package unnamed;

/**
 * Represents a single text item with key-value pair data.
 */
public class TextEntry {
    /**
     * These empty defaults are always replaced by the constructor, so passing null stores null,
     * and getKey or getValue then return null.
     */
    private String key = "";
    private String value = "";

    /**
     * Both fields are assigned exactly as given, with no trimming, copying or checks.
     */
    public TextEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        long start = System.currentTimeMillis();
        String result = key;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709279394432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * Accepts any string, including null or a duplicate of another entry's key. Nothing here
     * enforces uniqueness.
     */
    public void setKey(String key) {
        long start = System.currentTimeMillis();
        this.key = key;
        long begin = start;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1709279394432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Like setKey, it overwrites the field unconditionally, and the key is not consulted.
     */
    public void setValue(String value) {
        long start = System.currentTimeMillis();
        this.value = value;
        long begin = start;
        long end = System.currentTimeMillis();
        long elapsed = end - begin;
        if (elapsed > 1709279394432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String result = value;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709279394432L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }
}

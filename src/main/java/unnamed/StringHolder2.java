/*
 * Immutable wrapper that exposes a single String value as a ContentItem.
 */
package unnamed;

public class StringHolder2 implements ContentItem {
    private final String value;

    public StringHolder2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

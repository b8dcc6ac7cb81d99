/*
 * Holds one BottomAdPoolConfigItem fixed at construction and returns it from getItem. getItem also
 * times the read and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolEntry {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    /**
     * No null check: a null item is stored as is and later returned by getItem.
     */
    public BottomAdPoolEntry(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem v = item;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394408L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }
}

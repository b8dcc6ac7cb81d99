/*
 * Returns the MMKV instance that MmkvManager's singleton gives for the id, printing the lookup
 * time only past a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider {
    public static MMKV getMmkv(String id) {
        long startTime = System.currentTimeMillis();
        MMKV obj = MmkvManager.getInstance().getMmkv(id);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1709279394426L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return obj;
    }
}

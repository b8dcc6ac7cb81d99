/*
 * Persists one JSON string under a fixed key in a named MMKV store obtained from MmkvManager. It
 * reads the string back either raw or parsed into a SplashStatsBean with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class JsonSettingsStore {

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveData(String jsonStr) {
        MMKV kv = MmkvManager.getInstance().getMmkv(storeName);
        // Saving is silently skipped when no store is returned.
        if (null != kv) {
            kv.encode(dataKey, jsonStr);
        }

    }

    public static String loadJson() {
        MMKV kv = MmkvManager.getInstance().getMmkv(storeName);
        if (null != kv) {
            // A missing key and an unavailable store both give an empty string, so callers cannot
            // tell them apart.
            String string = kv.decodeString(dataKey, "");
            return string;
        }
        return "";
    }

    public static SplashStatsBean loadData() {
        String dataStr = loadJson();
        try {
            // Parse errors are swallowed and give null; fastjson also returns null for an empty
            // string.
            SplashStatsBean data = JSON.parseObject(dataStr, SplashStatsBean.class);
            return data;
        } catch (Exception ignored) {
            return null;
        }
    }


}

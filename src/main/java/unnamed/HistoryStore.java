/*
 * Keeps a newest-first list of AdInfo2 records in one MMKV store from MmkvManager, saved as a
 * single JSON array string under one key. addHistory hands the work to TaskExecutor, which then
 * reads and parses the whole array, inserts the new entry at index 0 and writes the whole array
 * back. The singleton is created lazily through the holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The write is dropped without notice when MmkvManager returns no store.
     */
    private static void saveHistory(List<AdInfo2> history) {
        MMKV clicksMMKV = MmkvManager.getInstance().getMmkv(mmkvId);
        if (clicksMMKV == null) {
            return;
        }
        clicksMMKV.encode(dataKey, JSON.toJSONString(history));
    }


    /**
     * Returns null, not an empty list, when the store is missing, the stored string is empty or
     * parsing throws. Callers must handle null.
     */
    private static List<AdInfo2> loadHistory() {
        MMKV clicksMMKV = MmkvManager.getInstance().getMmkv(mmkvId);
        if (clicksMMKV != null) {
            try {
                String historyData = clicksMMKV.decodeString(dataKey, "");
                if (!TextUtils.isEmpty(historyData)) {
                    return JSON.parseArray(historyData, AdInfo2.class);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 添加到列表顶部
     */
    private static void prependHistory(AdInfo2 adInfo) {
        List<AdInfo2> list = loadHistory();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Inserting at index 0 keeps the newest record first, so an existing list [B, A] becomes
        // [C, B, A].
        list.add(0, adInfo);
        saveHistory(list);
    }

    public static class SingletonHolder {
        private static final HistoryStore INSTANCE = new HistoryStore();

        private SingletonHolder() {}

        public static HistoryStore getInstance() {
            return INSTANCE;
        }
    }

    public static HistoryStore getInstance() {
        HistoryStore instance = SingletonHolder.getInstance();
        return instance;
    }

    /**
     * Fetches the store once while the singleton is built. The returned instance is not kept.
     */
    private HistoryStore() {
        MmkvManager.getInstance().getMmkv(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void addHistory(AdInfo2 adInfo) {
        TaskExecutor.getInstance().execute(() -> prependHistory(adInfo));
    }

}

/*
 * Opens MMKV stores whose ID is the requested id prefixed by a value derived once from the current
 * process name, so the same id can map to different stores under different derived prefixes.
 * getMmkv calls initProcessName before building each ID, and initProcessName fills the static
 * cache only on its first run.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvProvider2 {

    /**
     * Cached prefix; null means not computed yet, while the empty string is a computed value that
     * still counts as cached.
     */
    private static String processName;

    public static MMKV getMmkv(String mmkvId) {
        long startTime = System.currentTimeMillis();
        MMKV result;
        initProcessName();
        MMKV mmkvDef = MMKV.mmkvWithID(processName + mmkvId);
        result = mmkvDef;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394798L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    private static void initProcessName() {
        long startTime = System.currentTimeMillis();
        if (processName != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394798L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        String pn = ProcessUtils.getCurrentProcessName();
        // When the process name lacks the marker text, the prefix stays empty and the store ID is
        // just mmkvId.
        if (!pn.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processName = "";
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394798L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // replaceAll treats its first argument as a regular expression; a fixed suffix is appended
        // to the result below.
        pn = pn.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        processName = pn + StringDecoder.decode(new byte[]{},new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394798L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

}

/*
 * Keeps the splash timeout settings for each user group and a group-code string in one shared
 * instance, and persists both in the default MMKV store. getTimeout parses the JSON list once,
 * picks the entry whose userGroup equals ChecksumUtils.computeCheckDigit(), and caches the result,
 * which hasTimeout relies on. getGroupValue scans the in-memory group codes for the first pair
 * whose key passes ChecksumUtils.matchesCheckDigit.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 开屏展示时长配置管理类。
 *
 * 从 MMKV 缓存的 JSON 中按当前 userGroup 解析开屏展示时长。
 */
public class SplashTimeoutConfig {

    public static final String configKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** 当未配置时间时的标识值 */
    private final int noValue = -2;

    /**
     * -1 means not yet computed; after the first getTimeout call it holds the chosen timeout or
     * noValue, so later calls skip parsing.
     */
    private int cachedTimeout = -1;
    private String timeoutJson;
    private String groupCodes;
    /**
     * Created when the instance is built, so MMKV must be initialized before this class is first
     * loaded.
     */
    private final MMKV kvStore = MMKV.defaultMMKV();

    /** 单例 */
    private static final SplashTimeoutConfig instance = Holder.getInstance();

    public static SplashTimeoutConfig getInstance() {
        return instance;
    }

    public static class Holder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

        private Holder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }

    private SplashTimeoutConfig() {
    }

    /**
     * 判断当前 userGroup 是否在分隔后的分组列表中。
     */
    private boolean containsCurrentGroup(String groups) {
        if (TextUtils.isEmpty(groups)) {
            return false;
        }
        // Segments match only as exact text, so "3" matches a check digit of 3 but " 3" does not.
        String currentGroup = String.valueOf(ChecksumUtils.computeCheckDigit());
        try {
            String[] groupArray = groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String group : groupArray) {
                if (currentGroup.equals(group)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 检查当前 userGroup 是否配置过开屏时间（不区分数值）。
     */
    public boolean hasTimeout() {
        // Calling this runs the lazy parse in getTimeout; an entry whose timeout is null still
        // counts, since it yields 5.
        return getTimeout() != noValue;
    }

    /**
     * 存入开屏展示时长配置 JSON。
     */
    public void setTimeoutJson(String json) {
        // Null or empty input is ignored, and the cached timeout is not reset, so a value
        // getTimeout has already computed stays in effect.
        if (!TextUtils.isEmpty(json)) {
            this.timeoutJson = json;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    /**
     * 返回首个通过校验的分组编码对应的值。
     */
    public String getGroupValue() {
        if (groupCodes != null) {
            String[] arrays = groupCodes.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            for (String token : arrays) {
                String[] tokenArray = token.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Tokens that don't split are skipped; a token that splits into three parts still
                // returns its second part.
                if (tokenArray.length > 1) {
                    String ls = tokenArray[0];
                    String bs = tokenArray[1];
                    if (ChecksumUtils.matchesCheckDigit(ls)) {
                        return bs;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据当前 userGroup 获取开屏展示时长（秒）。
     *
     * @return 开屏展示时长（秒），命中但未配置时长时返回 5，未命中或解析失败时返回 -2
     */
    public int getTimeout() {
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(timeoutJson)) {
                // Reads the persisted JSON only when none was set in this process.
                timeoutJson = kvStore.decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // 解析 JSON
            if (!TextUtils.isEmpty(timeoutJson)) {
                List<FirstSplashTimeoutBean> configList = null;
                try {
                    configList = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {
                }

                if (configList != null) {
                    int userGroup = ChecksumUtils.computeCheckDigit();
                    for (FirstSplashTimeoutBean item : configList) {
                        // The first matching entry wins: with current group 2 and the entries
                        // {userGroup 2, timeout null} then {userGroup 2, timeout 8}, the result is
                        // 5.
                        if (item.userGroup != null && item.userGroup == userGroup) {
                            cachedTimeout = item.timeout == null ? 5 : item.timeout;
                            break;
                        }
                    }
                }
            }
        }

        // Reached when there is no JSON, parsing fails or no group matches.
        if (cachedTimeout == -1) {
            cachedTimeout = noValue;
        }
        return cachedTimeout;
    }


    public void setGroupCodes(String codes) {
        // getGroupValue reads only this field and not the MMKV copy, so it returns null until this
        // is called in the current process.
        if (!TextUtils.isEmpty(codes)) {
            this.groupCodes = codes;
            kvStore.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}), codes);
        }
    }

}

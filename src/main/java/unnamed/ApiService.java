/*
 * Holds per-platform credential records (app id, key, secure key, partner) in memory and keeps
 * them as a JSON string in an MMKV store. The singleton constructor reads that string once and
 * parses it into a map keyed by platform concatenated with type. Each getter looks up that key and
 * returns the matching field, or the caller's default when the record or field is missing or
 * empty. update replaces the in-memory map and rewrites the stored JSON, so later getters and
 * later process starts see the new values. Each method also measures its own elapsed time and
 * prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

/**
 * @desc: 内容平台的 appId/appKey 等参数，缓存在 MMKV 中，未配置时返回调用方给出的默认值
 */
public final class ApiService {

    /**
     * Opened once in the constructor and reused by update to write the serialized map.
     */
    private final MMKV storage;

    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ApiService instance;
    /**
     * Keyed by the string concatenation platform + type; it may be null, and every getter checks
     * for that before the lookup.
     */
    private Map<String, ContentPlatformKey> platformKeys;

    /**
     * Private so instances come only from getInstance, which means the store read and parse below
     * happen once per process.
     */
    private ApiService() {
        storage = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The Gson TypeToken only supplies the generic Type, so fastjson builds ContentPlatformKey
        // values instead of plain JSON objects.
        platformKeys = JSON.parseObject(value, new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    /**
     * The first null test skips locking once the instance exists. The second test, inside the
     * lock, stops two threads that both saw null from each constructing one. A Throwable from the
     * constructor is rethrown, so instance stays null and the next call tries again.
     */
    public static ApiService getInstance() {
        long costTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ApiService.class) {
                try {
                    if (instance == null) {
                        instance = new ApiService();
                    }
                } catch (Throwable e) {
                    costTime = System.currentTimeMillis() - costTime;
                    if (costTime > 1709279399676L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // The volatile field is read once into a local so the reference returned is the one that
        // was checked.
        ApiService apiService = instance;
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1709279399676L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiService;
    }

    /**
     * For example, platform "a" with type "b" reads entry "ab"; a non-empty appKey there is
     * returned, otherwise defKey, and defKey is also returned when the map is null. Because the
     * key is a plain concatenation, ("ab", "") and ("a", "b") reach the same entry.
     */
    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defKey) {
        long costTime = System.currentTimeMillis();
        ContentPlatformKey ad = platformKeys == null ? null : platformKeys.get(platform + type);
        if (ad != null && !TextUtils.isEmpty(ad.appKey)) {
            String appKey = ad.appKey;
            costTime = System.currentTimeMillis() - costTime;
            if (costTime > 1709279399676L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appKey;
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1709279399676L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defKey;
    }

    /**
     * Same lookup as getAppKey, but it reads appSecureKey; an empty string counts as missing under
     * TextUtils.isEmpty, so defKey is returned.
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defKey) {
        long costTime = System.currentTimeMillis();
        ContentPlatformKey ad = platformKeys == null ? null : platformKeys.get(platform + type);
        if (ad != null && !TextUtils.isEmpty(ad.appSecureKey)) {
            String appSecureKey = ad.appSecureKey;
            costTime = System.currentTimeMillis() - costTime;
            if (costTime > 1709279399676L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appSecureKey;
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1709279399676L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defKey;
    }

    /**
     * Same platform + type lookup, returning appPartner or defKey.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defKey) {
        long costTime = System.currentTimeMillis();
        ContentPlatformKey ad = platformKeys == null ? null : platformKeys.get(platform + type);
        if (ad != null && !TextUtils.isEmpty(ad.appPartner)) {
            String appPartner = ad.appPartner;
            costTime = System.currentTimeMillis() - costTime;
            if (costTime > 1709279399676L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appPartner;
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1709279399676L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defKey;
    }

    /**
     * Same platform + type lookup, returning appId or defKey.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defKey) {
        long costTime = System.currentTimeMillis();
        ContentPlatformKey ad = platformKeys == null ? null : platformKeys.get(platform + type);
        if (ad != null && !TextUtils.isEmpty(ad.appId)) {
            String appId = ad.appId;
            costTime = System.currentTimeMillis() - costTime;
            if (costTime > 1709279399676L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appId;
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1709279399676L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defKey;
    }

    /**
     * The caller's map is kept by reference, then its JSON form is written so the next constructor
     * parse restores it. Later changes the caller makes to that map show up in the getters but
     * reach storage only on the next update.
     */
    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long costTime = System.currentTimeMillis();
        this.platformKeys = platformKeys;
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(platformKeys));
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1709279399676L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

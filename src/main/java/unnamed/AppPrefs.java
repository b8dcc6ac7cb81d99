/*
 * Reads and writes app settings through three backends: a PreferenceStore obtained from the app
 * context, an MMKV instance looked up by mmkvId in MmkvManager, and ConfigStorage. A HashMap holds
 * values only in memory, for as long as the singleton lives. Callers reach the instance methods
 * through the lazily created getInstance singleton, while the launch counter and the device-parity
 * check are static. Each key comes from a StringDecoder.decode call made where it is used, so a
 * setter and its getter stay paired only while both decode the same key. isFeatureEnabled and
 * saveAndBroadcastState both depend on the boolean read by isAgreedStored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppPrefs {
    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile AppPrefs instance;
    /**
     * Selects the MMKV instance used by the launch counter and the getMmkv and saveMmkv methods.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String boolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String mapBoolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held only in memory, so its values are lost when the process ends, and it is shared by every
     * caller of getInstance.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    // Checks the parity of the character code at the end of the device identifier
    public static boolean isEvenDeviceId(Context context) {
        String id = DeviceInfoHelper.getDeviceIdentifier(context);
        // The last char is widened to its int code, not parsed as a digit: an id ending in '4'
        // gives 52, which is even, so the method returns true, while one ending in 'A' gives 65
        // and returns false. An empty or null id returns false before charAt runs.
        return !TextUtils.isEmpty(id) && Integer.valueOf(id.charAt(id.length()-1)) % 2 == 0;
    }

    public static AppPrefs getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    public static long getLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        // Returns 0 both when nothing has been stored and when MmkvManager returns no instance.
        return mmkv != null ? mmkv.decodeLong(launchCountKey, 0)  : 0L;
    }

    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        // Reads the current count through getLaunchCount and writes that value plus one. Nothing
        // is written when getMmkv returns null.
        if (mmkv != null) mmkv.encode(launchCountKey, getLaunchCount() + 1);
    }

    public boolean isFeatureEnabled() {
        // A non-null override from the app provider wins over every stored value.
        Boolean override = ComponentManager.Companion.getInstance().getAppProvider().getFeatureOverride();
        if (override != null) return override;
        // Without the flag read by isAgreedStored, the method returns false no matter what is
        // stored. Once that flag is set, a missing stored value counts as enabled, because the
        // default is true.
        if (isAgreedStored()) {
            boolean f = PreferenceStore.getInstance(AppUtils2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String y = StringDecoder.decode(new byte[]{}, new byte[]{}) + f;
            return f;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    public boolean isFeatureConfiguredButDisabled() {
        // True only when the setting key exists and isFeatureEnabled still returns false, for
        // example when the stored value is false and no provider override applies.
        return getInstance().hasFeatureSetting() && !getInstance().isFeatureEnabled();
    }

    public void saveMmkvText(String text) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    public void saveMmkvValue(String text) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    public void saveMmkvString(String text) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
    }

    public void saveMmkvBoolean(boolean flag) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }

    public void saveAndBroadcastState(boolean newValue) {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), newValue);
        // The commit happens before the event is posted, so a subscriber that reads the store when
        // it gets the event sees the new value.
        store.commit();
        if (isAgreedStored()) {
            // The event is posted sticky, so EventBus keeps the latest one and also delivers it to
            // subscribers that register later. Nothing is posted while isAgreedStored is false.
            EventBus.getDefault().postSticky(new PrivacyStateEvent(newValue));
        }
    }

    public long getStoredLong() {
        return PreferenceStore.getInstance(AppUtils2.getContext()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public void setStoredLong(long value) {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        store.commit();
    }

    public void migrateSettingValue() {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        // A missing key reads as the empty string, which takes the first branch.
        String current = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(current)) {
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            store.commit();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(current)) {
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            store.commit();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public int getConfigInt() {
        // Integer.parseInt throws NumberFormatException if the stored text is not a decimal int.
        int value = Integer.parseInt(ConfigStorage.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        // A stored 0 is replaced by ConfigConstants.configValue10, so callers never get 0 back;
        // any other number, negative ones included, is returned as stored.
        return value == 0 ? ConfigConstants.configValue10 : value;
    }

    public void saveConfigInt(int count) {
        // Stored as text, which getConfigInt parses back.
        ConfigStorage.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(count));
    }

    public void setFlagValue(boolean agreed) {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), agreed);
        store.commit();
    }

    public void markAgreed() {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        store.commit();
    }

    // True when no date is stored or more than 55 days have passed since it
    public boolean isStoredDateOutdated() {
        String stored = PreferenceStore.getInstance(AppUtils2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String today = DateHelper.formatDate(new Date());
        // The method also returns true when formatting today's date yields an empty string. The
        // comparison is strict, so a gap of 55 days is not outdated and 56 is.
        return TextUtils.isEmpty(stored) || TextUtils.isEmpty(today) || DateHelper.daysBetween(today, stored) > 55;
    }

    public String getSettingString() {
        // Gives the empty string for a missing key, while getNullableSettingString gives null, so
        // callers can tell a missing value from a stored empty one.
        return PreferenceStore.getInstance(AppUtils2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Nullable
    public String getNullableSettingString() {
        return PreferenceStore.getInstance(AppUtils2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getSecondarySettingString() {
        return PreferenceStore.getInstance(AppUtils2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public boolean hasFeatureSetting() {
        // Checks only whether the key is present, so a stored false still counts.
        return PreferenceStore.getInstance(AppUtils2.getContext()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasNonDefaultValue() {
        // A missing key reads as the empty string and is compared like any stored value. The
        // method returns false only on an exact match with the decoded value.
        String v = PreferenceStore.getInstance(AppUtils2.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(v)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public void setStringSetting(String value) {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        store.commit();
    }

    public void putStringSetting(String value) {
        // Unlike setStringSetting, this calls neither commit nor apply.
        PreferenceStore.getInstance(AppUtils2.getContext()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setStringSettingAndApply(String value) {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Uses apply where setStringSetting uses commit.
        store.apply();
    }

    public void setIntSetting(int value) {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        store.commit();
    }

    public int getIntSetting() {
        return PreferenceStore.getInstance(AppUtils2.getContext()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public boolean getBoolSettingFlag() {
        return PreferenceStore.getInstance(AppUtils2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setBoolSettingValue(boolean b) {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        store.commit();
    }

    public boolean getBoolSettingOff() {
        return PreferenceStore.getInstance(AppUtils2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setBoolSettingFlag(boolean b) {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        store.commit();
    }

    public void setBoolSettingOption(boolean b) {
        PreferenceStore store = PreferenceStore.getInstance(AppUtils2.getContext());
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        store.commit();
    }

    public boolean getSettingBoolFalse() {
        return PreferenceStore.getInstance(AppUtils2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean getSettingBoolTrue() {
        // A missing key reads as true here, unlike getSettingBoolFalse, which defaults to false.
        return PreferenceStore.getInstance(AppUtils2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean getOptionBoolTrue() {
        return PreferenceStore.getInstance(AppUtils2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isAgreedStored() {
        return PreferenceStore.getInstance(AppUtils2.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void putMemoryBoolean(boolean b) {
        memoryCache.put(mapBoolKey, b);
    }

    public boolean getMemoryBoolTrue() {
        // Returns true until putMemoryBoolean has stored a value.
        return memoryCache.containsKey(mapBoolKey) ? (Boolean) memoryCache.get(mapBoolKey) : true;
    }

    public boolean getMemoryBoolFalse() {
        // Returns false while nothing is stored under boolKey.
        return memoryCache.containsKey(boolKey) ? (Boolean) memoryCache.get(boolKey) : false;
    }

    public void putMemoryInt(int value) {
        memoryCache.put(intKey, value);
    }

    public int getMemoryInt() {
        // -1 is returned when the key is absent, the stored value is null, or the value cannot be
        // cast to int.
        int res = -1;
        Object obj = null;
        if (memoryCache.containsKey(intKey)) {
            obj = memoryCache.get(intKey);
            if (obj != null) {
                try {
                    // Casting the Object to int unboxes it as an Integer, so any other type throws
                    // ClassCastException, which the catch turns into the -1 default.
                    res = (int) obj;
                } catch (Exception ignored) {
                }
            }
        }
        return res;
    }

    public String getMmkvText() {
        return MmkvManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getMmkvValue() {
        return MmkvManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getMmkvString() {
        return MmkvManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getMmkvBoolean() {
        // A missing key reads as false.
        return MmkvManager.getInstance().getMmkv(mmkvId).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isSpecialMode() {
        // Always returns false, whatever is stored.
        return false;
    }
}

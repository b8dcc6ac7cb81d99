/*
 * Builds JSON event payloads and routes them to several reporting back ends from a single lazily
 * created instance. Most event methods build a payload and pass it to dispatchEvent, which appends
 * it to an in-memory list while AppInfoProvider reports logging as enabled and otherwise hands it
 * to EventReporter4.reportAsync; flushPendingEvents later replays that list through dispatchEvent
 * and clears it. Ad lifecycle methods forward their arguments unchanged to StatsReporter, and
 * trackUrl checks a URL and timestamp before adding query parameters and passing the URL to
 * EventReporter4.fetchConfig. The static pendingTag is shared by all callers and is attached to
 * the next reportEventWithTag call only.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UroiReporter {

    /**
     * Holds the application context taken in the constructor, so the singleton does not keep a
     * reference to whatever context was passed to getInstance.
     */
    private Context context;

    /**
     * Created once in the constructor; it receives non-queued events through reportAsync and
     * checked URLs through fetchConfig.
     */
    private EventReporter4 eventCache;

    /**
     * Assigned only inside getInstance once construction has finished, so it stays null if the
     * constructor throws.
     */
    private static UroiReporter instance;

    /**
     * Static and volatile so the value set by setPendingTag is visible to reportEventWithTag on
     * any thread; it is cleared once it has been attached to an event.
     */
    private static volatile String pendingTag;

    /**
     * Stays null until the first event is queued; it keeps events in arrival order, and
     * flushPendingEvents empties it but does not set it back to null.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Runs reportDeviceInfo last, so the AnalyticsManager filter is installed before getInstance
     * returns the object to any caller.
     */
    private UroiReporter(Context context) {
        this.context = context.getApplicationContext();
        eventCache = new EventReporter4(this.context);
        reportDeviceInfo();
    }

    /**
     * Converts both the given timestamp and the current time to the default time zone and compares
     * their day-of-year fields; for example, a timestamp from 23:59 on the previous day gives a
     * different day-of-year and returns false.
     */
    private boolean isSameDay(long timestamp) {
        long n = System.currentTimeMillis();
        Calendar eventCalendar = Calendar.getInstance();
        eventCalendar.setTimeInMillis(timestamp);
        Calendar currentDay = Calendar.getInstance();
        boolean res = eventCalendar.get(Calendar.DAY_OF_YEAR) == currentDay.get(Calendar.DAY_OF_YEAR);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Overwrites any tag that has not been consumed yet; a null or empty tag makes
     * reportEventWithTag add no tag field.
     */
    public static void setPendingTag(String tag) {
        long n = System.currentTimeMillis();
        pendingTag = tag;
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Tests the input against three decoded names in fixed order and returns the first match;
     * equals returns false for a null argument, so null or any unmatched string gives ADN.other.
     */
    private UROIAdEnum.ADN parseAdNetwork(String str) {
        long n = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
                str
        )) {
            UROIAdEnum.ADN res = UROIAdEnum.ADN.bytedance_pangle;
            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
                str
        )) {
            UROIAdEnum.ADN res = UROIAdEnum.ADN.gdt;
            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
                str
        )) {
            UROIAdEnum.ADN res = UROIAdEnum.ADN.baidu;
            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        }
        UROIAdEnum.ADN res = UROIAdEnum.ADN.other;
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }


    /**
     * Checks for an instance once without the lock and again inside it, so concurrent first calls
     * create only one object.
     */
    public static UroiReporter getInstance(Context context) {
        long n = System.currentTimeMillis();
        if (instance == null) {
            synchronized (UroiReporter.class) {
                try {
                    if (instance == null) {
                        // The context argument is used only when the instance is first created;
                        // later calls ignore it.
                        instance = new UroiReporter(context);
                    }
                } catch (Throwable e) {
                    n = System.currentTimeMillis() - n;
                    if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The failure is rethrown and instance stays null, so a later call tries
                    // construction again.
                    throw e;
                }
            }
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * The JSONObject is stored by reference, so changes the caller makes after queuing still show
     * up when the event is replayed.
     */
    private void queuePending(String name, JSONObject params) {
        long n = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<PendingEvent>();
        }
        pendingEvents.add(new PendingEvent(name, params));
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parses the input, fetches the nested object under a fixed key or creates and attaches one,
     * then stores both values in it; if the input is not valid JSON, for example an empty string,
     * the JSONException is caught and the original string is returned unchanged.
     */
    public static String addExtraToJson(String jsonString, String str1, String str2) {
        long n = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONObject needObj = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (needObj == null) {
                needObj = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), needObj);
            }
            // With org.json, putting a null value removes the key, so a null argument leaves that
            // key absent instead of storing null.
            needObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str1);
            needObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);

            // 将修改后的JSON对象转回字符串
            String modifiedJsonString = json.toString();

            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return modifiedJsonString;
        } catch (Exception e) {
            e.printStackTrace();
            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return jsonString; // 返回原始JSON字符串，以防出现错误
        }
    }

    /**
     * Sends straight to AppInfoProvider.trackEvent and skips dispatchEvent, so this event is never
     * queued while logging is enabled.
     */
    public void reportInit() {
        long n = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String firstValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(firstKey, firstValue);

            String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String secondValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(secondKey, secondValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the catch, so the event is still sent even if one of the puts failed.
        ModuleRegistry.getModule(AppInfoProvider.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes every argument to StatsReporter.sendWithExtras unchanged; this class adds nothing to
     * the payload.
     */
    public void reportAdShow(StringHolder sb, String str1, String str2, int i, @Nullable Map<String, Object> map, Map<String, Object> map1) {
        long n = System.currentTimeMillis();
        StatsReporter.getInstance(context).sendWithExtras(sb, str1, str2, i, map, map1);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a default filter with AdSessionFactory and installs it on the shared
     * AnalyticsManager; the constructor calls this once, and later calls install a new filter.
     */
    public void reportDeviceInfo() {
        long n = System.currentTimeMillis();
        AnalyticsManager instance = AnalyticsManager.getInstance(context);
        instance.setFilter(new AdSessionFactory().createDefault());
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps the name under one fixed key and sends it through dispatchEvent under a fixed event
     * name; a JSON failure is logged and nothing is dispatched.
     */
    public void reportEvent(String name) {
        long n = System.currentTimeMillis();
        try {
            JSONObject extra = new JSONObject();
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportEventWithTag(String name) {
        long n = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            // TextUtils.isEmpty treats both null and "" as empty, so only a non-empty tag is
            // attached.
            if (!TextUtils.isEmpty(pendingTag)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingTag);
                // Clearing the tag right after using it means it goes with exactly one event; a
                // tag set during this call by another thread can be lost here.
                pendingTag = null;
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // The same JSONObject is also given to SdkProvider, so if dispatchEvent queued it, the
            // queued entry and this send share one object.
            SdkProvider.getInstance().sendEvent(context, StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to StatsReporter.sendTypeTwo without changing any argument.
     */
    public void reportClick(String str1, String str2, String str3, int i, @Nullable Map<String, Object> map) {
        long n = System.currentTimeMillis();
        StatsReporter.getInstance(context).sendTypeTwo(str1, str2, str3, i, map);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to StatsReporter.sendTypeZeroWithExtras without changing any argument.
     */
    public void reportAdImpression(StringHolder sb, String str1, String str2, int i, @Nullable Map<String, Object> map, Map<String, Object> map1) {
        long n = System.currentTimeMillis();
        StatsReporter.getInstance(context).sendTypeZeroWithExtras(sb, str1, str2, i, map, map1);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks three things in order (a non-empty URL, a positive timestamp, a timestamp on today's
     * calendar day) and logs a warning and returns at the first one that fails.
     */
    public void trackUrl(String url, long timestamp) {
        long n = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Zero and negative values are rejected here, before isSameDay is asked to compare dates.
        if (timestamp <= 0) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (!isSameDay(timestamp)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // buildUpon keeps the query parameters the URL already has and adds the new ones after
        // them.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // 添加通用参数
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This parameter uses the current time at sending, not the timestamp argument, which
        // serves only as the same-day check.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        Uri uri = builder.build();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        // The finished URL string is handed to EventReporter4.fetchConfig; this method returns
        // without waiting for any result.
        eventCache.fetchConfig(uri.toString());
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the two strings under two fixed keys, in this order.
     */
    public void reportKeyValue(String str1, String str2) {
        long n = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            String temp = StringDecoder.decode(new byte[]{}, new byte[]{});
            extra.put(temp, str1);

            String temp2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            extra.put(temp2, str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the catch, so a partly filled payload is still dispatched if a put failed.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses the route for every event built in this class apart from reportInit and the
     * StatsReporter forwards: events are queued while logging is enabled and sent asynchronously
     * otherwise.
     */
    public void dispatchEvent(String eventName, JSONObject jsonObject) {
        long n = System.currentTimeMillis();
        // The logging flag is read on every call, so events are queued or sent according to its
        // value at that moment.
        if (ModuleRegistry.getModule(AppInfoProvider.class).isLogEnabled()) {
            queuePending(eventName, jsonObject);
            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The event name and payload go to EventReporter4 unchanged, and the payload may be null.
        eventCache.reportAsync(eventName, jsonObject);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A non-null payload is changed in place: the name key is added to, or replaces a value in,
     * the caller's own object.
     */
    public void reportWithPayload(String name, JSONObject payload) {
        long n = System.currentTimeMillis();
        try {
            JSONObject json;
            if (payload == null) {
                json = new JSONObject();
            } else {
                json = payload;
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to StatsReporter.sendRequest without changing any argument.
     */
    public void reportAdRequest(int i, String str1, String str2, String str3, String str4) {
        long n = System.currentTimeMillis();
        StatsReporter.getInstance(context).sendRequest(i, str1, str2, str3, str4);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns without reporting when str2 is null or empty; str3 and str1 are added only when they
     * are non-empty, so the payload has one to three keys.
     */
    public void reportWithReason(String str1, String str2, String str3) {
        long n = System.currentTimeMillis();
        if (TextUtils.isEmpty(str2)) {
            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            JSONObject extra = new JSONObject();

            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            if (!TextUtils.isEmpty(str3)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            }
            if (!TextUtils.isEmpty(str1)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str1);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to StatsReporter.sendTypeOne without changing any argument.
     */
    public void reportAdError(StringHolder sb, String str1, String str2, int i, @Nullable Map<String, Object> map) {
        long n = System.currentTimeMillis();
        StatsReporter.getInstance(context).sendTypeOne(sb, str1, str2, i, map);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void doNothing() {
        long n = System.currentTimeMillis();
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The key is used directly as the event name; a null map sends a null payload, and any
     * exception thrown while converting the map is caught and logged.
     */
    public void reportMap(String key, Map<?, ?> map) {
        long n = System.currentTimeMillis();
        try {
            dispatchEvent(key, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends a fixed event name with a null payload through dispatchEvent, which queues or forwards
     * the null as is.
     */
    public void reportEmpty() {
        long n = System.currentTimeMillis();
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a one-key payload from the name and sends it under a fixed event name.
     */
    public void reportWithValue(String name) {
        long n = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to StatsReporter.sendTypeZero without changing any argument.
     */
    public void reportAdClick(StringHolder sb, String str1, String str2, int i, @Nullable Map<String, Object> map) {
        long n = System.currentTimeMillis();
        StatsReporter.getInstance(context).sendTypeZero(sb, str1, str2, i, map);
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The time is stored as a JSON long, unchanged, next to the name.
     */
    public void reportWithTime(String name, long time) {
        long n = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A true flag returns at once, leaving the queue and AnalyticsManager as they are.
     */
    public void flushPendingEvents(boolean b) {
        long n = System.currentTimeMillis();
        if (b) {
            n = System.currentTimeMillis() - n;
            if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Each queued event is replayed through dispatchEvent in the order it was queued, and the
        // list is then cleared.
        if (pendingEvents != null) {
            for (PendingEvent pending : pendingEvents) {
                dispatchEvent(pending.name, pending.params);
            }
            pendingEvents.clear();
        }
        // AnalyticsManager is flushed even when no events were queued.
        AnalyticsManager.getInstance(context).flush();
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Collects the fixed fields first, then the current city, the optional long, and finally the
     * caller's map entries.
     */
    public void reportAdDetailed(int i1, StringHolder sb, String str1, String str2, long l, Map<String, Object> map) {
        long n = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i1);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.getContent());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str1);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);

            UserService userService = ModuleRegistry.getModule(UserService.class);
            UserInfo info = userService.getUserInfo();
            // If there is no user info the city is null, and org.json then drops the key, so the
            // payload has no city field.
            String currentCity = info != null ? info.getCurrentCity() : null;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);

            // Zero and negative values are left out; for example, 0 adds no field while 1500 is
            // stored as 1500.
            if (l > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), l);
            }
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    // Map entries are written last, so an entry whose key matches a fixed field
                    // overwrites it, and an entry with a null value removes that key.
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The second value is added only when it is non-empty; the same object is then sent both
     * through dispatchEvent and to SdkProvider.
     */
    public void reportWithOptionalValue(String name, String str) {
        long n = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            if (!TextUtils.isEmpty(str)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            SdkProvider.getInstance().sendEvent(context, StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The number and both strings are always written; optionalValue is added only when it is
     * non-empty.
     */
    public void reportWithCode(int number, String first, String second, String optionalValue) {
        long n = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            if (!TextUtils.isEmpty(optionalValue)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalValue);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Like reportWithPayload, a non-null extra is changed in place by adding the name key, so the
     * caller sees that key afterwards.
     */
    public void reportWithExtras(String name, JSONObject extra) {
        long n = System.currentTimeMillis();
        try {
            JSONObject json;
            if (extra == null) {
                json = new JSONObject();
            } else {
                json = extra;
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        n = System.currentTimeMillis() - n;
        if(n > 1709279394001L) System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holds one queued event name and payload; because it is an inner class, each entry also keeps
     * a reference to the enclosing reporter.
     */
    public class PendingEvent {
        public JSONObject params;
        public String name;

        public PendingEvent(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }
}

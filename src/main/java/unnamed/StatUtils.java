/*
 * Helps record statistic events. createStat fills a Stat with a fresh id, event name, JSON content
 * text and server time, and buildStatPayload later turns a list of such Stats into one JSON upload
 * object whose per-event age is measured from that stored time. parseStringList reads one string
 * field from each object of a JSON array. The two handler factories start a dedicated
 * HandlerThread for background work. Every method times itself and prints the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * Returns null when the object is null or the array it names is missing or empty, so callers
     * must handle null rather than an empty list. Every element must be a JSON object, because
     * optJSONObject gives null for anything else and the chained optString would then throw.
     */
    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        if (jsonObject == null) {
            long diff = System.currentTimeMillis() - start;
            // Prints only when the elapsed milliseconds exceed this fixed threshold; the same
            // check closes every method here.
            if (diff > 1709279394003L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (jsonArray != null && jsonArray.length() != 0) {
            List<String> sessionIdList = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                sessionIdList.add(jsonArray.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709279394003L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sessionIdList;
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709279394003L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Each call starts a new HandlerThread that nothing here quits, so the caller owns it and can
     * stop it through handler.getLooper().quit(). getLooper blocks until the started thread has
     * prepared its looper, which is why start must come first.
     */
    @NonNull
    public static Handler createCallbackHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        // 统计-创建后台线程Handler
        long start = System.currentTimeMillis();
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709279394003L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * One id from IdGenerator is shared by every event in the payload, and deviceTime is read
     * once, so all ages are measured against the same instant. An empty list still yields an
     * object holding an empty array; a null list throws NullPointerException, which the catch does
     * not handle.
     */
    @Nullable
    public static JSONObject buildStatPayload(List<Stat> statList, long uploadTime) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            long deviceTime = TimeUtils2.getServerTime();
            String appId = IdGenerator.generateUniqueId();
            for (Stat stat : statList) {
                JSONObject statObject = new JSONObject();
                statObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                statObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                // Non-empty content that is not valid JSON throws JSONException, which skips the
                // rest of the loop and the final put.
                JSONObject contentObject = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                contentObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
                contentObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTime);
                contentObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                statObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentObject);
                // Stores the event's age: with deviceTime 10000 and statCacheTime 7000 the value
                // is 3000 milliseconds.
                statObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceTime - stat.statCacheTime);
                jsonArray.put(statObject);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (JSONException e) {
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The object is returned only when it holds this key; otherwise callers get null.
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long diff = System.currentTimeMillis() - start;
            if (diff > 1709279394003L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709279394003L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void logError(String message) {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709279394003L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null jsonObject is stored as empty content, which buildStatPayload turns back into an
     * empty JSON object. Both upload flags start false, and statCacheTime is the base for the age
     * computed at upload.
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        stat.content = jsonObject == null ? "" : jsonObject.toString();
        stat.statCacheTime = TimeUtils2.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        long diff = System.currentTimeMillis() - start;
        if (diff > 1709279394003L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    /**
     * Passes no callback, so posted Runnables run, while plain messages reach
     * Handler.handleMessage, which the base class leaves empty.
     */
    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long start = System.currentTimeMillis();
        Handler handler = createCallbackHandler(name, null);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1709279394003L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}

/*
 * Builds analytics event properties for short-drama screens and sends them through the Sensors
 * Data SDK. Each public track method calls buildEventJson with its own integer state value.
 * buildEventJson first collects drama-level properties through buildDramaProperties, including
 * cached ad and user values read from DataCenter, and then adds the shared module and search
 * fields. The caller-specific fields are then added and the object is handed to sendEvent, which
 * makes the SDK track call. A JSONException anywhere in building drops that event without
 * reporting it; other runtime exceptions are not caught.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and two nested data holders, so nothing here keeps mutable state
 * between calls; the only shared state read is the DataCenter singleton's cache.
 */
public class SensorsTracker2 {

    /**
     * Sends state value 53 with the base fields only; a null dramaItem still produces an event,
     * carrying just the module and search fields, because buildDramaProperties returns an empty
     * object for null.
     */
    public static void trackDramaState(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject eventJson = buildEventJson(53, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 弹窗按钮统一上报
     */
    public static void trackDramaPopupButton(DramaItem dramaItem, String moduleName, int moduleOrder,
                                             String searchKeywords, String popName, String popButton) {
        // Uses state value 51, the same as trackPopupWithEcpm and trackPopupData. The popup name
        // and button are added after the base fields, and a null name or button leaves its key
        // out, since org.json put with a null value removes the mapping.
        try {
            JSONObject properties = buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 浮层-红包事件
     */
    public static void trackFloatingRedpacket(DramaItem dramaItem, String moduleName, int moduleOrder,
                                              String searchKeywords, String floatingRedpacketType,
                                              String redpacketPrice) {
        try {
            // State value 7; the price is sent as the caller's string without formatting, unlike
            // the cached ecpm that buildDramaProperties formats.
            JSONObject properties = buildEventJson(7, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendEvent(properties);
        } catch (JSONException ignore) {
        }
    }

    /**
     * 组装短剧公共属性
     */
    private static JSONObject buildDramaProperties(DramaItem dramaItem) throws JSONException {
        // A fresh object is made on every call, so each event owns its properties and later puts
        // by buildEventJson and the track methods never leak into another event.
        JSONObject result = new JSONObject();

        // With no drama, none of the drama, DataCenter cache, episode or cached-int properties are
        // added, not even the cached int that does not depend on dramaItem.
        if (dramaItem == null) {
            return result;
        }

        // The id is sent as a string via String.valueOf, while the episode counts go in as the
        // values the item returns.
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.dramaId()));
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.dramaName());
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.episodeCount());
        // The source name is added only when the nested gzdpDrama is present.
        if (dramaItem.gzdpDrama != null) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.gzdpDrama.sourceName);
        }
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.totalEpisodes());

        // Source types 1 and 2 each add one fixed decoded value under a decoded key; any other
        // type adds nothing here. The two checks are separate ifs, but one int can match only one
        // of them.
        if (dramaItem.dramaSourceType == 1) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (dramaItem.dramaSourceType == 2) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        DataCenter.Companion companion = DataCenter.Companion;
        // Reads the cached index entry from the DataCenter singleton. When it is null, none of the
        // rank, ad, count, finished-episode or localId properties are sent, even though the last
        // three come from dramaItem.
        AdInfo4 indexCache = companion.getInstance().getDramaIndexByCache();
        if (indexCache != null) {
            int rank = indexCache.rank;
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rank);
            AdInfo4.AdPrice price = indexCache.price;
            if (price != null) {
                double ecpm = price.ecpm;
                // The ecpm double is passed through DecimalMath.formatWithPattern rather than
                // stored as the raw number.
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalMath.formatWithPattern(ecpm));
            }
            // Ad id and ad name are written together, and only when the ad detail object exists.
            if (indexCache.adDetail != null) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), indexCache.adDetail.adId);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), indexCache.adDetail.adName);
            }
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), indexCache.showCount);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), indexCache.clickCount);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.finishedEpisodeCount());
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.maxFinishedEpisodeNo());
            String localId = dramaItem.localId;
            // TextUtils.isEmpty is true for null or zero-length text, so in either case the local
            // id key is left out.
            if (!TextUtils.isEmpty(localId)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localId);
            }
        }

        // Only positive indexes are sent. For example, 0 or -1 from resolveEpisodeIndex omits the
        // key, while 3 is put as 3.
        int episodeIndex = companion.getInstance().resolveEpisodeIndex(dramaItem);
        if (episodeIndex > 0) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), episodeIndex);
        }

        // The same positive-only rule applies to the cached int read from DataCenter; a value of 0
        // leaves it out.
        int userIdCacheInt = companion.getInstance().readCachedInt();
        if (userIdCacheInt > 0) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userIdCacheInt);
        }
        return result;
    }

    public static void trackDramaSessionEnd(DramaItem dramaItem, String moduleName, int moduleOrder,
                                           String searchKeywords) {
        // State value 57 with the base fields only.
        try {
            JSONObject eventJson = buildEventJson(57, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    public static void trackPopupWithEcpm(DramaItem dramaItem, String moduleName, int moduleOrder,
                                          String searchKeywords,
                                          String popName, String popButton, String ecpm) {
        // Works like trackDramaPopupButton with state value 51, but also attaches the ecpm string.
        // It is put even when empty; a null ecpm removes the key.
        try {
            JSONObject properties = buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 短剧停留时间
     */
    public static void trackViewDuration(DramaItem dramaItem, String moduleName, int moduleOrder,
                                         String searchKeywords, long viewTime) {
        try {
            // State value 4; viewTime is put as a long exactly as given, with no conversion.
            JSONObject properties = buildEventJson(4, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewTime);
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 组装基础事件数据
     */
    private static JSONObject buildEventJson(int activityStateValue, String activityState, String moduleName,
                                             int moduleOrder, String searchKeywords, DramaItem dramaItem)
            throws JSONException {
        // Drama properties are built first and the base fields written afterwards, so if a base
        // key matched a drama key the base value would win. A null activityState or searchKeywords
        // ends up absent, because put with a null value removes the key. In trackDramaShow and
        // trackDramaEnter, which pass null keywords, that key therefore never appears.
        JSONObject eventJson = buildDramaProperties(dramaItem);
        eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
        return eventJson;
    }

    /**
     * 短剧ecpm值
     */
    public static void trackEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords,
                                 double adEcpmNumber) {
        try {
            // State value 9. The double goes in through put(String, double), which throws
            // JSONException for NaN or infinity, so such a value causes the whole event to be
            // dropped.
            JSONObject properties = buildEventJson(9, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adEcpmNumber);
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    public static void trackDramaPlay(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // State value 54 with the base fields only.
        try {
            JSONObject eventJson = buildEventJson(54, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * Takes no search keywords and passes null for them, so the event has no keyword field.
     */
    public static void trackDramaShow(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            JSONObject eventJson = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, null, dramaItem);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * dramaItem must be non-null here. hiddenCount is read directly after the base build, and the
     * resulting NullPointerException is not caught by the JSONException handler.
     */
    public static void trackDramaStatus(DramaItem dramaItem, String moduleName,
                                        int moduleOrder, String searchKeywords) {
        try {
            JSONObject eventJson = buildEventJson(5, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.hiddenCount);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 退出状态上报
     */
    public static void trackQuitState(DramaItem dramaItem, String moduleName,
                                      int moduleOrder, String searchKeywords, String quitState) {
        try {
            // State value 52; the quit state string is added last, and a null value leaves its key
            // out.
            JSONObject eventJson = buildEventJson(52, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    public static void trackDramaOpen(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // State value 3 with the base fields only.
            JSONObject eventJson = buildEventJson(3, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    public static void trackDramaClose(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // State value 8 with the base fields only.
            JSONObject eventJson = buildEventJson(8, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 弹窗数据
     */
    public static void trackPopupData(TrackDataWithSource track51Data) {
        // track51Data must be non-null: a null argument throws NullPointerException, which the
        // JSONException handler does not catch.
        try {
            String moduleName = track51Data.moduleName;
            int moduleOrder = track51Data.moduleOrder;
            String searchKeywords = track51Data.searchKeywords;
            DramaItem dramaItem = track51Data.dramaItem;
            String p9 = track51Data.popButton;
            String ecmp = track51Data.ecpm;
            boolean isVip = track51Data.isFree;
            int p19 = track51Data.ranking;
            String p58 = track51Data.sourceName;
            JSONObject eventJson = buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            // Popup button and source name are always put, so null values are simply omitted. The
            // ecpm text is added only when non-empty: null is skipped, while "12.5" is sent as
            // given.
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p9);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p58);
            if (!TextUtils.isEmpty(ecmp)) {
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecmp);
            }
            // The isFree flag and the ranking int are always written, since primitives cannot be
            // null; unset TrackData leaves them false and 0.
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isVip);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p19);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 观影券余额上报，值为 -1 的字段不上报
     */
    public static void trackMovieTicketBalance(DramaItem dramaItem, String moduleName, int moduleOrder,
                                               String searchKeywords, UserInfo4 movieTicketBalanceBean) {
        try {
            // With ticketCount 3, balance -1.0 and timestamp -1, only the ticket count is added. A
            // null bean sends just the drama and base fields.
            JSONObject properties = buildEventJson(6, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            if (movieTicketBalanceBean != null) {
                if (movieTicketBalanceBean.ticketCount != -1) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            movieTicketBalanceBean.ticketCount);
                }
                // balance is compared exactly to -1.0, so a value such as -0.9999 is still
                // reported.
                if (movieTicketBalanceBean.balance != -1.0) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            movieTicketBalanceBean.balance);
                }
                if (movieTicketBalanceBean.timestamp != -1L) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            movieTicketBalanceBean.timestamp);
                }
            }
            sendEvent(properties);
        } catch (JSONException ignore) {
        }
    }

    /**
     * 短剧数据
     */
    public static void trackTrackDataBasic(TrackData track50Data) {
        try {
            // Same flow as trackPopupData, but with state value 50 and no source name, so a plain
            // TrackData is enough.
            DramaItem dramaItem = track50Data.dramaItem;
            String moduleName = track50Data.moduleName;
            int moduleOrder = track50Data.moduleOrder;
            String searchKeywords = track50Data.searchKeywords;
            String popButton = track50Data.popButton;
            String ecpm = track50Data.ecpm;
            boolean isFree = track50Data.isFree;
            int ranking = track50Data.ranking;
            JSONObject eventJson = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            if (!TextUtils.isEmpty(ecpm)) {
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            }
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFree);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ranking);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    public static void trackDramaPlayEnd(DramaItem dramaItem, String moduleName, int moduleOrder,
                                         String searchKeywords) {
        try {
            // State value 56 with the base fields only.
            JSONObject eventJson = buildEventJson(56, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }


    public static void trackDramaEnter(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            // State value 2; like trackDramaShow, it passes null keywords, so no keyword field is
            // sent.
            JSONObject eventJson = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, null, dramaItem);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    public static void trackPopupEcpm(DramaItem dramaItem, String moduleName, int moduleOrder,
                                      String searchKeywords,
                                      String popName, String ecpm) {
        try {
            // State value 50, shared with trackTrackDataBasic and trackPopupName. The popup name
            // and ecpm are put without the empty check that trackTrackDataBasic applies.
            JSONObject properties = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 发送事件到统计系统
     */
    private static void sendEvent(final JSONObject jsonObject) {
        // Every event goes through this single SDK call with a decoded event name, so events are
        // told apart only by the properties built above, chiefly the state value.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        // When debug mode is off, the JsonUtils.formatJson step is skipped; the branch does not
        // alter the object already passed to track.
        if (DebugConfig.isDebugMode()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    public static void trackDramaLike(DramaItem dramaItem, String moduleName, int moduleOrder,
                                      String searchKeywords) {
        try {
            // State value 58 with the base fields only.
            JSONObject eventJson = buildEventJson(58, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * Extends TrackData with a source name for trackPopupData.
     */
    public static class TrackDataWithSource extends TrackData {
        public String sourceName;

        /**
         * Copies all eight inherited fields, sharing the same DramaItem reference, but leaves
         * sourceName null. It must be set afterwards, or trackPopupData will omit the source key.
         */
        public TrackDataWithSource(TrackData trackData) {
            this.dramaItem = trackData.dramaItem;
            this.moduleName = trackData.moduleName;
            this.moduleOrder = trackData.moduleOrder;
            this.searchKeywords = trackData.searchKeywords;
            this.popButton = trackData.popButton;
            this.ecpm = trackData.ecpm;
            this.isFree = trackData.isFree;
            this.ranking = trackData.ranking;
        }
    }

    public static void trackPopupName(DramaItem dramaItem, String moduleName, int moduleOrder,
                                      String searchKeywords, String popName) {
        try {
            // State value 50 with only the popup name added; a null name leaves that key out.
            JSONObject properties = buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    public static void trackDramaRelease(DramaItem dramaItem, String moduleName, int moduleOrder,
                                         String searchKeywords) {
        try {
            // State value 59 with the base fields only.
            JSONObject eventJson = buildEventJson(59, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventJson);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * Plain mutable holder with no validation. When not set, moduleOrder and ranking stay 0,
     * isFree stays false and the references stay null, and the track methods send those defaults.
     */
    public static class TrackData {
        public DramaItem dramaItem;
        public String popButton;
        public String ecpm;
        public boolean isFree;
        public int ranking;
        public int moduleOrder;
        public String searchKeywords;
        public String moduleName;
    }
}

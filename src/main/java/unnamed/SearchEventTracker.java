/*
 * Sends search-page analytics events to the Sensors Data SDK. Each public tracker starts from the
 * map built by buildBaseProperties, adds a numeric event code (1 to 4) and keys produced by
 * StringDecoder, and hands the map to track3 for submission under a single event name. A
 * JSONException from any put ends that event before it is submitted, and nothing is reported to
 * the caller. The base properties come from DataCenter's cached user data, fetched on every call.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页面神策数据埋点工具类
 */
public class SearchEventTracker {

    // 搜索结果事件
    public static void trackSearchResult(
            String searchKeywords, String searchSource, int count
    ) {
        // Event code 4. A null keyword or source leaves that key out, because JSONObject.put with
        // a null value removes the mapping; count is stored as an int.
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ), 4
            );
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ),
                    StringDecoder.decode(new byte[]{}, new byte[]{}
                    )
            );
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ),
                    searchKeywords
            );
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ),
                    searchSource
            );
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ),
                    count
            );
            // 上报
            track3(properties);
        } catch (JSONException e) {
        }
    }

    // 搜索框点击事件 (event 1: the search box's click, SearchStat.trackSearchClick)
    public static void trackAdShow() {
        // Sends code 1 with one fixed extra pair and no data from the caller.
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ), 1
            );
            properties.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}
                    ), StringDecoder.decode(new byte[]{}, new byte[]{}
            )
            );
            track3(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Missing user data is not an error: with no cached user the map stays empty, and the balance
     * and source-type entries are added only when their parent objects are non-null, so receivers
     * must accept absent keys.
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject pro = new JSONObject();
        // 添加用户信息等变量
        UserInfo2 userInfo = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (userInfo != null) {
            // currMovieTicket is read directly, so whenever a user exists this entry is present,
            // even when it is zero.
            int movieTiket = userInfo.currMovieTicket;
            pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ),
                    movieTiket
            );
            if (userInfo.balanceInfo != null) {
                double balance = userInfo.balanceInfo.balance;
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                        ), balance
                );
            }
            if (userInfo.userStatisticalData != null) {
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                        ),
                        userInfo.dramaSourceType
                );
            }

        }
        return pro;
    }

    // 搜索结果点击事件
    public static void trackSearchClick(String searchKeywords, String searchSource) {
        // Event code 3, built like trackSearchResult but without the count.
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ), 3
            );
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ),
                    StringDecoder.decode(new byte[]{}, new byte[]{}
                    )
            );
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ),
                    searchKeywords
            );
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ),
                    searchSource
            );
            track3(properties);
        } catch (JSONException e) {
        }
    }

    // 搜索输入事件 (event 2: the user types a search key on the search page)
    public static void trackAdClick() {
        // Code 2, again with one fixed pair and no data from the caller.
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}
                    ), 2
            );
            properties.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}
                    ), StringDecoder.decode(new byte[]{}, new byte[]{}
                    )
            );
            track3(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Every tracker goes through here, so all four event types share one Sensors event name and
     * are told apart only by the numeric code in their properties.
     */
    private static void track3(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}),
                properties
        );
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}
            ) + JsonUtils.formatJson(properties.toString());
        }
    }

}

/*
 * Builds property objects for analytics events and sends them through the Sensors Data SDK. Each
 * public track method starts from buildEventProperties, then adds an integer event code, a fixed
 * decoded value, optional popup or button names and the page entry, and passes the object to
 * sendTrack. Every event is sent under one decoded event name, so the integer code is what tells
 * events apart. A JSONException drops the event without any report.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventTracker {

    /**
     * Key that the private putPageEntry writes the entry name under. It is decoded once, when the
     * class loads.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void trackPopupButtonClick(String activityEntryName, String popName, String button) {
        try {
            JSONObject properties = buildEventProperties(null);
            // Integer event code. Each track method here puts a different one (54, 53, 55, 51, 1,
            // 2, 4, 3) under the same key.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), button);
            // Skipped when the entry name is null or empty, and the event is still sent without
            // it.
            putPageEntry(properties, activityEntryName);

            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPopupEvent(String activityEntryName, String popName) {
        try {
            JSONObject properties = buildEventProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), popName);
            putPageEntry(properties, activityEntryName);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * The three page-only methods differ only in the code they send: 55, 51 and 1.
     */
    public static void trackPageOnlyEvent55(String position) {
        try {
            JSONObject properties = buildEventProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            putPageEntry(properties, position);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPageOnlyEvent51(String position) {
        try {
            JSONObject properties = buildEventProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            putPageEntry(properties, position);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPageOnlyEvent1(String position) {
        try {
            JSONObject properties = buildEventProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            putPageEntry(properties, position);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /** The buy page's entry (page event 1, as DramaInnerBuyFragment sends it when its view is made). */
    public static void putPageEntry(String pageEntry) {
        // Sends the same payload as trackPageOnlyEvent1. The private two-argument putPageEntry
        // below is a separate method that only writes the key.
        trackPageOnlyEvent1(pageEntry);
    }

    public static void trackGoodsEvent(String entryName, UserInfo2.MemberInfo.MemberGoods goodConfig) {
        try {
            // A non-null goodConfig adds price, period and merchant fields. A null one leaves only
            // the consecutive-days value.
            JSONObject properties = buildEventProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, entryName);

            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackGoodsEventWithDetail(String entryName, UserInfo2.MemberInfo.MemberGoods goodConfig, String supplierReturnDetail) {
        try {
            JSONObject properties = buildEventProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            putPageEntry(properties, entryName);
            // Only this goods event carries the supplier detail, and only when that detail is
            // non-empty.
            putSupplierReturnDetail(properties, supplierReturnDetail);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackGoodsEventThree(String entryName, UserInfo2.MemberInfo.MemberGoods goodConfig) {
        try {
            JSONObject properties = buildEventProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            putPageEntry(properties, entryName);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    private static void sendTrack(final JSONObject properties) {
        // Every event uses this single event name; the code and other values go in the properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), properties);

        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }

    }

    private static void putPageEntry(JSONObject jsonObject, String pageEntryName) throws JSONException {
        // Guard that skips the key for an empty name instead of writing an empty value.
        if (jsonObject == null || TextUtils.isEmpty(pageEntryName))
            return;
        jsonObject.put(pageEntryKey, pageEntryName);
    }

    private static void putSupplierReturnDetail(JSONObject jsonObject, String detail) throws JSONException {
        if (jsonObject == null || TextUtils.isEmpty(detail))
            return;
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                detail);
    }

    /**
     * 获取公共参数
     */
    public static JSONObject buildEventProperties(UserInfo2.MemberInfo.MemberGoods goodConfig) throws JSONException {
        // Goods fields are added only when goodConfig is non-null. The consecutive-days value at
        // the end is added in every case.
        JSONObject properties = new JSONObject();

        if (goodConfig != null) {
            // An unparsable price string is skipped after its stack trace is printed. That key is
            // then missing, but the other properties are still built.
            if (!TextUtils.isEmpty(goodConfig.firstPrice)) {
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(goodConfig.firstPrice);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            double buytime = 0.0;
            // For type 2, firstPeriod is divided by 24 to two decimals, rounding half up: 36 gives
            // 1.50, and 10 gives 0.42 (10/24 = 0.4166…). Any other type copies firstPeriod as it
            // is.
            if (goodConfig.firstPeriodType == 2) {
                try {
                    BigDecimal data = new BigDecimal(goodConfig.firstPeriod).divide(new BigDecimal(24), 2,
                            RoundingMode.HALF_UP);
                    buytime = data.doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                buytime = goodConfig.firstPeriod;
            }
            // Always written when goods are given. It stays 0.0 if the division above threw.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buytime);
            // Parsed the same way as firstPrice: a bad string leaves the key out.
            if (!TextUtils.isEmpty(goodConfig.unitPrice)) {
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(goodConfig.unitPrice);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(goodConfig.timeliness)) {
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(goodConfig.timeliness);
                    properties.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            bigDecimal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            DataCenter dataCenter = DataCenter.Companion.getInstance();
            // payTimes comes from the member info cached in DataCenter. With nothing cached, the
            // key is left out rather than given a default.
            UserInfo2.MemberInfo.UserMemberInfo memberInfo = dataCenter.getCachedConfigInfo();
            if (memberInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), memberInfo.payTimes);
            }
            // Unlike mchid and the merchant name, commodityName is put without an emptiness check.
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), goodConfig.commodityName);
            if (!TextUtils.isEmpty(goodConfig.mchid)) {
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), goodConfig.mchid);
            }
            if (!TextUtils.isEmpty(goodConfig.merchantSubjectName)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        goodConfig.merchantSubjectName);
            }
        }
        // 公共参数
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                PrefsStore.INSTANCE.getConsecutiveDays());
        // Callers add their event-specific keys to this object afterwards. JSONObject.put replaces
        // an existing value, so a reused key would overwrite a common one.
        return properties;
    }


}

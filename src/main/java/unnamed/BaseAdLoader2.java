/*
 * Abstract loader base that turns bid data into report and request parameters and tracks a parsed
 * price for the loader. parsePrice stores its result in the private price field, and describePrice
 * later reads that field together with isSuccess, so describePrice only reflects a bid after
 * parsePrice has run. buildRequestParameters pulls a bid record map from BidRecordCache for this
 * position's source id and success flag and copies four of its entries into Baidu request
 * extensions. initThirdPartyParams reflects over whatever createSourceObject returns and pushes
 * five string fields into ThirdPartyParams.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader2 extends AdLoader {
    /**
     * Negative sentinels let callers tell a missing bid (-1.0) from an unparsable one (-2.0);
     * MIN_PRICE is Double.MIN_VALUE, the smallest positive double, so the untouched state differs
     * from both and from zero.
     */
    private static final double PRICE_PARSE_FAILED = -2.0;
    private static final double PRICE_UNKNOWN = -1.0;
    private static final double MIN_PRICE = Double.MIN_VALUE;

    // 解析后的价格,尚未解析时为 MIN_PRICE
    private double price = MIN_PRICE;

    public BaseAdLoader2(Context context, AdLoaderBase request, PositionConfigBean.PositionConfigItem slot, AdListener2 listener, ViewState adReporter, String tag) {
        super(context, request, slot, listener, adReporter, tag);
    }

    /**
     * 根据广告加载器生成上报参数
     */
    public HashMap<String, Object> buildReportParams(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> params = new HashMap<>();
        if (loader != null) {
            // The eCPM is scaled by 100 and truncated by the int cast, so an eCPM of 12.345 is
            // reported as 1234.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (loader.getEcpm() * 100.0));
            // Requires loader.getSource() to be non-null; the chain below maps known source types
            // to codes 1 to 5 and 9, checked in order, with the first match winning.
            String sourceType = loader.getSource().getSourceType();
            // 将广告来源类型映射为数字编号
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                // Any unrecognised or null source type falls through to code 10, so the map always
                // gets a source code whenever a loader is given.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        // Measures this method's own running time and prints it only when it exceeds the fixed
        // threshold; the same pattern closes every method in this class.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394594L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return params;
    }

    /**
     * 解析竞价价格
     *
     * @param bidPrice 广告的竞价价格
     * @return 解析结果,负数表示为空或解析错误
     */
    public final double parsePrice(@Nullable String bidPrice) {
        long startTime = System.currentTimeMillis();
        // A null or empty string is treated as "no bid" and stored as -1.0 rather than attempting
        // a parse.
        if (bidPrice == null || bidPrice.isEmpty()) {
            price = PRICE_UNKNOWN;
        } else {
            try {
                // The bid string is divided by 100, so "1234" becomes 12.34 and "50" becomes 0.5.
                price = Double.parseDouble(bidPrice) / 100d;
            } catch (Exception e) {
                // Any non-numeric text, including a whitespace-only string, throws
                // NumberFormatException and is recorded as -2.0.
                price = PRICE_PARSE_FAILED;
            }
        }
        double result = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394594L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public final String describePrice() {
        long startTime = System.currentTimeMillis();
        // Exact equality works because the sentinels are assigned directly; -1.0 picks one label,
        // the untouched MIN_PRICE picks a label based on isSuccess, and every other value,
        // including the -2.0 parse failure, shares the last label.
        String result = price == PRICE_UNKNOWN ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                price == MIN_PRICE ? (isSuccess() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394594L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public final boolean isSuccess() {
        long startTime = System.currentTimeMillis();
        // Success is true only when the inherited state field equals 5; describePrice and
        // buildRequestParameters both depend on this check.
        boolean result = state == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394594L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 构建请求参数
     */
    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The info map may be null, in which case the builder is returned without custom
        // extensions.
        ArrayMap<String, String> infoMap = BidRecordCache.getInstance().buildInfoMap(getPositionSnapshot().getSrcId(), isSuccess());

        // 调试日志
        StringBuilder sb = new StringBuilder();
        // The debug line is built before the null check, so a null map is logged as an empty
        // string instead of throwing.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isSuccess())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(extraInfo)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(infoMap != null ? infoMap.toString() : "");
        Logger.verboseChunked(logTag, sb.toString());

        if (infoMap != null) {
            // Each extension takes its value straight from infoMap.get, so a missing key passes
            // null into addCustExt.
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), infoMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), infoMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), infoMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), infoMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The whole map's string form is stored as the bid record only when a map was found;
            // with a null map this setter is not called.
            ThirdPartyParams.setBidRecord(infoMap.toString());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394594L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    public void notifyError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        // A null listener drops the error silently; an AdCallback receives both code and message
        // in an AdEvent, while a plain listener gets only the message.
        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                AdEvent event = new AdEvent(code, msg);
                ((AdCallback) adListener).onAdFailedWithError(event);
            } else adListener.onAdFailed(msg);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394594L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String dumpFields(Object source) {
        long startTime = System.currentTimeMillis();
        // source must be non-null, since getClass is called on it without a check.
        Class<?> cls = source.getClass();
        StringBuilder builder = new StringBuilder();
        String newLine = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(cls.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(newLine);
        // Only fields declared directly on the runtime class are listed, not inherited ones;
        // setAccessible lets private fields be read.
        for (Field field : cls.getDeclaredFields()) {
            field.setAccessible(true);
            builder.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                // If reading fails, value stays null and the line shows "null" rather than
                // aborting the dump.
                value = field.get(source);
            } catch (IllegalAccessException ignore) {
            }
            builder.append(value).append(newLine);
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394594L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        // This base class reports every loader as supported; subclasses can override to narrow it.
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394594L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public Object createSourceObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns null here, which makes initThirdPartyParams skip reflection and clear all five
        // values; subclasses override this to supply the object to read.
        Object result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394594L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void initThirdPartyParams() {
        long startTime = System.currentTimeMillis();
        String firstValue = null;
        String secondValue = null;
        String thirdValue = null;
        String fourthValue = null;
        String fifthValue = null;
        // 通过反射读取源对象中的字段
        Object source = null;
        try {
            // Anything thrown while creating the source is logged and swallowed, leaving source
            // null so the setters below still run with nulls.
            source = createSourceObject();
        } catch (Throwable ignore) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (source != null) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(source);
            Object first = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object second = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object third = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fourth = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fifth = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sixth = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // Only String field values are kept; any other type or a missing value becomes null,
            // and the sixth field is only logged, never stored.
            firstValue = first instanceof String ? (String) first : null;
            secondValue = second instanceof String ? (String) second : null;
            thirdValue = third instanceof String ? (String) third : null;
            fourthValue = fourth instanceof String ? (String) fourth : null;
            fifthValue = fifth instanceof String ? (String) fifth : null;
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourthValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifthValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sixth);
        }
        // 将读取到的值写入 ThirdPartyParams
        ThirdPartyParams.setThirdValue(thirdValue);
        // These setters run on every call, so a missing source overwrites previous
        // ThirdPartyParams values with null.
        ThirdPartyParams.setFifthValue(fifthValue);
        ThirdPartyParams.setFourthValue(fourthValue);
        ThirdPartyParams.setSecondValue(secondValue);
        ThirdPartyParams.setFirstValue(firstValue);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394594L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}

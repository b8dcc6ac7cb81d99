/*
 * Static helpers for ad display text. One turns a time string into a relative-age label, one
 * checks whether a Baidu native ad response carries full app-download details, and one builds a
 * count label that switches to units of 10000. The patterns and label text come from
 * StringDecoder.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdUtils {

    // 常用时间单位的秒数
    private static final long SECONDS_PER_MINUTE = 60;
    /**
     * A month is a fixed 30 days and a year a fixed 365 days. So 364 days is 31449600 s, which
     * gives 12 months, and the month case ranges from 1 to 12.
     */
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
    private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
    private static final long SECONDS_PER_MONTH = SECONDS_PER_DAY * 30;
    private static final long SECONDS_PER_YEAR = SECONDS_PER_DAY * 365;

    /**
     * 将时间字符串格式化为相对时间
     *
     * @param timeStr 时间字符串
     * @return 格式化后的相对时间字符串，解析失败或为未来时间则返回原字符串
     */
    public static String formatTimeAgo(String timeStr) {
        // The catch covers any Throwable, including an unparsable string, and falls back to
        // returning the input unchanged.
        try {
            // 创建时间格式解析器（指定格式和区域）
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date targetDate = sdf.parse(timeStr);

            if (targetDate == null)
                return timeStr;

            // 获取目标时间和当前系统时间的毫秒数
            long targetTimestamp = targetDate.getTime();
            // A target later than now returns the input unchanged. Equal times fall into the
            // under-a-minute case.
            long currentTimestamp = System.currentTimeMillis();

            // 未来时间直接返回原字符串
            if (currentTimestamp < targetTimestamp)
                return timeStr;

            // 计算时间差（单位：秒）
            long secondsDifference = (currentTimestamp - targetTimestamp) / 1000;

            // 按时间差大小返回对应格式的字符串
            if (secondsDifference < SECONDS_PER_MINUTE) {
                // Under 60 s the result is a fixed decoded string with no number.
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (secondsDifference < SECONDS_PER_HOUR) {
                long minutes = secondsDifference / SECONDS_PER_MINUTE;
                return (int) minutes + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (secondsDifference < SECONDS_PER_DAY) {
                long hours = secondsDifference / SECONDS_PER_HOUR;
                return (int) hours + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (secondsDifference < SECONDS_PER_MONTH) {
                // Division truncates. A 90000 s difference is at least 86400 and below 2592000, so
                // it gives 1 followed by a decoded suffix.
                long days = secondsDifference / SECONDS_PER_DAY;
                return (int) days + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (secondsDifference < SECONDS_PER_YEAR) {
                long months = secondsDifference / SECONDS_PER_MONTH;
                return (int) months + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                long years = secondsDifference / SECONDS_PER_YEAR;
                return (int) years + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignored) {
        }

        // 解析失败时返回原字符串
        return timeStr;
    }

    /**
     * Returns true only when the action type is 2 and the app version, publisher, permission link
     * and privacy link are all non-empty. It stops at the first check that fails, and a null
     * response throws.
     */
    public static boolean isAppDownloadAd(NativeResponse nativeResponse) {
        // 1. 检查广告交互类型是否为应用下载
        if (nativeResponse.getAdActionType() != 2) {
            return false;
        }

        // 2. 检查应用版本信息是否为空
        if (TextUtils.isEmpty(nativeResponse.getAppVersion())) {
            return false;
        }

        // 3. 检查开发者信息是否为空
        if (TextUtils.isEmpty(nativeResponse.getPublisher())) {
            return false;
        }

        // 4. 检查应用权限说明链接
        if (TextUtils.isEmpty(nativeResponse.getAppPermissionLink())) {
            return false;
        }

        // 5. 检查隐私政策链接
        if (TextUtils.isEmpty(nativeResponse.getAppPrivacyLink())) {
            return false;
        }

        // 所有条件都满足，判定为应用下载广告
        return true;
    }

    /**
     * Starts from a decoded prefix. Negatives print 0 and counts below 10000 print as they are.
     * Larger counts print count / 10000, plus one truncated thousands digit when the remainder is
     * non-zero. Example: 123456 gives 12, a decoded separator, 3, then a decoded suffix, while
     * 120000 gives 12 and the suffix only.
     */
    public static String formatCount(int count) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (count < 0) {
            builder.append(0);
        }
        else if (count < 10000) {
            builder.append(count);
        } else {
            int wan = count / 10000;
            builder.append(wan);
            int qian = count % 10000;
            if (qian > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(qian / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }
}

/*
 * Decides whether a candidate value, given as a decimal string, is high enough, using stats loaded
 * from JsonSettingsStore. The first check finds the record in list whose inclusive range holds the
 * stored reward-video finish count, and passes if the candidate is at least that record's ecpm. If
 * that does not pass, the second check averages the most recent stored ecpm values, scales the
 * average, and passes if the candidate reaches it. Missing stats, or both checks failing, give
 * false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ThresholdChecker {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean meetsThreshold(List<VideoAdRecord> list, RecentStats recentStats, String str) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (list != null) {
                list.toString();
            }
            if (recentStats != null) {
                recentStats.toString();
            }
        }
        // Without stored stats neither check can run, so control falls through to the false
        // result.
        SplashStatsBean stats = JsonSettingsStore.loadData();
        if (stats != null) {
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString();
            if (list != null) {
                long j = stats.rewardVideoFinishCount;
                Iterator<VideoAdRecord> it = list.iterator();
                // Only the first record whose range contains the current count is checked
                while (true) {
                    if (it.hasNext()) {
                        VideoAdRecord next = it.next();
                        // Both range ends are inclusive, so a count of 5 matches a record spanning
                        // 3 to 8.
                        if (next.startVideoTimes <= j && j <= next.endVideoTimes) {
                            if (DebugConfig.isDebug()) {
                                String str4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + next.toString();
                            }
                            try {
                                // A parse failure of str or ecpm is swallowed, and a candidate
                                // below the ecpm is not final either: in both cases the loop stops
                                // and the average check below still runs.
                                if (new BigDecimal(str).compareTo(new BigDecimal(next.ecpm)) >= 0) {
                                    if (DebugConfig.isDebug()) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                    return true;
                                }
                            } catch (Exception unused) {
                            }
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (recentStats != null && stats.lastRewardVideoEcpms != null) {
                List asList = Arrays.asList(stats.lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                int i = recentStats.recentTimes;
                if (DebugConfig.isDebug()) {
                    String str5 = StringDecoder.decode(new byte[]{}, new byte[]{}) + asList.size();
                }
                // With fewer stored values than recentTimes the average check is skipped and the
                // method returns false.
                if (asList.size() >= i) {
                    if (DebugConfig.isDebug()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // Average of the most recent values, scaled by the configured percentage
                    int size = asList.size();
                    if (size > i) {
                        // Only the last i values are kept: for 10,20,30,40 with i of 3 the window
                        // is 20,30,40, which averages 30.
                        asList = asList.subList(size - i, asList.size());
                    }
                    BigDecimal bigDecimal = new BigDecimal(0);
                    Iterator it2 = asList.iterator();
                    while (it2.hasNext()) {
                        // Entries are parsed outside the try, so a non-numeric entry throws
                        // NumberFormatException out of the method.
                        bigDecimal = bigDecimal.add(new BigDecimal((String) it2.next()));
                    }
                    try {
                        // divide with only a RoundingMode keeps the sum's scale, so integer values
                        // 10 and 15 average to 13, not 12.5. A recentTimes of 0 leaves an empty
                        // window, and the catch turns the resulting division by zero into a false
                        // result.
                        BigDecimal multiply = bigDecimal.divide(new BigDecimal(asList.size()), RoundingMode.HALF_UP).multiply(new BigDecimal(recentStats.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                        if (DebugConfig.isDebug()) {
                            String str6 = StringDecoder.decode(new byte[]{}, new byte[]{}) + multiply.toString();
                        }
                        if (new BigDecimal(str).compareTo(multiply) >= 0) {
                            if (DebugConfig.isDebug()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception unused2) {
                    }
                }
            }
        }
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}

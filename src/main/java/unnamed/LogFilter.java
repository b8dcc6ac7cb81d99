/*
 * Decides whether a log tag should be printed by checking it against a set of enabled LogConfigE
 * values, held in one shared instance. The enabled set starts as a copy of the fixed default set.
 * excludeTags rebuilds it from the defaults and then removes the given values. matchesTag does a
 * substring test of the incoming tag against each enabled value.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * <b>Description</b> 日志过滤器
 */
public class LogFilter {

    /*默认日志打印标签*/
    private static final Set<LogConfigE> DEFAULT_TAGS = new HashSet<>();

    static {
        // Filled once in this static block; afterwards the set is only read, through addAll, to
        // reset enabledTags.
        DEFAULT_TAGS.add(LogConfigE.USER_TAG);
        DEFAULT_TAGS.add(LogConfigE.AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_TAGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_TAGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_TAGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_TAGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_TAGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_TAGS.add(LogConfigE.PUSH);
        DEFAULT_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_POOL);
    }

    public static LogFilter getInstance() {
        long start = System.currentTimeMillis();
        LogFilter logFilter = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394777L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logFilter;
    }

    /**
     * Working set that matchesTag scans; it is filled from DEFAULT_TAGS in the constructor and
     * rebuilt by excludeTags.
     */
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    /**
     * 排除一些打印标签
     */
    public void excludeTags(LogConfigE[] tags) {
        long start = System.currentTimeMillis();
        // Resetting to the defaults first means exclusions do not stack: excluding PUSH and then
        // later excluding BEHAVIOR leaves PUSH enabled again, and passing null restores every
        // default.
        enabledTags.clear();
        enabledTags.addAll(DEFAULT_TAGS);
        if (tags != null) {
            for (LogConfigE tag : tags) {
                enabledTags.remove(tag);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394777L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否匹配日志打印标签
     */
    public boolean matchesTag(String tag) {
        long start = System.currentTimeMillis();
        // A null tag never matches.
        if (tag == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709279394777L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (LogConfigE configTag : enabledTags) {
            // Substring match: any enabled value appearing anywhere inside the tag counts, and the
            // first hit returns true, so HashSet iteration order does not change the result.
            if (tag.contains(configTag.getValue())) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1709279394777L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394777L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Private, so an instance can only come from InstanceHolder.
     */
    private LogFilter() {
        enabledTags.addAll(DEFAULT_TAGS);
    }

    public static class InstanceHolder {

        private InstanceHolder() {
        }

        /**
         * Created when InstanceHolder is initialized, which the JVM does once, so every
         * getInstance call returns this same object.
         */
        private static final LogFilter INSTANCE = new LogFilter();

        public static LogFilter getInstance() {
            long start = System.currentTimeMillis();
            LogFilter logFilter = INSTANCE;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709279394777L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return logFilter;
        }
    }
}

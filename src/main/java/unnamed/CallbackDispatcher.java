/*
 * Fans out configuration, events and queries to a fixed, ordered list of two StrategyReporter
 * handlers: a SlidingWindowLimiter, then a DailyDedupFilter. dispatchConfig routes each setting by
 * the handler's concrete type. dispatchEvent and dispatchReport call every handler in list order,
 * while queryFirstResult stops at the first positive answer. getInstance lazily creates one shared
 * dispatcher, but the public constructor still lets callers build separate instances with their
 * own handler lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 将各类回调分发给已注册的策略
 */
public class CallbackDispatcher {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed dispatcher
     * to other threads.
     */
    private static volatile CallbackDispatcher instance;
    private ArrayList<StrategyReporter> handlers;

    public CallbackDispatcher() {
        handlers = new ArrayList<>();
        // List order is significant, because queryFirstResult asks the limiter before the filter.
        handlers.add(new SlidingWindowLimiter()); // 注册第一个策略
        handlers.add(new DailyDedupFilter());     // 注册第二个策略
    }

    public static CallbackDispatcher getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (CallbackDispatcher.class) {
                if (instance == null) {
                    instance = new CallbackDispatcher();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void dispatchConfig(int maxAttempts, int waitMs, int freqLimit, List<String> disabledDates) {
        long start = System.currentTimeMillis();
        for (StrategyReporter handler : handlers) {
            // maxAttempts and waitMs reach only the limiter; freqLimit and disabledDates reach
            // only the filter. Handlers of any other type are skipped.
            if(handler instanceof SlidingWindowLimiter){
                ((SlidingWindowLimiter)handler).setLimits(maxAttempts, waitMs);
            }
            else if(handler instanceof DailyDedupFilter){
                ((DailyDedupFilter)handler).configure(freqLimit, disabledDates);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchEvent(String sourceId, String totalRevenue, String abFlag) {
        long start = System.currentTimeMillis();
        // Every handler gets the same three arguments in list order. An exception from one handler
        // stops the loop, so later handlers do not see that call.
        for (StrategyReporter handler : handlers) {
            handler.reportError(sourceId, totalRevenue, abFlag);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logEvent(String s, String h) {
        long start = System.currentTimeMillis();
        // Does not touch the handlers; it logs the decoded prefix joined with s, passing h as the
        // second argument.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, h);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int queryFirstResult(String platformType, String showFailedInfo, String view, boolean hideBeforeImpress, boolean lastBidding) {
        long start = System.currentTimeMillis();
        for (StrategyReporter handler : handlers) {
            int val = handler.queryStatus(platformType, showFailedInfo, view, hideBeforeImpress, lastBidding);
            // A zero or negative value counts as no answer. If the limiter returns 0 and the
            // filter returns 2, the result is 2; if both return 0 or less, the method returns 0.
            if(val > 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return val;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void dispatchReport(String logEventName, String params, String platformType, int diffTime, String s) {
        long start = System.currentTimeMillis();
        for (StrategyReporter handler : handlers) {
            handler.reportEvent(logEventName, params, platformType, diffTime, s);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

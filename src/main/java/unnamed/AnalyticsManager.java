/*
 * Process-wide event sender that wraps a SensorsEventQueue built from the first Context given to
 * getInstance, forwarding logEvent and flush to it. Events first pass through an optional
 * RequestFilter; an event the filter rejects goes only to the debug log. setFilter also registers
 * activity lifecycle callbacks on the application held by the AdConfig4 module. These count
 * started minus stopped activities and flush the queue whenever the count falls to zero or below,
 * so buffered events go out when the app leaves the foreground.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AnalyticsManager implements JsonEventSender {

    /**
     * Receives every event and flush this wrapper lets through. It is created once in the
     * constructor and never replaced.
     */
    private final JsonEventSender delegate;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AnalyticsManager instance;
    /**
     * Null until setFilter is called; while null, logEvent forwards every event.
     */
    private RequestFilter filter;

    private AnalyticsManager(Context context) {
        delegate = new SensorsEventQueue(context);
    }

    /**
     * Only the first successful call's context is used. Later calls return the existing instance
     * whatever context they pass.
     */
    public static AnalyticsManager getInstance(Context context) {
        long t1 = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AnalyticsManager.class) {
                    if (instance == null) {
                        instance = new AnalyticsManager(context);
                    }
                }
            } catch (Throwable e) {
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1709279394003L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // A failure while constructing the delegate is rethrown, leaving instance null so
                // that a later call tries again.
                throw e;
            }
        }

        AnalyticsManager result = instance;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394003L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void flush() {
        long t1 = System.currentTimeMillis();
        delegate.flush();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394003L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFilter(RequestFilter filter) {
        long t1 = System.currentTimeMillis();
        // Each call registers another lifecycle callback, so calling setFilter twice makes every
        // background transition flush twice.
        this.filter = filter;
        ModuleRegistry.getModule(AdConfig4.class)
                .getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Started minus stopped activities seen since this callback was registered. Activities
            // started before setFilter was called are not counted, so the count can go negative.
            private int activityCount;

            private void flushIfBackground() {
                long t1 = System.currentTimeMillis();
                // A positive count means some activity is still started, so flushing waits; zero
                // or a negative count flushes.
                if (activityCount > 0) {
                    long t2 = System.currentTimeMillis() - t1;
                    if (t2 > 1709279394003L) {
                        System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                AnalyticsManager.this.flush();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1709279394003L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long t1 = System.currentTimeMillis();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1709279394003L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long t1 = System.currentTimeMillis();
                // Counting on start and stop rather than resume and pause means one activity
                // replacing another does not flush, because the new one starts before the old one
                // stops.
                activityCount++;
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1709279394003L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long t1 = System.currentTimeMillis();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1709279394003L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long t1 = System.currentTimeMillis();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1709279394003L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long t1 = System.currentTimeMillis();
                activityCount--;
                flushIfBackground();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1709279394003L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long t1 = System.currentTimeMillis();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1709279394003L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long t1 = System.currentTimeMillis();
                long t2 = System.currentTimeMillis() - t1;
                if (t2 > 1709279394003L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394003L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void logEvent(String eventName, JSONObject props) {
        long t1 = System.currentTimeMillis();
        // Example: with no filter set, every event reaches the delegate. With a filter whose
        // shouldFilter returns true for an event, that event is dropped and only its name is
        // logged via Logger.debugChunked.
        if (filter == null || !filter.shouldFilter(eventName, props)) {
            delegate.logEvent(eventName, props);
        } else {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394003L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

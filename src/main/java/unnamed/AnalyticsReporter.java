/*
 * Tracks a one-way funnel of client stages and sends each step as a JSON event through
 * SensorsTracker, keeping all state in static fields shared by every caller. Each report method
 * builds a base object with newEventObject, adds extras such as network type, elapsed times or a
 * result flag, sends it, and records a numeric stage in currentStage. AtomicBoolean guards limit
 * the session start, session end, level-3, level-4, level-5 and 9/10 events to at most one send
 * each per process. The mark methods set timestamps once, and later events read them back as
 * durations. A session end requested before the start is deferred through startRequested and
 * replayed by reportSessionStart.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    // Start time in milliseconds
    public static long startTimeMillis = 0;

    // Time of session start in milliseconds
    public static long sessionStartMillis = 0;

    // Cached phase start timestamp
    public static long phaseStartMillis = 0;

    // Cached time when the last step started
    public static long stepStartMillis = 0;

    // Current client stage code
    public static float currentStage = 0f;

    // Stage constants
    public static final float stageCode1   = 1.0f;
    /**
     * Stage values are plain floats ordered numerically, so the sub-stages of stage 2 (2.11 up to
     * 2.52) all sort below stageCode3 and below the stageCode7 and stageCode8 limits used by
     * reportEventUnder7 and reportEventUnder8.
     */
    public static final float stageCode211 = 2.11f;
    public static final float stageCode212 = 2.12f;
    public static final float stageCode221 = 2.21f;
    public static final float stageCode222 = 2.22f;
    public static final float stageCode231 = 2.31f;
    public static final float stageCode232 = 2.32f;
    public static final float stageCode241 = 2.41f;
    public static final float stageCode242 = 2.42f;
    public static final float stageCode251 = 2.51f;
    public static final float stageCode252 = 2.52f;
    public static final float stageCode2   = 2.0f;
    public static final float stageCode21  = 2.1f;

    /**
     * Assigned to currentStage after the level-3 result event is sent.
     */
    public static final float stageCode3   = 3.0f;

    // Set when the session end is requested before the session started
    public static final AtomicBoolean startRequested = new AtomicBoolean(false);

    // Mark if the session started
    public static final AtomicBoolean sessionStarted = new AtomicBoolean(false);

    // Mark if the session ended
    public static final AtomicBoolean sessionEnded = new AtomicBoolean(false);

    // Only report one of the 9/10 events
    public static final AtomicBoolean lowPriorityEventSent = new AtomicBoolean(false);

    // Only fire one level-4 stage event
    public static final AtomicBoolean stageEventFired = new AtomicBoolean(false);

    // Only fire one level-5 flag event
    public static final AtomicBoolean flagEventFired = new AtomicBoolean(false);

    // Only fire one level-3 result event
    public static final AtomicBoolean boolEventFired = new AtomicBoolean(false);

    // Misc tag passed by caller
    public static String extraInfo = "";

    // Cached global flag
    public static Boolean cachedFlag = null;
    /**
     * The level-4 values 4.1, 4.2 and 4.3 are assigned by reportNestedEventC, A and B. The level-5
     * values 5.1 and 5.2 are assigned by reportFlagEvent5B and 5A.
     */
    public static final float stageCode42 = 4.2f;
    public static final float stageCode41 = 4.1f;
    public static final float stageCode43 = 4.3f;
    public static final float stageCode52 = 5.2f;
    public static final float stageCode51 = 5.1f;
    public static final String encodedPrefix = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    public static final String encodedSuffix = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    /**
     * These match the stages assigned after session end (7) and session start (6). Once stage 7 is
     * set, reportEventUnder7 stops sending.
     */
    public static final float stageCode7 = 7.0f;
    public static final float stageCode6 = 6.0f;
    public static final AtomicBoolean pendingGuard = new AtomicBoolean(false);
    /**
     * The single-decimal sub-stages 2.2 to 2.5 are assigned by reportCode2Star0E, 0D, 0C and 0B.
     * Stage 2.1 comes from 0A.
     */
    public static final float stageCode24 = 2.4f;
    public static final float stageCode23 = 2.3f;
    public static final float stageCode22 = 2.2f;
    public static final float stageCode25 = 2.5f;

    /**
     * Zero means the time has not been taken yet, so only the first call records a time and later
     * calls keep it.
     */
    public static void markStartTime() {
        if (startTimeMillis == 0) {
            startTimeMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            String message = StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + startTimeMillis;
        }
    }

    /**
     * Called by reportCode3A right after the level-3 event. Until then, addElapsedTimes leaves out
     * the session-relative field.
     */
    public static void markSessionStart() {
        if (sessionStartMillis == 0) {
            sessionStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            String message = StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + sessionStartMillis;
        }
    }

    /**
     * Called by reportSessionStart. reportSessionEnd measures the phase duration from this time.
     */
    public static void markPhaseStart() {
        if (phaseStartMillis == 0) {
            phaseStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            String message = StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + phaseStartMillis;
        }
    }

    /**
     * Writes two durations measured from one shared reading of the clock. Example: start 1000,
     * session 4000, now 10000 writes 9000 and 6000. If markStartTime never ran, startTimeMillis
     * stays 0, so the first field holds the raw epoch milliseconds. A failed put is printed, and
     * fields already written stay in the event.
     */
    public static void addElapsedTimes(@NonNull JSONObject event) {
        if (event == null) return;
        try {
            long now = System.currentTimeMillis();
            event.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), now - startTimeMillis);
            if (sessionStartMillis > 0) {
                event.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), now - sessionStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key argument is stored as a value under one decoded field name, and value is stored
     * under another. Each one is skipped when null or empty. The reportCode2Star0 methods pass ""
     * as value, so only the first field is written.
     */
    public static void putNonEmptyStrings(@NonNull JSONObject event, @NonNull String key, String value) {
        if (event == null) return;
        try {
            if (!TextUtils.isEmpty(key)) {
                event.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), key);
            }
            if (!TextUtils.isEmpty(value)) {
                event.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in order, so a restricted environment wins over a stored agreement. The third
     * label is used only when neither applies.
     */
    public static void putNetworkType(@NonNull JSONObject event) {
        if (event == null) return;
        String net;
        if (DeviceChannelChecker.isRestrictedEnvironment(AppUtils2.getApplication())) {
            net = StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
        } else if (AppPrefs.getInstance().isAgreedStored()) {
            net = StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
        } else {
            net = StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
        }
        try {
            event.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), net);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Existing keys in target are overwritten, so params passed to the level-4 events can replace
     * base fields such as the code. An exception stops the copy partway through and is swallowed,
     * leaving the keys copied so far.
     */
    public static void copyAllKeys(JSONObject target, JSONObject source) {
        if (target == null || source == null) return;
        try {
            Iterator<String> it = source.keys();
            while (it.hasNext()) {
                String k = it.next();
                target.put(k, source.get(k));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The first non-empty value wins. Later calls are ignored, and empty or null arguments never
     * replace anything.
     */
    public static void setExtraInfoOnce(String extra) {
        if (TextUtils.isEmpty(extraInfo) && !TextUtils.isEmpty(extra)) {
            extraInfo = extra;
        }
    }

    /**
     * Used by the session end and 9/10 events. The field is left out entirely while extraInfo is
     * still empty.
     */
    public static void addExtraInfo(@NonNull JSONObject event) {
        if (event == null) return;
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                event.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), extraInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only reportSessionEnd sets stepStartMillis. Before the session end this adds nothing, and
     * after it the value is the time since that end.
     */
    public static void addStepDuration(@NonNull JSONObject event) {
        if (event == null) return;
        try {
            if (stepStartMillis > 0) {
                long duration = System.currentTimeMillis() - stepStartMillis;
                event.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every event starts with these three fields: source, numeric code and the cached preference
     * flag. The first call can make isFeatureEnabled read AppPrefs. A failed put is printed and
     * the partly filled object is still returned.
     */
    @NonNull
    public static JSONObject newEventObject(@NonNull String from, int code) {
        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), from);
            o.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), code);
            o.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), isFeatureEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Null means not loaded yet. The first call reads AppPrefs once, and later calls return the
     * cached value.
     */
    public static boolean isFeatureEnabled() {
        if (cachedFlag == null) {
            cachedFlag = AppPrefs.getInstance().hasNonDefaultValue();
        }
        return cachedFlag;
    }

    /**
     * This sets false rather than null. isFeatureEnabled never reloads afterwards and keeps
     * returning false.
     */
    public static void resetCachedFlag() {
        cachedFlag = false;
    }

    /**
     * compareAndSet lets only the first caller send the start event. The pending-end flag is read
     * before sending, so the event records whether an end was already waiting.
     */
    public static void reportSessionStart() {
        if (sessionStarted.compareAndSet(false, true)) {
            boolean requested = startRequested.get();
            JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 6);
            AnalyticsReporter.putNetworkType(o);
            try {
                o.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), requested);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), o);
            // Stage 6 stays below stageCode7, so a 9/10 event may still go out between start and
            // end.
            currentStage = 6f;
            AnalyticsReporter.markPhaseStart();
            // A session end requested before the start is sent now
            if (requested) {
                AnalyticsReporter.finishSession();
            }
        }
    }

    /**
     * Before the start, the request is only recorded. reportSessionStart later replays it through
     * finishSession, so the end event always follows the start event.
     */
    public static void reportSessionEnd() {
        if (!sessionStarted.get()) {
            startRequested.set(true);
            return;
        }
        // Only one end event is ever sent. Repeat calls after this return without doing anything.
        if (sessionEnded.compareAndSet(false, true)) {
            // Sets the reference time for addStepDuration in later 9/10 events.
            stepStartMillis = System.currentTimeMillis();
            JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 7);
            AnalyticsReporter.putNetworkType(o);
            try {
                // The guard keeps a missing phase start, still 0, from producing an epoch-sized
                // duration.
                if (phaseStartMillis > 0) {
                    long dur = System.currentTimeMillis() - phaseStartMillis;
                    o.put(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }), dur);
                }
                AnalyticsReporter.addExtraInfo(o);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), o);
            // Stage 7 blocks reportEventUnder7 but still lets reportEventUnder8 send.
            currentStage = 7f;
        }
    }

    /**
     * This has no guard, so each call sends an event. Stage 1 is the lowest stage at which the
     * 9/10 events may be sent.
     */
    public static void reportCode1() {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 1);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = 1f;
    }

    /**
     * This has no guard. Each call sends code 2 and resets the stage to 2, even after a higher
     * stage was reached.
     */
    public static void reportCode2() {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 2);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = 2f;
    }

    /**
     * Shares no flag with the other events, so only the first result is reported. Later calls are
     * dropped whatever value they carry.
     */
    public static void reportCode3A(boolean result) {
        if (boolEventFired.compareAndSet(false, true)) {
            JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 3);
            try {
                o.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), o);
            currentStage = 3f;
            // The session time starts only after the result event, so the elapsed fields of later
            // events measure from here.
            AnalyticsReporter.markSessionStart();
        }
    }

    /**
     * Delegates to the same deferred-aware path as endSession.
     */
    public static void closeSession() {
        AnalyticsReporter.finishSession();
    }

    /**
     * The five code-50 methods 0A to 0E build identical-looking events. They differ only in their
     * decoded strings and in the stage they assign: 2.1, 2.5, 2.4, 2.3 and 2.2. None has a guard.
     */
    public static void reportCode2Star0A() {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 50);
        AnalyticsReporter.putNonEmptyStrings(o, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = 2.1f;
    }

    public static void reportCode2Star0B() {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 50);
        AnalyticsReporter.putNonEmptyStrings(o, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = 2.5f;
    }

    public static void reportCode2Star0C() {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 50);
        AnalyticsReporter.putNonEmptyStrings(o, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = 2.4f;
    }

    public static void reportCode2Star0D() {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 50);
        AnalyticsReporter.putNonEmptyStrings(o, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = 2.3f;
    }

    public static void reportCode2Star0E() {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 50);
        AnalyticsReporter.putNonEmptyStrings(o, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), "");
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = 2.2f;
    }

    /**
     * The five code-51 methods 1A to 1E choose one of two decoded labels from ok. They set a
     * two-digit sub-stage, ending in 1 on success and 2 on failure.
     */
    public static void reportCode2Star1A(boolean ok) {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 51);
        AnalyticsReporter.putNonEmptyStrings(o, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), ok ? StringDecoder.decode(new byte[]{
                -56, -93, -66, -43, -73, -73
        }, new byte[]{
        }) : StringDecoder.decode(new byte[]{
                -53, -72, -96, -44, -120, -91
        }, new byte[]{
        }));
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        // Example: ok true gives 2.21 and ok false gives 2.22. Both stay below stageCode3.
        currentStage = ok ? 2.21f : 2.22f;
    }

    public static void reportCode2Star1B(boolean ok) {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 51);
        AnalyticsReporter.putNonEmptyStrings(o, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), ok ? StringDecoder.decode(new byte[]{
                -56, -93, -66, -43, -73, -73
        }, new byte[]{
        }) : StringDecoder.decode(new byte[]{
                -53, -72, -96, -44, -120, -91
        }, new byte[]{
        }));
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = ok ? 2.51f : 2.52f;
    }

    public static void reportCode2Star1C(boolean ok) {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 51);
        AnalyticsReporter.putNonEmptyStrings(o, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), ok ? StringDecoder.decode(new byte[]{
                -56, -93, -66, -43, -73, -73
        }, new byte[]{
        }) : StringDecoder.decode(new byte[]{
                -53, -72, -96, -44, -120, -91
        }, new byte[]{
        }));
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = ok ? 2.41f : 2.42f;
    }

    public static void reportCode2Star1D(boolean ok) {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 51);
        AnalyticsReporter.putNonEmptyStrings(o, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), ok ? StringDecoder.decode(new byte[]{
                -56, -93, -66, -43, -73, -73
        }, new byte[]{
        }) : StringDecoder.decode(new byte[]{
                -53, -72, -96, -44, -120, -91
        }, new byte[]{
        }));
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = ok ? 2.31f : 2.32f;
    }

    public static void reportCode2Star1E(boolean ok) {
        JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 51);
        AnalyticsReporter.putNonEmptyStrings(o, StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), ok ? StringDecoder.decode(new byte[]{
                -56, -93, -66, -43, -73, -73
        }, new byte[]{
        }) : StringDecoder.decode(new byte[]{
                -53, -72, -96, -44, -120, -91
        }, new byte[]{
        }));
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), o);
        currentStage = ok ? 2.11f : 2.12f;
    }

    // Level4 event A
    public static void reportNestedEventA(JSONObject params) {
        // A, B and C share stageEventFired, so whichever is called first sends and the others do
        // nothing. Params are copied after the base fields and can override them.
        if (stageEventFired.compareAndSet(false, true)) {
            JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 4);
            AnalyticsReporter.copyAllKeys(o, params);
            AnalyticsReporter.addElapsedTimes(o);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), o);
            currentStage = 4.2f;
        }
    }

    // Level4 event B
    public static void reportNestedEventB(JSONObject params) {
        if (stageEventFired.compareAndSet(false, true)) {
            JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 4);
            AnalyticsReporter.copyAllKeys(o, params);
            AnalyticsReporter.addElapsedTimes(o);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), o);
            currentStage = 4.3f;
        }
    }

    // Level4 event C
    public static void reportNestedEventC(JSONObject params) {
        if (stageEventFired.compareAndSet(false, true)) {
            JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 4);
            AnalyticsReporter.copyAllKeys(o, params);
            AnalyticsReporter.addElapsedTimes(o);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), o);
            currentStage = 4.1f;
        }
    }

    // Level5A flag event
    public static void reportFlagEvent5A(boolean value) {
        // 5A and 5B share flagEventFired, so only the first of them reports its value. They set
        // 5.2 and 5.1.
        if (flagEventFired.compareAndSet(false, true)) {
            JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 5);
            AnalyticsReporter.addElapsedTimes(o);
            try {
                o.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), o);
            currentStage = 5.2f;
        }
    }

    // Level5B flag event
    public static void reportFlagEvent5B(boolean value) {
        if (flagEventFired.compareAndSet(false, true)) {
            JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), 5);
            AnalyticsReporter.addElapsedTimes(o);
            try {
                o.put(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), o);
            currentStage = 5.1f;
        }
    }

    // Only one of 9/10; sent while the stage is below 7
    public static void reportEventUnder7(@NonNull String sourceValue) {
        // currentStage starts at 0, so nothing is sent before any stage event has run. Example: at
        // stage 6 the event goes out. At stage 7 it is skipped, but the shared flag stays unset,
        // so event 10 can still be sent.
        if (currentStage < stageCode1) {
            return;
        }
        if (currentStage < stageCode7) {
            // The flag is shared with reportEventUnder8, so at most one of events 9 and 10 is sent
            // per process.
            if (lowPriorityEventSent.compareAndSet(false, true)) {
                JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), 9);
                AnalyticsReporter.addElapsedTimes(o);
                try {
                    o.put(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }), sourceValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsReporter.addExtraInfo(o);
                AnalyticsReporter.addStepDuration(o);
                SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), o);
            }
        }
    }

    // Only one of 9/10; sent while the stage is below 8
    public static void reportEventUnder8(@NonNull String sourceValue) {
        // Sharing the floor check with reportEventUnder7 keeps both events silent until a stage
        // has been reported.
        if (currentStage < stageCode1) {
            return;
        }
        // The stages this class assigns top out at 7, so this check passes for each of them,
        // including after the session end.
        if (currentStage < stageCode8) {
            if (lowPriorityEventSent.compareAndSet(false, true)) {
                JSONObject o = AnalyticsReporter.newEventObject(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), 10);
                AnalyticsReporter.addElapsedTimes(o);
                try {
                    o.put(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }), sourceValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsReporter.addExtraInfo(o);
                AnalyticsReporter.addStepDuration(o);
                SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), o);
            }
        }
    }

    /**
     * Another entry to finishSession. Because reportSessionEnd defers, calling it before the start
     * only marks the end as pending.
     */
    public static void endSession() {
        AnalyticsReporter.finishSession();
    }


    /**
     * Upper limit for reportEventUnder8. Java reads this static final constant even though it is
     * declared below that method.
     */
    public static final float stageCode8 = 8.0f;
    public static final float stageCode9 = 9.0f;
    public static final float stageCode10 = 10.0f;

    /**
     * The single private route to reportSessionEnd, used by closeSession, endSession and the
     * replay in reportSessionStart.
     */
    private static void finishSession() {
        AnalyticsReporter.reportSessionEnd();
    }
}

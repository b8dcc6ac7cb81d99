/*
 * Keeps one ad component per task key for a host activity and drives it from JSON requests.
 * obtainTask creates a component through the ComponentManager ad provider, or reuses the stored
 * one. It attaches a listener that turns each ad event into a JSON string for the caller's
 * ResultCallback, then starts loading. dispatchTask shows a component only after its load callback
 * has marked the key ready. scheduleAction parks a runnable that is run if showing fails with the
 * provider's retry status code. Show and close timing lives in static fields shared by every
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTaskManager {
    // 当前宿主Activity对象
    private Activity activity;
    // 当前宿主Activity所管理到的任务列表
    private HashMap<String, AdComponent> tasks = new HashMap<>();
    /**
     * Per task key, this is true only after the component's onAdLoaded. obtainTask resets it to
     * false on every call, and dispatchTask refuses any key whose value is not true.
     */
    private HashMap<String, Boolean> readyStates = new HashMap<>();
    /**
     * Holds at most one runnable per key, so a second scheduleAction for the same key replaces the
     * first. An entry is removed when the ad shows, or when a retry-coded show failure runs it.
     */
    private HashMap<String, Runnable> pendingActions = new HashMap<>();
    /**
     * Set by release and never cleared. Only queueAction and launchTask check it, so obtaining,
     * stopping and dismissing keep working afterwards.
     */
    private boolean released;
    private static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so it is shared by every manager. It is stamped with System.currentTimeMillis() when
     * an ad closes after a successful show.
     */
    private static long lastShownTime = 0;
    /**
     * Static flag set by onAdShowed and cleared by onAdClosed or by a non-retry show failure. It
     * makes lastShownTime change only for closes that follow a show.
     */
    private static boolean retryPending = false;


    /**
     * The host activity is used to create and prepare components, and as the fallback screen for
     * showing.
     */
    public ActivityTaskManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the close time recorded by whichever manager instance closed an ad last; it stays 0
     * until the first such close.
     */
    public static long getLastShownTime() {
        return lastShownTime;
    }

    /**
     * Runs on the main thread, posted by scheduleAction. The action is stored before prepare, so a
     * retry-coded show failure reported from then on can find and run it.
     */
    private void queueAction(String taskKey, Runnable action, AdComponent adComponent) {
        if (released) {
            return;
        }
        pendingActions.put(taskKey, action);
        adComponent.prepare(activity);
    }

    // 通过广告位置ID查找任务 执行相应的动作
    private void launchTask(int taskAction, JSONObject jsonObject, AdComponent adComponent) {
        if (released) {
            return;
        }
        // Prefers the foreground activity so the ad goes onto the screen that is on top now. The
        // host activity is used when ActivityUtils reports none.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = activity;
        }
        // Action value 1 hands the original request JSON to the provider's showAd. Any other
        // value, including 0 when the field is missing (optInt's default), calls show on the
        // component directly.
        if (taskAction == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(topActivity, jsonObject, adComponent);
        } else {
            adComponent.show(topActivity);
        }
    }

    // 相应广告任务动作
    public void dispatchTask(JSONObject jsonObject) throws JSONException {
        if (this.tasks == null) {
            return;
        }
        final String taskKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int taskAction = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 查找任务列表中的任务对象
        final AdComponent adComponent = this.tasks.get(taskKey);
        // A request for an unknown key, or for a key whose load has not reported success (null or
        // false in readyStates), is dropped without any callback.
        if (adComponent == null || !Boolean.TRUE.equals(this.readyStates.get(taskKey))) {
            return;
        }

        if (adComponent != null) {
            // The launch is posted to the main thread, so the released check in launchTask happens
            // when the post runs, not at dispatch time.
            MainThreadExecutor.execute(() -> launchTask(taskAction, jsonObject, adComponent), false);
        }
    }

    // 获取或创建广告任务
    public AdComponent obtainTask(JSONObject jsonObject, ResultCallback resultCallback) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        if (this.tasks == null) {
            return null;
        }
        // optString yields an empty string when the field is missing, and that empty key is used
        // as is here.
        String taskKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent mixAdComponent = null;
        // One result object per call, shared by every listener callback. Each event overwrites the
        // status entry and sends the whole object, so a message field added by a show failure
        // stays in later messages.
        final JSONObject resultJson = new JSONObject();
        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskKey);
        mixAdComponent = this.tasks.get(taskKey);

        // Reset before any reuse, so an existing component must report onAdLoaded again after the
        // load below before dispatchTask will show it.
        readyStates.put(taskKey, false);
        if (mixAdComponent == null) {
            final AdSlot2 slot = new AdSlot2();
            slot.setActivity(activity);
            slot.setTaskKey(taskKey);
            // Each callback writes its own status number (1 in onAdLoaded, 4 in onAdShowed, 6 in
            // onAdClosed, and so on) and forwards the JSON as a string. A JSONException is only
            // printed.
            AdListener5 mixAdListener = new AdListener5() {
                @Override
                public void onAdLoaded() {
                    // This is the only place a key becomes ready.
                    readyStates.put(taskKey, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        resultCallback.call(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        resultCallback.call(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        resultCallback.call(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        resultCallback.call(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a close that follows onAdShowed records the time. Clearing the flag
                    // keeps a second close from restamping it.
                    if (retryPending) {
                        retryPending = false;
                        lastShownTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + s; // 错误信息
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        resultCallback.call(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoFinish() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        resultCallback.call(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        resultCallback.call(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // 清除待执行的动作
                    final Runnable reData = pendingActions.get(taskKey);
                    if (reData != null) {
                        pendingActions.remove(taskKey);
                    }
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        resultCallback.call(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    retryPending = true;
                    // 数数上传广告数据
                    if (ConfigConstants.configValue44.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion.getInstance().reportAdShow(tasks.get(taskKey));
                        SensorsMustangAD.Companion.getInstance().reportAdImpression(tasks.get(taskKey));
                        SensorsMustangAD.Companion.getInstance().reportAdPosition(tasks.get(taskKey), taskKey);
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        resultCallback.call(resultJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowFailed(RecordInfo recordInfo) {
                    super.onAdShowFailed(recordInfo);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Only the provider's retry status code runs the parked runnable, once, and
                    // then removes it. No result is sent to the caller in this branch.
                    if (recordInfo.getStatusCode() == ComponentManager.Companion.getInstance().getAdStatusCodes().getRetryStatusCode()) {
                        // 执行待执行的动作
                        final Runnable reData = pendingActions.get(taskKey);
                        if (reData != null) {
                            reData.run();
                            pendingActions.remove(taskKey);
                        }
                    } else {
                        // Any other status sends code 5 with the failure message and clears
                        // retryPending, so a later close does not update lastShownTime.
                        try {
                            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), recordInfo.getMessage());
                            resultCallback.call(resultJson.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        retryPending = false;
                    }
                }
            };

            // 展示类型，1为按屏幕比例的区域展示
            int showType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            // Area display needs both factors. If either is missing (default -1), the code falls
            // through to the ordinary slot-based createAd.
            if (showType == 1) {
                // 屏幕宽度百分比
                double widthFactor = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // 屏幕高度百分比
                double heightFactor = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

                if (widthFactor != -1 && heightFactor != -1) {

                    FrameLayout container = new FrameLayout(activity);

                    container.setLeft(0);
                    // Bounds are fractions of the full screen. On a 1080x1920 screen, factors 0.5
                    // and 0.25 give a container from (0,0) to (540,480).
                    container.setRight((int) (ScreenUtils.getScreenWidth() * widthFactor));
                    container.setTop(0);
                    container.setBottom((int) (ScreenUtils.getScreenHeight() * heightFactor));

                    slot.setContainer(container);
                    // 在指定区域内展示的广告
                    AdComponent mixAdComponent1 = ComponentManager.Companion.getInstance().getAdProvider().createAreaAd(activity, jsonObject, mixAdListener);
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskKey;
                    final String finalTaskKey = taskKey;
                    // The area component is stored and returned at once, so the load() call at the
                    // end of the method is not made for it on this first call.
                    tasks.put(finalTaskKey, mixAdComponent1);
                    return mixAdComponent1;
                }
            }

            // The new component is stored under the key, so later calls reuse it instead of
            // creating another.
            mixAdComponent = ComponentManager.Companion.getInstance().getAdProvider().createAd(slot, mixAdListener);
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskKey;
            final String finalTaskKey = taskKey;
            tasks.put(finalTaskKey, mixAdComponent);
        }
        // Runs for a newly created slot-based component and for every reuse of a stored one, area
        // components included.
        mixAdComponent.load();
        return mixAdComponent;
    }

    // 停止广告任务
    public boolean stopTask(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        // Returns true only when a stored component was found and stopped. Null input, an empty
        // key or an unknown key give false. The component stays in tasks, so obtainTask can reuse
        // it.
        String taskKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})); // 广告id
        if (!TextUtils.isEmpty(taskKey)) {
            final AdComponent mixAdComponent = this.tasks.get(taskKey);
            if (mixAdComponent != null) {
                mixAdComponent.stop();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    // 关闭广告任务
    public boolean dismissTask(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        // Same rules as stopTask: true only when a stored component was found and dismissed. The
        // entry and its ready state are left in place.
        String taskKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})); // 广告id
        if (!TextUtils.isEmpty(taskKey)) {
            final AdComponent mixAdComponent = this.tasks.get(taskKey);
            if (mixAdComponent != null) {
                mixAdComponent.dismiss();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless a component was already obtained for the key. Unlike dispatchTask,
     * readiness is not checked here.
     */
    public void scheduleAction(JSONObject jsonObject, Runnable reData) {
        if (jsonObject == null) {
            return;
        }
        if (this.tasks == null) {
            return;
        }
        final String taskKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdComponent adComponent = this.tasks.get(taskKey);
        if (adComponent == null) {
            return;
        }
        MainThreadExecutor.execute(() -> queueAction(taskKey, reData, adComponent), false);
    }

    /**
     * Does not clear the maps or the static timing fields. It only makes queueAction and
     * launchTask return early.
     */
    public void release() {
        released = true;
    }
}

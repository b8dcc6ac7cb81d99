/*
 * Manages embedded feed ads that are driven by JSON parameter objects. loadAd creates or reuses
 * one AdComponent per slot id, gives a new component its own FrameLayout and a listener, and
 * reports each ad event through the callback as one JSON object shared across that load. Three
 * maps keyed by slot id hold the component, whether its show event has arrived, and the last
 * visibility flag passed to updatePosition. updatePosition, updateVisibility and onAdReady read
 * those maps to place and show the view inside the FeedAdContainerView. destroy sets a flag that
 * later calls and callbacks check, and drops all components, so most calls after it return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息流广告控制类
 */
public class FeedAdController {

    private static final String KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private FeedAdContainerView container;
    /**
     * Window offset of the container, read once in the constructor and added to every position
     * from updatePosition; nothing else in this class writes it, so it is not refreshed if the
     * container moves later.
     */
    private final int[] location;
    /**
     * One component per slot id; entries are added only by loadAd and removed only when destroy
     * clears the map.
     */
    private HashMap<String, AdComponent> components = new HashMap<>();
    /**
     * KEY:slotId Value:广告是否已展示
     */
    private HashMap<String, Boolean> visibleStates = new HashMap<>();
    /**
     * KEY:slotId Value:可见、不可见标志
     */
    private HashMap<String, Boolean> flags = new HashMap<>();
    /**
     * loadAd returns null without an activity, because the ad's FrameLayout and config both need
     * it.
     */
    private Activity activity;
    /**
     * Set by destroy and checked by several entry points and by the show and error callbacks, so
     * ad events arriving after teardown do nothing.
     */
    private boolean destroyed;

    public FeedAdController(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        location = new int[]{0, 0};
        container.getLocationInWindow(location);
    }

    /**
     * Converts the dp position to pixels and adds the container's window offset. Example: with
     * location (0, 200) and y converting to 100 px, updateAdViewPosition receives 300 for y. The
     * visibility flag is stored before the slot lookup, even for an unknown slot, so a later
     * onAdReady or updateVisibility can still use it.
     */
    public void updatePosition(final JSONObject param) {
        if (param == null) {
            return;
        }
        final int x = DisplayUtils.dpToPx((float) param.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final int y = DisplayUtils.dpToPx((float) param.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final String slotId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean isVisible = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean disableTouch = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        flags.put(slotId, isVisible);
        AdComponent temp = components.get(slotId);
        if (temp == null) {
            return;
        }
        // A position update reaches the view only after onAdShow has marked the slot as shown;
        // before that, only the flag is kept.
        if (Boolean.TRUE.equals(visibleStates.get(slotId))) {
            if (destroyed) {
                return;
            }
            AdConfig3 config = temp.getAdParams();
            if (config == null) {
                return;
            }
            ViewGroup g = config.container;
            if (g != null) {
                container.updateAdViewPosition(g, x + location[0], y + location[1], isVisible, disableTouch);
            }
        }
    }

    /**
     * Returns true only when the id is non-empty and a component exists for it; otherwise nothing
     * is paused.
     */
    public boolean pauseAd(JSONObject param) {
        if (param == null) {
            return false;
        }
        String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdComponent component = components.get(adId);
            if (component != null) {
                component.pause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup rule as pauseAd: true only when a component for the non-empty id was found and
     * resumed.
     */
    public boolean resumeAd(JSONObject param) {
        if (param == null) {
            return false;
        }
        String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdComponent component = components.get(adId);
            if (component != null) {
                component.resume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 加载广告组件，并通过回调返回广告状态
     */
    public AdComponent loadAd(final JSONObject param, final ResultCallback callback) throws JSONException {
        // Width arrives in dp and is converted to pixels once for this load. result is a single
        // JSON object shared by every callback of this load: each event writes into it, and the
        // whole object, including fields set by earlier events, is sent again.
        if (param == null || activity == null) {
            return null;
        }
        final String slotId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int width = DisplayUtils.dpToPx((float) param.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);
        AdComponent temp;
        temp = components.get(slotId);
        // Reset on every load, so updatePosition ignores the slot until this load's onAdShow
        // fires, even when the component is reused.
        visibleStates.put(slotId, Boolean.FALSE);
        // Only a new component gets a fresh FrameLayout and config; a reused one keeps its earlier
        // container.
        if (temp == null) {
            FrameLayout container = new FrameLayout(activity);
            // A positive width pre-sizes the frame's horizontal bounds; otherwise the width is
            // left to layout.
            if (width > 0) {
                container.setLeft(0);
                container.setRight(width);
            }
            AdConfig3 config = new AdConfig3();
            config.setActivity(activity);
            config.setAdKey(slotId);
            config.setContainer(container);
            temp = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(config);
            components.put(slotId, temp);
            String templateId = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        }
        // Setting the listener on a reused component means the latest load's callback and result
        // object receive its events.
        temp.setListener(new AdListener() {
            @Override
            public void onAdShow() {
                if (destroyed) {
                    return;
                }
                visibleStates.put(slotId, Boolean.TRUE);
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.call(result.toString());
                }
                AdComponent temp = components.get(slotId);
                if (temp == null) {
                    return;
                }
                AdConfig3 config = temp.getAdParams();
                // container here is the controller's field, which destroy sets to null.
                if (container == null) {
                    return;
                }
                if (config == null)
                    return;
                ViewGroup group = config.container;
                if (group == null) {
                    return;
                }
                // params.width is written below without a null check, so this step needs addAdView
                // to leave the group with layout params.
                container.addAdView(width, group);
                group.removeAllViews();
                ViewGroup.LayoutParams params = group.getLayoutParams();
                // Example: a width of 600 px stays 600, while a width of 0 or less becomes
                // MATCH_PARENT.
                params.width = (width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width);
                group.setLayoutParams(params);

                temp.bindActivity(activity);
                // Posting runs the height read later on the UI thread, after the newly attached
                // view has had a chance to lay out at its new width.
                group.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(width));

                            int height = group.getHeight();
                            // A height of zero or less means no size has been measured yet, so a
                            // global layout listener reports the height at the next layout pass
                            // instead.
                            if (height <= 0) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                // 高度尚未确定时，等待布局完成后再回传高度
                                ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        int height = group.getHeight();
                                        try {
                                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(height));
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                                                    + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                            if (callback != null) {
                                                callback.call(result.toString());
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // The listener removes itself through the tag, so each
                                        // registration reports only once.
                                        Object o = group.getTag();
                                        if (o instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            group.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) o);
                                            group.setTag(null);
                                        }
                                    }
                                };
                                // Any listener left on this group from an earlier show is removed
                                // first, so repeated shows keep at most one registered; the tag
                                // always holds the current one.
                                Object o = group.getTag();
                                if (o instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    group.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) o);
                                }
                                group.setTag(listener);
                                group.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                            } else {
                                // The height is already known, so it is converted to dp and
                                // reported at once.
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(height));
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                if (callback != null) {
                                    callback.call(result.toString());
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
            }

            @Override
            public void onAdReady() {
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.call(result.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdComponent temp = components.get(slotId);
                if (temp == null) {
                    return;
                }
                // This local container shadows the field, which is why the visibility call below
                // reaches the controller's view through FeedAdController.this.
                ViewGroup container = temp.getAdParams().container;

                // A slot with no stored flag defaults to hidden.
                Boolean isVisible = flags.get(slotId);
                isVisible = isVisible == null ? false : isVisible;

                FeedAdController.this.container.setAdViewVisible(container, isVisible);
            }

            @Override
            public void onAdError(String msg) {
                // Errors after destroy are dropped; before it, the callback receives the result
                // with the error code written in.
                if (destroyed) {
                    return;
                }
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            }

            @Override
            public void onAdClose() {
                // Close and click events have no destroyed check and invoke the callback whenever
                // one was given.
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClick() {
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        temp.load();
        return temp;
    }

    /**
     * 更新广告可见状态并刷新广告
     *
     * @param param
     */
    public void updateVisibility(JSONObject param) {
        // Reapplies the stored visibility flag, or hidden when none was stored, and then asks the
        // component to refresh; unknown ids do nothing. param must be non-null, since optString is
        // called on it directly.
        if (destroyed) {
            return;
        }
        if (components == null) {
            return;
        }
        String adId = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent component = components.get(adId);
        if (component != null) {
            ViewGroup g = component.getAdParams().container;
            Boolean isVisible = flags.get(adId);
            isVisible = isVisible == null ? false : isVisible;
            container.setAdViewVisible(g, isVisible);
            component.refresh();
        }
    }

    /**
     * 销毁当前的广告视图，并清空广告组件
     */
    public void destroy() {
        // Set first so that callbacks checking the flag stop before the views and components are
        // removed; the null container and the empty map then make the other entry points return
        // early.
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (components != null) {
            components.clear();
        }
    }

}

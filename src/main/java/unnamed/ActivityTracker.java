package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能：跟踪Activity生命周期
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private final String tag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public HashSet<String> wrappedActivities = new HashSet<>();
    private ActivityTracker() {}
    private static volatile ActivityTracker instance;
    private float lastX;
    private float lastY;
    private boolean tapped;
    private HashSet<String> pendingKeys = new HashSet<>();
    private ConcurrentHashMap<String, ArrayList<String>> activityPatterns = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, HashSet<String>> seenByKey = new ConcurrentHashMap<>();
    private void forgetActivity(Activity activity) {
        long doStart = System.currentTimeMillis();

        String activityName = activity.getLocalClassName();

        tapped = false;
        wrappedActivities.remove(activityName);

        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public static ActivityTracker getInstance() {
        long doStart = System.currentTimeMillis();

        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        ActivityTracker toReturn = instance;

        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    private void wrapActivityContent(Activity activity) {
        long doStart = System.currentTimeMillis();

        String activityName = activity.getLocalClassName();

        boolean hit = false;
        for (ArrayList<String> patterns : activityPatterns.values()) {
            if (patterns != null) {
                for (String p : patterns) {
                    if (activity.getLocalClassName().contains(p)) {
                        hit = true;
                        break;
                    }
                }
            }
            if (hit) break;
        }

        if (!hit) {
            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394372L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!wrappedActivities.contains(activityName)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    // Move all decor children into a proxy layout
                    ProxyAdFrameLayout proxyAdFrameLayout = new ProxyAdFrameLayout(activity);
                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View child = decorView.getChildAt(i);
                        if (child != null) {
                            decorView.removeView(child);
                            proxyAdFrameLayout.addView(child);
                        }
                    }
                    decorView.addView(proxyAdFrameLayout);
                }
            }

            wrappedActivities.add(activityName);
        }

        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    private void markMatchingActivities(Activity activity) {
        long doStart = System.currentTimeMillis();

        for (Map.Entry<String, ArrayList<String>> entry : activityPatterns.entrySet()) {
            String key = entry.getKey();
            ArrayList<String> patterns = entry.getValue();
            if (patterns != null) {
                for (String pattern : patterns) {
                    if (activity.getLocalClassName().contains(pattern)) {
                        pendingKeys.add(key);
                    }
                }
            }
        }

        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public boolean isTapped() {
        long doStart = System.currentTimeMillis();

        boolean toReturn = tapped;

        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    public boolean markSeen(String searchKey,String searchText){
        long doStart = System.currentTimeMillis();

        boolean toReturn;
        if (TextUtils.isEmpty(searchText)){
            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394372L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try{
            HashSet<String> texts = seenByKey.get(searchKey);
            boolean isDuplicate = false;
            if (texts==null){
                texts = new HashSet<>();
                texts.add(searchText);
                seenByKey.put(searchKey,texts);
            }else{
                boolean added = texts.add(searchText);
                if (!added){
                    isDuplicate =true;
                }
            }
            toReturn = isDuplicate;

            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394372L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return toReturn;
        }catch (Throwable t){
            toReturn = false;

            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394372L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return toReturn;
        }
    }

    // Flags a repeated, identical non-zero position
    public void recordTouch(float x, float y) {
        long doStart = System.currentTimeMillis();

        if (lastX == x && lastY == y && x != 0 && y != 0) {
            tapped = true;
        }
        lastX = x;
        lastY = y;

        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public boolean consumePending(String key) {
        long doStart = System.currentTimeMillis();
        try {
            boolean toReturn;
            if (pendingKeys.contains(key)) {
                pendingKeys.remove(key);
                activityPatterns.remove(key);
                toReturn = true;

                long doElapsed = System.currentTimeMillis() - doStart;
                if (doElapsed > 1709279394372L) {
                    System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return toReturn;
            }
            toReturn = false;

            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394372L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return toReturn;
        } catch (Exception ignored) {
            //no operat
        }

        long doElapsed2 = System.currentTimeMillis() - doStart;
        if (doElapsed2 > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed2) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void registerPattern(String adPosKey, ArrayList<String> patterns) {
        long doStart = System.currentTimeMillis();

        try {
            pendingKeys.remove(adPosKey);
            activityPatterns.put(adPosKey, patterns);
        } catch (Exception ignored) {
//no operat
        }

        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        long doStart = System.currentTimeMillis();
        try {
            markMatchingActivities(activity);
        } catch (Exception ignored) {
//no operat
        }

        long doElapsed2 = System.currentTimeMillis() - doStart;
        if (doElapsed2 > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed2) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long doStart = System.currentTimeMillis();
        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long doStart = System.currentTimeMillis();
        try {
            wrapActivityContent(activity);
        } catch (Exception ignored) {
//no operat
        }

        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long doStart = System.currentTimeMillis();
        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long doStart = System.currentTimeMillis();
        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        long doStart = System.currentTimeMillis();
        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long doStart = System.currentTimeMillis();
        try {
            forgetActivity(activity);
        } catch (Exception ignored) {
//no operat
        }

        long doElapsed2 = System.currentTimeMillis() - doStart;
        if (doElapsed2 > 1709279394372L) {
            System.out.println(String.valueOf(doElapsed2) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

}

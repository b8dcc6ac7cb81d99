/*
 * Builds and sends analytics events. newBuilder creates a ReportBuilder whose JSONObject starts
 * with device parameters; callers then add scene, content or custom key/value pairs. send routes
 * the event through a lazily created shared AnalyticsManager2, while sendDirect goes to
 * UroiReporter. When Logger is enabled, both send paths first log the event name and parameters as
 * formatted JSON. The static reporter is the class's shared state and is set on the first
 * dispatch.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报工具类
 */
public final class ReportUtil {

    private final static String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    //做一个单例的公用上报管理器实例
    private static AnalyticsManager2 reporter;

    /**
     * 构建一个参数创建构造器
     *
     * @param name 事件名称
     *
     * @return 构造器
     */
    public static ReportBuilder newBuilder(String name) {
        final long _startTime = System.currentTimeMillis();
        // Each call returns a new builder with its own JSONObject, so events do not share
        // parameters.
        ReportBuilder instance = new ReportBuilder(name);
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279399691L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private static void dispatchReport(String key, JSONObject data) {
        final long _startTime = System.currentTimeMillis();
        // Double-checked locking: the unsynchronised check skips the class lock once reporter is
        // set. The second check inside the lock stops two threads from both fetching the instance.
        if (reporter == null) {
            synchronized (ReportUtil.class) {
                if (reporter == null) {
                    reporter = AnalyticsManager2.getInstance();
                }
            }
        }
        // key and data are passed through unchanged; nothing here checks them for null.
        reporter.reportEventData(key, data);
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279399691L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 进行数据上报
     *
     * @param key  事件名称
     * @param data 事件数据
     */
    public static void report(String key, JSONObject data) {
        final long _startTime = System.currentTimeMillis();
        // Public entry point that forwards to dispatchReport, which handles the lazy reporter
        // setup.
        dispatchReport(key, data);
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279399691L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class ReportBuilder {

        private final String eventName;
        private final JSONObject params;

        public ReportBuilder(String eventName) {
            this.eventName = eventName;
            // params is created first so the JSONObject exists before
            // ReportConfigurator.addDeviceParams is handed this builder.
            params = new JSONObject();
            ReportConfigurator.addDeviceParams(this);
        }

        /**
         * 根据场景配置添加对应的参数信息
         *
         * @param scene 场景配置
         *
         * @return Builder
         */
        public ReportBuilder withScene(@Nullable SceneConfig scene) {
            final long _startTime = System.currentTimeMillis();
            // A null scene adds nothing but still returns this, so chained calls keep working.
            if (scene == null) {
                final long _runTime = System.currentTimeMillis() - _startTime;
                if (_runTime > 1709279399691L) {
                    System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportConfigurator.addSceneParams(this, scene);
            final long _runTime = System.currentTimeMillis() - _startTime;
            if (_runTime > 1709279399691L) {
                System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 添加行为内容相关参数
         *
         * @param content 内容配置
         *
         * @return Builder
         */
        public ReportBuilder withContent(@Nullable ContentConfig content) {
            final long _startTime = System.currentTimeMillis();
            // Same null handling as withScene: nothing is added and the chain continues.
            if (content == null) {
                final long _runTime = System.currentTimeMillis() - _startTime;
                if (_runTime > 1709279399691L) {
                    System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportConfigurator.addContentParams(this, content);
            final long _runTime = System.currentTimeMillis() - _startTime;
            if (_runTime > 1709279399691L) {
                System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 直接发送
         */
        public void sendDirect() {
            final long _startTime = System.currentTimeMillis();
            // The log message is built only when logging is on, so params.toString() is skipped
            // otherwise.
            if (Logger.isEnabled()) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.printDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.formatJson(msg));
            }
            // Skips ReportUtil.report and the shared AnalyticsManager2, sending through the
            // UroiReporter obtained for the SdkManager application instead.
            UroiReporter.getInstance(SdkManager.getApplication()).dispatchEvent(eventName, params);
            final long _runTime = System.currentTimeMillis() - _startTime;
            if (_runTime > 1709279399691L) {
                System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 往上报的参数列表中追加自定义参数
         *
         * @param key   键
         * @param value 值
         *
         * @return Builder
         */
        public ReportBuilder put(@NonNull String key, @Nullable Object value) {
            final long _startTime = System.currentTimeMillis();
            // Empty or null keys and null values are dropped silently; for example, put("a", null)
            // leaves params unchanged. A repeated key with a non-null value replaces the earlier
            // entry, because JSONObject.put overwrites.
            if (TextUtils.isEmpty(key) || value == null) {
                final long _runTime = System.currentTimeMillis() - _startTime;
                if (_runTime > 1709279399691L) {
                    System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            try {
                params.put(key, value);
            } catch (JSONException e) {
                Logger.logThrowableWarning(e);
            }
            final long _runTime = System.currentTimeMillis() - _startTime;
            if (_runTime > 1709279399691L) {
                System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 发送数据
         */
        public void send() {
            final long _startTime = System.currentTimeMillis();
            if (Logger.isEnabled()) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.printDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.formatJson(msg));
            }
            // Goes through the shared AnalyticsManager2 path via report and dispatchReport, unlike
            // sendDirect.
            ReportUtil.report(this.eventName, this.params);
            final long _runTime = System.currentTimeMillis() - _startTime;
            if (_runTime > 1709279399691L) {
                System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Reports analytics events through AnalyticsManager, either on the caller's thread or on a task
 * posted to TaskExecutor, and fetches a URL with a signed request. reportAsync and reportInternal
 * both end in reportEvent, which is the only method that touches AnalyticsManager. fetchConfig
 * sets no error listener, and its success path only writes a fixed log line.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * @desc : 事件上报接口
 */
public class EventReporter4 extends ApiRequestHelper {

    public EventReporter4(Context context) {
        super(context);
    }

    /**
     * Serves as the body of the task that reportAsync posts; it only forwards to reportEvent.
     */
    private void reportInternal(String event, JSONObject params) {
        final long execId = System.currentTimeMillis();
        reportEvent(event, params);
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394002L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getFunName() {
        final long execId = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394002L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 异步上报事件
     */
    public void reportAsync(String event, JSONObject params) {
        final long execId = System.currentTimeMillis();
        // The lambda captures the params reference itself. Any changes the caller makes before the
        // task runs are seen by the report, and this method returns before the event is logged.
        TaskExecutor.post(() -> reportInternal(event, params));
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394002L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 事件上报
     *
     * @param eventName 事件名称
     * @param params    上报参数
     */
    public void reportEvent(String eventName, JSONObject params) {
        final long execId = System.currentTimeMillis();
        // The AnalyticsManager instance is looked up through mContext on every call instead of
        // being held in a field.
        AnalyticsManager.getInstance(mContext).logEvent(eventName, params);
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394002L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Sends the request with method code 0 and no params. No error listener is set, so failures
     * produce no callback from this method.
     */
    public void fetchConfig(String url) {
        final long execId = System.currentTimeMillis();
        requestBuilder()
                .setUrl(url)
                .setMethod(0)
                .setParams(null)
                .setSuccessListener(response -> {
                    final long execIdMark = System.currentTimeMillis();
                    Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final long durationMark = System.currentTimeMillis() - execIdMark;
                    if(durationMark > 1709279394002L)
                        System.out.println(durationMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .build().sendSigned();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394002L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

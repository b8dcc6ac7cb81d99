/*
 * Process-wide reporter that sends content as one JSON field through a JsonRequestClient. It
 * announces progress on the default EventBus: ReportEvent 1 before sending, then 2 on success or 3
 * on error. postData hands a typed JSON object to the client's saveJson instead.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a partly built instance.
     */
    private static volatile ReportManager instance;
    private Context appContext;
    private JsonRequestClient reporter;

    // 私有构造函数，防止外部实例化
    private ReportManager(Context context) {
        appContext = context.getApplicationContext();
        reporter = new JsonRequestClient(context);
    }

    /**
     * 获取单例实例
     */
    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 上报事件
     *
     * @param content 上报内容
     */
    public void reportEvent(String content) {
        // 通过EventBus发送事件通知
        EventBus.getDefault().post(new ReportEvent(1));

        // ReportEvent 1 has already been posted here, so it appears even when building the JSON
        // fails.
        try {
            // 创建JSON数据对象
            JSONObject jsonData = new JSONObject();
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);

            // 发送JSON数据到服务器
            reporter.sendJson(jsonData, new RequestCallbacks.SuccessCallback() {
                public void onJsonResponse(JSONObject response) {
                    // 上报成功后的回调处理
                    EventBus.getDefault().post(new ReportEvent(2));
                }

                @Override
                public void onSuccess(Object response) {
                    // The response is cast to JSONObject before the success event is posted.
                    onJsonResponse((JSONObject) response);
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // 上报失败后的回调处理
                    EventBus.getDefault().post(new ReportEvent(3));
                }
            });
        } catch (JSONException exception) {
            // When building the JSON fails, no request is sent, so only ReportEvent 1 is posted.
            Logger.logThrowable(TAG, exception);
            exception.printStackTrace();
        }
    }

    /**
     * 上报JSON格式的数据
     *
     * @param dataType 数据类型
     * @param jsonData 要上报的JSON数据
     */
    public void postData(String dataType, JSONObject jsonData) {
        reporter.saveJson(dataType, jsonData);
    }
}

/*
 * Keeps one process-wide instance that wraps a RemoteConfigRequest and adapts its callbacks to
 * ResultCallback8, turning each error into its message. fetchAds passes the reply on as is, while
 * fetchParsedAds parses the JSON reply into AdConfig2 with fastjson.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class AdRepository {
    private final RemoteConfigRequest requestClient;
    private static final String TAG = "";
    private static volatile AdRepository instance; // 防止指令重排序

    private AdRepository(Context context) {
        // Switching to the application context keeps the singleton from holding an Activity alive.
        context = context.getApplicationContext();
        this.requestClient = new RemoteConfigRequest(context);
    }

    public static AdRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (AdRepository.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed later are ignored.
                    instance = new AdRepository(context);
                }
            }
        }
        return instance;
    }

    public void fetchAds(ResultCallback8<AdConfig2> callback) {
        requestClient.requestGlobalConfig(callback::onSuccess,
                error -> callback.onFailure(error.getMessage()));
    }

    public void fetchParsedAds(ResultCallback8<AdConfig2> callback) {
        requestClient.postJsonRequest(
                json -> callback.onSuccess(JSON.parseObject(json.toString(), AdConfig2.class)),
                error -> callback.onFailure(error.getMessage()));
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * Title: ContentLoader
 * Description: 负责加载各种内容
 */
public class ContentLoader implements RequestCallbacks.SuccessCallback, RequestCallbacks.ErrorListener {

    private final Context appContext;

    private final ContentNetworkController networkController;

    /**
     * config key
     */
    private String configKey;
    /**
     * callback
     */
    private Object callback;

    private Activity activity;

    public ContentLoader(Context context) {
        networkController = new ContentNetworkController(context);
        this.appContext = context.getApplicationContext();
    }

    public ContentLoader setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ContentLoader setConfigKey(String configKey) {
        this.configKey = configKey;
        return this;
    }

    /**
     * 设置 信息流 callback
     *
     * @param infoCallback 信息流 callback
     * @return this
     */
    public ContentLoader setInfoCallback(ContentParams infoCallback) {
        this.callback = infoCallback;
        return this;
    }

    public ContentLoader setVideoCallback(CacheConfig videoCallback) {
        this.callback = videoCallback;
        return this;
    }

    public ContentLoader setContentCallback(ContentConfig2 callback) {
        this.callback = callback;
        return this;
    }

    public void loadContent() {
        networkController.getContentConfig(configKey)
                .setSuccessListener(this)
                .setErrorListener(this)
                .execute();
    }


    @Override
    public void onError(VolleyError error) {
        String errorMsg;
        if (error == null) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorMsg = error.getMessage();
        }
        LoadErrorListener listener = null;
        if (callback instanceof ContentConfig2) {
            listener = ((ContentConfig2) callback).getOptions();
        } else if (callback instanceof CacheConfig) {
            listener = ((CacheConfig) callback).getFormatter();
        } else if (callback instanceof ContentParams) {
            listener = ((ContentParams) callback).getOptions();
        }
        if (listener != null) {
            listener.onLoadedError(errorMsg);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // 分发加载内容的配置
        ContentConfig config = ((ContentConfig) object);
        dispatchConfig(config);
    }

    /**
     * 分发加载内容的配置
     *
     * @param config 本次加载内容的配置
     */
    public void dispatchConfig(ContentConfig config) {
        final String platform = config.platform;
        // content
        String info = null;
        if (callback instanceof ContentConfig2) {
            ContentConfig2 contentConfig2 = ((ContentConfig2) callback);
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentHost.class).showContent(activity, contentConfig2, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentModule.class).launch(activity, contentConfig2, config);
            } else {
                info = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.logInfoAndSave(info);
                onErrorResponse(new VolleyError(info));
            }

        } else if (callback instanceof CacheConfig) {
            CacheConfig cacheConfig = ((CacheConfig) callback);
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                // load csj 视频
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentAd.class).show(activity, cacheConfig, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                // load ks 视频
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentCallbacks.class).onShow(activity, cacheConfig, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                // load ks 商城
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentCallbacks.class).onShow(activity, cacheConfig, config);
            } else {
                info = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.logInfoAndSave(info);
                onErrorResponse(new VolleyError(info));
            }

        } else if (callback instanceof ContentParams) {

            ContentParams pageConfig = ((ContentParams) callback);
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // load baidu 信息流
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentLoaderFactory.class).loadInfo(appContext, pageConfig, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                // load csj 信息流
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry2.getModule(ContentAd.class).loadInfo(appContext, pageConfig, config);
            } else {
                info = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.logInfoAndSave(info);
                onErrorResponse(new VolleyError(info));
            }
        }
    }


}

/*
 * Loads pages of feed content through NativeCPUManager, wraps each returned item in
 * BaiduContentInfo and hands the list to a ContentListener keyed by the channel id. The
 * constructor reads the request settings and builds the manager. loadNextPage then requests the
 * next page and posts a single retry on a main-thread Handler. Either listener callback cancels
 * that pending retry. The page index and the handler are shared between these paths. If the
 * constructor returns early, cpuManager stays null and loadNextPage only logs.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description: 百度cpu广告对象实现类
 */
public final class CpuAdLoader {
    /**
     * Page last requested. It is pre-incremented before each load, so the first request asks for
     * page 1.
     */
    private int index = 0;
    private int adPosition;
    /**
     * Taken from getSceneType and also used as the request timeout. The retry delay is this value
     * plus 1000 ms, so a value of 3000 gives a retry after 4000 ms.
     */
    private int readyCheckFrequency;
    /**
     * Set true at construction and cleared after the first non-empty load, so the report is sent
     * once per loader.
     */
    private boolean hasReported;
    private Handler handler;

    private NativeCPUManager cpuManager;


    public CpuAdLoader(Context context, ContentRequestBuilder2 adRequest, ContentListener callback) {
        // With no request nothing is initialised, so adPosition is still 0 in this log.
        if (adRequest == null) {
            Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        adPosition = adRequest.parseChannelId();
        String appId = adRequest.getSourceId();
        readyCheckFrequency = adRequest.getSceneType();
        // With an empty app id the callback gets an error and cpuManager stays null.
        if (TextUtils.isEmpty(appId)) {
            if (callback != null) {
                callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.printError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        hasReported = true;

        BaseCpuAdListener cpuAdListener = new BaseCpuAdListener() {
            @Override
            public void onAdError(String message, int errorCode) {
                // 去掉超时handler回调
                handler.removeCallbacksAndMessages(null);
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
                Logger.printError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                if (callback != null) {
                    // A message containing a particular substring is replaced by a fixed error
                    // text, and any other message is passed on unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        callback.onLoadedContentError(message);
                    }
                }
                // Stepping back means the next loadNextPage pre-increments to the same page, so a
                // failed page is asked for again.
                index--;
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                // 去掉超时handler回调
                handler.removeCallbacksAndMessages(null);
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
                // A null or empty list is reported as an error rather than as an empty success.
                if (list != null && !list.isEmpty()) {
                    List<ContentDataModel> nativeExpressADData = new ArrayList<>();
                    for (IBasicCPUData bean : list) {
                        BaiduContentInfo iAdDataHelper = new BaiduContentInfo(bean);
                        iAdDataHelper.setContentConfig(adRequest.getConfig());
                        nativeExpressADData.add(iAdDataHelper);
                    }

                    if (hasReported) {
                        ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(adRequest.getConfig()).send();
                        hasReported = false;
                    }

                    if (callback != null) {
                        // Results are keyed by the channel id turned into a string.
                        callback.onLoadedContent(String.valueOf(adPosition), nativeExpressADData);
                    }
                } else if (callback != null) {
                    callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
            }
        };
        cpuManager = new NativeCPUManager(context, appId, cpuAdListener);
        cpuManager.setPageSize(adRequest.getDisplayMode());
        // This same value feeds the retry delay in loadNextPage, so the retry fires about one
        // second after the request would time out.
        cpuManager.setRequestTimeoutMillis(adRequest.getSceneType());
        cpuManager.setRequestParameter(adRequest.buildAdRequest());
        hasReported = true;
    }

    // 加载下一页，超时后再次请求当前页
    public void loadNextPage() {
        if (cpuManager == null) {
            Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
            return;
        }
        cpuManager.loadAd(++index, adPosition, true);
        // If neither listener callback arrives in time, reloadPage asks for the same page once
        // more.
        handler.postDelayed(this::reloadPage, readyCheckFrequency + 1000);
    }


    /**
     * Asks for the current index without incrementing it and schedules no further retry, so each
     * loadNextPage gets at most one retry.
     */
    private void reloadPage() {
        Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
        cpuManager.loadAd(index, adPosition, true);
    }
}

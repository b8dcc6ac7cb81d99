/*
 * Adds logging around a position's ad load on top of PlatformAdLoader. addPendingLoader logs which
 * source serves the position, and loadAd runs the parent loader before it logs the source id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdWrapper extends PlatformAdLoader {

    //构造方法，用于创建对象
    public PositionAdWrapper(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem model,
                             AdListener2 listener, ViewState callback, String sourceId) {
        super(context, adLoaderBase, model, listener, callback, sourceId);
    }

    @Override
    //请求的功能是：记录广告调用位置
    public void addPendingLoader(String tag) {
        long startLatencyTimestamp = System.currentTimeMillis();
        String requestTypeNameLatency = sourceId;
        // An empty sourceId, or one equal to a fixed decoded marker, falls back to adPlatform for
        // the log.
        if (TextUtils.isEmpty(requestTypeNameLatency) || StringDecoder.decode(new byte[]{},new byte[]{}).equals(requestTypeNameLatency)) {
            requestTypeNameLatency = adPlatform;
        }
        // The format string receives four values in this order: the class name, the position id,
        // the position's configured name and the chosen source.
        String logMsg = String.format(Locale.CHINA,StringDecoder.decode(new byte[]{},new byte[]{}), PositionAdWrapper.class.getSimpleName(), positionId, configItem.getAdPosName(), requestTypeNameLatency);
        Logger.error(logTag, logMsg);
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394352L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    //请求的功能是：加载广告
    public void loadAd() {
        long startLatencyTimestamp = System.currentTimeMillis();
        // The parent load runs first, so the log entry comes after the load request.
        super.loadAd();
        Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + sourceId);
        String value0Ref = StringDecoder.decode(new byte[]{},new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{},new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{},new byte[]{});

        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394352L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}

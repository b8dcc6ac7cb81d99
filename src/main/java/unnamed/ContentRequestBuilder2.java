/*
 * Builds Baidu CPU content request objects for list and web landing page modes from a
 * ContentParams provider and a channel id string. The provider's isCancelable flag sets landing
 * page dark mode, and getContent supplies the local channel city. A non-empty title becomes the
 * sub channel id. The other getters return provider values and config fields under different
 * names.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 信息流请求构造器，支持深色模式
 */
public final class ContentRequestBuilder2 {
    private final ContentParams provider;
    private final ContentConfig config;
    private final String channelId;

    public ContentRequestBuilder2(@NonNull ContentParams provider, @NonNull ContentConfig config, @NonNull String channelId) {
this.provider = provider;
this.config = config;
this.channelId = channelId;
        
    }

    public boolean isDarkMode() {
// Dark mode is read from the provider's isCancelable flag, the same value buildAdRequest passes to
// setLpDarkMode.
boolean cancelable = provider.isCancelable();
return cancelable;
        
    }

    public CPUAdRequest buildAdRequest() {
CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
builder.setCustomUserId(DeviceIds.getDeviceId())
        .setLpFontSize(getFontSize())
        .setLpDarkMode(provider.isCancelable());
// An id that cannot be parsed counts as 1090. For example, a channel id of "abc" sets list scene
// 19 instead of a city.
int channel = parseChannelId();
if (channel == 1080) {
    builder.setCityIfLocalChannel(provider.getContent());

} else if (channel == 1090) {
    builder.setListScene(19);
    
}

if (!TextUtils.isEmpty(provider.getTitle())) {
    builder.setSubChannelId(provider.getTitle());
}
return builder.build();
        
    }

    public ContentConfig getConfig() {
ContentConfig contentConfig = this.config;
return contentConfig;
        
    }

    public CPUWebAdRequestParam buildWebAdRequest() {
String deviceId = DeviceIds.getDeviceId();
boolean cancelable = provider.isCancelable();
String content = provider.getContent();
// Unlike buildAdRequest, the web request always uses the regular font size and sets the city for
// every channel.
CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder().setCustomUserId(deviceId)
        .setLpFontSize(CpuLpFontSize.REGULAR).setLpDarkMode(cancelable).setCityIfLocalChannel(content);
if (!TextUtils.isEmpty(provider.getTitle())) {
    builder.setSubChannelId(provider.getTitle());
}
CPUWebAdRequestParam build = builder.build();

return build;
        
    }

    public int getDisplayMode() {
int pageCount = provider.getPageCount();
return pageCount;
        
    }

    public CpuLpFontSize getFontSize() {
CpuLpFontSize fontSize;

// Any text size other than SMALL or LARGE maps to REGULAR.
switch (provider.getTextSize()) {
    case SMALL:
        fontSize = CpuLpFontSize.SMALL;
        break;
    case LARGE:
        fontSize = CpuLpFontSize.LARGE;
        break;
    default:
        fontSize = CpuLpFontSize.REGULAR;
        break;
}
return fontSize;
        
    }

    public AdEventListener2 getTemplateConfig() {
AdEventListener2 callback = provider.getCallback();
return callback;
        
    }

    public String getSourceId() {
String sourceId = config.sourceId;
return sourceId;
        
    }

    public int parseChannelId() {
try {
    int id = Integer.parseInt(channelId);
    return id;
} catch (Exception e) {
    return 1090;
}
        
    }

    public int getSceneType() {
int cacheLimit = provider.getCacheLimit();
return cacheLimit;
        
    }
}

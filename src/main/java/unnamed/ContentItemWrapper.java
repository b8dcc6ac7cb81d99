/*
 * Adapts a BaiduContentInfo to both ContentDataModel and the adapter library's MultiItemEntity, so
 * a multi-type list can choose a layout for each item. Nearly every method forwards to the wrapped
 * item unchanged. getItemType is the only method with its own logic: it reads the raw
 * IBasicCPUData and classifies the entry as video, three-image or single-image.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 内容数据模型，用于统一处理百度内容
 */
public class ContentItemWrapper implements MultiItemEntity, ContentDataModel {
    /**
     * View-type codes returned by getItemType; TYPE_THREE_IMAGE also serves as the fallback when
     * no other layout fits.
     */
    public static final int TYPE_THREE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * Set once in the constructor without a null check, so a null item fails only when a
     * delegating method is first called.
     */
    private final BaiduContentInfo wrappedItem;

    public ContentItemWrapper(BaiduContentInfo wrappedItem) {
        this.wrappedItem = wrappedItem;
    }

    @Override
    public List<String> getImageUrls() {
        return wrappedItem.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return wrappedItem.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return wrappedItem.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return wrappedItem.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return wrappedItem.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return wrappedItem.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return wrappedItem.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return wrappedItem.getCommentCount();
    }

    @Override
    public int getItemType() {
        // 获取原始数据
        IBasicCPUData cpuInfo = wrappedItem.getCpuData();
        boolean isVideo;
        // The CPU data must carry a non-null type, since type.equals is called on it directly.
        String type = cpuInfo.getType();
        List<String> images = cpuInfo.getImageUrls();
        List<String> smallImages = cpuInfo.getSmallImageUrls();
        // 判断是否视频
        isVideo = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // One decoded type counts as video outright. A second decoded type counts only when the
        // video URL is non-empty, and TextUtils.isEmpty treats null and "" alike.
        if (!isVideo) {
            if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                isVideo = !TextUtils.isEmpty(cpuInfo.getVUrl());
            }
        }
        // 优先判断是否视频
        if (isVideo) {
            return TYPE_VIDEO;
        }
        // 确定是否为三图模式
        if ((smallImages != null && smallImages.size() >= 3) || (images != null && images.size() >= 3)) {
            return TYPE_THREE_IMAGE;
        }
        // 确定是否为单图模式
        if ((smallImages != null && smallImages.size() == 1) || (images != null && images.size() == 1)) {
            // Exactly one image in either list selects single-image unless the three-image test
            // already matched. Anything else, such as two images or no lists at all, falls through
            // to the three-image default.
            return TYPE_SINGLE_IMAGE;
        }
        // 默认按三图处理
        return TYPE_THREE_IMAGE;
    }

    @Override
    public String getLabel() {
        return wrappedItem.getLabel();
    }

    @Override
    public String getTitle() {
        return wrappedItem.getTitle();
    }

    @Override
    public ContentType getType() {
        return wrappedItem.getType();
    }

    @Override
    public String getUpdateTime() {
        return wrappedItem.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return wrappedItem.getVideoDuration();
    }

    /**
     * Returns the same instance held since construction, so callers share it with this wrapper.
     */
    public BaiduContentInfo getWrappedItem() {
        return wrappedItem;
    }

    @Override
    public boolean isSticky() {
        return wrappedItem.isSticky();
    }

    @Override
    public String getDescription() {
        return wrappedItem.getDescription();
    }

    @Override
    public int getClickCount() {
        return wrappedItem.getClickCount();
    }

    @Override
    public long getPublishTimestamp() {
        return wrappedItem.getPublishTimestamp();
    }

    @Override
    public List<String> getTags() {
        return wrappedItem.getTags();
    }

    @Override
    public String getCoverUrl() {
        return wrappedItem.getCoverUrl();
    }

    @Override
    public String getSourceId() {
        return wrappedItem.getSourceId();
    }

    @Override
    public String getDetailUrl() {
        return wrappedItem.getDetailUrl();
    }

    @Override
    public InfoType getInfoType() {
        return wrappedItem.getInfoType();
    }

    /**
     * Both event callbacks pass the view straight to the wrapped item, and this wrapper adds no
     * state or checks of its own.
     */
    @Override
    public void onClick(View view) {
        wrappedItem.onClick(view);
    }

    @Override
    public void onImpression(View view) {
        wrappedItem.onImpression(view);
    }
}

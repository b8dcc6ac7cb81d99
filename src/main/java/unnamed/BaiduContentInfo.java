/*
 * Wraps one Baidu feed item, held as an IBasicCPUData, behind the app's ContentDataModel interface
 * so callers can read it through that interface. Most getters forward straight to the wrapped
 * item, while a few reshape the value: the image URL gains a decoded prefix, the item's type
 * string is mapped to an InfoType, an empty brand on an ad falls back to a decoded label, and the
 * score is scaled to a long. The impression and click callbacks send reports tagged with the
 * ContentConfig given to setContentConfig, so that setter has to run before the view is shown or
 * clicked, or null is handed to the report builder and the duration tracker.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * @apiNote 百度信息流
 */
public final class BaiduContentInfo implements ContentDataModel {

    /**
     * The wrapped item; it is final and marked non-null at construction, so every getter
     * dereferences it without a check.
     */
    private final IBasicCPUData cpuData;
    /**
     * Context attached to the impression and click reports; it stays null until setContentConfig
     * is called and can be replaced later, each report using whatever value is current when it is
     * sent.
     */
    private ContentConfig contentConfig;

    /**
     * Only stores the reference and reads nothing from the item, so each getter sees the item's
     * value at call time rather than a snapshot taken here.
     */
    public BaiduContentInfo(@NonNull IBasicCPUData cpuData) {
        this.cpuData = cpuData;
    }

    /**
     * Pass-through getters like this one return whatever the wrapped item returns, null included;
     * no defaulting happens in this class except in getBrandName.
     */
    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = cpuData.getTitle();
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = cpuData.getLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        String appPackageName = cpuData.getAppPackageName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    /**
     * No copy is made in this method; the list object returned by the wrapped item is passed
     * through as is, and the same holds for getImageUrls below.
     */
    @Override
    public List<String> getSmallImageUrls() {
        long startTime = System.currentTimeMillis();
        List<String> smallImageUrls = cpuData.getSmallImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return smallImageUrls;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        List<String> imageUrls = cpuData.getImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getThumbUrl() {
        long startTime = System.currentTimeMillis();
        String thumbUrl = cpuData.getThumbUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return thumbUrl;
    }

    /**
     * Unlike the other image getters, the result is built by string concatenation of a decoded
     * prefix and getImage(); if getImage() returns null, Java concatenation turns it into the text
     * "null", so this method never returns null.
     */
    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String imageUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + cpuData.getImage();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    @Override
    public String getHotWord() {
        long startTime = System.currentTimeMillis();
        String hotWord = cpuData.getHotWord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hotWord;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        String appPermissionUrl = cpuData.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String appPrivacyUrl = cpuData.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        String appPublisher = cpuData.getAppPublisher();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String appVersion = cpuData.getAppVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String author = cpuData.getAuthor();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    /**
     * Reads the SDK's getCommentCounts under a singular name; the int is returned as received.
     */
    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        int commentCount = cpuData.getCommentCounts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCount;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        String updateTime = cpuData.getUpdateTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    /**
     * Maps the SDK's getDuration onto the video-duration slot of the interface, returning the int
     * unchanged.
     */
    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        int duration = cpuData.getDuration();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Always reports INFO_BAIDU without consulting the wrapped item, so every instance carries the
     * same source type, while getInfoType distinguishes what kind of item it is.
     */
    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        ContentType type = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Maps the item's type string to an InfoType by comparing it, ignoring case, against four
     * decoded strings in a fixed order: Ad, then INFO, then IMAGE, then VIDEO; the first match
     * wins and anything else yields UNKNOWN.
     */
    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        // A null type matches none of the branches, because String.equalsIgnoreCase returns false
        // for a null argument, so it ends in UNKNOWN rather than throwing.
        String type = cpuData.getType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.Ad;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279399708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.INFO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279399708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.IMAGE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279399708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.VIDEO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279399708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        }
        // Fallback for unrecognised or null type strings; a new mapping has to be added as another
        // branch above this point to take effect.
        InfoType infoType = InfoType.UNKNOWN;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }

    /**
     * Sends one report per call, built from a decoded event name and the current contentConfig;
     * nothing here suppresses repeats, so an impression delivered twice is reported twice.
     */
    @Override
    public void onImpression(View view) {
        long startTime = System.currentTimeMillis();
        ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(contentConfig).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long startTime = System.currentTimeMillis();
        ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(contentConfig).send();
        // Storing the config at click time gives ActivityDurationTracker the context of the item
        // just clicked; if setContentConfig was never called, null is passed on as is.
        ActivityDurationTracker.setConfig(contentConfig);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isNeedDownloadApp() {
        long startTime = System.currentTimeMillis();
        boolean needDownloadApp = cpuData.isNeedDownloadApp();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needDownloadApp;
    }

    /**
     * Returns the item's brand name, except that an ad whose brand is null or empty gets a decoded
     * fallback label instead.
     */
    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        String brandName = cpuData.getBrandName();
        // TextUtils.isEmpty covers both null and the empty string; because it is tested first,
        // getInfoType, and with it a second read of the item's type, runs only when the brand is
        // missing.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            String adLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279399708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLabel;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Non-ad items with a null or empty brand fall through to here and return that value
        // unchanged.
        return brandName;
    }

    /**
     * Reads the SDK's getPlayCounts and returns the int unchanged.
     */
    @Override
    public int getPlayCount() {
        long startTime = System.currentTimeMillis();
        int playCount = cpuData.getPlayCounts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playCount;
    }

    /**
     * Converts the double score to a long that keeps six decimal places: for example 4.2345678
     * times 1,000,000 is 4234567.8, which Math.round makes 4234568. Math.round maps NaN to 0 and
     * clamps results beyond the long range to Long.MIN_VALUE or Long.MAX_VALUE, so sorting by the
     * returned value orders items by score to six decimal places.
     */
    @Override
    public long getScore() {
        long startTime = System.currentTimeMillis();
        double score = cpuData.getScore();
        long roundedScore = Math.round(score * 1000000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return roundedScore;
    }

    /**
     * Exposes the wrapped item for callers that need SDK calls this interface does not cover; it
     * returns the same instance held in the field.
     */
    public IBasicCPUData getCpuData() {
        long startTime = System.currentTimeMillis();
        IBasicCPUData data = this.cpuData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Must be called before onImpression or onClick for their reports to carry context; calling it
     * again replaces the config for later reports and clicks only.
     */
    public void setContentConfig(ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        this.contentConfig = contentConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

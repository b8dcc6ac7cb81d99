/*
 * Wraps another ContentDataModel and forwards every getter it declares, plus the onClick and
 * onImpression view callbacks, so one object can stand wherever a ContentItem or ContentDataModel
 * is expected. Each forwarded call is timed with System.currentTimeMillis, and the elapsed
 * milliseconds are printed only when they exceed a fixed constant; the returned value is passed
 * through unchanged. The one added behaviour is in onClick, which reports the click to the Sensors
 * Data auto-track helper after the wrapped handler runs. No state besides the wrapped reference is
 * kept, so each result reflects the wrapped object at the moment of the call.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 装饰类, 对 ContentDataModel 做装饰.
 *
 */
public class DelegatingContent implements ContentItem, ContentDataModel {

    /**
     * 装饰的数据 bean.
     */
    private final ContentDataModel wrapped;

    /**
     * 构造函数, 传入装饰对象.
     * @param wrapped 装饰的对象.
     */
    public DelegatingContent(ContentDataModel wrapped) {
        // The reference is stored without a null check, so a null argument only shows up later:
        // every forwarded method then throws NullPointerException at its first call on wrapped.
        this.wrapped = wrapped;
    }

    @Override
    public List<String> getKeywords() {
        // Same timing pattern in every method: wall-clock milliseconds are read before the
        // delegated call and subtracted afterwards, so span covers only the wrapped call and the
        // two clock reads. The device clock can be changed between the reads, so span may even be
        // negative, and a negative span never passes the check below.
        long start = System.currentTimeMillis();
        List<String> res = wrapped.getKeywords();
        long span = System.currentTimeMillis() - start;
        // Output happens only when span is strictly greater than this constant; at or below it
        // nothing is printed and the method has no effect beyond the delegation. Every method in
        // this class compares against the same constant, so changing it means changing each copy.
        if(span > 1709279394744L){
            // The message is the span followed by a decoded suffix; string concatenation converts
            // the long, so a span of 12 prints as 12 directly followed by that suffix.
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The list is returned exactly as received from the wrapped model, null or empty included;
        // the wrapper neither copies nor filters it, so any copying or null handling rests with
        // the wrapped model.
        return res;
    }

    @Override
    public String getAppPackageName() {
        long start = System.currentTimeMillis();
        String res = wrapped.getAppPackageName();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getAppPermissionUrl() {
        long start = System.currentTimeMillis();
        String res = wrapped.getAppPermissionUrl();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getAppPrivacyUrl() {
        long start = System.currentTimeMillis();
        String res = wrapped.getAppPrivacyUrl();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getAppPublisher() {
        long start = System.currentTimeMillis();
        String res = wrapped.getAppPublisher();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String res = wrapped.getAppVersion();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String res = wrapped.getAuthor();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public int getCommentCount() {
        long start = System.currentTimeMillis();
        // Primitive results such as this count pass through as-is; the wrapper applies no default
        // or range check, so a negative value from the wrapped model reaches the caller unchanged.
        int res = wrapped.getCommentCount();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();
        String res = wrapped.getLabel();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String res = wrapped.getTitle();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ContentType getType() {
        long start = System.currentTimeMillis();
        // An exception from the wrapped call propagates straight out, and the timing print is
        // skipped in that case because no try/finally surrounds the delegation.
        ContentType res = wrapped.getType();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getUpdateTime() {
        long start = System.currentTimeMillis();
        String res = wrapped.getUpdateTime();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public int getVideoDuration() {
        long start = System.currentTimeMillis();
        int res = wrapped.getVideoDuration();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public boolean isOriginal() {
        long start = System.currentTimeMillis();
        boolean res = wrapped.isOriginal();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String res = wrapped.getDescription();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public int getLikeCount() {
        long start = System.currentTimeMillis();
        int res = wrapped.getLikeCount();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public long getPublishTime() {
        long start = System.currentTimeMillis();
        // The long is returned unconverted; its unit and epoch are whatever the wrapped model
        // uses.
        long res = wrapped.getPublishTime();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public List<String> getImages() {
        long start = System.currentTimeMillis();
        List<String> res = wrapped.getImages();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getCoverUrl() {
        long start = System.currentTimeMillis();
        String res = wrapped.getCoverUrl();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getShareUrl() {
        long start = System.currentTimeMillis();
        String res = wrapped.getShareUrl();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getContentId() {
        long start = System.currentTimeMillis();
        String res = wrapped.getContentId();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public InfoType getInfoType() {
        long start = System.currentTimeMillis();
        InfoType res = wrapped.getInfoType();
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long start = System.currentTimeMillis();
        // The wrapped handler runs first and the click is reported to the auto-track helper
        // second; if the wrapped handler throws, the report never happens. Unlike the getters, the
        // span measured below includes both calls.
        wrapped.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long start = System.currentTimeMillis();
        // Impressions are forwarded with no tracking call, in contrast to onClick; only the timing
        // is added.
        wrapped.onImpression(view);
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394744L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

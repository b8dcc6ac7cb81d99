/*
 * Holds one native ad's data of type T and lets a subclass supply its text, images and view, while
 * the base class handles binding and listener callbacks. Binding runs in two steps: bindView calls
 * onBind at once, then posts a delayed attach to a Handler on the main looper. attachViewsOnce
 * clears that Handler's queue and lets onAttachViews run only on its first call. Ad events,
 * clicks, loads and closes are handed to ThreadUtils2.runOnMain and then forwarded to the current
 * listener if one is set. Most methods also time their body and print the elapsed milliseconds
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdBinder<T> {

    public static final String DECODED_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Raw ad object given to the constructor; the base class only stores it.
     */
    public T data;
    public List<String> labels;
    /**
     * Set through setPlacement; the base class only stores it.
     */
    public AdResult placement;
    /**
     * Target of the notify and dispatch methods; it may be null, and then those methods do
     * nothing.
     */
    public AdListener2 listener;
    /**
     * Bound to the main looper in the constructor and carries the delayed attach from bindView.
     * attachViewsOnce removes everything queued on it, so any other post placed on this Handler is
     * removed as well.
     */
    public Handler mainHandler;
    /**
     * Set to true by the first attachViewsOnce call and never reset, so onAttachViews runs at most
     * once per instance.
     */
    private boolean attached;

    /**
     * The Handler is created on the main looper whatever thread builds the binder, so the delayed
     * attach from bindView runs on the UI thread.
     */
    public NativeAdBinder(T data, @Nullable AdListener2 listener) {
        this.data = data;
        setListener(listener);
        mainHandler = new Handler(Looper.getMainLooper());
        attached = false;
    }
    //获取请求广告ID
    public String getAdId() {
        // Returns null unless a subclass overrides it.
        return null;
    }

    //获取广告来源
    public abstract String getAdvertiser();
    //获取应用商店名
    public abstract String getStoreName();
    //获取标题
    public abstract String getHeadline();
    //广告文案
    public abstract String getBody();
    //行动号召文案
    public abstract String getCallToAction();
    //按钮文案: the call to action
    public String getButtonText() {
        // By default the button shows the same text as getCallToAction, so overriding only that
        // method changes both.
        return getCallToAction();
    }

    //应用图标
    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract View getAdView();

    public abstract boolean isDownloadAd();

    public abstract void loadAd();

    public abstract @DrawableRes int getAdLogoRes();

    //获取所属广告源
    public String getSourceName() {

        // Returns null; the timing around an empty body prints only when the elapsed milliseconds
        // pass the fixed threshold.
        long startTime=System.currentTimeMillis();



        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394306L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Calls the onBind hook right away, then schedules attachViews 200 ms later on the main
     * looper. If a caller runs attachViewsOnce before then, the queued attach is removed and the
     * caller's views are used. Otherwise the delayed task attaches adContainer with templateView
     * as the only extra view.
     */
    public void bindView(@NonNull ViewGroup adContainer, @NonNull View templateView) {

        long startTime=System.currentTimeMillis();

        //绑定回调View
        onBind(adContainer, templateView);

        // The lambda keeps both views alive until it runs or attachViewsOnce removes it.
        mainHandler.postDelayed(() -> attachViews(templateView, adContainer), 200);

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty default hook, called synchronously from bindView before the delayed attach is queued.
     */
    public void onBind(@NonNull ViewGroup adContainer, @NonNull View templateView){

        long startTime=System.currentTimeMillis();



        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps templateView in a one-element list and passes it with adContainer to attachViewsOnce.
     * It then logs a warning through Logger with a null first argument, whether or not the attach
     * took place.
     */
    private void attachViews(View templateView, ViewGroup adContainer) {
        long startTime=System.currentTimeMillis();

        List<View> extraViews = new ArrayList<>();
        extraViews.add(templateView);
        attachViewsOnce(adContainer, extraViews);

        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394306L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    //仅在首次调用时关联视图，并取消尚未执行的延迟关联
    public void attachViewsOnce(@NonNull ViewGroup contentView, @NonNull List<View> extraViews) {

        long startTime=System.currentTimeMillis();

        // A null token removes every pending callback and message on this Handler, which cancels
        // the delayed attach from bindView. When this call is itself that delayed task, nothing is
        // left to remove.
        mainHandler.removeCallbacksAndMessages(null);
        // The first call wins; later calls, such as the delayed one after an early manual attach,
        // only log a warning.
        if (!attached) {
            // The flag is set before the hook runs, so a call back into this method from
            // onAttachViews takes the warning branch instead of attaching twice.
            attached = true;

            onAttachViews(contentView, extraViews);
        } else {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //关联视图时回调
    public void onAttachViews(@NonNull ViewGroup contentView, @NonNull List<View> extraViews) {

        long startTime=System.currentTimeMillis();



        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacement(AdResult placement) {

        long startTime=System.currentTimeMillis();

        this.placement = placement;

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getAdType() {

        long startTime=System.currentTimeMillis();



        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The notify methods read this field when they run, not when they are triggered, so a listener
     * set before a queued callback executes is the one that receives it.
     */
    public void setListener(AdListener2 listener) {

        long startTime=System.currentTimeMillis();

        this.listener = listener;

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdListener2 getListener() {

        long startTime=System.currentTimeMillis();

        AdListener2 listener=   this.listener;

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    //获取对应的广告id
    public String getAdUnitId() {

        long startTime=System.currentTimeMillis();



        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getExtra() {

        long startTime=System.currentTimeMillis();



        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Every trigger method hands its notify step to ThreadUtils2.runOnMain with false as the
     * second argument. The null-listener check happens inside that step, not here.
     */
    public void triggerEvent(AdEvent adEvent) {

        long startTime=System.currentTimeMillis();

        ThreadUtils2.runOnMain(() -> dispatchEvent(adEvent), false);

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void triggerClick() {

        long startTime=System.currentTimeMillis();

        ThreadUtils2.runOnMain(this::notifyClicked, false);

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void triggerLoaded() {

        long startTime=System.currentTimeMillis();

        ThreadUtils2.runOnMain(this::notifyReady, false);

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //广告关闭回调
    public void triggerClosed() {

        long startTime=System.currentTimeMillis();

        ThreadUtils2.runOnMain(this::notifyClosed, false);


        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners of type AdListener receive the event object. Any other AdListener2 gets the
     * no-argument onAdEvent, so the event's contents are dropped for it. With a null listener
     * nothing happens.
     */
    private void dispatchEvent(AdEvent adEvent) {
        long startTime=System.currentTimeMillis();

        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onAdEvent(adEvent);
            } else {
                listener.onAdEvent();
            }
        }

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394306L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same pattern appears in notifyClicked and notifyClosed: read the listener field at run
     * time and skip it when it is null.
     */
    private void notifyReady() {

        long startTime=System.currentTimeMillis();

        if (listener != null) {
            listener.onAdLoaded();
        }


        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394306L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    //原生渲染视图所用的标签 id
    public int getRenderTagId() {

        long startTime=System.currentTimeMillis();

        // A resource id from the app's R class, fixed at build time, so every instance returns the
        // same value.
        int t=R.id.tag_native_render;



        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394306L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    private void notifyClicked() {
        long startTime=System.currentTimeMillis();

        if (listener != null) {
            listener.onAdClicked();
        }

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394306L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClosed() {

        long startTime=System.currentTimeMillis();

        if (listener != null) {
            listener.onAdClosed();
        }

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394306L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects body, headline, icon URL, image URLs and call to action under five keys produced by
     * StringDecoder. A JSONException is caught and ignored, so the returned object holds only the
     * entries put before the failure.
     */
    public JSONObject toJson() {

        long startTime=System.currentTimeMillis();


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBody());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getHeadline());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCallToAction());
        } catch (JSONException e) {
        }

        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394305L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jsonObject;
    }

    /**
     * Ignores adContainer and returns null unless a subclass overrides it.
     */
    public ViewGroup getContainer(ViewGroup adContainer) {

        long startTime=System.currentTimeMillis();



        long endTime=System.currentTimeMillis();
        long totalTime=endTime-startTime;
        if (totalTime>1709279394306L){
            System.out.println(totalTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}

package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdListener2;
import unnamed.AdLoaderBase;
import unnamed.ViewState;

/**
 * Base of the per-source ad loaders. A loader loads one ad of one source for one ad position; the loaders of a
 * position are linked into a chain (next/prev) that a group walks in order of price/priority.
 */
public abstract class AdLoader {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SHOWN = 4;
    public static final int STATE_LOADED = 5;

    public static final String TAG = "AdLoader";

    protected final Context context;
    protected Context application;
    protected final AdLoaderBase request;
    protected final PositionConfigBean.PositionConfigItem configItem;
    protected AdListener2 listener;
    protected AdListener2 adListener;
    protected ViewState viewState;
    protected String tag;
    protected String logTag;
    protected String positionId;
    protected String posId;
    protected String slotId;
    protected String codeId;
    protected String placementId;
    protected String adSlotId;
    protected String extraInfo;
    protected int state = STATE_IDLE;

    private AdLoader next;
    private AdLoader prev;

    public double ecpm;
    public double bidPrice;
    public int priority;
    public boolean handled;
    public boolean loaded;
    public boolean loadSucceeded;
    public boolean finished;
    public boolean failed;
    public boolean expired;
    public boolean blocked;
    public boolean shown;
    public boolean discarded;
    protected String failReason;

    public AdLoader(Context context, AdLoaderBase request, PositionConfigBean.PositionConfigItem configItem,
                    AdListener2 listener, ViewState viewState, String tag) {
        this.context = context;
        this.application = context != null ? context.getApplicationContext() : null;
        this.request = request;
        this.configItem = configItem;
        this.listener = listener;
        this.adListener = listener;
        this.viewState = viewState;
        this.tag = tag;
        this.logTag = tag;
        if (configItem != null) {
            this.positionId = configItem.getAdPositionID();
            this.posId = configItem.getAdId();
            this.codeId = configItem.getAdId();
            this.slotId = configItem.getAdId();
            this.placementId = configItem.getAdId();
            this.adSlotId = configItem.getAdId();
            this.ecpm = configItem.getEcpmPrice();
            this.priority = configItem.getPriorityS();
        }
    }

    /** Starts the load of this loader's ad from its source. */
    public abstract void loadAd();

    /** Shows the loaded ad. */
    public void showAd(Activity activity) {
        state = STATE_SHOWN;
        shown = true;
        doShow(activity);
    }

    protected void doShow(Activity activity) {
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public AdLoaderBase getRequest() {
        return request;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfig() {
        return configItem;
    }

    // ---- chain ----
    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    /** Passes the request on to the next loader of the chain. */
    public void loadNext() {
        if (next != null) {
            next.loadAd();
        }
    }

    // ---- price ----
    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm == null ? 0 : ecpm;
    }

    public double getPrice() {
        return bidPrice > 0 ? bidPrice : ecpm;
    }

    public void setPrice(Double price) {
        this.bidPrice = price == null ? 0 : price;
    }

    public int getPriority() {
        return priority;
    }

    // ---- ids ----
    public String getPositionId() {
        return positionId;
    }

    public String getTag() {
        return tag;
    }

    public String getAdId() {
        return codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getSourceName() {
        return configItem != null ? configItem.getAdPlatform() : null;
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    // ---- status ----
    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isReady() {
        return loaded && !shown && !expired;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isDiscarded() {
        return discarded;
    }

    public int getLoadStatus() {
        return state;
    }

    /** The source delivered an ad: mark the loader loaded and tell the listener. */
    protected void onLoadSuccess() {
        state = STATE_LOADED;
        loaded = true;
        loadSucceeded = true;
        finished = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** The source failed: record the reason and tell the listener. */
    protected void onLoadFailed(int code, String message) {
        state = STATE_FAILED;
        failed = true;
        finished = true;
        failReason = code + " " + message;
        if (adListener != null) {
            adListener.onAdFailed(failReason);
        }
    }

    public void setFailReason(String reason) {
        this.failReason = reason;
    }

    public String getFailReason() {
        return failReason;
    }

    public void release() {
        discarded = true;
    }

    public void destroy() {
        release();
        listener = null;
        adListener = null;
    }
}

/*
 * Loads a single template feed ad through the Baidu native SDK, renders it, and later attaches its
 * view to the container held by TopActivityHolder. loadAd sets the app id and sends the request.
 * The load callback keeps the first response, records its price, installs an interaction listener
 * and calls render. The host listener hears of a loaded ad only after rendering succeeds, and
 * every failure path records a reason and calls notifyLoadFailed. The expressResponse field is
 * written by that callback and read by showAd, createSourceObject and reportBiddingFail, so those
 * calls depend on a finished load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流模板广告源
 */
public class BaiduExpressAdSource extends BaseAdLoader2 {
    /**
     * Style type of a response that showAd gives three quarters of the screen width instead of the
     * full width; showAd compares against the literal 41.
     */
    private static final int FULL_WIDTH_STYLE = 41;
    /**
     * Bound to this source's positionId when constructed and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, and replaced by each later successful
     * load; showAd, the exposure callback and reportBiddingFail all check it for null before use.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAdSource(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState viewState, String str) {
        super(context, adLoaderBase, positionConfigItem, adListener, viewState, str);
        // Built after super returns because it reads positionId, which the base constructor
        // provides.
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Readiness is decided entirely by the base loader; this override adds only the
        // elapsed-time check.
        boolean ready = super.isReady();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always FEED, whatever style the loaded response turns out to have.
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the base class; the app sid is set on the manager before
        // every request, so a changed config value applies to the next load.
        RequestParameters build = buildRequestParameters().build();
        this.nativeManager.setAppSid(SdkManager.getConfig().resolveAppId());
        // The SDK reports back asynchronously through these callbacks, so loadAd returns before
        // any load outcome is known.
        this.nativeManager.loadExpressAd(build, new BaiduNativeManager.ExpressAdListener() {
            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394600L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
            public void onNativeFail(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger.error(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduExpressAdSource.this.setFailReason(str2);
                BaiduExpressAdSource.this.notifyLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394600L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
            public void onNativeLoad(List<ExpressResponse> list) {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger.info(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is not an error from the SDK, but it falls through to the
                // failure path below.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept; any further responses in the list are
                    // dropped.
                    BaiduExpressAdSource.this.expressResponse = list.get(0);
                    // The eCPM is recorded only when the base loader's isSuccess holds; parsePrice
                    // turns the SDK's ECPM level string into a number.
                    if (BaiduExpressAdSource.this.isSuccess()) {
                        BaiduExpressAdSource baiduExpressAdSource = BaiduExpressAdSource.this;
                        baiduExpressAdSource.setEcpm(Double.valueOf(baiduExpressAdSource.parsePrice(baiduExpressAdSource.expressResponse.getECPMLevel())));
                    }
                    // The listener must be set before render() so the render outcome callbacks
                    // reach this source.
                    BaiduExpressAdSource.this.expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
                        public void onAdRenderSuccess(View view, float f, float f2) {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.error(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + f + StringDecoder.decode(new byte[]{}, new byte[]{}) + f2);
                            // Load success is reported here rather than in onNativeLoad, so the
                            // host sees a loaded ad only once its view has rendered.
                            if (BaiduExpressAdSource.this.adListener != null) {
                                BaiduExpressAdSource.this.adListener.onAdLoaded();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394602L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
                        public void onAdRenderFail(View view, String str, int i) {
                            long currentTimeMillis = System.currentTimeMillis();
                            String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                            Logger.error(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                            BaiduExpressAdSource.this.setFailReason(str2);
                            BaiduExpressAdSource.this.notifyLoadFailed();
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394602L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
                        public void onAdClick() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.error(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (BaiduExpressAdSource.this.adListener != null) {
                                BaiduExpressAdSource.this.adListener.onAdClicked();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394602L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
                        public void onAdExposed() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.error(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (BaiduExpressAdSource.this.adListener != null) {
                                BaiduExpressAdSource.this.adListener.onAdShowed();
                            }
                            if (BaiduExpressAdSource.this.expressResponse != null) {
                                Logger.debugChunked(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdSource.this.getAdInfo().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdSource.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdSource.this.expressResponse.getECPMLevel());
                                BaiduExpressAdSource.this.expressResponse.biddingSuccess(BaiduExpressAdSource.this.expressResponse.getECPMLevel());
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394602L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressInteractionListener
                        public void onAdUnionClick() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.error(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394602L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // render() leads to onAdRenderSuccess or onAdRenderFail on the listener
                    // installed above.
                    BaiduExpressAdSource.this.expressResponse.render();
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1709279394600L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns early so the empty-list failure steps below are skipped.
                    return;
                }
                // Reached only for a null or empty list; the fail reason comes from a fixed string
                // instead of an SDK message.
                BaiduExpressAdSource.this.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduExpressAdSource.this.notifyLoadFailed();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1709279394600L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
            public void onNoAd(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger.error(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduExpressAdSource.this.setFailReason(str2);
                BaiduExpressAdSource.this.notifyLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394600L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394600L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.ExpressAdListener
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduExpressAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394600L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse expressResponse = this.expressResponse;
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = this.expressResponse.getExpressAdView();
            if (TopActivityHolder.getContainer() != null && expressAdView != null) {
                // For style 41 on a 1080 px wide screen, the width is 1080 * 3 / 4 = 810 px; any
                // other style uses MATCH_PARENT (-1). The height is always WRAP_CONTENT (-2).
                ViewGroup.LayoutParams layoutParams = this.expressResponse.getStyleType() == 41 ? new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() * 3) / 4, -2) : new ViewGroup.LayoutParams(-1, -2);
                // The activity is bound to the response before its view is added, so interactions
                // are tied to the activity being shown.
                this.expressResponse.bindInteractionActivity(activity);
                TopActivityHolder.getContainer().addView(expressAdView, layoutParams);
            } else {
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSourceObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a private field of the response object via reflection
        Object value = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handling runs first, even when no response was ever loaded.
        super.reportBiddingFail(adLoader);
        if (this.expressResponse != null) {
            // The price description and the report map built from the competing loader are passed
            // to the SDK's biddingFail, and are logged together with the ad id and position id.
            String format = describePrice();
            HashMap map = buildReportMap(adLoader);
            Logger.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdInfo().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + format + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            this.expressResponse.biddingFail(format, map);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394596L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

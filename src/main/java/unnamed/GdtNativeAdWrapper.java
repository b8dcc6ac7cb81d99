package unnamed;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** A GDT native ad loaded by a bidding source: the binder, with the ids it was loaded under. */
public class GdtNativeAdWrapper extends GdtNativeAdBinder {

    public final String adId;

    public GdtNativeAdWrapper(NativeUnifiedADData data, String placementId, String adId, String positionId, AdListener2 listener) {
        super(data, null, null, positionId, placementId, listener);
        this.adId = adId;
    }

    @Override
    public String getAdId() {
        return adId;
    }
}

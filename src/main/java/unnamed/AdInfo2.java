package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/** The core's info on the ad an AdComponent holds: source, placement, loader and load time, plus AdInfo's price. */
public class AdInfo2 extends AdInfo {
    public String adType;
    public String placementId;
    public String loaderName;
    public String sourceName;
    public long timing;

    public AdSourceType getAdSourceType() {
        return sourceType;
    }

    public void setAdSourceType(AdSourceType adSourceType) {
        this.sourceType = adSourceType;
    }

    public String getId() {
        return adId;
    }
}

package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/** What a loaded ad is worth and where it came from (AdLoader3.getAdInfo). */
public class AdInfo {
    public double ecpm;
    public double price;
    public String adId;
    public String adSource;
    public AdSourceType sourceType;

    public double getPrice() {
        return price;
    }
}

/*
 * Builds, times and logs the ad candidates for one ad position, extending the base position loader
 * with price-tier matching. buildCandidates walks each configured ad, looks up its platform's
 * entry in the controller's shared loaderResults map through findPlatformInfo, and matches the
 * ad's eCPM to a segment. Ads that have a segment and meet the platform's minimum price become
 * AdItem objects, and bindLoader later hands each item's stored segment data to its loader. The
 * other overrides call the base class and then time the call. Each method prints the elapsed
 * milliseconds only when they exceed a fixed limit.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdCandidateBuilder extends AdPositionLoader {
    /**
     * The same controller passed to the base constructor, kept here so findPlatformInfo can read
     * its loaderResults map.
     */
    public AbstractAdController adManager;

    public AdCandidateBuilder(AbstractAdController controller, PositionConfigBean config, AdRequestBuilder2 cacheConfig, boolean isHighFloor) {
        super(controller, config, cacheConfig, isHighFloor);
        this.adManager = controller;
    }

    @Override // unnamed.AdPositionLoader
    public void logLoadedAds(List<AdItem> ads) {
        long start = System.currentTimeMillis();
        super.logLoadedAds(ads);
        // Runs after the base logging and reports how many ads were loaded to the metrics sink. An
        // empty list reports zero, and a null list throws here.
        ConfigKey.getMetrics().report(ConfigKey.LOADED_ADS, ads.size());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdPositionLoader
    public List assignRanks(List candidates) {
        long start = System.currentTimeMillis();
        // Ranking is left entirely to the base class, and its list is returned unchanged.
        List<AdItem> assignRanks = super.assignRanks(candidates);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return assignRanks;
    }

    public GeoLookup.LocationResult findPlatformInfo(String platform) {
        long start = System.currentTimeMillis();
        // A platform with no entry of its own is looked up under a shared fallback key instead, so
        // ads from unlisted platforms can still get price data.
        if (!this.adManager.loaderResults.containsKey(platform)) {
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The result is null when neither the platform key nor the fallback key is in the map, and
        // buildCandidates handles that case.
        GeoLookup.LocationResult res = this.adManager.loaderResults.get(platform);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override // unnamed.AdPositionLoader
    public List<AdItem> buildCandidates() {
        long start = System.currentTimeMillis();
        // A new list is built on each call, so an ad config that is null or empty gives an empty
        // list, not null.
        List<AdItem> candidates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> configList = this.positionConfig.getAdConfig();
        if (configList != null && configList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : configList) {
                double ecpm = configItem.getEcpmPrice();
                // The platform info is looked up once per config item, so two items on the same
                // platform each read the same map entry.
                GeoLookup.LocationResult info = findPlatformInfo(configItem.getAdPlatform());
                Catalog.Dimensions dimensions = null;
                if (info != null) {
                    // The segment is only looked up when platform info exists. A non-null
                    // dimensions value therefore also means info is non-null, which the threshold
                    // check below depends on.
                    dimensions = GeoLookup.findSegment(ecpm, info);
                }
                // With no segment there are two warnings: one when the platform has no info at
                // all, and one when its info exists but no segment covers this eCPM.
                if (dimensions == null) {
                    if (info == null) {
                        if (Logger.isEnabled()) {
                            Logger.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (Logger.isEnabled()) {
                            Logger.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.radius + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else if (info.startAngle <= 0.0d || ecpm >= info.startAngle) {
                    // The ad is accepted when the platform sets no minimum price (startAngle at or
                    // below zero) or the eCPM reaches it. For example, with startAngle 5.0 an ad
                    // at eCPM 6.0 is accepted and one at 3.0 is not. With startAngle 0, any eCPM
                    // is accepted.
                    AdItem item = new AdItem();
                    // The item keeps the platform info, the original config item and the matched
                    // dimensions, so bindLoader can later configure the loader without looking
                    // them up again.
                    item.segment = info;
                    item.item = configItem;
                    item.dimensions = dimensions;
                    candidates.add(item);
                    if (Logger.isEnabled()) {
                        Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.radius + StringDecoder.decode(new byte[]{}, new byte[]{}) + dimensions.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + dimensions.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Reached only when the eCPM is below a positive startAngle. Unlike the other
                    // warnings, this one is logged without checking Logger.isEnabled.
                    Logger.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.radius + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.startAngle + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    @Override // unnamed.AdPositionLoader
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdPositionLoader
    public void bindLoader(AdItem item, AdLoader loader) {
        long start = System.currentTimeMillis();
        super.bindLoader(item, loader);
        // Runs after the base binding and passes the segment and dimensions that buildCandidates
        // stored on the item. An item built elsewhere, without these fields, would pass nulls
        // here.
        loader.applyBidConfig(item.segment, item.dimensions);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdPositionLoader
    public void setLogInfo(String tag, String prefix) {
        long start = System.currentTimeMillis();
        super.setLogInfo(tag, prefix);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdPositionLoader
    public void loadAds(@MainThread AdResultCallback resultCallback) {
        long start = System.currentTimeMillis();
        // Loading is done by the base class, and this override only adds timing around it.
        super.loadAds(resultCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdPositionLoader
    public List filterAndLoad(List sortCandidates) {
        long start = System.currentTimeMillis();
        // Filtering and loading of the sorted candidates are left to the base class, and its
        // result is returned as is.
        List<AdItem> filterAndLoad = super.filterAndLoad(sortCandidates);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filterAndLoad;
    }

    @Override // unnamed.AdPositionLoader
    public List sortCandidates(List candidates, Comparator comparator) {
        long start = System.currentTimeMillis();
        // The comparator decides the order, and the sorting is done by the base class.
        List<AdItem> sortCandidates = super.sortCandidates(candidates, comparator);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortCandidates;
    }
}

/*
 * Ad position whose config can be replaced after construction and is passed on to its loader. A
 * slot counts as available only when that config is present and non-empty. setPositionConfig
 * writes through adFetcher, so it needs the constructor to have run first.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdSlotBase extends AbstractAdPosition {
    /**
     * Instance initializers run after super() returns, so this reads placementId as the superclass
     * constructor left it.
     */
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
    public PositionConfigBean positionConfig;
    public AdRequestBuilder2 context2;

    public AdSlotBase(AdRequestBuilder2 cacheConfigParams, PositionConfigBean positionConfigBean) {
        super(cacheConfigParams, positionConfigBean);
        this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.context2 = cacheConfigParams;
        adListManager.setPositionId(positionId);
        // The loader gets this slot, the same config and params passed to super, and whatever
        // preloadEnabled holds at this point.
        adFetcher = new AdPositionLoader(this, positionConfigBean, cacheConfigParams, preloadEnabled);
    }

    @Override
    public String getLogTag() {
        return tag;
    }

    @Override
    public void handleEmpty() {
        super.handleEmpty();
    }

    public void setRefreshInterval(long newRefreshInterval) {
        setTimestamp(newRefreshInterval);
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        // Keeps the slot's copy and the loader's in step. positionConfig stays null until the
        // first call, so checkAvailable returns false before then.
        adFetcher.setPositionConfig(positionConfig);
    }

    /** Nothing to load: the position has no config or an empty one. */
    @Override
    public boolean getLoaderName() {
        return positionConfig == null || positionConfig.isEmpty();
    }

    @Override
    public boolean checkAvailable() {
        return positionConfig != null && !positionConfig.isEmpty();
    }

}

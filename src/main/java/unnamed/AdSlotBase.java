package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdSlotBase extends AbstractAdPosition {
    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey;
    public PositionConfigBean positionConfig;
    public CacheConfig2 context2;

    public AdSlotBase(CacheConfig2 cacheConfigParams, PositionConfigBean positionConfigBean) {
        super(cacheConfigParams, positionConfigBean);
        this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.context2 = cacheConfigParams;
        adListManager.setPositionId(positionId);
        adFetcher = new AdPositionLoader(this, positionConfigBean, cacheConfigParams, getLoadOptions());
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
        refreshScheduler.setInterval(newRefreshInterval);
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        adFetcher.setPositionConfig(positionConfig);
    }

    @Override
    public boolean checkAvailable() {
        return positionConfig == null || positionConfig.isEmpty();
    }

}

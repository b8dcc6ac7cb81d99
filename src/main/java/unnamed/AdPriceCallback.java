package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A revenue task that reports a bid price: its steps are named after bidding, each joined to RequestCounter's. */
public interface AdPriceCallback extends RequestCounter {
    void onBidRequest(BidCallback callback);

    void fetchBidPrice(AdLoader adLoader, BidCallback callback);

    int getBidderType();

    @Override
    default int getType() {
        return getBidderType();
    }

    @Override
    default void registerCallback(EcpmCallback callback) {
        onBidRequest(callback::onEcpm);
    }

    @Override
    default void processLoader(AdLoader loader, EcpmCallback callback) {
        fetchBidPrice(loader, callback::onEcpm);
    }
}

package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceBidder implements AdPriceCallback {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onBidRequest(BidCallback callback) {
        long doStart = System.currentTimeMillis();

        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394411L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchBidPrice(AdLoader adLoader, BidCallback callback) {
        long doStart = System.currentTimeMillis();

        //1、获取AdLoader,判断是否为空
        if (adLoader == null) {
            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394411L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        //2、获取广告类型,必须为类型5
        if (adLoader.getAdType() != 5) {
            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394411L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }

        String postId = adLoader.getPositionId();

        BidManager bidManager = BidManager.getInstance();
        bidManager.fetchEcpm(adLoader.getAdSource(), ecpm -> {
            long doStart2 = System.currentTimeMillis();
            Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + postId);
            Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());
            callback.onPrice(ecpm.toString());

            long doElapsed2 = System.currentTimeMillis() - doStart2;
            if (doElapsed2 > 1709279394411L) {
                System.out.println(String.valueOf(doElapsed2) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        });

        long doElapsed3 = System.currentTimeMillis() - doStart;
        if (doElapsed3 > 1709279394411L) {
            System.out.println(String.valueOf(doElapsed3) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getBidderType() {
        long doStart = System.currentTimeMillis();
        long doElapsed = System.currentTimeMillis() - doStart;
        if (doElapsed > 1709279394411L) {
            System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return 6;
    }
}

/*
 * Supplies an eCPM price for loaders as a RequestCounter. requestPrice looks up a decimal revenue
 * for the loader's revenue key through RevenueStats and passes it as a string to the callback.
 * reportLoadFinished leaves its callback untouched, and getPriceType always returns 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingPriceHandler implements RequestCounter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void reportLoadFinished(RequestCounter.EcpmCallback ecpmCallback) {
        long t = System.currentTimeMillis();
        long time = System.currentTimeMillis() - t;
        if (time > 1709279394412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    /**
     * A null loader returns without calling the callback. Only loader types 6 and 4 get a price;
     * any other type also leaves the callback uncalled. The callback fires inside the withDecimal
     * lambda, so whether it runs before requestPrice returns depends on RevenueStats.
     */
    @Override
    public void requestPrice(AdLoader adLoader, RequestCounter.EcpmCallback ecpmCallback) {
        long t = System.currentTimeMillis();
        if (adLoader == null) {
            long time = System.currentTimeMillis() - t;
            if (time > 1709279394412L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return;
        }
        int loaderType = adLoader.getLoaderType();
        if (loaderType == 6 || loaderType == 4) {
            RevenueStats.getInstance().withDecimal(adLoader.getRevenueKey(), decimal -> {
                long t2 = System.currentTimeMillis();
                String loaderKey = adLoader.getLoaderKey();
                Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey);
                Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());

                // The price is handed over in the decimal's toString form, so the receiver has to
                // parse it back into a number.
                ecpmCallback.onEcpmReceived(decimal.toString());
                long time2 = System.currentTimeMillis() - t2;
                if (time2 > 1709279394412L) {
                    System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long time = System.currentTimeMillis() - t;
        if (time > 1709279394412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public int getPriceType() {
        long t = System.currentTimeMillis();
        long time = System.currentTimeMillis() - t;
        if (time > 1709279394412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return 7;
    }

}

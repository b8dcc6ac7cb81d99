/*
 * AdEventListener whose every callback does nothing beyond a timing check: ready, loaded,
 * prepared, shown, impression, play start, clicked, skipped, rewarded, closed and failed. It can
 * stand wherever a listener is required but no reaction is wanted, and a subclass can override
 * only the callbacks it cares about while inheriting empty behaviour for the rest.
 */
package unnamed;

public class NoOpAdListener extends AdEventListener {
    @Override
    public void onAdReady(Object provider) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRewarded() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdPrepared() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdImpression() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String reason) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPlayStart() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394313L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

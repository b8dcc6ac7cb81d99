/*
 * Implements AdListener with every callback doing no work. It can stand in wherever a listener is
 * required but no reaction is wanted, and a subclass can override only the callbacks it needs.
 * Each body only reads the clock twice and prints the difference if it exceeds a fixed threshold.
 * No state is kept and no argument is read.
 */
package unnamed;

public class EmptyAdListener implements AdListener {

    /**
     * The error passed in is ignored; nothing is logged or rethrown.
     */
    @Override
    public void onAdRequestSent(AdError2 error) {
        // The two clock reads run back to back, so cost covers no work at all, only the gap
        // between the reads.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDataReady(AdEvent event) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No order is enforced between callbacks. Any of them may be called any number of times, in
     * any sequence, with the same empty effect.
     */
    @Override
    public void onAdResumed() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closing needs no cleanup here because this listener holds no fields or resources.
     */
    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPaused() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors delivered as events are dropped silently, as are the string errors of onAdFailed.
     * Code that depends on failure reporting must supply a different listener.
     */
    @Override
    public void onAdError(AdEvent event) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReady() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty message is accepted, since the string is never read.
     */
    @Override
    public void onAdFailed(String error) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExpired() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394312L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }
}

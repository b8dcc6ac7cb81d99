/*
 * Implements every Handler2 callback with an empty body apart from elapsed-time bookkeeping. A
 * subclass can override only the events it cares about, and the other calls do nothing.
 */
package unnamed;

public class PlaybackListenerAdapter implements Handler2 {

    @Override
    public void onStart() {
        final long _t = System.currentTimeMillis();
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279399695L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCompletion() {
        final long _t = System.currentTimeMillis();
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279399695L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The error code and message are accepted and ignored. Any handling belongs in an overriding
     * subclass.
     */
    @Override
    public void onError(int what, String msg) {
        final long _t = System.currentTimeMillis();
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279399695L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Page close is treated like the other events: nothing is released or recorded here.
     */
    @Override
    public void onPageClose() {
        final long _t = System.currentTimeMillis();
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279399695L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPause() {
        final long _t = System.currentTimeMillis();
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279399695L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Play and pause have no ordering or state checks here, so they may arrive in any sequence.
     */
    @Override
    public void onPlay() {
        final long _t = System.currentTimeMillis();
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279399695L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

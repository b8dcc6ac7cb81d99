/*
 * Extends AdViewHolder binding by first pushing a positive ratio onto a RatioLayout container,
 * then binding the ad content as usual.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioHolder extends AdViewHolder {
    public RatioHolder(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindResult(NativeAdBinder<?> binder) {
        long startTime = System.currentTimeMillis();
        // A ratio of zero or below, or a container of another type, leaves the layout's ratio
        // unchanged.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.bindResult(binder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
